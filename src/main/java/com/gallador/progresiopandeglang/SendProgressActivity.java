/*
 * Lets a signed-in user post a progress update for one report: a status, a required comment and
 * optional photos. onCreate reads the current username from the local session table, and the
 * report number, activity id and starting status from the launching intent. Photos come from an
 * in-app camera screen or a multi-image gallery picker. Each is turned upright, written as a JPEG
 * into the cache directory and queued in arrayFileSendImage, which also feeds the horizontal
 * thumbnail list. Sending first posts the text fields through the Retrofit API; the returned
 * feedback id then drives a chain of one-at-a-time photo uploads, and the activity closes with
 * result code 15 when done.
 */
package com.gallador.progresiopandeglang;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelSendProgress.Feedback;
import com.gallador.api.retrofit.model.modelLogin.modelSendProgress.SendProgress;
import com.gallador.api.util.IpGenerator;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.adapter.PictureListUpdateAdapter;
import com.gallador.progresiopandeglang.constant.RequestCode;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.gallador.progresiopandeglang.dialog.StatusSendProgressDialog;
import com.isas.module.getmedia.GetMediaActivity;
import com.isas.module.getmedia.helpers.SavePhotoService;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the callbacks of the status dialog, the thumbnail adapter and the media-source
 * dialog, so all three report back into this activity's shared fields.
 */
