/*
 * A String list whose contains() matches case-insensitively; a null or non-String argument throws.
 */
package com.gallador.login.util;

import java.util.ArrayList;

public class ArrayListIgnore extends ArrayList<String> {
	
	@Override
	public boolean contains(Object object) {
		String contain = (String) object;
		
		for(String string : this) {
			if(contain.equalsIgnoreCase(string)) {
				return true;
			}
		}
		return false;
	}
	
}
