/* Stand-in for TextDrawable (com.amulyakhare.textdrawable): a round or square drawable in one
 * colour with a letter centred on it and a darker border, made through builder(). */
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

public class TextDrawable extends ShapeDrawable {
    private final String mText;
    private final boolean mRound;
    private final int mBorder;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder builder, String text, int color, boolean round) {
        super(round ? new OvalShape() : new RectShape());
        mText = text;
        mRound = round;
        mBorder = builder.mBorder;
        getPaint().setColor(color);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(builder.mFont);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorder);
        mBorderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f), (int) (Color.blue(color) * 0.9f)));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (mBorder > 0) {
            RectF inner = new RectF(r);
            inner.inset(mBorder / 2f, mBorder / 2f);
            if (mRound) canvas.drawOval(inner, mBorderPaint);
            else canvas.drawRect(inner, mBorderPaint);
        }
        mTextPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        canvas.drawText(mText, r.exactCenterX(), r.exactCenterY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }

    public static class Builder {
        private int mBorder;
        private Typeface mFont = Typeface.DEFAULT;

        public Builder beginConfig() {
            return this;
        }

        /** Border width in pixels. */
        public Builder withBorder(int thickness) {
            mBorder = thickness;
            return this;
        }

        public Builder useFont(Typeface font) {
            mFont = font;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(this, text, color, false);
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color, true);
        }
    }
}
