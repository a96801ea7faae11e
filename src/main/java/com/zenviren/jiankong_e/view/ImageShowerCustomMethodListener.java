/*
 * An ImageControl.ICustomMethod implementation bound to one ImageShowerTask, stored in a final
 * field.
 */
package com.zenviren.jiankong_e.view;

class ImageShowerCustomMethodListener implements ImageControl.ICustomMethod {

	final ImageShowerTask task;

	ImageShowerCustomMethodListener(final ImageShowerTask task) {

		this.task = task;

	}

	@Override
	public void customMethod(Boolean currentStatus) {

	}

}
