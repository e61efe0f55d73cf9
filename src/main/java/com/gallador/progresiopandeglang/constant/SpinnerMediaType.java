/*
 * Integer codes for the photo (0) and video (1) media choices.
 */
package com.gallador.progresiopandeglang.constant;

public class SpinnerMediaType {
    public static final int PHOTO =  0;
    public static final int VIDEO =  1;
}
