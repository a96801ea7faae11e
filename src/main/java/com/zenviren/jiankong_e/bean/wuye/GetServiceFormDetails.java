/*
 * Holds the full view of one service form: header, description, add time, adding user, a list of
 * FileList entries and a list of CommentList entries.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.zenviren.jiankong_e.bean.FileList;
import com.gdog.GLibrary;

import java.util.List;

public class GetServiceFormDetails {
	private String header;
	private String description;
	private String addtime;
	private String adduser;
	/**
	 * Both lists start null, unlike the picture list in GetSellFenLeiXiang, so callers must check
	 * before iterating.
	 */
	private List<FileList>  fileList;
	private List<CommentList> commentList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzg4");
	}
	
	public List<FileList> getFileList() {
		return fileList;
	}
	public void setFileList(List<FileList> fileList) { this.fileList = fileList; }
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) { this.header = header; }
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) { this.description = description; }
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) { this.addtime = addtime; }
	public String getAdduser() {
		return adduser;
	}
	public void setAdduser(String adduser) { this.adduser = adduser; }
	public List<CommentList> getCommentList() {
		// Returns the stored list itself; appending through it changes this object.
		return commentList;
	}
	public void setCommentList(List<CommentList> commentList) { this.commentList = commentList; }
	
}
