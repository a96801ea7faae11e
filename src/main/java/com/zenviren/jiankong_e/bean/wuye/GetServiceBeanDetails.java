/*
 * Wraps a single GetServiceFormDetails, null until set, and exposes it through one getter and
 * setter.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

public class GetServiceBeanDetails {
	private GetServiceFormDetails  serviceForm;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzg2");
	}

	public GetServiceFormDetails getServiceForm() {
		return serviceForm;
	}
	public void setServiceForm(GetServiceFormDetails serviceForm) { this.serviceForm = serviceForm; }
}
