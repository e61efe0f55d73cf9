/*
 * Lets a user attach photos or one video to an activity, write a comment with a status, and send
 * all of it to a server. onCreate reads the media type and activity id from the launching intent
 * and sets up the thumbnail gallery backed by mNewActMaps. It fills the status spinner from the
 * local comment_status table, or from the server when that table is empty. Picked or captured
 * media come back through onActivityResult and become maps in mNewActMaps. Submitting runs a
 * strict chain: uploadEvidenceMedia posts each item in turn, then submitComment posts the comment,
 * then saveEvidenceInfo posts one evidence record per item. mCounter and mCounterSuccess are
 * shared by all three stages, and the activity finishes with RESULT_OK after the last record is
 * saved.
 */
package com.gallador.progresiopandeglang;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.CommentActivityContract;
import com.gallador.db.contract.CommentStatusContract;
import com.gallador.db.contract.EvidenceContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.adapter.PictureListWithDeleteAdapter;
import com.gallador.progresiopandeglang.constant.RequestCode;
import com.gallador.progresiopandeglang.constant.Type;
import com.gallador.progresiopandeglang.ui.CenterLockHorizontalScrollviewWithDelete;
import com.gallador.progresiopandeglang.ui.Image;
import com.gallador.progresiopandeglang.util.ImageCache;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.gallador.progresiopandeglang.util.SessionUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the dialog listener for the gallery-or-camera choice and as the callback target the
 * picture adapter uses for selection, deletion and the item limit.
 */
