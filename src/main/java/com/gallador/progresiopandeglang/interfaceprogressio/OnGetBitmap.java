/*
 * Declares one method taking two strings and returning a File.
 */
package com.gallador.progresiopandeglang.interfaceprogressio;

import java.io.File;

public interface OnGetBitmap {
    File compressBitmap(String str, String str2);
}
