/*
 * Mutable holder of a parent id, a parent category name and an id, set in the constructor and
 * changeable through setters.
 */
package com.gallador.api.volley.host.model;

public class CategoryParent {
	
	private String parentId;
	private String nameParentCategory;
	private String id;
	
	/**
	 * Arguments map in order, with no checks, so nulls are kept as given.
	 */
	public CategoryParent(String parentID,String nameparentCat,String cateID) {
		parentId=parentID;
		nameParentCategory=nameparentCat;
		id=cateID;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getNameParentCategory() {
		return nameParentCategory;
	}

	public void setNameParentCategory(String nameParentCategory) {
		this.nameParentCategory = nameParentCategory;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
