/*
 * Parses one evidence JSON object into its fields. The thumbnail defaults to "media_path" and is
 * replaced by "media_thumb" only when "type" equals "2".
 */
package com.gallador.api.volley.host.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Evidence {
	private final String mId;
	private final String mType;
	private final String mMediaPath;
	private String mMediaThumb;
	private final String mCommentId;	
	
	public Evidence(JSONObject evidence) throws JSONException {
		mId = evidence.getString("id");
		mType = evidence.getString("type");
		mMediaPath = evidence.getString("media_path");		
		mMediaThumb = evidence.getString("media_path");	
		// Because "media_thumb" is read only in this branch, other types need not carry that key.
		// For example, type "1" gives a thumbnail equal to the media path.
		if(mType.equals("2")){
			mMediaThumb = evidence.getString("media_thumb");	
		}
		mCommentId = evidence.getString("comment_id");
	}

	public String getId() {
		return mId;
	}

	public String getType() {
		return mType;
	}

	public String getMediaPath() {
		return mMediaPath;
	}

	public String getMediaThumb() {
		return mMediaThumb;
	}

	public String getCommentId() {
		return mCommentId;
	}
	
}
