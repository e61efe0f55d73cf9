package com.gallador.db.model;

/**
 * A comment on a report, as the comment and notification tables hold it.
 */
public class Comment {

	private String idComment;
	private String idActivity;
	private String content;
	private String commentator;
	private String fullname;
	private String timestamp;
	private int status;
	private String isRead;

	public String getIdComment() { return idComment; }
	public void setIdComment(String idComment) { this.idComment = idComment; }

	public String getIdActivity() { return idActivity; }
	public void setIdActivity(String idActivity) { this.idActivity = idActivity; }

	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }

	public String getCommentator() { return commentator; }
	public void setCommentator(String commentator) { this.commentator = commentator; }

	public String getFullname() { return fullname; }
	public void setFullname(String fullname) { this.fullname = fullname; }

	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }

	/** The tables store the read flag as "1" (read) or "0". */
	public boolean isRead() { return "1".equals(isRead); }
	public void setIsRead(String isRead) { this.isRead = isRead; }
}