public class SendProgressActivity extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener,
        View.OnClickListener,
        StatusSendProgressDialog.StatusSendProgressDialogListener, PictureListUpdateAdapter.CekAddPhotoListener, PickSourceMediaDialog.OnPickSourceListener {

    private Spinner spinnerProgress;

    private Toolbar mToolBar;

    private ArrayList<String> categories = new ArrayList<>();
    /**
     * statusSend is the numeric status sent to the server, "2" or "3" once onCreate has run;
     * valueStatus keeps the matching label; idActivity goes out as id_act with each photo upload.
     */
    private String nomorLaporan, sendUsername, commentSend, valueStatus = "", idActivity;

    private EditText etProgress;

    private String ImageDecode;

    private LinearLayout btSend;

    private Activity activityProgress;

    private ImageView imageProgress;

    private File sendPhoto;

    /**
     * Request codes for the crop and capture results handled in onActivityResult; the gallery
     * picker uses 2000 and the camera screen uses RequestCode.RESULT_IMAGE_FROM_TAKE_MEDIA
     * instead.
     */
    private static int CROP_IMAGE = 1;
    private static int ADD_IMAGE_FROM_GALLERY = 2;
    private static int ADD_IMAGE_FROM_CAMERA = 3;
    private static int CROP_IMAGE_FROM_CAMERA = 4;
    /**
     * Read by doCrop: only ADD_IMAGE_FROM_GALLERY makes it resolve a MediaStore path; any other
     * value uses the file path of mImageCaptureUri.
     */
    private int typeCropFrom = 0;

    private String idSend = "";

    private String statusSend = "";

    /**
     * Set to "1" by every status label in setDataStatusProgress; saveData also turns an empty
     * value into "1".
     */
    private String sendClaim = "";

    /**
     * Feedback object from the successful text post, handed back to the caller under
     * dataFeedBackProgress.
     */
    private Feedback feedbackProgress;

    private PilkadaJatimApi pilkadaJatimApi;

    private DatabaseHelper mDb;

    /**
     * File URI of a full-size camera picture, read by doCrop and by the ADD_IMAGE_FROM_CAMERA
     * result branch.
     */
    public Uri mImageCaptureUri;

    final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Shared between onClick and savePhotoAsyn: the text fields put here on send travel again with
     * every photo upload, next to id_feedback, id_act and photo.
     */
    private RequestParams requestParams = new RequestParams();

    private TextView tvStatusProgress;
    private boolean checkDone =false;

    private View vProgressSendActivity;

    private RecyclerView rvSendProgress;

    private PictureListUpdateAdapter pictureListAdapter;
    /**
     * Queue of cache JPEGs in the order they were added; index 0 is the photo checked for the Done
     * status, and the whole list is uploaded after the text post.
     */
    private ArrayList<File> arrayFileSendImage;
    private LinearLayoutManager layoutManager;
    /**
     * Photos added so far; the gallery picker's limit is 5 minus this value, so 2 photos taken
     * leave a limit of 3.
     */
    private int countPhoto = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_progress_layout);
        pilkadaJatimApi = ApiUtils.getAPIService(this);
        mDb = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts());
        String[] projection = new String[]{
                "username",
                "kecamatan",
                "desa",
        };
        // Newest session row first (position DESC); its username becomes update_by and claim_by
        // for every request. The table must hold a row, as the first row is read without a check.
        Cursor c = mDb.getReadableDatabase().query("session",
                projection,
                null,
                null,
                null,
                null,
                "position DESC");
        c.moveToFirst();

        sendUsername = c.getString(c.getColumnIndex("username"));
        c.close();

        // Report number and activity id identify what the update belongs to; the status extra
        // decides the starting label below.
        nomorLaporan = (String) getIntent().getSerializableExtra("NomorLaporan");

        idActivity = getIntent().getStringExtra("IdActivity");


        statusSend = (String) getIntent().getSerializableExtra("status");
        tvStatusProgress = (TextView) findViewById(R.id.tvStatusProgress);
        vProgressSendActivity = (View) findViewById(R.id.progress_sendActivity);
        rvSendProgress = (RecyclerView) findViewById(R.id.rv_SendProgress);

        // Horizontal thumbnail strip; the adapter calls cekStatusAddPhoto back on this activity.
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        pictureListAdapter = new PictureListUpdateAdapter(getApplicationContext(), this);
        rvSendProgress.setLayoutManager(layoutManager);
        rvSendProgress.setAdapter(pictureListAdapter);

        Log.d("cekIsistatus", "statusSend " + statusSend);

        // Normalises the incoming status: "3" is Done, "2" is In Progress, and any other value is
        // shown as Waiting but sent as "2".
        if (statusSend.equals("3")) {
            setDataStatusProgress("Done");
        } else if (statusSend.equals("2")) {
            setDataStatusProgress("In Progress");
        } else {
            statusSend = "2";
            setDataStatusProgress("Waiting");
        }
        tvStatusProgress.setOnClickListener(this);
        Log.d("cekNomer", "Nomorlaporan" + nomorLaporan);
        mToolBar = (Toolbar) findViewById(R.id.progressToolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageProgress = (ImageView) findViewById(R.id.img_progress);
        imageProgress.setOnClickListener(this);
        // The placeholder image acts as the add-photo button until the queue holds a photo.
        imageProgress.setVisibility(View.VISIBLE);
        etProgress = (EditText) findViewById(R.id.edittext_description);
        btSend = (LinearLayout) findViewById(R.id.bt_send);
        btSend.setOnClickListener(SendProgressActivity.this);

        arrayFileSendImage = new ArrayList<>();


    }
    /**
     * Returns a new bitmap turned by angle degrees; createBitmap sizes the result to the rotated
     * bounds, so 90 or 270 swap width and height (4000x3000 becomes 3000x4000). The filter flag
     * smooths the resampling.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    /**
     * Resolves a content URI to a file path through the MediaStore DATA column of its first row;
     * the cursor is closed in finally even when the lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Builds, without starting it, an intent for the CropImage screen with a 5:4 aspect. The path
     * comes from the MediaStore when typeCropFrom is ADD_IMAGE_FROM_GALLERY, otherwise from the
     * mImageCaptureUri field rather than the parameter.
     */
    private Intent doCrop(Uri mImageCapturedUri) {
        Log.d("cekkk", "masuk sini ngggaaa");
        Intent intent = new Intent(this, CropImage.class);
        String filePath;
        if (typeCropFrom == ADD_IMAGE_FROM_GALLERY) {
            filePath = getRealPathFromUri(getApplicationContext(), mImageCapturedUri);
        } else {
            filePath = mImageCaptureUri.getPath();
        }
        Log.d("cekk", "doCrop isi filepath " + filePath);

        // Every "/raw/" segment is removed before the path goes to the cropper, e.g.
        // "/a/raw/b.jpg" becomes "/ab.jpg".
        String cropPath = filePath.replace("/raw/", "");
        Log.d("cekk", "siyapppp " + filePath);
        intent.putExtra("image-path", cropPath);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 4);
        return intent;

    }

    /**
     * Handles the in-app camera result: decodes the JPEG bytes from the byteImages extra, turns
     * them upright, writes a cache file and appends it to the photo queue. Any exception is only
     * logged; one thrown before the add leaves the queue unchanged.
     */
    public void getImageFromResult(Intent intent)
    {
        try {

            int cameraId = intent.getIntExtra("cameraId",0);
            byte[] byteImages = intent.getByteArrayExtra("byteImages");

            // The orientation is only printed; the rotation below depends on cameraId alone.
            int Orientation = GetMediaActivity.getOrientation(byteImages);

            System.out.println("ORIENTASINYA APA take FRONT"+Orientation);



            BitmapFactory.Options opts = new BitmapFactory.Options();
            Bitmap bm = BitmapFactory.decodeByteArray(byteImages, 0, byteImages.length, opts);

            Bitmap dstBmp = null;
            // cameraId 1 is rotated 270 degrees and then mirrored; any other id is rotated 90
            // degrees.
            if(cameraId == 1)
            {
                Bitmap bmp = rotateImage(bm, 270f);
                dstBmp = SavePhotoService.mirrorImage(bmp);

            }
            else
            {
                dstBmp = rotateImage(bm, 90f);
            }

            // Millisecond timestamp as the file name inside the app cache directory.
            String fImage = String.valueOf(System.currentTimeMillis())+".jpg";
            File imagePath  = new File(getApplicationContext().getCacheDir(), fImage);


            // Scales to the decoded height by width, the swapped size that the 90 or 270 rotation
            // already produced: a 4000x3000 decode gives outWidth 4000 and outHeight 3000, so the
            // rotated 3000x4000 bitmap stays 3000x4000.
            Bitmap b= Bitmap.createScaledBitmap(dstBmp, opts.outHeight, opts.outWidth, false);

            try {
                imagePath.createNewFile();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Quality 100 JPEG, buffered in memory and then written to the file.
                b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bdat = bos.toByteArray();
                FileOutputStream fos = new FileOutputStream(imagePath);
                fos.write(bdat);
                bos.flush();
                bos.close();
                fos.flush();
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Queues the file, swaps the placeholder for the thumbnail strip and hands the whole
            // list to the adapter.
            arrayFileSendImage.add(imagePath);
            countPhoto++;
            if (arrayFileSendImage.size() > 0) {
                imageProgress.setVisibility(View.GONE);
                rvSendProgress.setVisibility(View.VISIBLE);
            } else {
                imageProgress.setVisibility(View.VISIBLE);
                rvSendProgress.setVisibility(View.GONE);
            }

            pictureListAdapter.getData(arrayFileSendImage);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }



    /**
     * Dispatches every returned result. The gallery (2000) and camera-screen checks are separate
     * ifs, followed by one if/else chain over the crop and capture codes. The whole body sits in a
     * catch that only logs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Multi-select gallery result: each picked file is decoded, scaled, turned upright by
            // its EXIF tag, saved as a new cache JPEG and queued.
            if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");

                for (int i = 0; i < images.size(); i++) {
                    String bakentPhoto =  Uri.fromFile(new File(images.get(i).path)).getEncodedPath();
                    System.out.println("PATH IMAGE encode ke " + i + " " + bakentPhoto+"path "+images.get(i).path);

                    Bitmap b1 = BitmapFactory.decodeFile(images.get(i).path);
                    // Scales to 512 pixels wide and keeps the aspect ratio: 4000x3000 gives
                    // 512x384. Rotation runs after scaling, so a ROTATE_90 photo ends up 384x512.
                    b1 = Bitmap.createScaledBitmap(b1,512,(int)(b1.getHeight()*(512.0/b1.getWidth())), true);


                    ExifInterface exif = new ExifInterface(images.get(i).path);
                    // A missing tag reads as 0 and falls to default, leaving the bitmap as it is,
                    // like ORIENTATION_NORMAL.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                    switch(orientation) {
                        case ExifInterface.ORIENTATION_NORMAL:
                            Log.d("orientation normal","masukBitMapCamera");
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            b1 = rotateImage(b1,90);
                            Log.d("orientation 90","masukBitMapCamera");

                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            b1 = rotateImage(b1,270);
                            Log.d("orientation 270","masukBitMapCamera");

                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            b1 = rotateImage(b1,180);
                            Log.d("orientation 180","masukBitMapCamera");

                            break;
                        default:
                            break;
                    }

                    String fImage = String.valueOf(System.currentTimeMillis()) + ".jpg";

                    File imagePath = new File(getApplicationContext().getCacheDir(), fImage);
                    try {
                        imagePath.createNewFile();
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        b1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        byte[] bdat = bos.toByteArray();
                        FileOutputStream fos = new FileOutputStream(imagePath);
                        fos.write(bdat);
                        bos.flush();
                        bos.close();
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    arrayFileSendImage.add(imagePath);
                    countPhoto++;
                }

                // Visibility and the adapter are updated once, after all picks are queued.
                if (arrayFileSendImage.size() > 0) {
                    imageProgress.setVisibility(View.GONE);
                    rvSendProgress.setVisibility(View.VISIBLE);
                } else {
                    imageProgress.setVisibility(View.VISIBLE);
                    rvSendProgress.setVisibility(View.GONE);
                }

                pictureListAdapter.getData(arrayFileSendImage);

            }
            // In-app camera screen result; getImageFromResult logs any failure, including one from
            // a null data intent.
            if (requestCode == RequestCode.RESULT_IMAGE_FROM_TAKE_MEDIA) {
                Log.d("mana boskuh", "cihuy masuk sini");
                getImageFromResult(data);
            }

            // Passes the returned URI to the system crop action for a 200x200, 1:1 bitmap returned
            // inline; its result comes back under ADD_IMAGE_FROM_GALLERY.
            if (requestCode == CROP_IMAGE) {

                mImageCaptureUri = data.getData();
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setData(mImageCaptureUri);

                intent.putExtra("outputX", 200);
                intent.putExtra("outputY", 200);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", true);
                startActivityForResult(intent, ADD_IMAGE_FROM_GALLERY);

            } else if (requestCode == CROP_IMAGE_FROM_CAMERA) {
                // Makes doCrop read the mImageCaptureUri path; the cropped result comes back under
                // ADD_IMAGE_FROM_CAMERA.
                typeCropFrom = ADD_IMAGE_FROM_CAMERA;
                Intent i = doCrop(mImageCaptureUri);
                startActivityForResult(i, ADD_IMAGE_FROM_CAMERA);


            } else if (requestCode == ADD_IMAGE_FROM_GALLERY) {

                // Inline crop result: the bitmap under the "data" extra is shown in the
                // placeholder and written to a cache JPEG that becomes sendPhoto directly, without
                // entering the upload queue.
                Bundle extras = data.getExtras();

                Log.d("cekDataRequest", "isiParam id send : " + idSend + " nomer_laporan : " + nomorLaporan + "status : " + statusSend + "claim : " + sendClaim +" update_by "+sendUsername);

                Bitmap photo = extras.getParcelable("data");

                imageProgress.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageProgress.setImageBitmap(photo);

                String fImage = String.valueOf(System.currentTimeMillis()) + ".jpg";
                File imagePath = new File(getApplicationContext().getCacheDir(), fImage);
                try {
                    imagePath.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bdat = bos.toByteArray();
                    FileOutputStream fos = new FileOutputStream(imagePath);
                    fos.write(bdat);
                    bos.flush();
                    bos.close();
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                sendPhoto = imagePath;

            } else if (requestCode == CROP_IMAGE_FROM_CAMERA) {

                Intent intent = new Intent("com.android.camera.action.CROP");
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                // indicate image type and Uri
                List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);

                cropIntent.setData(mImageCaptureUri);
                cropIntent.setType("image/*");
                cropIntent.putExtra("outputX", 200);
                cropIntent.putExtra("outputY", 200);
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("scale", true);
                cropIntent.putExtra("return-data", true);

                Intent i = new Intent(cropIntent);
                ResolveInfo res = list.get(0);
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                startActivityForResult(i, ADD_IMAGE_FROM_CAMERA);
            } else if (requestCode == ADD_IMAGE_FROM_CAMERA) {


                // Full-size picture at mImageCaptureUri: rotated by its EXIF tag first and then
                // scaled to 512 wide, so a 4000x3000 ROTATE_90 photo becomes 3000x4000 and then
                // 512x682 (4000*512/3000, truncated).
                String fImage = String.valueOf(System.currentTimeMillis()) + ".jpg";
                File imagePath = new File(getApplicationContext().getCacheDir(), fImage);
                Log.d("test","masuk sini atuh euyyyyy "+imagePath.getPath());
                try {
                    ExifInterface exif = new ExifInterface(mImageCaptureUri.getPath());

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);

                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                    switch(orientation) {
                        case ExifInterface.ORIENTATION_NORMAL:
                            Log.d("orientation normal","masukBitMapCamera");
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bitmap = rotateImage(bitmap,90);
                            Log.d("orientation 90","masukBitMapCamera");

                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bitmap = rotateImage(bitmap,270);
                            Log.d("orientation 270","masukBitMapCamera");

                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bitmap = rotateImage(bitmap,180);
                            Log.d("orientation 180","masukBitMapCamera");

                            break;
                        default:
                            break;
                    }
                    Bitmap b1 = Bitmap.createScaledBitmap(bitmap,512,(int)(bitmap.getHeight()*(512.0/bitmap.getWidth())), true);
                    imagePath.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    b1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bdat = bos.toByteArray();
                    FileOutputStream fos = new FileOutputStream(imagePath);
                    fos.write(bdat);
                    bos.flush();
                    bos.close();
                    fos.flush();
                    fos.close();



                    arrayFileSendImage.add(imagePath);
                    countPhoto++;
                    if (arrayFileSendImage.size() > 0) {
                        imageProgress.setVisibility(View.GONE);
                        rvSendProgress.setVisibility(View.VISIBLE);
                    } else {
                        imageProgress.setVisibility(View.VISIBLE);
                        rvSendProgress.setVisibility(View.GONE);
                    }

                    pictureListAdapter.getData(arrayFileSendImage);
                } catch (IOException e){
                    e.printStackTrace();
                } catch (NullPointerException e)
                {
                    Log.d("masukkk", "masukk Null Pointer");
                    e.printStackTrace();
                }catch (OutOfMemoryError e) {
                    Log.w("TAG", "-- OOM Error in setting image");
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }






    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_send:
                showProgress(true);
                // These fields stay in requestParams and go out again with each photo upload in
                // savePhotoAsyn; the text itself is posted by saveData.
                commentSend = etProgress.getText().toString();

                requestParams.put("nomor_laporan", nomorLaporan);
                requestParams.put("status", statusSend);
                requestParams.put("comment", commentSend);

                // Takes the first queued photo; with an empty queue get throws, the exception is
                // logged and sendPhoto keeps any earlier value.
                try {
                   sendPhoto = arrayFileSendImage.get(0);
                }catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d("cekIsiFoto","cekFoto "+sendPhoto);
                requestParams.put("update_by", sendUsername);
                requestParams.put("claim", sendClaim);
                requestParams.put("claim_by", sendUsername);

                Log.d("cekRequest ", " cek isi  nomorlaporan : " + nomorLaporan + " status : " + statusSend + " comment : " + commentSend + " path_photo : " + sendPhoto + " claim : " +sendClaim +" claim_by : "+sendUsername);

                // Every status needs a non-empty comment, and Done ("3") also needs sendPhoto set.
                // The text box is cleared before the request; when the checks fail the overlay is
                // hidden and the enter-comment hint shown.
                if (statusSend.equals("1") && commentSend != null && !commentSend.equals("")) {

                    etProgress.setText(null);

                    saveData(idActivity,nomorLaporan, statusSend, commentSend,sendUsername,sendClaim);

                } else if (statusSend.equals("2") && commentSend != null && !commentSend.equals("")) {

                    etProgress.setText(null);

                    saveData(idActivity,nomorLaporan, statusSend, commentSend,sendUsername,sendClaim);

                } else if (statusSend.equals("3") && sendPhoto != null && !sendPhoto.equals("null") && commentSend != null && !commentSend.equals("")) {

                    etProgress.setText(null);

                    saveData(idActivity,nomorLaporan, statusSend, commentSend,sendUsername,sendClaim);
                }
                else {

                    showProgress(false);
                    Toast.makeText(getApplicationContext(), R.string.enter_comment, Toast.LENGTH_LONG).show();

                }
                break;
            // Tapping the placeholder opens the camera-or-gallery dialog, whose choice returns
            // through onGaleryClicked or onCameraClicked.
            case R.id.img_progress:
                selectImageDialog();

                break;
            // The chosen label comes back through statusSendProgress.
            case R.id.tvStatusProgress:
                StatusSendProgressDialog cdd=new StatusSendProgressDialog(this,this);
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdd.show();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String item = adapterView.getItemAtPosition(i).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    private void selectImage() {
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_from_gallery),
                getString(R.string.textview_cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(SendProgressActivity.this);
        builder.setTitle(getString(R.string.add_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.take_photo))) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis() + ".jpg")));

                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(SendProgressActivity.this,
                            getPackageName() + ".provider", new File(mImageCaptureUri.getPath())));
                    try {
                        startActivityForResult(cameraIntent, ADD_IMAGE_FROM_CAMERA);
                    } catch (ActivityNotFoundException e) {

                        e.printStackTrace();
                    }


                } else if (items[item].equals(getString(R.string.choose_from_gallery))) {
                    Intent i = new Intent(getApplicationContext(), AlbumSelectActivity.class);
                    //set limit on number of images that can be selected
                    Log.d("ceekkk","size CountPhoto "+countPhoto);
                    i.putExtra("limit", 5-countPhoto);
                    startActivityForResult(i, 2000);

                } else if (items[item].equals(getString(R.string.textview_cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void selectImageDialog() {
        PickSourceMediaDialog cdd=new PickSourceMediaDialog (this,this);
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdd.show();;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // The Up button closes the screen without setting a result.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows or hides the progress UI.
     */
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The overlay is made visible before fading, so a fade-in can be seen; the end
            // listener sets GONE only after a fade-out.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            vProgressSendActivity.setVisibility(View.VISIBLE);
            vProgressSendActivity.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    vProgressSendActivity.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            vProgressSendActivity.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Status dialog callback; the label picked there is mapped by setDataStatusProgress.
     */
    @Override
    public void statusSendProgress(String status) {
        setDataStatusProgress(status);
    }

    /**
     * Maps a label to the status sent: In Progress and Waiting both send "2", Done sends "3", each
     * with claim "1". An unknown label leaves every field as it was.
     */
    private void setDataStatusProgress(String status) {
        if (status.equals("In Progress")){
            valueStatus = status;
            statusSend = "2";
            sendClaim = "1";
            tvStatusProgress.setText(getString(R.string.string_lbl_in_progress));

        } else if (status.equals("Done")){
            valueStatus = status;
            statusSend = "3";
            sendClaim = "1";
            tvStatusProgress.setText(getString(R.string.string_lbl_done));
        } else if (status.equals("Waiting")){
            valueStatus = status;
            statusSend = "2";
            sendClaim = "1";
            tvStatusProgress.setText(status);
        }
    }

    /**
     * Thumbnail adapter callback; true opens the media source dialog.
     */
    @Override
    public void cekStatusAddPhoto(boolean status) {
        if (status)
            selectImageDialog();

    }

    /**
     * Opens the multi-select picker, asking for at most 5 minus countPhoto images; the picks
     * return under request code 2000.
     */
    @Override
    public void onGaleryClicked() {
        Intent i = new Intent(getApplicationContext(), AlbumSelectActivity.class);
        //set limit on number of images that can be selected
        Log.d("ceekkk","size CountPhoto "+countPhoto);
        i.putExtra("limit", 5-countPhoto);
        startActivityForResult(i, 2000);

    }

    /**
     * Opens the in-app camera screen with its gallery option hidden; the picture returns under
     * RESULT_IMAGE_FROM_TAKE_MEDIA and is read by getImageFromResult.
     */
    @Override
    public void onCameraClicked() {
        Intent callIntent = new Intent(getApplicationContext(), GetMediaActivity.class);
        callIntent.putExtra("TYPE_CALL_MEDIA",0);
        callIntent.putExtra("HIDE_GALLERY", true);
        startActivityForResult(callIntent, RequestCode.RESULT_IMAGE_FROM_TAKE_MEDIA);
    }

    /**
     * Posts the text part of the update; the username goes in as both the fourth and the sixth
     * argument. idAct is only used for the photo uploads that follow.
     */
    private void saveData(String idAct,String nomor_laporan, String status_send, String comment, String update_by, String claim) {

        // An empty claim is sent as "1".
        if (claim.equals("")){
            claim = "1";
        }

        showProgress(true);

        pilkadaJatimApi.postSendProgress(nomor_laporan, status_send, comment, update_by,claim,update_by).enqueue(new retrofit2.Callback<SendProgress>() {
            @Override
            public void onResponse(Call<SendProgress> call, Response<SendProgress> response) {

                // A missing body or a false success is reported as a connection timeout and the
                // overlay hidden; nothing is retried.
                if (response.body() == null || !response.body().getSuccess()) {
                    showProgress(false);
                    Toast.makeText(getApplicationContext(), R.string.connection_time_out, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (response.body().getSuccess()) {

                    // The feedback id links every following photo upload to this update.
                    String idfeedback      = String.valueOf(response.body().getIdFeedback());
                    feedbackProgress        = response.body().getFeedback();
                    Log.d("mamanaaaa", "onResponsessss pidbek: "+ response.body().getIdFeedback());

                    // With queued photos the upload chain starts from index 0; otherwise the
                    // activity closes at once with result code 15 and the Feedback under
                    // dataFeedBackProgress.
                    if (arrayFileSendImage.size() > 0) {
                        indexPhoto = 0;
                        savePhotoAsyn(idfeedback,idAct);
                    } else {
                        showProgress(false);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("dataFeedBackProgress", feedbackProgress);
                        setResult(15,returnIntent);
                        finish();
                    }



                }

                // This toast appears only when getSuccess() was true.
                Toast.makeText(getApplicationContext(), R.string.send_progress, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<SendProgress> call, Throwable t) {

                showProgress(false);
                Toast.makeText(getApplicationContext(), R.string.connection_time_out, Toast.LENGTH_SHORT).show();


            }
        });
    }


    /**
     * Index of the next photo to upload; saveData resets it to 0 and savePhotoAsyn advances it
     * before each post.
     */
    public int indexPhoto = 0;
    /**
     * Uploads one queued photo per call and starts the next only from the success callback, so
     * uploads run strictly one after another. With three photos the calls post indexes 0, 1 and 2,
     * and the third success finishes the activity. A failure stops the chain and leaves the
     * activity open.
     */
    private void savePhotoAsyn(String idfeedback, String idActivity) {
        //parsing arrayFileImage satu-satu


        System.out.println("BERAPA KALI DILAKUIN "+arrayFileSendImage.size());
        if (indexPhoto < arrayFileSendImage.size() ) {
            // Added to the shared requestParams, which still hold the text fields put there by
            // onClick.
            requestParams.put("id_feedback", idfeedback);
            requestParams.put("id_act", idActivity);

            try {
                sendPhoto = arrayFileSendImage.get(indexPhoto);
                // Each call puts the next file under the same photo key.
                requestParams.put("photo", sendPhoto);
            } catch (
                    Exception e
                    ) {
                e.printStackTrace();
            }
            indexPhoto++;
            // Captured so onFinish checks this request's own position rather than the shared
            // counter, which the next call may already have advanced.
            final int sentCount = indexPhoto;

            Log.d("cekIsiFoto", "cekFoto " + sendPhoto+" cek id act "+idActivity+" id feedback "+idfeedback);

            // Server base address from IpGenerator plus the photo endpoint path.
            String url = new IpGenerator(getApplicationContext()).getIp()+"/photofeedback/savedata";

            client.post(url,
                    requestParams,
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onStart() {
                            // called before request is started
                        }

                        @Override
                        public void onFinish() {
                        // Hides the overlay once the last photo's request ends, whether it
                        // succeeded or failed.
                        if (sentCount == arrayFileSendImage.size()) {
                            showProgress(false);
                        }
                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            showProgress(false);
                            Log.d("cekk errornya kenapa", "onFailure: " + throwable.getMessage());
                            Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            Log.d("mashookkk", "onFailure bosss " + throwable.getMessage());
                            showProgress(false);
                            Toast.makeText(getApplicationContext(), R.string.connection_time_out, Toast.LENGTH_SHORT).show();

                        }


                        @Override
                        public void onSuccess(int responseCode, Header[] ah, JSONObject res) {
                            super.onSuccess(responseCode,ah,res);


                            // More photos queued: send the next; otherwise close with result 15,
                            // the Feedback, and the first photo file under pathPhoto.
                            if (indexPhoto < arrayFileSendImage.size()) {
                                savePhotoAsyn(idfeedback,idActivity);
                            } else {
                                showProgress(false);

                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("dataFeedBackProgress", feedbackProgress);
                                if (arrayFileSendImage != null && arrayFileSendImage.size() > 0) {
                                    returnIntent.putExtra("pathPhoto", arrayFileSendImage.get(0));
                                }
                                setResult(15,returnIntent);
                                finish();
                            }
                        }

                    });
        }
    }
}
