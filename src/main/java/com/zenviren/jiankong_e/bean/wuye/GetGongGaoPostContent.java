package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

/**
 * Reuses CommentList, the same entry type used by Comment and GetServiceFormDetails.
 */
public class GetGongGaoPostContent {
	  private List<CommentList> commentList;
		  private String addtime;
		  private String header;
		  private String description;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzgy");
	}
		
	public List<CommentList> getCommentList() {
		return null;
	}
	public void setCommentList(List<CommentList> commentList) {}
	public String getHeader() {
		return null;
	}
	public void setHeader(String header) {}
	public String getDescription() {
		return null;
	}
	public void setDescription(String description) {}
	public String getAddtime() {
		return null;
	}
	public void setAddtime(String addtime) {}
	
}
