package com.gallador.progresiopandeglang.preview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.util.ImageCache;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.loopj.android.image.SmartImageView;

import java.io.IOException;

public class PreviewMediaOnlyActivity extends AppCompatActivity
{
    Intent intent;
    /**
     * Created only for server videos and left null otherwise; onDestroy checks it before
     * releasing.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_media_only);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences sharedPreferences = getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE", Context.MODE_PRIVATE);
        // If no host has been saved, the default string resource is used as the host part of every
        // server URL.
        String targetAddressIp = sharedPreferences.getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", getResources().getString(R.string.ip_address_default));

        intent = getIntent();
        final String thumbPath = intent.getStringExtra("thumb_path");
        final String mediaPath = intent.getStringExtra("media_path");

        // The caller must supply "type"; if it is absent, getStringExtra returns null and the
        // equals call below throws.
        String type = intent.getStringExtra("type");

        final SmartImageView smartImageView = (SmartImageView) findViewById(R.id.image_preview_media);

        // Any value other than "PHOTO" or "VIDEO" leaves the screen as the layout defines it.
        if (type.equals("PHOTO"))
        {
            // A plain substring test: "upload" anywhere in thumbPath selects the server URL
            // instead of the local loader.
            if (thumbPath.contains("upload"))
            {
                String imageUrl = "http://" + targetAddressIp + "/" + thumbPath;
                smartImageView.setImageUrl(imageUrl);
            } else
                {
                    int mImageThumbSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
                    // Cache parameters go to ImageFetcher before loadImage is called, so the
                    // fetcher has its cache in place for the first load.
                    ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getApplicationContext(), "thumbs");
                    cacheParams.setMemCacheSizePercent(0.25f);

                    ImageFetcher imageFetcher = new ImageFetcher(getApplicationContext(), mImageThumbSize);
                    imageFetcher.setLoadingImage(R.drawable.image_bg);

                    imageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);
                    imageFetcher.loadImage(thumbPath, smartImageView);
                }
        } else if (type.equals("VIDEO"))
            {
                // INVISIBLE rather than GONE, so the image view still takes up its space in the
                // layout.
                smartImageView.setVisibility(View.INVISIBLE);

                final VideoView videoView = (VideoView) findViewById(R.id.video_preview_media);
                final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_loading_video);

                videoView.setMediaController(new MediaController(this));

                // The progress bar stays up until one of the onPrepared callbacks below hides it.
                progressBar.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);

                // Either path containing "upload" selects the server branch, but the URL is always
                // built from mediaPath.
                if (thumbPath.contains("upload") || mediaPath.contains("upload"))
                {
                    String videoUrl = "http://" + targetAddressIp + "/" + mediaPath;

                    videoView.setVideoURI(Uri.parse(videoUrl));

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // The VideoView starts when this separate player finishes preparing, not when
                    // the VideoView itself is ready.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
                    {
                        @Override
                        public void onPrepared(MediaPlayer mp)
                        {
                            progressBar.setVisibility(View.INVISIBLE);
                            videoView.start();
                        }
                    });
                    try
                    {
                        mediaPlayer.setDataSource(videoUrl);
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    // Preparation runs in the background, so onCreate returns without waiting for
                    // the network.
                    mediaPlayer.prepareAsync();
                } else
                    {
                        // Local videos are played from thumbPath; here the VideoView's own
                        // prepared callback hides progress and starts playback.
                        videoView.setVideoPath(thumbPath);
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
                        {
                            @Override
                            public void onPrepared(MediaPlayer mp)
                            {
                                progressBar.setVisibility(View.INVISIBLE);
                                videoView.start();
                            }
                        });
                    }
            }
    }

    @Override
    protected void onDestroy()
    {
        // Set to null after release so that a later call sees no player to release.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's Up arrow closes this screen instead of going to a parent activity.
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
