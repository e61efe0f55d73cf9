/*
 * Holds one category, read either from a JSON object or from four given values, and exposes its
 * fields through getters only.
 */
package com.gallador.api.volley.host.model;

import org.json.JSONObject;

public class Category {
	
	private String mCategoryId;
	private String mCategoryName;
	private String mCategoryDesc;
	private String mCategoryImage;
	private String mCategoryActive;
	private String mCategoryUpdateBy;
	private String mCategoryUpdateTime;
	private String mparentId;
	
	
	/**
	 * Every key must be present, or getString throws and the broad throws Exception clause passes
	 * the error on. The "path_photo" key feeds the image and "parent_id" the parent id.
	 */
	public Category(JSONObject cat) throws Exception{
		mCategoryId = cat.getString("id");
		mCategoryName = cat.getString("name");
		mCategoryDesc = cat.getString("desc");
		mCategoryImage = cat.getString("path_photo");
		mCategoryActive = cat.getString("active");
		mparentId = cat.getString("parent_id");
		mCategoryUpdateBy = cat.getString("update_by");
		mCategoryUpdateTime = cat.getString("update_time");
	}
	
	/**
	 * Leaves description, active flag, updated-by and updated-time null, so their getters return
	 * null for categories built this way.
	 */
	public Category(String catId, String name, String image, String catParentId ){
		mCategoryId = catId;
		mCategoryName = name;
		mCategoryImage = image;
		mparentId = catParentId;
	}

	
	public String getParentId() {
		return mparentId;
	}

	public String getId() {
		return mCategoryId;
	}

	public String getName() {
		return mCategoryName;
	}
	
	public String getDescription() {
		return mCategoryDesc;
	}
	
	public String getCategoryImage() {
		return mCategoryImage;	
	}

	/**
	 * Returns the raw "active" string, with no conversion to a boolean.
	 */
	public String getActived() {
		return mCategoryActive;
	}
	
	public String getUpdatedBy(){
		return mCategoryUpdateBy;
	}
	
	public String getUpdatedTime() {
		return mCategoryUpdateTime;
	}

}
