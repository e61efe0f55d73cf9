/* Stand-in for the getmedia module (com.isas.module.getmedia): its data binding variable ids (the
 * same numbers as the app's BR); _all (0) refers to every variable. */
package com.isas.module.getmedia;

public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;

    public static final int view = 2;
}
