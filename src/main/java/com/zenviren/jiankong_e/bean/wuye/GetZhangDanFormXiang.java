package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

/**
 * This has more fields than GetZhangDanArray: ispayed, number, reason and reasonaddtime.
 */
public class GetZhangDanFormXiang {
		private String id;
		private String userid;
		private String balance;
		private String addtime;
		private String type;
		/**
		 * ispayed is a String, not a boolean, so test it by text value.
		 */
		private String ispayed;
		private String number;
		private String reason;
		private String reasonaddtime;

		// native class initialization
		static {
			GLibrary.getLibrary().i1("Mzky");
		}
		
		public String getId() {
			return null;
		}
		public void setId(String id) {}
		public String getUserid() {
			return null;
		}
		public void setUserid(String userid) {}
		public String getBalance() {
			return null;
		}
		public void setBalance(String balance) {}
		public String getAddtime() {
			return null;
		}
		public void setAddtime(String addtime) {}
		public String getType() {
			return null;
		}
		public void setType(String type) {}
		public String getNumber() {
			return null;
		}
		public void setNumber(String number) {}
		public String getReason() {
			return null;
		}
		public void setReason(String reason) {}
		public String getReasonaddtime() {
			return null;
		}
		public void setReasonaddtime(String reasonaddtime) {}
		public String getIspayed() {
			return null;
		}
		public void setIspayed(String ispayed) {}

}
