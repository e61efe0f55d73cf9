package com.gallador.login.interfaces;

import android.view.View;

public interface Register {
	
	/**Dipanggil dari atribut <code>android:onClick="onClickRegister"</code> pada Button.
	<p><code>v</code> -> View yang di klik
	*/
	public void onClickRegister(View v);
}
