/*
 * Callbacks for when a session has been created and when it is closed.
 */
package com.gallador.login.util;

public interface OnSessionChangedListener {
	public void onSessionCreated();
	
	public void onClose();
}
