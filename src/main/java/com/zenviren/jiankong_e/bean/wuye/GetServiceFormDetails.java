package com.zenviren.jiankong_e.bean.wuye;

import com.zenviren.jiankong_e.bean.FileList;
import com.gdog.GLibrary;

import java.util.List;

/**
 * fileList and commentList have no initializers and start as null, unlike picurlList in
 * GetSellFenLeiXiang.
 */
public class GetServiceFormDetails {
	private String header;
	private String description;
	private String addtime;
	/**
	 * adduser keeps the same spelling as in GetServiceForm.
	 */
	private String adduser;
	private List<FileList>  fileList;
	private List<CommentList> commentList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzg4");
	}
	
	public List<FileList> getFileList() {
		return null;
	}
	public void setFileList(List<FileList> fileList) {}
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
	public String getAdduser() {
		return null;
	}
	public void setAdduser(String adduser) {}
	public List<CommentList> getCommentList() {
		return null;
	}
	public void setCommentList(List<CommentList> commentList) {}
	
}
