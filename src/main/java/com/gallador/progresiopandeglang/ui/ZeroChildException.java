/*
 * Checked exception thrown by CenterLockHorizontalScrollviewWithDelete when it has no child layout
 * to fill.
 */
package com.gallador.progresiopandeglang.ui;

public class ZeroChildException extends Exception {
	private static final long	serialVersionUID	= 1L;

	public ZeroChildException() {
		super();
	}

	public ZeroChildException(String string) {
		super(string);
	}
}
