package com.gallador.mobile.mapspicker;

/**
 * Data binding variable ids; _all (0) refers to every variable.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
