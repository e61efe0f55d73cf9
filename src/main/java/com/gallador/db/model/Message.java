package com.gallador.db.model;

/**
 * A broadcast message in the user's inbox, as the message table holds it.
 */
public class Message {

	private String id;
	private String idMessage;
	private String sender;
	private String username;
	private String subject;
	private String content;
	private String timestamp;
	private String isRead;
	private String id_bidang;
	private String id_sub_bidang;
	private String link;
	private String urlImage;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }

	public void setIdMessage(String idMessage) { this.idMessage = idMessage; }

	public String getSender() { return sender; }
	public void setSender(String sender) { this.sender = sender; }

	public void setUsername(String username) { this.username = username; }

	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }

	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }

	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

	/** The table stores the read flag as "1" (read) or "0". */
	public boolean isRead() { return "1".equals(isRead); }
	public void setIsRead(String isRead) { this.isRead = isRead; }

	public String getId_bidang() { return id_bidang; }
	public void setId_bidang(String id_bidang) { this.id_bidang = id_bidang; }

	public String getId_sub_bidang() { return id_sub_bidang; }
	public void setId_sub_bidang(String id_sub_bidang) { this.id_sub_bidang = id_sub_bidang; }

	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }

	public String getUrlImage() { return urlImage; }
	public void setUrlImage(String urlImage) { this.urlImage = urlImage; }
}
