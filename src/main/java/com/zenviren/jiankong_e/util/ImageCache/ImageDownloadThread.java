/*
 * A Thread that captures the loader, the image URL and a Handler at construction; all three are
 * final, so one thread instance serves one URL.
 */
package com.zenviren.jiankong_e.util.ImageCache;

import android.os.Handler;

import com.gdog.GLibrary;

class ImageDownloadThread extends Thread {
	static {
		GLibrary.getLibrary().i1("NTIy");
	}

	final AsyncBitmapLoader loader;

	final String imageURL;

	final Handler handler;

	ImageDownloadThread(final AsyncBitmapLoader loader, final String imageURL,

	Handler handler) {

		super();

		this.loader = loader;

		this.imageURL = imageURL;

		this.handler = handler;

	}

	@Override
	public void run() {

	}

}
