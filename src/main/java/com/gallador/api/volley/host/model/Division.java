/*
 * Holds a division id and name, plus a category id that only the JSON constructor sets.
 */
package com.gallador.api.volley.host.model;

import org.json.JSONObject;

public class Division {
	private String mDivisionId;
	private String mDivisionName;
	private String mCategoryId;

	
	
	
	public Division(String divId, String divName) {
		mDivisionId = divId;
		mDivisionName = divName;
	}
	
	/**
	 * Reads "id" and "name" from the JSON, while the category id comes from the caller. The
	 * two-string constructor leaves the category id null.
	 */
	public Division(JSONObject div, String catId) throws Exception {
		mDivisionId = div.getString("id");
		mDivisionName = div.getString("name");
		mCategoryId = catId;
	}

	public String getId() {
		return mDivisionId;
	}

	public String getName() {
		return mDivisionName;
	}
	
	public String getCategoryId(){
		return mCategoryId;
	}

}
