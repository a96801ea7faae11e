/*
 * An ImageControl.ICustomMethod implementation tied to one GongDanShowPicTask held in a final
 * field.
 */
package com.zenviren.jiankong_e.view;

class GongDanCustomMethodListener implements ImageControl.ICustomMethod {

	final GongDanShowPicTask task;

	GongDanCustomMethodListener(final GongDanShowPicTask task) {

		this.task = task;

	}

	@Override
	public void customMethod(Boolean currentStatus) {

	}

}
