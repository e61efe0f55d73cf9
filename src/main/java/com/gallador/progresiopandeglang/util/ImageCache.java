package com.gallador.progresiopandeglang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps kept in memory (a share of the app's memory) and on disk (a folder of the cache dir),
 * one cache per folder name, shared by the screens that ask for it.
 */
public class ImageCache {

    private static final Map<String, ImageCache> caches = new HashMap<>();

    private final LruCache<String, Bitmap> memory;
    private final File dir;

    private ImageCache(ImageCacheParams params) {
        int kilobytes = Math.max(1024, Math.round(params.memCacheSizePercent * Runtime.getRuntime().maxMemory() / 1024));
        memory = new LruCache<String, Bitmap>(kilobytes) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
        dir = new File(params.context.getCacheDir(), params.uniqueName);
        dir.mkdirs();
    }

    static synchronized ImageCache getInstance(ImageCacheParams params) {
        ImageCache cache = caches.get(params.uniqueName);
        if (cache == null) {
            cache = new ImageCache(params);
            caches.put(params.uniqueName, cache);
        }
        return cache;
    }

    private File fileFor(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()) + ".png");
    }

    /** The bitmap from memory, else from disk (put back in memory), else null. */
    public Bitmap get(String key) {
        Bitmap bitmap = memory.get(key);
        if (bitmap == null) {
            File file = fileFor(key);
            if (file.exists() && (bitmap = BitmapFactory.decodeFile(file.getPath())) != null) {
                memory.put(key, bitmap);
            }
        }
        return bitmap;
    }

    public void put(String key, Bitmap bitmap) {
        memory.put(key, bitmap);
        try (OutputStream out = new FileOutputStream(fileFor(key))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Empties the memory part; the disk part stays for the next screen. */
    public void clearMemory() {
        memory.evictAll();
    }

    public static class ImageCacheParams {
        final Context context;
        final String uniqueName;
        float memCacheSizePercent = 0.1f;

        public ImageCacheParams(Context context, String uniqueName) {
            this.context = context.getApplicationContext();
            this.uniqueName = uniqueName;
        }

        /** The share of the app's memory for the memory cache, between 0.01 and 0.8. */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8 (inclusive)");
            }
            memCacheSizePercent = percent;
        }
    }
}
