package com.gallador.progresiopandeglang.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Draws up to four drawables in one: one fills the bounds, two sit side by side, three or four
 * share the quarters (with three, the second takes the whole right half).
 */
public class MultiDrawable extends Drawable {

    private final List<Drawable> mDrawables;

    public MultiDrawable(List<Drawable> drawables) {
        mDrawables = drawables;
    }

    @Override
    public void draw(Canvas canvas) {
        int n = Math.min(4, mDrawables.size());
        Rect b = getBounds();
        int w = b.width(), h = b.height();
        for (int i = 0; i < n; i++) {
            int left = b.left + (n == 1 || i % 2 == 0 ? 0 : w / 2);
            int top = b.top + (n <= 2 || i < 2 ? 0 : h / 2);
            int right = n == 1 ? b.right : left + w / 2;
            int bottom = n <= 2 || (n == 3 && i == 1) ? b.bottom : top + h / 2;
            Drawable d = mDrawables.get(i);
            Rect old = new Rect(d.getBounds());
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            d.setBounds(left, top, right, bottom);
            d.draw(canvas);
            canvas.restore();
            d.setBounds(old);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
