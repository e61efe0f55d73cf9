/*
 * Shows one comment's text, its status and its attached evidence (photos and videos), and lets the
 * user add more media from the gallery or the camera. onCreate reads the comment id, text and
 * status from the launching intent, sets up the thumbnail fetcher and a gallery adapter over the
 * shared list mNewActMaps, then loads that comment's rows from the local comment_evidence table.
 * If any loaded row has no usable thumbnail, the comment id is posted to the server, the returned
 * thumbnails are written into the local table, and the list is cleared and reloaded once without
 * repeating the server check. Picked or captured media comes back through onActivityResult, which
 * turns it into a map entry, appends it to the list and refreshes the adapter.
 */
package com.gallador.progresiopandeglang;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for the gallery/camera chooser dialog and as the callback host for the
 * picture adapter and the list size callbacks. Several of these callbacks return fixed values or
 * have empty bodies.
 */
public class DetailEvidenceActivity extends FragmentActivity implements
        DialogInterface.OnClickListener, PictureListWithDeleteAdapter.OnPictureSelectedListenerWithDelete,
        CustomArrayList.OnSizeChange {
    /**
     * Subdirectory name passed to ImageCacheParams for the thumbnail cache.
     */
    private static final String IMAGE_CACHE_DIR = "thumbs";
    private static final String TAG = "DetailEvidence";

    CommentStatusContract helperCommentStatus;
    CommentActivityContract helperComment;
    EvidenceContract helperEvidence;

    TextView textViewComment;
    TextView textViewCommentStatus;

    public List<List<String>> twoDimCommentStatus;

    /**
     * Absolute paths of the files most recently created for a photo or video capture.
     * onActivityResult falls back to these when the camera returns no data. Because they are
     * static, every instance of the activity shares them.
     */
    private static String sPathFromPhoto;
    private static String sPathFromVideo;
    /**
     * A value of 0 selects the photo flow and 1 selects the video flow in showDialog and
     * choiceFile. Nothing in this class assigns it, so it keeps its default of 0.
     */
    private int mediaType;
    /**
     * Static selection flag that the adapter reads through isSelected and changes through
     * setIsSelected.
     */
    private static boolean sIsSelected;
    /**
     * file: URI of the temp file most recently created by createImageFile or createVideoFile.
     */
    private String mCurrentPhotoPath;

    /**
     * One map per evidence item, keyed by path_photo, TYPE and, depending on where the item came
     * from, id_photo, thumb, IS_PICKED and date_taken. The adapter draws from this list, so each
     * change is followed by loadPhoto.
     */
    private CustomArrayList mNewActMaps;
    private PictureListWithDeleteAdapter mPictureAdapter;
    private CenterLockHorizontalScrollviewWithDelete mLinearGallery;
    private static LinearLayout sImageDiscarSelected;
    private static LinearLayout sImageSelectAll;
    private ImageFetcher mImageFetcher;
    /**
     * Thumbnail edge size in pixels, taken from a dimension resource and given to the
     * ImageFetcher.
     */
    private int mImageThumbSize;

    Cursor cursor;

    /**
     * Read from the launching intent's extras in onCreate. Each is null if its extra is absent.
     * idComment keys both the local query and the server request.
     */
    private String idComment, contentComment, statusEvidenceComment;

    Intent intent;
    /**
     * Server host read from preferences and used to build the evidence URL in
     * getEvidencesByComment.
     */
    private String ip;

    /**
     * Lets fetcher work that onPause told to stop early run again, and redraws the gallery in case
     * the list changed while the activity was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mImageFetcher != null) {
            mImageFetcher.setExitTasksEarly(false);
        }
        if (mPictureAdapter != null)
            mPictureAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the image cache when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImageFetcher != null) {
            mImageFetcher.closeCache();
        }
    }

    /**
     * Resumes any paused fetcher work so it can run out, tells running fetches to quit early, and
     * flushes the cache so cached thumbnails are kept across the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mImageFetcher != null) {
            mImageFetcher.setPauseWork(false);
            mImageFetcher.setExitTasksEarly(true);
            mImageFetcher.flushCache();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The server address comes from private preferences, falling back to the default address
        // resource when no value is stored.
        SharedPreferences preference = getSharedPreferences(
                "com.gallador.mdx.PREFERENCE_CONFIG_FILE",
                Context.MODE_PRIVATE);
        ip = preference.getString(
                "com.gallador.mdx.PREFERENCE_TARGET_KEY",
                getResources().getString(R.string.ip_address_default));

        mImageThumbSize = getResources().getDimensionPixelSize(
                R.dimen.image_thumbnail_size);

        // The cache uses IMAGE_CACHE_DIR, and 0.25f is the fraction passed for its memory cache
        // size.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(
                getApplicationContext(), IMAGE_CACHE_DIR);
        cacheParams.setMemCacheSizePercent(0.25f);

        // The fetcher has to exist before initView, because the adapter receives it there.
        mImageFetcher = new ImageFetcher(getApplicationContext(),
                mImageThumbSize);
        mImageFetcher.setLoadingImage(R.drawable.content_picture);
        mImageFetcher.addImageCache(getSupportFragmentManager(),
                cacheParams);

        setContentView(R.layout.activity_detail_evidence);
        Window window = getWindow();
        // Stretches the window to fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        helperCommentStatus = new CommentStatusContract();
        helperComment = new CommentActivityContract();
        helperEvidence = new EvidenceContract();
        // Created with 5 and with this activity as its OnSizeChange listener, before initView
        // hands the list to the adapter.
        mNewActMaps = new CustomArrayList(5, this);

        intent = getIntent();
        idComment = intent.getStringExtra("id_comment");
        contentComment = intent.getStringExtra("comment");
        statusEvidenceComment = intent.getStringExtra("status_evidence");

        // Runs after the extras are read, because it copies the status and comment text into the
        // views.
        initView();

        // Passing true allows one server round trip when a stored thumbnail is missing.
        getRecordEvidence(true);
    }

    /**
     * Queries the content resolver for the MediaStore DATA column of the given URI and returns the
     * value in the first row. The cursor is closed in the finally block even when the query or the
     * column lookup throws. getColumnIndexOrThrow throws if the column is absent.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null,
                    null, null);
            int column_index = cursor.getColumnIndexOrThrow(proj[0]);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean isSelected() {
        return sIsSelected;
    }

    /**
     * Always reports items as sent. isUpdatingOnline below always reports false.
     */
    @Override
    public boolean isSent() {
        return true;
    }

    @Override
    public boolean isUpdatingOnline() {
        return false;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        DetailEvidenceActivity.sIsSelected = isSelected;
    }

    @Override
    public void setDiscardVisibility(int onLimit) {
        sImageDiscarSelected.setVisibility(onLimit);
    }

    @Override
    public void setSelectAllVisibility(int onLimit) {
        sImageSelectAll.setVisibility(onLimit);
    }

    /* ACTION CLICK */
    public void onClickAddPhoto(View v) {
        showDialog();
    }

    /**
     * Counts the rows of comment_status with count(*), which returns a single row. The loop keeps
     * the text of the last row read, and that text is parsed to an integer in the finally block.
     */
    private Integer checkCommentStatusSize() {
        Integer size = 0;
        String commentStauts = "";
        try {
            SQLiteOpenHelper databaseHelper = DatabaseHelper.getInstance(
                    getApplicationContext(), RegisterTable.getInstance()
                            .getContracts());
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            cursor = db.rawQuery("select count(*) from comment_status", null);
            cursor.moveToFirst();
            if (cursor != null) {
                do {
                    commentStauts = cursor.getString(0);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            size = Integer.parseInt(commentStauts);
        }
        return size;
    }

    /**
     * Item 0 is the gallery and item 1 is the camera, matching the which values in choiceFile. The
     * title depends on mediaType.
     */
    private void showDialog() {
        CharSequence[] items = { getString(R.string.gallery),
                getString(R.string.camera) };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (mediaType == 0)
            builder.setTitle(R.string.get_photo);
        else
            builder.setTitle(R.string.get_video);
        builder.setItems(items, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        choiceFile(which);
    }

    /**
     * Both gallery pickers use request code 0 and both capture paths use request code 1.
     * onActivityResult tells photo from video by MIME type for code 0, and by whether
     * sPathFromVideo is set for code 1. resolveActivity keeps an intent from starting when no app
     * can handle it.
     */
    private void choiceFile(int which) {
        if (mediaType == 0) {
            switch (which) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, 0);
                }
                break;
            case 1:// the takePictureIntent
                dispatchTakePictureIntent();
                break;
            default:
                break;
            }
        } else if (mediaType == 1) {
            switch (which) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, 0);
                }
                break;
            case 1:// the takeVideoIntent
                dispatchTakeVideoIntent();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Creates the output file first and passes it to the camera as a FileProvider content URI
     * (authority: package name plus ".provider"), so the camera writes straight into it. The
     * absolute path is kept in sPathFromPhoto for onActivityResult.
     */
    private void dispatchTakePictureIntent() {

        Intent takePictureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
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
     * Works like dispatchTakePictureIntent but stores the path in sPathFromVideo. It also caps the
     * recording size.
     */
    private void dispatchTakeVideoIntent() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {

            File videoFile = null;
            try {
                videoFile = createVideoFile();
            } catch (IOException ex) {

            }
            if (videoFile != null) {
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile));
                // 5242880 bytes is 5 × 1024 × 1024, the same limit addPhotoToAdapter enforces on
                // picked videos and reports as 5 MB.
                takeVideoIntent.putExtra(
                        MediaStore.EXTRA_SIZE_LIMIT,
                        5242880L);
                Log.d(TAG, "Created " + videoFile.getAbsolutePath());
                sPathFromVideo = videoFile.getAbsolutePath();
                startActivityForResult(takeVideoIntent, 1);

            }
        }
    }

    /**
     * The name has the form JPEG_yyyyMMdd_HHmmss_, to which createTempFile appends generated
     * digits and then .jpg. The file is created empty in Image.DIR_CONTENT, and createTempFile
     * throws IOException if that directory does not exist.
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        String imageFileName = "JPEG_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                + "_";

        File image = File.createTempFile(imageFileName, ".jpg", new File(
                Image.DIR_CONTENT));

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }

    /**
     * Same as createImageFile, but with the prefix MP4_ and the suffix .mp4.
     */
    @SuppressLint("SimpleDateFormat")
    private File createVideoFile() throws IOException {
        String imageFileName = "MP4_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                + "_";

        File video = File.createTempFile(imageFileName, ".mp4", new File(
                Image.DIR_CONTENT));

        mCurrentPhotoPath = "file:" + video.getAbsolutePath();

        return video;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        // Gallery pick: the returned URI string is parsed back into a URI and resolved to a file
        // path by addPhotoToAdapter.
        case 0:
            if (resultCode == RESULT_OK && data != null) {
                Log.d(TAG, data.getDataString());
                addPhotoToAdapter(Uri.parse(data.getDataString()));
            }
            break;
        // Camera result: the source is the returned data URI if there is one, otherwise the stored
        // photo path, otherwise the stored video path.
        case 1:
            String pathFromWhereToLoadImage = null;
            if (data != null) {
                pathFromWhereToLoadImage = data.getDataString();
            } else if (sPathFromPhoto != null) {
                pathFromWhereToLoadImage = sPathFromPhoto;
            } else if (sPathFromVideo != null)
                pathFromWhereToLoadImage = sPathFromVideo;

            if (pathFromWhereToLoadImage != null) {
                Log.d(TAG, pathFromWhereToLoadImage);
                // A stored video path selects the video branch. On API 10 or lower, a returned
                // content URI is turned into a file path through getRealPathFromUri; on later
                // versions it is used as is. With no data, the stored path itself is parsed.
                if (sPathFromVideo != null) {
                    Uri videoUri = data != null ? Build.VERSION.SDK_INT <= 10 ? Uri
                            .parse(getRealPathFromUri(getApplicationContext(),
                                    data.getData())) : data.getData()
                            : Uri.parse(pathFromWhereToLoadImage);
                    galleryAddVid(videoUri);
                } else
                    galleryAddPic(pathFromWhereToLoadImage);
            } else {
                Log.e(TAG, "Error Error ginger");
            }
            break;
        // The returned list is positional: 0 id, 1 path, 2 caption, 3 description, 4 date taken, 5
        // type. The entry with a value equal to the id is replaced at the same index by a new map,
        // so keys outside these six, such as IS_PICKED, are not carried over.
        case RequestCode.EDIT_PHOTO:
            if (data != null && resultCode == RESULT_OK) {
                ArrayList<String> title = data
                        .getStringArrayListExtra("ReturnDummy");
                Log.d(TAG,
                        "Caption :" + title.get(2) + " description :"
                                + title.get(3));
                for (Iterator<HashMap<String, String>> iterator = mNewActMaps
                        .iterator(); iterator.hasNext();) {
                    HashMap<String, String> image = (HashMap<String, String>) iterator
                            .next();
                    if (image.containsValue(title.get(0))) {
                        Log.d(TAG, "Index=" + mNewActMaps.indexOf(image));

                        int index = mNewActMaps.indexOf(image);

                        image = new HashMap<String, String>();
                        image.put("id_photo", title.get(0));
                        image.put("path_photo", title.get(1));
                        image.put("caption_photo", title.get(2));
                        image.put("description_photo", title.get(3));
                        image.put("date_taken", title.get(4));
                        image.put("TYPE", title.get(5));

                        mNewActMaps.set(index, image);
                        loadPhoto();
                    }
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Resolves the picked URI to a file path and builds an entry with a random id, IS_PICKED set
     * to UNCLICKED, and date_taken in seconds since the epoch.
     */
    private void addPhotoToAdapter(Uri uri) {
        HashMap<String, String> images = new HashMap<String, String>();

        Log.d(TAG, uri.toString());

        String imagePath = getRealPathFromUri(getApplicationContext(), uri);

        images.put("path_photo", imagePath);
        images.put("id_photo", UUID.randomUUID().toString());
        images.put("IS_PICKED", "UNCLICKED");
        images.put("date_taken",
                String.valueOf(System.currentTimeMillis() / 1000));

        // checking the extension
        Log.d(TAG, "Type: " + Type.getMimeType(imagePath) + " " + imagePath);

        // The MIME type is guessed from the file extension. Images are added as they are. Videos
        // are added only when they are at most 5242880 bytes; larger ones only raise a toast. Any
        // other type adds nothing.
        if (Type.getMimeType(imagePath) != null) {// file is having extension
            if (Type.getMimeType(imagePath).contains("image/")) {
                images.put("TYPE", "PHOTO");
                mNewActMaps.add(images);
                loadPhoto();
            } else if (Type.getMimeType(imagePath).contains("video/")) {
                images.put("TYPE", "VIDEO");
                long length = new File(imagePath).length();
                if (length <= 5242880L) {
                    mNewActMaps.add(images);
                    loadPhoto();
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.toast_video_is_big)
                                    + " 5 MB", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            // With no usable extension, only the image bounds are decoded (inJustDecodeBounds),
            // which fills outMimeType without loading the pixels. Only image types are accepted.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            String filetype = opts.outMimeType;
            Log.d(TAG, "Type Without extension: " + filetype);
            if (filetype != null && filetype.contains("image/")) {
                images.put("TYPE", "PHOTO");
                mNewActMaps.add(images);
                loadPhoto();
            }
        }
    }

    /**
     * Used for camera results after the file check. It always appends the entry, and sets TYPE
     * only when the MIME type contains image/ or video/.
     */
    private void addPhotoToAdapter(String imagePath) {
        HashMap<String, String> images = new HashMap<String, String>();

        Log.d(TAG, imagePath.toString());

        images.put("path_photo", imagePath);
        images.put("id_photo", UUID.randomUUID().toString());
        images.put("IS_PICKED", "UNCLICKED");
        images.put("date_taken",
                String.valueOf(System.currentTimeMillis() / 1000));

        if (Type.getMimeType(imagePath).contains("image/")) {
            images.put("TYPE", "PHOTO");
        } else if (Type.getMimeType(imagePath).contains("video/")) {
            images.put("TYPE", "VIDEO");
        }
        mNewActMaps.add(images);
        loadPhoto();
    }

    private void loadPhoto() {
        mPictureAdapter.notifyDataSetChanged();
    }

    /**
     * Broadcasts a media scan so the file becomes visible to media apps. The entry is added only
     * if the path is a non-empty regular file. Otherwise the file is deleted, which removes the
     * zero-length file createTempFile left when the capture produced nothing.
     */
    private void galleryAddPic(String pathTakenPhoto) {
        Uri contentUri = Uri.parse(pathTakenPhoto);
        File f = null;
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        try {
            f = new File(contentUri.getPath());
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
        if (f.isFile() && f.exists() && f.length() > 0)
            addPhotoToAdapter(contentUri.getPath());
        else {
            f.delete();
            Log.e(TAG, pathTakenPhoto + " is not found picture "
                    + contentUri.getPath());
        }
    }

    /**
     * Same scan, check and delete steps as galleryAddPic, applied to the path of the video URI.
     */
    private void galleryAddVid(Uri videoUri) {
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = null;
        try {
            f = new File(videoUri.getPath());
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        mediaScanIntent.setData(videoUri);
        sendBroadcast(mediaScanIntent);
        Log.d(TAG, "Size " + f.length());
        if (f.isFile() && f.exists() && f.length() > 0) {
            addPhotoToAdapter(videoUri.getPath());
        } else {
            f.delete();
            Log.e(TAG, videoUri + " is not found video " + videoUri.getPath());
        }
    }

    @Override
    public void onChangeSize(int size) {

    }

    @Override
    public void setOnLimit(boolean value) {

    }

    private void initView() {
        ScrollView mScroll = (ScrollView) findViewById(R.id.scrollview_add_evidence);
        // Puts initial focus on the scroll view.
        mScroll.requestFocus();

        textViewCommentStatus = (TextView) findViewById(R.id.textview_comment_status);
        textViewComment = (TextView) findViewById(R.id.textview_comment_evidence);

        mLinearGallery = (CenterLockHorizontalScrollviewWithDelete) findViewById(R.id.myGallery);
        // The adapter works on the same mNewActMaps instance, so items added later appear after
        // notifyDataSetChanged. It receives this activity for the selection and delete callbacks.
        mPictureAdapter = new PictureListWithDeleteAdapter(mNewActMaps,
                getApplicationContext(), this, mImageFetcher, mLinearGallery,
                this, mLinearGallery);
        mLinearGallery.setAdapter(mPictureAdapter);

        textViewCommentStatus.setText(statusEvidenceComment);
        textViewComment.setText(contentComment);
    }

    /**
     * Appends one entry per comment_evidence row whose id_comment matches, binding the id as a
     * query argument. Each entry holds path_photo, thumb and TYPE, but no id_photo.
     */
    private void getRecordEvidence(final boolean checkPhoto) {
        Cursor cursor = null;
        try {

            String tableName = "comment_evidence";
            String queryString = "select * from " + tableName
                    + " where id_comment = ?";

            SQLiteOpenHelper databaseHelper = DatabaseHelper.getInstance(
                    getApplicationContext(), RegisterTable.getInstance()
                            .getContracts());
            SQLiteDatabase db = databaseHelper.getReadableDatabase();

            cursor = db.rawQuery(queryString, new String[] { idComment });

            int columnIndex, columnIndex1, columnIndex2, columnIndex3;
            String value, value1, value2, value3;

            HashMap<String, String> evidenceTemp;

            // On an empty result moveToFirst returns false and nothing is added, but loadPhoto
            // still refreshes the gallery.
            if (cursor.moveToFirst()) {
            do {
                columnIndex = cursor.getColumnIndex("id_evidence");
                columnIndex1 = cursor.getColumnIndex("id_comment");
                columnIndex2 = cursor.getColumnIndex("path");
                columnIndex3 = cursor.getColumnIndex("thumb");
                int columnIndex4 = cursor.getColumnIndex("type");

                value = cursor.getString(columnIndex);
                value1 = cursor.getString(columnIndex1);
                value2 = cursor.getString(columnIndex2);
                value3 = cursor.getString(columnIndex3);
                String typeFile = cursor.getString(columnIndex4);

                evidenceTemp = new HashMap<String, String>();
                evidenceTemp.put("path_photo", value2);
                evidenceTemp.put("thumb", value3);
                // A type of "1" maps to PHOTO, and any other value maps to VIDEO.
                if (typeFile.equals("1")) {
                    evidenceTemp.put("TYPE", "PHOTO");
                } else
                    evidenceTemp.put("TYPE", "VIDEO");

                mNewActMaps.add(evidenceTemp);

            } while (cursor.moveToNext());
            }

            loadPhoto();

            // Any entry whose thumb is null, the text "null", or empty triggers a single server
            // fetch. That fetch reloads with false, so the cycle stops after one round even if
            // thumbnails are still missing.
            if (checkPhoto) {
                boolean isHaveNullComment = false;
                for (int i = 0; i < mNewActMaps.size(); i++) {
                    String thumb = mNewActMaps.get(i).get("thumb");
                    if (thumb == null || thumb.equals("null") || thumb.equals("")) {
                        isHaveNullComment = true;
                    }
                }

                if (isHaveNullComment)
                    getEvidencesByComment(idComment);

            }


        } catch (Exception e) {
            // Any failure while reading is shown as a short toast. The cursor is still closed in
            // the finally block.
            Toast.makeText(getApplicationContext(),
                    "getRecordPhotos: " + e.toString(), Toast.LENGTH_SHORT)
                    .show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Posts id_comment as a form parameter to the server's evidence-by-comment endpoint and
     * expects JSON with a success flag and an evidence array.
     */
    private void getEvidencesByComment(String idComment) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("id_comment", idComment);
        String url = "http://" + ip + "/evidence/evidencebycomment";

        client.post(url, params, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    JSONObject json) {
                try {
                    boolean status = json.getBoolean("success");
                    if (status) {
                        JSONArray evidence = json.getJSONArray("evidence");
                        if (evidence.length() > 0) {
                            // Update evidence thumbnails
                            SQLiteOpenHelper databaseHelper = DatabaseHelper
                                    .getInstance(getApplicationContext(),
                                            RegisterTable.getInstance()
                                                    .getContracts());
                            SQLiteDatabase db = databaseHelper
                                    .getWritableDatabase();

                            for (int i = 0; i < evidence.length(); i++) {
                                JSONObject temp = evidence.getJSONObject(i);

                                String id = temp.getString("id");
                                String type = temp.getString("type");
                                String path = temp.getString("media_path");
                                // The thumb defaults to media_path. For type "2" it is replaced by
                                // media_thumb, so a type "1" item stores its media path as its
                                // thumbnail.
                                String thumb = temp.getString("media_path");
                                if (type.equals("2"))
                                    thumb = temp.getString("media_thumb");
                                String commentId = temp.getString("comment_id");

                                Log.d(TAG, "media thumb: " + thumb);

                                // Writes the chosen thumbnail into the local evidence row with the
                                // matching id.
                                helperEvidence.updateThumb(db, id, thumb);
                            }

                        }

                        // The list must be cleared before reloading, because getRecordEvidence
                        // appends. This runs whenever success is true, even when the evidence
                        // array is empty.
                        mNewActMaps.clear();
                        getRecordEvidence(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
            }
        });

    }

    @Override
    public void deleteSelectedPhoto() {

    }

}
