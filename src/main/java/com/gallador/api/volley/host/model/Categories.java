/*
 * Parses a JSON array into a Category list in element order; one bad element aborts construction.
 */
package com.gallador.api.volley.host.model;

import java.util.ArrayList;

import org.json.JSONArray;

public class Categories extends ArrayList<Category>  {

	public Categories(JSONArray jsonCategories) throws Exception{
		for(int i=0; i<jsonCategories.length(); ++i) {
			this.add(new Category(jsonCategories.getJSONObject(i)));
		}

	}
	
	
}
