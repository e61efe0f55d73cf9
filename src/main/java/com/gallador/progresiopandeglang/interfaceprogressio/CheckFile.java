/*
 * Declares one check that answers whether the given string's target exists.
 */
package com.gallador.progresiopandeglang.interfaceprogressio;

public interface CheckFile {
    boolean isExist(String str);
}
