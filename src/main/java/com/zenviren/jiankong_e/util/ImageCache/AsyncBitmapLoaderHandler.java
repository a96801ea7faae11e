/*
 * A Handler bound to the Looper of the constructing thread, holding a final reference to one
 * AsyncBitmapLoader.
 */
package com.zenviren.jiankong_e.util.ImageCache;

import android.os.Handler;
import android.os.Message;

class AsyncBitmapLoaderHandler extends Handler {
	

	final AsyncBitmapLoader loader;

	AsyncBitmapLoaderHandler(AsyncBitmapLoader loader) {

		super();

		this.loader = loader;

	}

	@Override
	public void handleMessage(Message msg) {

		
	}

}