public class AddEvidenceActivity extends FragmentActivity implements DialogInterface.OnClickListener,
		PictureListWithDeleteAdapter.OnPictureSelectedListenerWithDelete, CustomArrayList.OnSizeChange {
	
	private static final String TAG = "AddEvidence";
	/**
	 * Subdirectory name passed to ImageCacheParams for the thumbnail cache.
	 */
	private static final String IMAGE_CACHE_DIR = "thumbs";
	
	/**
	 * Shared by checkCommentStatusSize and getCommentStatusFromDatabase; each reassigns it and
	 * closes it in its own finally block.
	 */
	Cursor cursor;
	/**
	 * Writable handle from the DatabaseHelper singleton, used for the comment_status reads and for
	 * the inserts made by the three contract helpers.
	 */
	private SQLiteDatabase mDb;
	CommentStatusContract helperCommentStatus;
	CommentActivityContract helperComment;
	EvidenceContract helperEvidence;
	
	/**
	 * Absolute paths of the files handed to the camera; onActivityResult falls back on them when
	 * the camera returns no data Intent. Being static, they belong to the class, not to this
	 * activity object.
	 */
	static private String sPathFromPhoto;
	static private String sPathFromVideo;
	
	/**
	 * Selection-mode flag the adapter reads and writes through isSelected and setIsSelected;
	 * deleteSelectedPhoto acts only while it is true and clears it afterwards.
	 */
	static private boolean sIsSelected;
	private static LinearLayout sImageSelectAll;
	private static LinearLayout sImageDiscarSelected;
	private String ip;
	/**
	 * Snapshot of the list size taken at submit. It drives the "n of mPhotosSize" progress text
	 * and the completion test mCounterSuccess == mPhotosSize in all three upload stages.
	 */
	private int mPhotosSize;
	private PictureListWithDeleteAdapter mPictureAdapter;
	private CenterLockHorizontalScrollviewWithDelete mLinearGallery;
	
	// Spinner comment status
	Spinner spinnerCommentStatus;
	/**
	 * Rows of [id, name] appended in the same order as the spinner adapter, so spinner position i
	 * matches row i.
	 */
	public List<List<String>> twoDimCommentStatus;
	private ArrayAdapter<String> adapter;
	
	EditText editTextComment;
	/**
	 * Text of the selected spinner entry; it is sent as "status" and stored locally. It stays
	 * empty until the spinner reports a selection.
	 */
	private String nameCommentStatus = "";
	private String usernameLoggedIn;
	
	private AsyncHttpClient client;
	private ProgressDialog progressDialog;
	
	/**
	 * Index into mNewActMaps of the item being uploaded or saved; it is reset to 0 between the
	 * upload stage and the save stage.
	 */
	private int mCounter = 0;
	/**
	 * Count of successful requests in the current stage; it is compared with mPhotosSize to decide
	 * when a stage is done.
	 */
	private int mCounterSuccess = 0;

	private ImageFetcher mImageFetcher;

	/**
	 * Thumbnail edge in pixels from a dimension resource, given to the ImageFetcher.
	 */
	private int mImageThumbSize;

    /**
     * "file:" plus the path of the most recently created capture file; both createImageFile and
     * createVideoFile overwrite it.
     */
    private String mCurrentPhotoPath;
    
    // 0 = photo  1= video
    private int mediaType;

	/**
	 * Each item map holds thumb, id_photo, IS_PICKED, date_taken and TYPE, and caption_photo after
	 * upload. The same instance is the adapter's data, so changes appear after
	 * notifyDataSetChanged.
	 */
	private CustomArrayList mNewActMaps;
	
	/**
	 * Activity id from the "id_act" extra, sent with every media upload and with the comment.
	 */
	private String idActivity;
	
	/**
	 * Kept so it can be handed back with setResult(RESULT_OK, intent) when everything is saved.
	 */
	Intent intent;
	
	/**
	 * Reverses the setExitTasksEarly(true) set in onPause so thumbnails load again. It also
	 * refreshes the gallery, because onActivityResult runs before onResume and may have changed
	 * the list.
	 */
	@Override
	public void onResume() {

		Math.random();
		super.onResume();

		if(mImageFetcher != null) {
			mImageFetcher.setExitTasksEarly(false);
		}
		
		if(mPictureAdapter != null)
			((PictureListWithDeleteAdapter) mPictureAdapter).notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
		// Closes the fetcher cache; onPause has already flushed it.
		super.onDestroy();
		if(mImageFetcher != null)
			mImageFetcher.closeCache();
	}

	/**
	 * Tells the fetcher to abandon pending work and flushes its cache while the screen is not
	 * visible; onResume turns loading back on.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if(mImageFetcher != null) {
			mImageFetcher.setPauseWork(false);
			mImageFetcher.setExitTasksEarly(true);
			mImageFetcher.flushCache();
		}
	}
	
	/**
	 * Order matters: the window feature must be requested before setContentView. mImageFetcher,
	 * mNewActMaps and mediaType must exist before initView, which builds the adapter and sets the
	 * limit. initView must run before getCommentStatus, because setupSpinner uses
	 * spinnerCommentStatus.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mDb = DatabaseHelper.getInstance(this.getApplicationContext(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
		
		// Same preference file and key as in getCommentStatusFromServer; when no host is stored,
		// R.string.ip_address_default is used.
		SharedPreferences sharedPreferences = getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE", Context.MODE_PRIVATE);
		ip = sharedPreferences.getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", getResources().getString(R.string.ip_address_default));

		/* cache */
		mImageThumbSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		ImageCache.ImageCacheParams cacheParams =
				new ImageCache.ImageCacheParams(getApplicationContext(), IMAGE_CACHE_DIR);

		cacheParams.setMemCacheSizePercent(0.25f); // Set memory cache to 25% of app memory
		mImageFetcher = new ImageFetcher(getApplicationContext(), mImageThumbSize);
		mImageFetcher.setLoadingImage(R.drawable.content_picture);
		// Attaches the cache to the fetcher through the fragment manager, so the fetcher loads the
		// thumbnails the gallery adapter shows.
		mImageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);
		/* cache */

		setContentView(R.layout.activity_add_evidence);
		// Stretches the window to full width and height after the layout is set.
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		usernameLoggedIn        = SessionUtil.getUserLoggedIn(this.getApplicationContext());
		helperCommentStatus     = new CommentStatusContract();
		helperComment           = new CommentActivityContract();
		helperEvidence          = new EvidenceContract();
		
		// Created before initView, which passes it to the adapter and then calls setLimit with 5
		// or 1 depending on mediaType.
		mNewActMaps = new CustomArrayList(5, this);

		intent      = getIntent();
		mediaType   = intent.getIntExtra("media_type",0);
		idActivity  = intent.getStringExtra("id_act");
		
		initView();
		
		getCommentStatus();
	}
	
	/**
	 * Queries the content resolver for the MediaStore DATA column of a content Uri and returns the
	 * first row's file path. Any exception, for example a null cursor, a missing column or no
	 * rows, makes it return null. The cursor is closed on both paths.
	 */
	public static String getRealPathFromUri(Context context, Uri contentUri) {
		Cursor cursor = null;
		try { 
			String[] proj = { MediaStore.Images.Media.DATA };
			cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * Both report false, since every item on this screen is picked locally and not yet submitted.
	 */
	@Override
	public boolean isSent() {
		return false;
	}
	
	@Override
	public boolean isUpdatingOnline() {
		return false;
	}

	/**
	 * Called with the list's limit state; INVISIBLE hides the add button but keeps its space in
	 * the layout, so nothing shifts when it comes back.
	 */
	@Override
	public void setOnLimit(boolean isOnLimit) {
		if(isOnLimit)
			findViewById(R.id.buttonAddPhoto).setVisibility(View.INVISIBLE);
		else
			findViewById(R.id.buttonAddPhoto).setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean isSelected() {
		return sIsSelected;
	}

	@Override
	public void setIsSelected(boolean isSelected) {
		sIsSelected = isSelected;
	}

	/**
	 * These two act on the static select-all and discard layouts on behalf of the adapter.
	 */
	@Override
	public void setDiscardVisibility(int visibility) {
		sImageDiscarSelected.setVisibility(visibility);
	}

	@Override
	public void setSelectAllVisibility(int visibility) {
		sImageSelectAll.setVisibility(visibility);
	}

	/**
	 * Removes every item whose map holds the value "CLICKED" (the IS_PICKED state), then refreshes
	 * the gallery. Matches are gathered in a separate list first, so the list is not changed while
	 * it is being iterated.
	 */
	@Override
	public void deleteSelectedPhoto() {
		Log.d(TAG, "Size " + mNewActMaps.size());
		List<HashMap<String, String>> photoToDelete = new ArrayList<HashMap<String, String>>();
		if(sIsSelected) {
			for(HashMap<String, String> map : mNewActMaps) {
				// containsValue checks every value of the map, not only the IS_PICKED entry.
				if(map.containsValue("CLICKED")) {
					photoToDelete.add(map);
					mPictureAdapter.notifyDataSetChanged();
				}
			}
			Log.d(TAG, "Size selected " + photoToDelete.size());
			// removeAll compares maps by content; the random id_photo in each map keeps entries
			// distinct, so only the selected ones go.
			mNewActMaps.removeAll(photoToDelete);
			loadPhoto();
			Log.d(TAG, "Size remain " + mNewActMaps.size());
		}
		sIsSelected = false;
	}
	
	public void onClickAddPhoto(View view) {
		showDialog();
	}
	
	public void onClickCancel(View view) {
		setResult(RESULT_CANCELED);
		this.finish();
	}
	
	/**
	 * Needs a non-empty comment and at least one medium; messages add up, so with both missing the
	 * toast reads "Please add comment. Please add media. ". layoutCtr ends at 1 only when both
	 * checks pass.
	 */
	public void onClickSubmit(View view) {
		int layoutCtr = 0;
		String messege = ""; 
		
		int commentSize = editTextComment.getText().toString().length();
		
		if(commentSize == 0) {
			messege += "Please add comment. ";
			layoutCtr = 0;
		} else {
			layoutCtr = 1;
		}
		
		if(mNewActMaps.size() == 0) {
			messege += "Please add media. ";
			layoutCtr = 0;	
		}
		
		if(layoutCtr!=0) {
			// From here on mPhotosSize is at least 1, which the completion checks in the upload
			// callbacks rely on. The dialog is shown by the first upload's onStart and dismissed
			// on failure or at the end.
			mPhotosSize = mNewActMaps.size();
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			
			uploadEvidenceMedia();
		} else {
			Toast.makeText(this.getApplicationContext(), messege, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Prefers the local table; the server is asked only when the table has no rows. Server results
	 * are inserted, so later visits take the database path.
	 */
	private void getCommentStatus() {
		int totalRow = checkCommentStatusSize();
		if(totalRow > 0) {
			getCommentStatusFromDatabase();
		} else 
			getCommentStatusFromServer();
	}
	
	private Integer checkCommentStatusSize() {
    	
		String sql;
		String totalRow = "";

		try {
			// count(*) yields exactly one row, so the loop reads that single count into totalRow.
			sql = "select count(*) from comment_status";
			cursor = mDb.rawQuery(sql, null);
			cursor.moveToFirst();

			if (cursor != null){
				do {
					totalRow = cursor.getString(0);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		} finally {
			if(cursor != null)
				cursor.close();
		}

    	return Integer.parseInt(totalRow);
	}
	
	/**
	 * Starts a fresh list and adapter, then appends each row to both in cursor order, keeping
	 * spinner positions aligned with twoDimCommentStatus.
	 */
	private void getCommentStatusFromDatabase() {
		try {
			String sql = "SELECT comment_status_id, comment_status_name FROM comment_status";
	    	
			cursor = mDb.rawQuery(sql, null);
			cursor.moveToFirst();

			if (cursor != null){
				twoDimCommentStatus = new ArrayList<List<String>>();
				setupSpinner();
				do {
					String status_id   = cursor.getString(cursor.getColumnIndex("comment_status_id"));
					String status_name = cursor.getString(cursor.getColumnIndex("comment_status_name"));
					twoDimCommentStatus.add(Arrays.asList(
							  status_id
							, status_name
						));
					
					adapter.add(status_name);	
					adapter.notifyDataSetChanged();
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor != null)
				cursor.close();
		}
	}
    
    /**
     * Expects a JSON object whose "comment_status" array holds objects with id, status_name and
     * color. Each entry is added to the spinner and inserted into the local table. An entry
     * missing a field is skipped by the inner catch while the rest continue. The local ip holds
     * the same value as the field.
     */
    private void getCommentStatusFromServer() {
		AsyncHttpClient client = new AsyncHttpClient();

		SharedPreferences sharedPreferences = getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE", Context.MODE_PRIVATE);
		String ip = sharedPreferences.getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", getResources().getString(R.string.ip_address_default));

		String urlGetCommentStatusFromServer = "http://"+ ip + "/category/getdata";

		client.get(urlGetCommentStatusFromServer, null, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,	JSONObject response) {

				twoDimCommentStatus = new ArrayList<List<String>>();
				setupSpinner();

				JSONArray array_comment_status = null;
				try {
					array_comment_status = response.getJSONArray("comment_status");

					for (int i = 0; i < array_comment_status.length(); i++) {

						JSONObject object_comment_status;
						try {
							object_comment_status 	= array_comment_status.getJSONObject(i);
							String cat_id_category 	= object_comment_status.getString("id");
							String cat_name_categ  	= object_comment_status.getString("status_name");
							String cat_color   		= object_comment_status.getString("color");
							
							twoDimCommentStatus.add(Arrays.asList(
									  cat_id_category
									, cat_name_categ));
							
							adapter.add(cat_name_categ);	
							adapter.notifyDataSetChanged();

							helperCommentStatus.insert(mDb, cat_id_category, cat_name_categ, cat_color);

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}	
			}
		});
	}
    
    /**
     * Each call replaces the spinner's adapter with a new empty one; callers then fill it row by
     * row.
     */
    private void setupSpinner() {
		// Spinner Drop down elements
		List<String> categories = new ArrayList<String>();
		
		// Creating adapter for spinner
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

		// Drop down layout style - list view with radio button
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		spinnerCommentStatus.setAdapter(adapter);
	}
	
	// region Click Listener
	
	private void showDialog() {
		// Index 0 is the gallery and index 1 the camera; the chosen index reaches choiceFile
		// through onClick.
		final CharSequence items[] = { getString(R.string.gallery), getString(R.string.camera) };
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		if(mediaType == 0) {
			// 0 Photo
			builder.setTitle(R.string.get_photo);
		} else {
			// 1 Video
			builder.setTitle(R.string.get_video);
		}
		
		// Handling the selection
		builder.setItems(items, this);
		builder.show();
	}
	
	/** Called when a dialog item is selected. **/
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the index of the tapped entry in the items array built by showDialog.
		choiceFile(which);
	}
	
	// region OnClick
	private void choiceFile(int which) {
		// Gallery picks use request code 0 and camera captures use 1, for photo and video alike;
		// onActivityResult switches on these codes. A mediaType other than 0 or 1 does nothing.
		if (mediaType == 0) {
			// Photo
			switch (which) {
	        case 0:
				Intent filePickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				filePickerIntent.setType("image/*");
				// Launches only if some app can handle the pick; otherwise the tap has no effect.
				if(filePickerIntent.resolveActivity(this.getPackageManager()) != null)
					startActivityForResult(filePickerIntent, 0);
	            break;
	
	        case 1:
	        	dispatchTakePictureIntent();
	            break;
			}
		} else if (mediaType == 1) {
			// Video
			switch (which) {
	        case 0:
				Intent filePickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
				filePickerIntent.setType("video/*");
				if(filePickerIntent.resolveActivity(this.getPackageManager()) != null)
					startActivityForResult(filePickerIntent, 0);
	            break;
	 
	        case 1:
	        	dispatchTakeVideoIntent();
	            break;
			}
		}
	}
    
    /**
     * Creates a target file and passes it as EXTRA_OUTPUT through a FileProvider Uri with
     * authority package name + ".provider", so the camera writes the full image there. The path is
     * kept in sPathFromPhoto because the result Intent may be null when EXTRA_OUTPUT is set. If
     * the file cannot be created, the camera is not started.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
            	takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile));
            	Log.d(TAG, "Created " + photoFile.getAbsolutePath());
                sPathFromPhoto = photoFile.getAbsolutePath();
                startActivityForResult(takePictureIntent, 1);
                
            }
        }
    }
    
    /**
     * Same flow as dispatchTakePictureIntent, with a size limit of 5242880 bytes (5 × 1024 ×
     * 1024), the same bound addPhotoToAdapter applies to picked videos.
     */
    private void dispatchTakeVideoIntent() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the video should go
            File photoFile = null;
            try {
                photoFile = createVideoFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
            	takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile));
                takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 5242880L);
            	Log.d(TAG, "Created " + photoFile.getAbsolutePath());
                sPathFromVideo = photoFile.getAbsolutePath();
                startActivityForResult(takeVideoIntent, 1);
                
            }
        }
    }
    
	/**
     * Create a File for saving an image
     */
    @SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Image.DIR_CONTENT);
        File image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }
    
    /**
     * Create a File for saving a video
     */
    @SuppressLint("SimpleDateFormat")
	private File createVideoFile() throws IOException {
    	// Create a video file name
    	@SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    	String audioFileName = "MP4_" + timeStamp + "_";
    	File storageDir = new File(Image.DIR_CONTENT);
    	File audio = File.createTempFile(
    			audioFileName,  /* prefix */
    			".mp4",         /* suffix */
    			storageDir      /* directory */
    			);
    	
    	// Save a file: path for use with ACTION_VIEW intents
    	mCurrentPhotoPath = "file:" + audio.getAbsolutePath();
    	
    	return audio;
    }
    // endregion
    
    // region Activity Result
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		
		case 0:
			// A cancelled pick, or one without data, is ignored.
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Log.d(TAG, data.getDataString());
					//show image
					addPhotoToAdapter(Uri.parse(data.getDataString()));
				}

			}
			break;

		// The Uri is taken from, in order: the returned data, the stored photo path, the stored
		// video path. resultCode is not examined; galleryAddPic and galleryAddVid drop files that
		// are missing or empty.
		case 1:
				String uri = null;
				
				if (data != null) {
					uri = data.getDataString();
				} else if (sPathFromPhoto != null) {
					uri = sPathFromPhoto;
				} else if (sPathFromVideo != null) {
					uri = sPathFromVideo;
				}
				
				if (uri != null) {
					Log.d(TAG, uri);
	            	// Whether sPathFromVideo is set chooses the video branch. When data is
	            	// present, SDK 10 and below convert the content Uri to a real path; newer
	            	// versions use the data Uri directly.
	            	if (sPathFromVideo != null) {
	            		Uri videoURI = null;
						if(data == null) {
							// Here uri is a plain absolute path; Uri.parse keeps it as the Uri's
							// path, so galleryAddVid builds the File from that same path.
							videoURI = Uri.parse(uri);
							galleryAddVid(videoURI);
						} else {
							if (Build.VERSION.SDK_INT <= 10) {
								videoURI = Uri.parse(getRealPathFromUri(getApplicationContext(),data.getData()));
							} else {
								videoURI = data.getData();
							}
							galleryAddVid(videoURI);
						}
	            	} else {
	            		galleryAddPic(uri);
	            	}
				} else {
					Log.e(TAG, "Error Error ginger");
				}
			break;
			
			
		case RequestCode.EDIT_PHOTO:

			if(resultCode == RESULT_OK && data != null) {
				// The "ReturnDummy" list holds, by position: 0 id, 1 thumb, 2 caption, 3
				// description, 4 date taken, 5 type.
				ArrayList<String> mArrayList = data.getStringArrayListExtra("ReturnDummy");
				
				Log.d(TAG, "Caption :" + mArrayList.get(2) +" description :"+mArrayList.get(3));
				for (HashMap<String, String> map : mNewActMaps) {
					// The item is found by any map value equal to the returned id, then replaced
					// in place with a map built from the returned list.
					if (map.containsValue(mArrayList.get(0))) {
						Log.d(TAG, "Index=" + mNewActMaps.indexOf(map));
						int index = mNewActMaps.indexOf(map);
						// id foto 
						// thumb
						// caption foto
						// description foto
						// date taken/upload
						// foto type
						HashMap<String, String> item  = new HashMap<String, String>();
						item.put("id_photo", mArrayList.get(0)); 
						item.put("thumb", mArrayList.get(1));
						item.put("caption_photo", mArrayList.get(2)); 
						item.put("description_photo", mArrayList.get(3)); 
						item.put("date_taken", mArrayList.get(4)); 
						item.put("TYPE", mArrayList.get(5));
						mNewActMaps.set(index, item);
						loadPhoto();
					}
				}
			}
			break;
		}
	}
	
	/**
	 * Resolves the file path, then classifies it with Type.getMimeType. Images are added. Videos
	 * are added only up to 5242880 bytes, so a 6291456-byte clip gets the size toast. With no MIME
	 * type, only a bounds decode can accept the file as an image; anything else is dropped
	 * silently.
	 */
	private void addPhotoToAdapter(Uri uripath) {
		HashMap<String, String> item = new HashMap<String, String>();
		Log.d(TAG, uripath.toString());
		String path = getRealPathFromUri(getApplicationContext(), uripath);
		item.put("thumb",path);
		item.put("id_photo", UUID.randomUUID().toString());

		// add photo/times taken as item state
		item.put("IS_PICKED", "UNCLICKED");
		// Seconds, not milliseconds: 12345 ms becomes "12".
		String date_taken = String.valueOf(System.currentTimeMillis() / 1000);
		item.put("date_taken", date_taken);
		
		Log.d(TAG, "Type: " + Type.getMimeType(path) + " " + path);
		if(Type.getMimeType(path) != null) {
			if(Type.getMimeType(path).contains("image/")) {
				item.put("TYPE", "PHOTO");
				mNewActMaps.add(item);
				loadPhoto();
			} else if(Type.getMimeType(path).contains("video/")) {
				item.put("TYPE", "VIDEO");
				File file = new File(path);
				long videoSize = file.length();
				if(videoSize <= 5242880L) {
					mNewActMaps.add(item);
					loadPhoto();
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.toast_video_is_big) + " 5 MB", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// inJustDecodeBounds reads only the header, so outMimeType is filled without
			// allocating pixels.
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, ops);
			String type = ops.outMimeType;
			Log.d(TAG, "Type Without extension: " + type);
			if(type != null && type.contains("image/")) {
				item.put("TYPE", "PHOTO");
				mNewActMaps.add(item);
				loadPhoto();
			}
		}
	}
	
	/**
	 * Used for camera files whose path is already known. The item is added whatever its type; TYPE
	 * is set only for image/ or video/ types, and no size check is made here.
	 */
	private void addPhotoToAdapter(String string) {
		HashMap<String, String> item = new HashMap<String, String>();
		Log.d(TAG, string.toString());
		item.put("thumb",string);
		item.put("id_photo", UUID.randomUUID().toString());

		// add photo/times taken as item state
		item.put("IS_PICKED", "UNCLICKED");
		String date_taken = String.valueOf(System.currentTimeMillis() / 1000);
		item.put("date_taken", date_taken);
		
		if(Type.getMimeType(string).contains("image/")) {
			item.put("TYPE", "PHOTO");
		} else if(Type.getMimeType(string).contains("video/")) {
			item.put("TYPE", "VIDEO");
		}
		
		mNewActMaps.add(item);
		loadPhoto();
				
	}
	
	/**
	 * The list is the adapter's own data, so a refresh is all that is needed to show a change.
	 */
	private void loadPhoto() {
		mPictureAdapter.notifyDataSetChanged();
	}
	
	// region Gallery Add
    
    private void galleryAddPic(String uri) {
    	// Broadcasts a media-scan request so gallery apps index the new file. It is added only if
    	// it is a non-empty regular file; otherwise the leftover, such as the zero-length temp
    	// file from a cancelled capture, is deleted.
    	Uri mediaUri = Uri.parse(uri);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = null;
		try {
			f = new File(mediaUri.getPath());
		} catch (Exception e) {
			Log.e(TAG, e.getLocalizedMessage());
		}
        mediaScanIntent.setData(mediaUri);
        this.sendBroadcast(mediaScanIntent);
        
        if (f.isFile() && f.exists() && f.length() > 0) {
        	addPhotoToAdapter(mediaUri.getPath());
		} else {
			f.delete();
			Log.e(TAG, uri+" is not found picture "+mediaUri.getPath());
		}
    }
    
    private void galleryAddVid(Uri mediaUri) {

        // Same scan, check and cleanup as galleryAddPic, for a video Uri.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = null;
		try {
			f = new File(mediaUri.getPath());
		} catch (Exception e) {
			Log.e(TAG, e.getLocalizedMessage());
		}
        mediaScanIntent.setData(mediaUri);
        this.sendBroadcast(mediaScanIntent);
        
        Log.d(TAG, "Size " + f.length());
        
        if (f.isFile() && f.exists() && f.length() > 0) {
        	addPhotoToAdapter(mediaUri.getPath());
		} else {
			f.delete();
			Log.e(TAG, mediaUri + " is not found video " + mediaUri.getPath());
		}
    }
    // endregion
	// endregion
	
	private void initView() {
		// Gives the scroll view focus, binds the spinner, comment box and gallery, sets the label
		// and item limit from mediaType, and records spinner selections.
		ScrollView scrollviewAddEvidence = (ScrollView) findViewById(R.id.scrollview_add_evidence);
		scrollviewAddEvidence.requestFocus();

		spinnerCommentStatus =  (Spinner) findViewById(R.id.spinner_comment_status);
		editTextComment      =  (EditText) findViewById(R.id.edittext_comment_evidence);
		
		mLinearGallery           = (CenterLockHorizontalScrollviewWithDelete) this.findViewById(R.id.myGallery);
		// The adapter receives mNewActMaps itself, which is why loadPhoto only has to call
		// notifyDataSetChanged.
		mPictureAdapter          = new PictureListWithDeleteAdapter(
				  mNewActMaps
				, this.getApplicationContext()
				, this
				, mImageFetcher
				, mLinearGallery
				, this
				, mLinearGallery);
		mLinearGallery.setAdapter(mPictureAdapter);
		
		String text = mediaType == 0 ? getString(R.string.text_add_photo) : getString(R.string.text_add_video);
		((TextView) this.findViewById(R.id.textViewAddPhoto)).setText(text);
		
		// 0 = photo 1 = video
		if(mediaType == 0)
			mNewActMaps.setLimit(5);
		else if(mediaType ==1)
			mNewActMaps.setLimit(1);

		// Only the visible name is kept; submitComment sends the status by name, not by id.
		spinnerCommentStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int i,	long id) {
				nameCommentStatus = parent.getItemAtPosition(i).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	
	/**
	 * Uploads the single item at mCounter. The next upload starts from the success callback, so
	 * requests run one after another. Photos are sent as a compressed copy under "photo"; videos
	 * go as they are under "video". With 3 photos, successes raise mCounterSuccess to 1, 2, 3
	 * while mCounter goes 0, 1, 2. At 3 == mPhotosSize the counters reset and submitComment runs.
	 */
	private void uploadEvidenceMedia() {
		
		String pathMedia=mNewActMaps.get(mCounter).get("thumb");
				
		client = new AsyncHttpClient();
		
		RequestParams params = new RequestParams();
		
        String urlUpload = "http://"+ip;
        if(mediaType == 0) {
			urlUpload += "/evidence/upload/photo";
			
			// The compressed copy lives in the cache directory and is deleted once the server
			// accepts it.
			File photo = compressBitmap(pathMedia,new File(pathMedia).getName());
			try {
				params.put("id_act", idActivity);
				params.put("photo", photo);
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "FileNotFoundException", Toast.LENGTH_LONG).show();
			}
			
			client.post(urlUpload, params, new JsonHttpResponseHandler(){
				@Override
				public void onStart() {
					String type = mediaType == 0 ? "Photo" : "Video";
					progressDialog.setMessage("Uploading " + type + ": "+(mCounter+1)+" of " + mPhotosSize);
					progressDialog.show();
				}
				
				@Override
				public void onFinish() {
					// Only the call that sees the last success passes. Resetting both counters
					// first makes saveEvidenceInfo start at item 0, and any later onFinish sees 0,
					// which never equals mPhotosSize because submit requires at least one item.
					if(mCounterSuccess == mPhotosSize) {
						mCounter 		= 0;
						mCounterSuccess = 0;
						// upload comment
						submitComment();
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseString, Throwable throwable) {
					super.onFailure(statusCode, headers, responseString, throwable);
					// No next upload is started, so the chain stops here with the dialog
					// dismissed.
					progressDialog.dismiss();
				}
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						JSONObject response) {
					
					try {
						String success = response.getString("success");
						// The server sends "success" as a string, compared here without regard to
						// case; any other value shows a toast and ends the chain.
						if(!success.equalsIgnoreCase("true")) {
							progressDialog.dismiss();
							Toast.makeText(getApplicationContext(), "Uploading media is failed", Toast.LENGTH_LONG).show();
						}
						if(success.equalsIgnoreCase("true")) {
							
							String path_images = response.getString("path");
							String nama_images = response.getString("file_name");
							String info        = response.getString("info");
							
							photo.delete();
							// The server path and file name replace the local ones;
							// saveEvidenceInfo and the local comment row use these values.
							mNewActMaps.get(mCounter).put("thumb",path_images);
							mNewActMaps.get(mCounter).put("caption_photo",nama_images);

							// Update counter success
							mCounterSuccess++;
							
							// Upload next photo
							if (mCounter < mPhotosSize - 1) {
								mCounter++;
								uploadEvidenceMedia();
							}
							// The JSON is parsed off the main thread, so loopj's onFinish comes before this
							onFinish();


						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		} else {
			urlUpload += "/evidence/upload/video";
			
			// Videos are posted unchanged, with no compression step.
			File video = new File(pathMedia);
			try {
				params.put("id_act", idActivity);
				params.put("video", video);
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "FileNotFoundException", Toast.LENGTH_LONG).show();
			}
			
			client.post(urlUpload, params, new JsonHttpResponseHandler(){
				@Override
				public void onStart() {
					String type = mediaType == 0 ? "Photo" : "Video";
					progressDialog.setMessage("Uploading " + type + ": "+(mCounter+1)+" of " + mPhotosSize);
					progressDialog.show();
				}
				
				@Override
				public void onFinish() {
					// Same completion rule as the photo branch.
					if(mCounterSuccess == mPhotosSize) {
						mCounter 		= 0;
						mCounterSuccess = 0;
						// upload comment
						submitComment();
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseString, Throwable throwable) {
					// Stops the chain like the photo branch, after printing the server's reply.
					super.onFailure(statusCode, headers, responseString, throwable);
					System.out.println("RESPONSE UPLOAD VIDEO FAILED" + responseString);
					progressDialog.dismiss();
				}
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					
					try {
						System.out.println("RESPONSE UPLOAD VIDEO " + response.toString());
						String success = response.getString("success");
						if(!success.equalsIgnoreCase("true")) {
							progressDialog.dismiss();
							Toast.makeText(getApplicationContext(), "Uploading media is failed", Toast.LENGTH_LONG).show();
						}
						if(success.equalsIgnoreCase("true")) {
							
							String path_images = response.getString("path");
							String nama_images = response.getString("file_name");
							String info        = response.getString("info");
							// As with photos, the server path and name replace the local values
							// for the save stage.
							mNewActMaps.get(mCounter).put("thumb",path_images);
							mNewActMaps.get(mCounter).put("caption_photo",nama_images);
							
							
							// Update counter success
							mCounterSuccess++;
							
							// Upload next video
							if (mCounter < mPhotosSize - 1) {
								mCounter++;
								uploadEvidenceMedia();
							}
							// The JSON is parsed off the main thread, so loopj's onFinish comes before this
							onFinish();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	/**
	 * Packs id_act, username, comment text, the time in seconds and the status name into one JSON
	 * string sent as the "data" field. The progress dialog opened during upload stays open, and
	 * onStart only changes its message. On "true" the comment is stored locally, then
	 * saveEvidenceInfo runs with the returned comment_id.
	 */
	private void submitComment() {
		String addCommentText    = editTextComment.getText().toString();
        String comment_date      = String.valueOf(System.currentTimeMillis() / 1000);

        AsyncHttpClient commentHttpClient = new AsyncHttpClient();

		String url = "http://"+ip+ "/comment/savedata";

		RequestParams params = new RequestParams();
		JSONObject object = new JSONObject();

		try {
			object.put("id_act", idActivity);
			object.put("username", usernameLoggedIn);
			object.put("comment", addCommentText);
			object.put("comment_date", comment_date);
			object.put("status", nameCommentStatus);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		params.put("data", object.toString());

		commentHttpClient.post(url, params, new JsonHttpResponseHandler() {
			String id_comment_response = "";
			@Override
			public void onStart() {
				progressDialog.setMessage("Submitting Comment");
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				progressDialog.dismiss();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				String success_code = null;

				try {
					JSONObject jObj = response;
					success_code = jObj.getString("success");
					// Compared case-sensitively here, unlike the upload stage.
					if (success_code.equals("true")) {

						Log.d(TAG, "Uploading Comment onSuccess(): " + success_code);
						String comment_cicle    = jObj.getString("comment_date");
						id_comment_response = jObj.getString("comment_id");
						// Stored locally too, so the report's comments show it with its first medium
						helperComment.insert(mDb, id_comment_response, idActivity, addCommentText, mNewActMaps.get(0).get("thumb"),
								usernameLoggedIn, comment_cicle, "1", "1", "1", nameCommentStatus, null);
						// Save evidence info and media path
						saveEvidenceInfo(id_comment_response);
						
					} else if (success_code.equalsIgnoreCase("false")) {
						
						// An error containing "Duplicate" only skips the log line; the dialog is
						// still dismissed and the toast still shown.
						String errorMessage = jObj.getString("error");
						if(errorMessage != null && errorMessage.contains("Duplicate")) {
							// duplicate entries are not logged
						} else {
							Log.d(TAG, "Uploading Comment notSuccess(): " + success_code);
						}
						progressDialog.dismiss();
						Toast.makeText(getApplicationContext(), "Submitting comment is failed", Toast.LENGTH_LONG).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Posts one evidence record for the item at mCounter, which submit left at 0, using the server
	 * path and file name stored during upload. Each success stores a local evidence row, with type
	 * "1" for photo and "2" for video, then recurses for the next item. With 2 items, the second
	 * success makes mCounterSuccess 2 == mPhotosSize, and onFinish closes the screen.
	 */
	private void saveEvidenceInfo(String comment_id) {
        String link = "http://"+ip;
        if(mediaType == 0)
        	link += "/evidence/savedata/photo";
        else link += "/evidence/savedata/video";
        
        String thumbnails = mNewActMaps.get(mCounter).get("thumb");
        String caption_photo = mNewActMaps.get(mCounter).get("caption_photo");
        // Upload time in seconds, taken when the record is posted, not the item's date_taken.
        String date_taken = String.valueOf(System.currentTimeMillis() / 1000);
        
        AsyncHttpClient client = new AsyncHttpClient();
		
		RequestParams params = new RequestParams();
		params.put("comment_id",comment_id);
		params.put("media_path",thumbnails);
		params.put("file_name",caption_photo);
		params.put("upload_by",usernameLoggedIn);
		params.put("upload_time",date_taken);
		
		client.post(link, params, new JsonHttpResponseHandler(){
			@Override
			public void onStart() {
				progressDialog.setMessage("Saving Evidence Data " + (mCounter+1)+" of "+mPhotosSize);
			}
			
			@Override
			public void onFinish() {
				// The last save dismisses the dialog and returns RESULT_OK with the launching
				// intent, which still carries its media_type and id_act extras.
				if(mCounterSuccess == mPhotosSize) {
					progressDialog.dismiss();
					setResult(RESULT_OK, intent);
					AddEvidenceActivity.this.finish();
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				// A failed save stops the chain; records already saved stay saved.
				progressDialog.dismiss();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				
				try {
					String success = response.getString("success");
					if(success.equals("true")) {
						// Stored locally too, where DetailEvidenceActivity reads a comment's evidence
						helperEvidence.insert(mDb, response.getString("id"), comment_id, thumbnails, thumbnails, mediaType == 0 ? "1" : "2");

						mCounterSuccess++;
						if (mCounter < mPhotosSize - 1) {
							mCounter++;
							saveEvidenceInfo(comment_id);
						}
						// The JSON is parsed off the main thread, so loopj's onFinish comes before this
						onFinish();
					} else if(success.equalsIgnoreCase("false")) {
						String errorMessage = response.getString("error");
						if(errorMessage != null && errorMessage.contains("Duplicate")) {
							// duplicate entries are not logged
						} else {
							Log.d(TAG, "Uploading Comment notSuccess(): " + success);
						}

						progressDialog.dismiss();
						Toast.makeText(getApplicationContext(), "Saving evidence is failed", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Decodes the image scaled toward 800x600 with the EXIF rotation already applied. It writes
	 * the result as JPEG quality 90 to a cache-directory file with the source's file name, then
	 * copies chosen EXIF tags from the source. IOExceptions are printed, not thrown, and the same
	 * File is returned either way.
	 */
	public File compressBitmap(String path, String filename) {
		// The name matches the source file, so an earlier copy with that name is overwritten:
		// createNewFile leaves an existing file, and FileOutputStream truncates it.
		File imageFileInCache = new File(getApplicationContext().getCacheDir(), filename);
		Bitmap bitmap = null;
		
		try {
			imageFileInCache.createNewFile();
			
			bitmap = resizeBitMapImage1(path, 800, 600);
			if (bitmap == null)
				throw new IOException("Cannot decode " + path);

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
			
			byte[] bitmapdata = bos.toByteArray();
			
			FileOutputStream fos = new FileOutputStream(imageFileInCache);
			fos.write(bitmapdata);
			
			bos.flush();
			bos.close();
			fos.flush();
			fos.close();
			
			// The destination ExifInterface reads the JPEG just written. Each tag below is copied
			// only when the source has it, so absent values are not written.
			ExifInterface exifSource = new ExifInterface(path);
	        ExifInterface exifDest = new ExifInterface(imageFileInCache.getAbsolutePath());

	        if (Build.VERSION.SDK_INT >= 11) {
				if (exifSource.getAttribute(ExifInterface.TAG_F_NUMBER) != null) {
					exifDest.setAttribute(ExifInterface.TAG_F_NUMBER,
							exifSource.getAttribute(ExifInterface.TAG_F_NUMBER));
				}
				if (exifSource.getAttribute(ExifInterface.TAG_EXPOSURE_TIME) != null) {
					exifDest.setAttribute(ExifInterface.TAG_EXPOSURE_TIME,
							exifSource.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
				}
				if (exifSource.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS) != null) {
					exifDest.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS,
							exifSource.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS));
				}

			}

			if (Build.VERSION.SDK_INT >= 9) {
				if (exifSource.getAttribute(ExifInterface.TAG_GPS_ALTITUDE) != null) {
					exifDest.setAttribute(ExifInterface.TAG_GPS_ALTITUDE,
							exifSource.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));
				}
				if (exifSource.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF) != null) {
					exifDest.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF,
							exifSource.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));
				}
			}

			if (Build.VERSION.SDK_INT >= 8) {
				if (exifSource.getAttribute(ExifInterface.TAG_FOCAL_LENGTH) != null) {
					exifDest.setAttribute(ExifInterface.TAG_FOCAL_LENGTH,
							exifSource.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
				}
				if (exifSource.getAttribute(ExifInterface.TAG_GPS_DATESTAMP) != null) {
					exifDest.setAttribute(ExifInterface.TAG_GPS_DATESTAMP,
							exifSource.getAttribute(ExifInterface.TAG_GPS_DATESTAMP));
				}
				if (exifSource.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD) != null) {
					exifDest.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD,
							exifSource.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD));
				}
				if (exifSource.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP) != null) {
					exifDest.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, ""+
							exifSource.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP));
				}
			}

			if (exifSource.getAttribute(ExifInterface.TAG_DATETIME) != null) {
				exifDest.setAttribute(ExifInterface.TAG_DATETIME,
						exifSource.getAttribute(ExifInterface.TAG_DATETIME));
			}

			if (exifSource.getAttribute(ExifInterface.TAG_FLASH) != null) {
				exifDest.setAttribute(ExifInterface.TAG_FLASH,
						exifSource.getAttribute(ExifInterface.TAG_FLASH));
			}

			if (exifSource.getAttribute(ExifInterface.TAG_GPS_LATITUDE) != null) {
				exifDest.setAttribute(ExifInterface.TAG_GPS_LATITUDE,
						exifSource.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
			}

			if (exifSource.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF) != null) {
				exifDest.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF,
						exifSource.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
			}

			if (exifSource.getAttribute(ExifInterface.TAG_GPS_LONGITUDE) != null) {
				exifDest.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,
						exifSource.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
			}

			if (exifSource.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF) != null) {
				exifDest.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF,
						exifSource.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
			}

			if (exifSource.getAttribute(ExifInterface.TAG_MAKE) != null) {
				exifDest.setAttribute(ExifInterface.TAG_MAKE,
						exifSource.getAttribute(ExifInterface.TAG_MAKE));
			}

			if (exifSource.getAttribute(ExifInterface.TAG_MODEL) != null) {
				exifDest.setAttribute(ExifInterface.TAG_MODEL,
						exifSource.getAttribute(ExifInterface.TAG_MODEL));
			}

			if (exifSource.getAttribute(ExifInterface.TAG_ORIENTATION) != null) {
				exifDest.setAttribute(ExifInterface.TAG_ORIENTATION,
						exifSource.getAttribute(ExifInterface.TAG_ORIENTATION));
			}

			if (exifSource.getAttribute(ExifInterface.TAG_WHITE_BALANCE) != null) {
				exifDest.setAttribute(ExifInterface.TAG_WHITE_BALANCE,
						exifSource.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
			}

			// Rewrites the cached JPEG with the copied tags.
			exifDest.saveAttributes();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
		return imageFileInCache;
	}
    
    /**
     * Builds a rotation from the EXIF orientation: 6 turns 90°, 3 turns 180°, 8 turns 270°. Any
     * other value, including the default 1 when the tag is missing, leaves it upright. The image
     * is then decoded at a power-of-two sample size and rotated.
     */
    public static Bitmap resizeBitMapImage1(String filePath, int targetWidth, int targetHeight) {
        Bitmap bitMapImage = null;
        Matrix mtx = new Matrix();

        try {
        	ExifInterface exifInterface = new ExifInterface(filePath);
        	int exif = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        	Log.d("EXIF", "Exif: " + exif);
        	
        	if(exif == 6) {
        		mtx.postRotate(90);
        	} else if(exif == 3) {
        		mtx.postRotate(180);
        	} else if(exif == 8) {
        		mtx.postRotate(270);
        	}
		} catch (Exception e) {
			
		}
    	
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(filePath, options);
            double sampleSize = 0;
            // The side farther from its target sets the scale. For 4000x3000 against 800x600,
            // |3000−600|=2400 is less than |4000−800|=3200, so width is used: 4000/800=5.
            Boolean scaleByHeight = Math.abs(options.outHeight - targetHeight) >= Math.abs(options.outWidth - targetWidth);
            if (options.outHeight * options.outWidth * 2 >= 1638) {
                // Continuing the example, floor(log2 5)=2, so 2^2=4 and the decode yields about
                // 1000x750. A 400x300 image gives 400/800=0, log of 0 is −∞, and 2^−∞ is 0, so it
                // decodes at full size.
                sampleSize = scaleByHeight ? options.outHeight / targetHeight : options.outWidth / targetWidth;
                sampleSize = (int) Math.pow(2d, Math.floor(Math.log(sampleSize) / Math.log(2d)));
            }
            options.inJustDecodeBounds = false;
            options.inTempStorage = new byte[128];
            // A decode that throws doubles sampleSize and tries again; decodeFile returning
            // normally, null included, ends the loop.
            while (true) {
                try {
                    options.inSampleSize = (int)sampleSize;
                    bitMapImage = BitmapFactory.decodeFile(filePath, options);
                    break;
                }
                catch (Exception ex) {
                    sampleSize = sampleSize * 2;
                }
            }
        }
        catch (Exception ex) {
        }
        
        try {
        	// Applying the matrix swaps width and height for 90° and 270°. When decoding gave
        	// null, the NullPointerException is caught and null is returned, which compressBitmap
        	// turns into its "Cannot decode" IOException.
        	bitMapImage = Bitmap.createBitmap(bitMapImage, 0, 0, bitMapImage.getWidth(), bitMapImage.getHeight(), mtx, false);
        } catch (NullPointerException e) {
			
		}

        return bitMapImage;
    }

	/**
	 * Size changes of mNewActMaps need no handling in this callback; the add button's visibility
	 * follows setOnLimit instead.
	 */
	@Override
	public void onChangeSize(int size) {
		
	}
}
