/*
 * Integer ids for data-binding variable names; DataBinderMapperImpl maps the same numbers back to
 * these names.
 */
package com.gallador.progresiopandeglang;

public class BR {
  public static final int _all = 0;

  public static final int isDate = 4;

  public static final int listener = 3;

  public static final int view = 2;

  public static final int viewModel = 1;
}
