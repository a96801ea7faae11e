/*
 * Background thread started by SwitchIpActivity that builds an EP2Device and hands it to
 * SocketLXT.Set_Http, keeping that work off the UI thread.
 */
package com.zenviren.jiankong_e.alert;

import com.gdog.GLibrary;

class SwitchIpThread extends Thread {

	final SwitchIpActivity outer;
	
	static {
		GLibrary.getLibrary().i1("MzM5");
	}

	SwitchIpThread(SwitchIpActivity outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		// The address, password and serial are read from EPPublicInfo when run() executes, not
		// when the thread is constructed.
		EP2Device lxt = new EP2Device();
		lxt.setUsing(true);
		lxt.setIp(EPPublicInfo.Url_EP1);
		lxt.setPort(8001);
		lxt.setPwd(EPPublicInfo.epwd);
		lxt.setSN(EPPublicInfo.SN_EP1);

		new SocketLXT().Set_Http("0", "", lxt);
	}
}
