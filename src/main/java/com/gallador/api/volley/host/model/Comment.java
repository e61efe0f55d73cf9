/*
 * Parses one comment JSON object into final fields, including the commenter's first name from the
 * nested "user" object and an Evidence list from the "evidence" array. All JSON is read in the
 * constructor, so a missing key or wrong type throws JSONException and no Comment is built. The
 * getters only return the stored values.
 */
package com.gallador.api.volley.host.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Comment {
	
	private static final String TAG = Comment.class.getSimpleName();
	
	private final String mCommentId;
	private final String mActivityId;
	private final String mComment;
	private final String mCommentPicture;
	private final String mCommenter;
	private final String mTimestamp;
	private final String mStatus;
	private final String mReadState;
	private final String mStatusCommentEvidence;
	private final String mFullName;
	private final String mBanned;
	private final Evidences mEvidences;
	
	
	public Comment(JSONObject comment) throws JSONException {
		// Logs the whole raw object at debug level before any field is read, so the input shows in
		// the log even when parsing then fails.
		Log.d(TAG + "ISI COMMENT", comment.toString());
		mCommentId = comment.getString("id");
		mActivityId = comment.getString("id_act");
		mComment = comment.getString("comment");
		mCommentPicture = comment.getString("path");
		mCommenter = comment.getString("username");
		mTimestamp = comment.getString("comment_date");
		mBanned = comment.getString("banned");
		JSONObject userProfile = comment.getJSONObject("user");
		// Only "first_name" from "user" is kept, and getFullName returns this value, not a joined
		// name.
		mFullName = userProfile.getString("first_name"); 
		
		// Status, read state and evidence status are fixed defaults and are not read from JSON.
		mStatus = "1";
		mReadState = "0";
		mStatusCommentEvidence = "";
		// The "evidence" key must hold an array, which may be empty, or construction throws.
		mEvidences = new Evidences(comment.getJSONArray("evidence"));
	}
	

	
	public String getId() {
		return mCommentId;
	}

	public Evidences getEvidences() {
		return mEvidences;
	}

	public String getActivityId() {
		return mActivityId;
	}

	public String getComment() {
		return mComment;
	}

	public String getCommentPicture() {
		return mCommentPicture;
	}

	public String getCommenter() {
		return mCommenter;
	}

	public String getTimestamp() {
		return mTimestamp;
	}

	public String getStatus() {
		return mStatus;
	}

	public String getReadState() {
		return mReadState;
	}

	public String getStatusCommentEvidence() {
		return mStatusCommentEvidence;
	}

	public String getFullName() {
		return mFullName;
	}

	public String getBanned() {
		return mBanned;
	}


	
	
}
