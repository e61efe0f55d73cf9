/*
 * Integer ids for data-binding variables; _all, zero, refers to every variable.
 */
package com.gallador.mobile.inputform;

public class BR {
  public static final int _all = 0;

  public static final int isDate = 4;

  public static final int listener = 3;

  public static final int view = 2;

  public static final int viewModel = 1;
}
