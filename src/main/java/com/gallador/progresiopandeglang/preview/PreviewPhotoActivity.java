/*
 * Previews one item from a "Dummy" string list, as a photo or as a video, and lets the user edit
 * its caption and description. The "TYPE" extra picks the mode. PHOTO builds an ImageFetcher and
 * shows either index 1 of the list as one image (when ADD_ACTIVITY is true) or the "ListPhoto"
 * list in a ViewPager with an indicator. VIDEO plays index 1, turning server thumbnail paths into
 * mp4 URLs, and can queue a download. A vertical swipe flips the ViewFlipper. onClickDraft writes
 * caption, description, file date and type into indices 2 to 5 and returns the list as
 * "ReturnDummy".
 */
package com.gallador.progresiopandeglang.preview;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.DetailImageAdapter;
import com.gallador.progresiopandeglang.ui.CustomVideoView;
import com.gallador.progresiopandeglang.ui.Image;
import com.gallador.progresiopandeglang.util.ImageCache;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class PreviewPhotoActivity extends AppCompatActivity{

	private static final String TAG = "PreviewPhotoActivity";
	/**
	 * Name of the cache directory passed to ImageCacheParams in photo mode.
	 */
	private static final String IMAGE_CACHE_DIR = "thumbs";
	private int mImageThumbSize;
	private Toolbar mToolBar;
	private ImageFetcher mImageFetcher;
	private CustomVideoView mVideoView;
	private ImageButton btnPlayVideo;
	private ViewFlipper mFlipper;
	private ImageView mImageView;
	private Intent mIntent;
	/**
	 * Y coordinate saved at ACTION_DOWN and compared with the Y at ACTION_UP to find the swipe
	 * direction.
	 */
	private float mOldTouchValue;
	private Image mImage;
	private MediaController mMediaController;
	/**
	 * mFirst and mLast track which of the flipper's two positions is showing; each flip sets one
	 * true and the other false, starting on the first.
	 */
	private boolean mLast = false;
	private boolean mFirst = true;
	/**
	 * Index 1 holds the media path, index 2 the caption and index 3 the description; onClickDraft
	 * also writes the date to index 4 and the type to index 5.
	 */
	private ArrayList<String> mDummyData;
	private EditText mEditTextCaption, mEditTextDescription;

	private ViewPager mViewPager;
	private DetailImageAdapter mPictureAdapter;
	private RelativeLayout layoutPager;
	private CirclePageIndicator mIndicator;
	private TextView viewDownloadVideo;
	private ProgressBar mProgressVideo;

	/**
	 * The four animations come in pairs: inFromBottom with outToUp for showNext, and inFromUp with
	 * outToBottom for showPrevious. Each lasts 350 ms, speeds up as it runs and moves by fractions
	 * of the parent's height.
	 */
	public static Animation inFromBottomAnimation()
	{
		// The Y move starts at 1.0, one full parent height below, and ends at 0, its normal place.
		Animation inFromBottom = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT,  0.0f);
		inFromBottom.setDuration(350);
		inFromBottom.setInterpolator(new AccelerateInterpolator());
		return inFromBottom;
	}

	public static Animation outToUpAnimation()
	{
		// Moves from 0 to -1.0, so the outgoing view leaves through the top.
		Animation outToUp = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, -1.0f);
		outToUp.setDuration(350);
		outToUp.setInterpolator(new AccelerateInterpolator());
		return outToUp;
	}

	public static Animation inFromUpAnimation()
	{
		Animation inFromUp = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromUp.setDuration(350);
		inFromUp.setInterpolator(new AccelerateInterpolator());
		return inFromUp;
	}

	public static Animation outToBottomAnimation()
	{
		Animation outToBottom = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
		outToBottom.setDuration(350);
		outToBottom.setInterpolator(new AccelerateInterpolator());
		return outToBottom;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		mIntent.getStringExtra("TYPE").equals("PHOTO");
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * There is no distance threshold. For example, a press at Y 800 released at Y 300 on the first
	 * view shows the next one. A swipe the other way shows the previous one only when mLast is
	 * set. A 1-pixel difference is enough to flip.
	 */
	public boolean onTouchEvent(MotionEvent touchEvent) 
	{
		if (mFlipper != null)
		{
			switch (touchEvent.getAction()) 
			{
			case MotionEvent.ACTION_DOWN: 
			{
				mOldTouchValue = touchEvent.getY();
				break;
			}
			case MotionEvent.ACTION_UP: 
			{
				float currentY = touchEvent.getY();
				if (mOldTouchValue > currentY && mFirst)
				{
					mFlipper.setInAnimation(inFromBottomAnimation());
					mFlipper.setOutAnimation(outToUpAnimation());
					mFlipper.showNext();
					mFirst = false;
					mLast = true;
				}
				if (mOldTouchValue < currentY && mLast) 
				{
					mFlipper.setInAnimation(inFromUpAnimation());
					mFlipper.setOutAnimation(outToBottomAnimation());
					mFlipper.showPrevious();
					mFirst = true;
					mLast = false;
				}
				break;
			}
			}
			// Every action is consumed while a flipper exists, so the ACTION_UP of the same
			// gesture also arrives here.
			return true;
		}
		else return false;
	}
	
	/**
	 * Does nothing unless the clicked view is visible.
	 */
	public void onClickDraft(View v)
	{
		if (v.getVisibility() == View.VISIBLE)
		{
			// This combined check runs first, so when both fields are empty the user gets one
			// message naming both.
			if (mEditTextCaption.getText().toString().equals("") && mEditTextDescription.getText().toString().equals("")) 
			{
				Toast.makeText(getApplicationContext(), "Please fill caption and description", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (mEditTextCaption.getText().toString().equals("")) 
			{
				Toast.makeText(getApplicationContext(), "Please fill caption", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (mEditTextDescription.getText().toString().equals("")) 
			{
				Toast.makeText(getApplicationContext(), "Please fill description", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// path
			File mFile = new File(mDummyData.get(1));
			// File.lastModified returns 0 for a file that does not exist, so this Date would then
			// be the start of the epoch.
			Date mDate = new Date(mFile.lastModified());
			
			// Entries already at index 2 and up are replaced, and missing ones are appended. The
			// list must already hold at least 2 entries.
			putDummy(2, mEditTextCaption.getText().toString());
			putDummy(3, mEditTextDescription.getText().toString());
			putDummy(4, mDate.toString());
			putDummy(5, mIntent.getStringExtra("TYPE"));
			
			Log.d(TAG, mDate.toString());
			
			// This local Intent hides the mIntent field for the rest of the method; the type was
			// already read from the field above.
			Intent mIntent = new Intent();
			mIntent.putStringArrayListExtra("ReturnDummy", mDummyData);
			setResult(RESULT_OK, mIntent);
			finish();
		}
	}

	/**
	 * add(index, value) accepts only index equal to size here, so calls must go in ascending
	 * order. For example, with size 2, putDummy(2) appends and the size becomes 3, then
	 * putDummy(3) appends.
	 */
	private void putDummy(int index, String value)
	{
		if (mDummyData.size() > index) mDummyData.set(index, value);
		else mDummyData.add(index, value);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The fetcher exists only in photo mode, so video screens skip the cache close.
		if (mImageFetcher != null)
		{
			mImageFetcher.closeCache();
		}
	}

	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
		//	Respond to the action bar's Up/Home button
		case android.R.id.home:
		{
			finish();
			return true;
		}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		mIntent = getIntent();

		// The fetcher and its cache are created before setContentView and only for photos; in
		// video mode mImageFetcher stays null, which the lifecycle methods check.
		if (mIntent.getStringExtra("TYPE").equals("PHOTO"))
		{
			mImageThumbSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
			ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getApplicationContext(), IMAGE_CACHE_DIR);
			cacheParams.setMemCacheSizePercent(0.25f);

			mImageFetcher = new ImageFetcher(getApplicationContext(), mImageThumbSize);
			mImageFetcher.setLoadingImage(R.drawable.image_bg);
			mImageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);
		}

		setContentView(R.layout.activity_dummy_preview_photo);

		mToolBar = (Toolbar) findViewById(R.id.mainToolbar);
		setSupportActionBar(mToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mFlipper = (ViewFlipper) findViewById(R.id.viewFlipperPreview);
		mImageView = (ImageView) findViewById(R.id.imageViewPreviewPhoto);
		layoutPager = (RelativeLayout) findViewById(R.id.imageViewPreviewPhoto2);
		mVideoView = (CustomVideoView) findViewById(R.id.videoViewPreviewVideo);
		btnPlayVideo = (ImageButton) findViewById(R.id.btn_play_video);
		viewDownloadVideo = (TextView) findViewById(R.id.view_video_download);
		mProgressVideo = (ProgressBar) findViewById(R.id.progress_loading_video);

		// If this list is absent, reading it for a video or filling the text fields below fails.
		mDummyData = mIntent.getStringArrayListExtra("Dummy");

		if (mIntent.getStringExtra("TYPE").equals("PHOTO"))
		{
			ArrayList<String> listImages = new ArrayList<String>();

			final ArrayList<String> mListImages = getIntent().getStringArrayListExtra("Dummy");

			// Both a non-null list and ADD_ACTIVITY true are needed for the single-image view;
			// otherwise the pager is used.
			if (mListImages != null && getIntent().getBooleanExtra("ADD_ACTIVITY",false))
			{
				mImageView.setVisibility(View.VISIBLE);
				layoutPager.setVisibility(View.INVISIBLE);
				mVideoView.setVisibility(View.INVISIBLE);

				mImageFetcher.loadImage(mListImages.get(1), mImageView);
				System.out.println("DUMMY CONTENT PICTURE " + mListImages.get(1));
				
			} else {

				layoutPager.setVisibility(View.VISIBLE);
				mVideoView.setVisibility(View.INVISIBLE);
				mImageView.setVisibility(View.INVISIBLE);
				
				// "ListPhoto" must be present, because toString is called on it right away.
				listImages = getIntent().getStringArrayListExtra("ListPhoto");
				System.out.println("LIST GAMBAR PREVIEW " + listImages.toString());

				mPictureAdapter = new DetailImageAdapter(PreviewPhotoActivity.this, listImages, mImageFetcher);
				mViewPager = (ViewPager) findViewById(R.id.slider_image_url_detail);
				mViewPager.setAdapter(mPictureAdapter);
				// Without a "Position" extra the pager opens on index 1, which is the second
				// image.
				mViewPager.setCurrentItem(getIntent().getIntExtra("Position",1));

				mIndicator = (CirclePageIndicator)findViewById(R.id.indicator_detail);
				mIndicator.setViewPager(mViewPager);
				mIndicator.setSnap(true);

				mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int i, float v, int i1) {
					}

					@Override
					public void onPageSelected(int i) {
					}

					@Override
					public void onPageScrollStateChanged(int i) {
					}
				});

				mPictureAdapter.notifyDataSetChanged();
				Toast.makeText(getApplicationContext(),"HOLD PICTURE TO DOWNLOAD", Toast.LENGTH_SHORT).show();

			}
		}
		else if (mIntent.getStringExtra("TYPE").equals("VIDEO"))
		{
			layoutPager.setVisibility(View.INVISIBLE);
			mVideoView.setVisibility(View.VISIBLE);
			mImageView.setVisibility(View.INVISIBLE);
			mMediaController = new MediaController(this);
			mVideoView.setMediaController(mMediaController);
			mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				@Override
				public void onPrepared(MediaPlayer mp)
				{
					btnPlayVideo.setVisibility(View.VISIBLE);
					viewDownloadVideo.setVisibility(View.VISIBLE);
					mProgressVideo.setVisibility(View.INVISIBLE);
				}
			});
			mVideoView.setPlayPauseListener(new CustomVideoView.PlayPauseListener()
			{
				@Override
				public void onPlay()
				{
					btnPlayVideo.setVisibility(View.GONE);
				}

				@Override
				public void onPause()
				{
					btnPlayVideo.setVisibility(View.VISIBLE);
				}
			});

			// Video mode reads the path from index 1 of the "Dummy" list.
			String videoPath = mDummyData.get(1);

			if (videoPath.contains("upload/activity_video"))
			{
				mProgressVideo.setVisibility(View.VISIBLE);

				SharedPreferences sharedPreferences = getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE", Context.MODE_PRIVATE);
				String targetAddressIp = sharedPreferences.getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", getResources().getString(R.string.ip_address_default));

				videoPath = "http://" + targetAddressIp + "/" + videoPath.replace("_thumb.png", ".mp4");
				mVideoView.setVideoURI(Uri.parse(videoPath));

			} else
				{
					mVideoView.setVideoPath(videoPath);
				}

			// Returning false leaves each touch to the VideoView's own handling, so the media
			// controller still responds.
			mVideoView.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					return false;
				}
			});

			// videoPath may be reassigned above, so this copy is what the click listener can
			// capture.
			final String finalPath = videoPath;

			// onclick text view download

			viewDownloadVideo.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Only server paths are downloaded; a local path just shows a message.
					if (finalPath.contains("upload/activity_video"))
					{
						// This stops with a message only when both storage permissions are missing.
						// If either one is granted, the download goes ahead.
						if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
								&& ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
						{
							Toast.makeText(getApplicationContext(), "Please allow storage permission to save video", Toast.LENGTH_SHORT).show();
							return;
						}
						downloadFile(finalPath);

					} else Toast.makeText(getApplicationContext(), "video already saved ", Toast.LENGTH_SHORT).show();
				}
			});

			mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mp)
				{
					btnPlayVideo.setVisibility(View.VISIBLE);
				}
			});
			// seekTo takes milliseconds, so this places the video at 100 ms before any play.
			mVideoView.seekTo(100);
			btnPlayVideo.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					btnPlayVideo.setVisibility(View.GONE);
					mVideoView.start();
				}
			});
		}
		// If the list is missing or has fewer than four entries, the exception is printed and the
		// field setup and read-only flags after the failing call are skipped.
		try {
			mEditTextCaption = (EditText) findViewById(R.id.edittext_caption);
			mEditTextDescription = (EditText) findViewById(R.id.edittext_description);

			mEditTextCaption.setText(mDummyData.get(2));
			mEditTextDescription.setText(mDummyData.get(3));

			// isUpdatingOnline is checked after is_sent_activity, so when both are true the fields
			// end up editable while the buttons stay hidden.
			if (mIntent.getBooleanExtra("is_sent_activity", false)) {
				findViewById(R.id.layout_button).setVisibility(View.GONE);
				mEditTextCaption.setEnabled(false);
				mEditTextDescription.setEnabled(false);
			}
			if (mIntent.getBooleanExtra("isUpdatingOnline",false)) {
				mEditTextCaption.setEnabled(true);
				mEditTextDescription.setEnabled(true);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Creates a "progresio" folder under external storage if needed, then hands the URL to
	 * DownloadManager. The download may use Wi-Fi or mobile data but not roaming, and a
	 * notification is shown while it runs and after it finishes.
	 */
	public void downloadFile(String data)
	{
		Toast.makeText(getApplicationContext(),"video will be saved on " + Environment.getExternalStorageDirectory()+"/progresio", Toast.LENGTH_SHORT).show();

		File root = new File(Environment.getExternalStorageDirectory()+"/progresio");

		if (!root.exists())
		{
			root.mkdirs();
		}
		DownloadManager downloadManager;
		downloadManager = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);


		Uri uri = Uri.parse(data);

		DownloadManager.Request request = new DownloadManager.Request(uri);

		int n = 10000;
		// nextInt(10000) yields 0 to 9999, so a draw of 42 names the file "PlaporVideo-42.mp4".
		n = new Random().nextInt(n);
		String fname = "PlaporVideo-"+ n +".mp4";

		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
				.setAllowedOverRoaming(false)
				.setTitle(getApplicationContext().getString(R.string.app_name))
				.setDescription("Save Picture")
				.setDestinationInExternalPublicDir("/progresio", fname);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setMimeType("video/mp4");

		request.allowScanningByMediaScanner();

		downloadManager.enqueue(request);
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		try
		{
			if (mImageFetcher != null)
			{
				// Lets the fetcher resume loading that onPause told it to stop early.
				mImageFetcher.setExitTasksEarly(false);
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// The adapter exists only on the pager path, so other modes skip the refresh.
		if (mPictureAdapter != null)
		{
			mPictureAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void onStart() 
	{
		super.onStart();
		Log.d(TAG, "rotate");
		TextView mTextView = (TextView) findViewById(R.id.textViewTitlePreview);
		// The title is set only if the current layout has this view; other TYPE values leave it
		// unchanged.
		if (mTextView != null)
		{
			if (mIntent.getStringExtra("TYPE").equals("PHOTO"))
				mTextView.setText(R.string.textview_photo);
			else if (mIntent.getStringExtra("TYPE").equals("VIDEO"))
				mTextView.setText(R.string.textview_video);
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		if (mImage != null) 
		{
			mImage.refreshBitmap();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (mImageFetcher != null)
		{
			mImageFetcher.setPauseWork(false);
			// Tells the fetcher to stop early and flushes its cache while the screen is not in
			// front.
			mImageFetcher.setExitTasksEarly(true);
			mImageFetcher.flushCache();
		}

	}

}
