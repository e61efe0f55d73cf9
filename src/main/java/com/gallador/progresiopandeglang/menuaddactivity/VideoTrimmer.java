/*
 * Lets the user trim a video named in the PATH_VIDEO extra and returns the trimmed file's path to
 * the caller. onCreate rewrites certain file-provider paths, configures the trimmer view with a
 * maximum duration of 30 and registers this activity as its listener. The trimmer view then calls
 * back getResult on success, cancelAction on cancel or onError on failure.
 */
package com.gallador.progresiopandeglang.menuaddactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.gallador.progresiopandeglang.R;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class VideoTrimmer extends AppCompatActivity implements OnTrimVideoListener {
    /**
     * No-op; nothing needs to happen when trimming begins.
     */
    public void onTrimStarted() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        // The caller must supply PATH_VIDEO; getStringExtra returns null otherwise, and the
        // replace calls on the next line would throw.
        Intent incomingIntent = getIntent();
        // Map file-provider paths of some file managers back to the external storage path
        String yourRealPath = incomingIntent.getStringExtra("PATH_VIDEO").replace("/com.mi.android.globalFileexplorer.myprovider/external_files", "storage/emulated/0").replace("/com.miui.gallery.open/raw", "storage/emulated/0");
        System.out.println("PATH TRIMMER DITERIMA " + yourRealPath);
        K4LVideoTrimmer mVideoTrimmer = (K4LVideoTrimmer) findViewById(R.id.timeLine);
        // The trimmer is only configured when the layout contains the timeLine view.
        if (mVideoTrimmer != null) {
            mVideoTrimmer.setMaxDuration(30);
            mVideoTrimmer.setOnTrimVideoListener(this);
            mVideoTrimmer.setVideoURI(Uri.parse(yourRealPath));
        }
        Environment.getExternalStorageDirectory();
    }

    /**
     * Puts the trimmed file path under PATH_TRIMMER_HASIL with RESULT_OK before finishing, so the
     * caller reads it in its activity result.
     */
    public void getResult(Uri uri) {
        System.out.println("PATH TRIMMER HASIL: " + uri.getPath());

        Intent intent = new Intent();
        intent.putExtra("PATH_TRIMMER_HASIL", uri.getPath());
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Finishing without setResult delivers RESULT_CANCELED to the caller.
     */
    public void cancelAction() {
        finish();
    }

    /**
     * Only logs the message; no result is set and the activity stays open.
     */
    public void onError(String message) {
        Log.d("cekkk errror ", "error message bosque " + message);
    }
}
