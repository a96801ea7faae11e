package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

/**
 * sum, debt and over are Strings, so any arithmetic on them needs parsing first.
 */
public class GetZhangDanBeanXiang {
	private List<GetZhangDanFormXiang> checkForm;
	private String sum;
	private String debt;
	private String over;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzkw");
	}
	
	public List<GetZhangDanFormXiang> getCheckForm() {
		return null;
	}
	public void setCheckForm(List<GetZhangDanFormXiang> checkForm) {}
	public String getSum() {
		return null;
	}
	public void setSum(String sum) {}
	public String getDebt() {
		return null;
	}
	public void setDebt(String debt) {}
	public String getOver() {
		return null;
	}
	public void setOver(String over) {}
}
