/* Stand-in for simple-crop-image-lib (eu.janmuller.android.simplecropimage): a screen that shows the
 * image file named by the "image-path" extra with a crop frame of the "aspectX":"aspectY" ratio
 * (drag inside to move it, drag its lower right corner to resize it). Save writes the cropped,
 * upright picture back to that file as JPEG and returns RESULT_OK with the path in "image-path";
 * Cancel or an unreadable file returns RESULT_CANCELED. */
package eu.janmuller.android.simplecropimage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class CropImage extends AppCompatActivity {
    private String mImagePath;
    private Bitmap mBitmap;
    private CropView mCropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mImagePath = intent.getStringExtra("image-path");
        mBitmap = mImagePath == null ? null : loadUpright(mImagePath);
        if (mBitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mCropView = new CropView(this, mBitmap, intent.getIntExtra("aspectX", 0), intent.getIntExtra("aspectY", 0));
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button(android.R.id.button2, "Cancel", v -> {
            setResult(RESULT_CANCELED);
            finish();
        }), new LinearLayout.LayoutParams(0, -2, 1f));
        buttons.addView(button(android.R.id.button1, "Save", v -> save()), new LinearLayout.LayoutParams(0, -2, 1f));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.addView(mCropView, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    private Button button(int id, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Decodes the file (at most about 2048 px a side) and turns it as its EXIF orientation says. */
    private static Bitmap loadUpright(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception ignored) {
        }
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void save() {
        Rect crop = mCropView.getCropRect();
        Bitmap cropped = Bitmap.createBitmap(mBitmap, crop.left, crop.top, crop.width(), crop.height());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (FileOutputStream out = new FileOutputStream(mImagePath)) {
            jpeg.writeTo(out);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("image-path", mImagePath));
        finish();
    }

    /** Shows the bitmap fitted in the view and a movable, resizable crop frame over it. */
    static class CropView extends View {
        private final Bitmap mBitmap;
        private final float mAspect; // width / height, or 0 for a free frame
        private final RectF mCrop = new RectF(); // in bitmap pixels
        private final Paint mFrame = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mShade = new Paint();
        private final Matrix mMatrix = new Matrix();
        private float mScale = 1, mLastX, mLastY;
        private boolean mResizing;

        CropView(Context context, Bitmap bitmap, int aspectX, int aspectY) {
            super(context);
            mBitmap = bitmap;
            mAspect = aspectX > 0 && aspectY > 0 ? aspectX / (float) aspectY : 0;
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            if (mAspect > 0) {
                if (w / h > mAspect) w = h * mAspect;
                else h = w / mAspect;
            }
            mCrop.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
            mFrame.setStyle(Paint.Style.STROKE);
            mFrame.setColor(Color.WHITE);
            mFrame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            mShade.setColor(0x99000000);
        }

        Rect getCropRect() {
            Rect r = new Rect();
            mCrop.round(r);
            r.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            if (r.isEmpty()) r.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            return r;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (getWidth() == 0 || getHeight() == 0) return;
            mScale = Math.min(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight());
            mMatrix.setScale(mScale, mScale);
            mMatrix.postTranslate((getWidth() - mBitmap.getWidth() * mScale) / 2, (getHeight() - mBitmap.getHeight() * mScale) / 2);
            canvas.drawBitmap(mBitmap, mMatrix, null);
            RectF frame = new RectF();
            mMatrix.mapRect(frame, mCrop);
            canvas.drawRect(0, 0, getWidth(), frame.top, mShade);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mShade);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, mShade);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mShade);
            canvas.drawRect(frame, mFrame);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX() / mScale, y = event.getY() / mScale; // bitmap pixels (offset cancels out)
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    RectF frame = new RectF();
                    mMatrix.mapRect(frame, mCrop);
                    float grip = 32 * getResources().getDisplayMetrics().density;
                    mResizing = Math.abs(event.getX() - frame.right) < grip && Math.abs(event.getY() - frame.bottom) < grip;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = x - mLastX, dy = y - mLastY;
                    if (mResizing) resize(dx, dy);
                    else mCrop.offset(Math.max(-mCrop.left, Math.min(dx, mBitmap.getWidth() - mCrop.right)),
                            Math.max(-mCrop.top, Math.min(dy, mBitmap.getHeight() - mCrop.bottom)));
                    invalidate();
                    break;
            }
            mLastX = x;
            mLastY = y;
            return true;
        }

        private void resize(float dx, float dy) {
            float min = Math.min(32, Math.min(mBitmap.getWidth(), mBitmap.getHeight()));
            float w = Math.max(min, Math.min(mCrop.width() + dx, mBitmap.getWidth() - mCrop.left));
            float h = Math.max(min, Math.min(mCrop.height() + dy, mBitmap.getHeight() - mCrop.top));
            if (mAspect > 0) {
                if (w / h > mAspect) w = h * mAspect;
                else h = w / mAspect;
            }
            mCrop.right = mCrop.left + w;
            mCrop.bottom = mCrop.top + h;
        }
    }
}
