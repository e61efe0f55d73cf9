/*
 * Parses one message JSON object into final strings read in the constructor, and the getters
 * return them as stored. A missing key throws JSONException.
 */
package com.gallador.api.volley.host.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Message {


	/**
	 * Returns the value read from "id_bidang".
	 */
	public String getmMessageBidang() {
	return mMessageBidang;
}

	/**
	 * Returns the value read from "id_sub_bidang".
	 */
	public String getmMessageSubBidang() {
		return mMessageSubBidang;
	}

	private final String mMessageId;
		private final String mMessageSender;
		private final String mMessageContent;
		private final String mMessageTimestamp;
		private final String mMessageSubject;
		private final String mMessageBidang;
		private final String mMessageSubBidang;
	     private final String mMessageImage;
	    private final String mMessageLink;

		public Message(JSONObject message) throws JSONException {
			// Logs the raw object at debug level before parsing, so failing input still appears in
			// the log.
			Log.d("ceksisinya","Message isi pesan "+message);
			mMessageId=message.getString("message_id");
			mMessageSender=message.getString("sender");
			mMessageContent=message.getString("message");
			mMessageTimestamp=message.getString("send_time");
			mMessageSubject=message.getString("subject");
			mMessageBidang=message.getString("id_bidang");
			mMessageSubBidang=message.getString("id_sub_bidang");
			// Image and link are not read from JSON. They are always empty strings, so their
			// getters never return null.
			mMessageImage="";
			mMessageLink="";
		}

		public String getId() {
			return mMessageId;
		}

		public String getSender() {
			return mMessageSender;
		}

		public String getContent() {
			return mMessageContent;
		}

		public String getTimestamp() {
			return mMessageTimestamp;
		}
		public String getSubject(){
			return mMessageSubject;
		}

		public String getmMessageLink() {return mMessageLink;}
		public String getmMessageImage() {return mMessageImage;}

}
