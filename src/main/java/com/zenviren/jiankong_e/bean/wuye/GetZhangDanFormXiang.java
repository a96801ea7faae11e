/*
 * Holds one detailed record as nine strings, adding ispayed, number, reason and reasonaddtime to
 * the id, user, balance, add time and type fields; GetZhangDanBeanXiang lists these.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

public class GetZhangDanFormXiang {
		private String id;
		private String userid;
		private String balance;
		private String addtime;
		private String type;
		/**
		 * A string rather than a boolean, so any text is accepted and callers decide which values
		 * mean paid.
		 */
		private String ispayed;
		private String number;
		private String reason;
		/**
		 * Kept as a separate string from addtime; the two times are never compared or ordered
		 * here.
		 */
		private String reasonaddtime;

		// native class initialization
		static {
			GLibrary.getLibrary().i1("Mzky");
		}
		
		public String getId() {
			return id;
		}
		public void setId(String id) { this.id = id; }
		public String getUserid() {
			return userid;
		}
		public void setUserid(String userid) { this.userid = userid; }
		public String getBalance() {
			return balance;
		}
		public void setBalance(String balance) { this.balance = balance; }
		public String getAddtime() {
			return addtime;
		}
		public void setAddtime(String addtime) { this.addtime = addtime; }
		public String getType() {
			return type;
		}
		public void setType(String type) { this.type = type; }
		public String getNumber() {
			return number;
		}
		public void setNumber(String number) { this.number = number; }
		public String getReason() {
			return reason;
		}
		public void setReason(String reason) { this.reason = reason; }
		public String getReasonaddtime() {
			return reasonaddtime;
		}
		public void setReasonaddtime(String reasonaddtime) { this.reasonaddtime = reasonaddtime; }
		public String getIspayed() {
			return ispayed;
		}
		public void setIspayed(String ispayed) { this.ispayed = ispayed; }

}
