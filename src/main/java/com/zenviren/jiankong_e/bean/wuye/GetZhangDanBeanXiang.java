/*
 * Groups a list of GetZhangDanFormXiang entries with three string totals: sum, debt and over.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

public class GetZhangDanBeanXiang {
	private List<GetZhangDanFormXiang> checkForm;
	/**
	 * The totals are set independently of the list, so nothing here keeps sum consistent with the
	 * entries' balances.
	 */
	private String sum;
	private String debt;
	private String over;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzkw");
	}
	
	public List<GetZhangDanFormXiang> getCheckForm() {
		return checkForm;
	}
	public void setCheckForm(List<GetZhangDanFormXiang> checkForm) { this.checkForm = checkForm; }
	public String getSum() {
		return sum;
	}
	public void setSum(String sum) { this.sum = sum; }
	public String getDebt() {
		return debt;
	}
	public void setDebt(String debt) { this.debt = debt; }
	public String getOver() {
		return over;
	}
	public void setOver(String over) { this.over = over; }
}
