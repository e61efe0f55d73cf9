/* Stand-in for TextDrawable (com.amulyakhare.textdrawable.util): picks a colour from a fixed
 * palette by a key's hash, so the same key always gets the same colour. */
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;

public class ColorGenerator {
    /** Material design colours (500 shades) that keep white letters readable. */
    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xfff44336, 0xffe91e63, 0xff9c27b0, 0xff673ab7, 0xff3f51b5, 0xff2196f3, 0xff03a9f4,
            0xff00bcd4, 0xff009688, 0xff4caf50, 0xff8bc34a, 0xffff9800,
            0xffff5722, 0xff795548, 0xff9e9e9e, 0xff607d8b));

    private final List<Integer> mColors;

    private ColorGenerator(List<Integer> colors) {
        mColors = colors;
    }

    public int getColor(Object key) {
        return mColors.get(Math.floorMod(key.hashCode(), mColors.size()));
    }
}
