package com.gallador.progresiopandeglang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.gallador.api.util.IpGenerator;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads thumbnails into image views off the main thread: a local file path, a full URL, or a path
 * on the app's server (as "upload/activity_photo/x.jpg"), scaled down to the given size and kept in
 * an ImageCache.
 */
public class ImageFetcher {

    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    private final Context mContext;
    private final int mImageSize;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Object mPauseLock = new Object();
    private ImageCache mImageCache;
    private Bitmap mLoadingBitmap;
    private boolean mPauseWork = false;
    private boolean mExitTasksEarly = false;

    public ImageFetcher(Context context, int imageSize) {
        mContext = context.getApplicationContext();
        mImageSize = imageSize;
    }

    public void setLoadingImage(int resId) {
        mLoadingBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
    }

    /**
     * Joins the cache of the params' folder; the fragment manager's screen shares it with the
     * others that name that folder.
     */
    public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
        mImageCache = ImageCache.getInstance(cacheParams);
    }

    public void loadImage(Object data, ImageView imageView) {
        if (data == null) {
            return;
        }
        final String key = String.valueOf(data);
        Bitmap cached = mImageCache == null ? null : mImageCache.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        if (mLoadingBitmap != null) {
            imageView.setImageBitmap(mLoadingBitmap);
        }
        imageView.setTag(key);
        loadAsync(key, imageView);
    }

    public void loadImageClusterItem(String path, ImageView imageView) {
        loadImage(path, imageView);
    }

    /** The bitmap when it is cached or a local file, else null while it loads into the cache. */
    public Bitmap loadImageToMarker(String path) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = mImageCache == null ? null : mImageCache.get(path);
        if (bitmap == null && new File(path).exists()) {
            bitmap = processBitmap(path);
        } else if (bitmap == null) {
            loadAsync(path, null);
        }
        return bitmap;
    }

    public Drawable loadImageToMarkerDrawable(String path, ImageView imageView) {
        Bitmap bitmap = loadImageToMarker(path);
        return bitmap == null ? null : new BitmapDrawable(mContext.getResources(), bitmap);
    }

    private void loadAsync(final String key, final ImageView imageView) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (mPauseLock) {
                    while (mPauseWork && !mExitTasksEarly) {
                        try {
                            mPauseLock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                if (mExitTasksEarly) {
                    return;
                }
                final Bitmap bitmap = processBitmap(key);
                if (bitmap == null || imageView == null) {
                    return;
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (key.equals(imageView.getTag()) && !mExitTasksEarly) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /** Reads and scales the image, and caches it; null where it can't be had. */
    private Bitmap processBitmap(String key) {
        Bitmap bitmap = null;
        try {
            if (new File(key).exists()) {
                bitmap = decodeSampled(key, null);
            } else {
                String url = key.startsWith("http") ? key : new IpGenerator(mContext).getIp() + "/" + key;
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    byte[] bytes = readAll(in);
                    bitmap = decodeSampled(null, bytes);
                } finally {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null && mImageCache != null) {
            mImageCache.put(key, bitmap);
        }
        return bitmap;
    }

    private Bitmap decodeSampled(String path, byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, bytes, options);
        int sample = 1;
        while (mImageSize > 0 && (options.outWidth / (sample * 2) >= mImageSize || options.outHeight / (sample * 2) >= mImageSize)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, bytes, options);
    }

    private static Bitmap decode(String path, byte[] bytes, BitmapFactory.Options options) {
        return path != null ? BitmapFactory.decodeFile(path, options) : BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** While paused (a list is flung), waiting loads hold until work resumes. */
    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseLock) {
            mPauseWork = pauseWork;
            if (!mPauseWork) {
                mPauseLock.notifyAll();
            }
        }
    }

    /** A screen that stops sets this, so loads still waiting are dropped. */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        mExitTasksEarly = exitTasksEarly;
        setPauseWork(false);
    }

    /** Writes go to disk as they come, so nothing is left to flush. */
    public void flushCache() {
    }

    public void closeCache() {
        if (mImageCache != null) {
            mImageCache.clearMemory();
        }
    }
}
