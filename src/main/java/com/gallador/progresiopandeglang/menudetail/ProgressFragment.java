/*
 * Shows the progress entries of one report and lets a user post a new entry made of a status, a
 * comment and a photo. onCreateView reads the report from the fragment arguments and the username
 * from the local "session" table, then loads the list through the Retrofit API into
 * ShowInProgressAdapter. Tapping the image opens PickSourceMediaDialog, and the gallery or camera
 * result arrives in onActivityResult, which writes a downscaled JPEG to the cache directory and
 * keeps it in fileSendImage. The send button checks the input and calls saveData. saveData posts
 * the text fields, and on success savePhotoAsyn uploads the photo with AsyncHttpClient; after that
 * the host activity is told through OnClickListenerSubmitProgress and the list is loaded again.
 * statusSend, sendClaim, fileSendImage, sendPhoto and requestParams are the state these steps
 * share, so the status choice and photo pick must happen before the send.
 */
package com.gallador.progresiopandeglang.menudetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelSendProgress.Feedback;
import com.gallador.api.retrofit.model.modelLogin.modelSendProgress.SendProgress;
import com.gallador.api.retrofit.model.modelLogin.modelShowInProgress.Data;
import com.gallador.api.retrofit.model.modelLogin.modelShowInProgress.ShowLIstProgress;
import com.gallador.api.util.IpGenerator;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.MainActivity;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.ShowDetailProgressActivity;
import com.gallador.progresiopandeglang.adapter.PictureListUpdateAdapter;
import com.gallador.progresiopandeglang.adapter.ShowInProgressAdapter;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each implemented interface is a callback that this fragment hands to its adapters and dialogs
 * with "this", so their events come back here.
 */
public class ProgressFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ShowInProgressAdapter.OnProgressDetail,
        AdapterView.OnItemSelectedListener,
        View.OnClickListener,
        StatusSendProgressDialog.StatusSendProgressDialogListener,
        PictureListUpdateAdapter.CekAddPhotoListener,PickSourceMediaDialog.OnPickSourceListener
{
    private static String TAG = ProgressFragment.class.getSimpleName();
    /**
     * Request codes that onActivityResult compares against; the picker screens use 2000 and
     * RequestCode.RESULT_IMAGE_FROM_TAKE_MEDIA instead.
     */
    private static int CROP_IMAGE = 1, ADD_IMAGE_FROM_GALLERY = 2, ADD_IMAGE_FROM_CAMERA = 3, CROP_IMAGE_FROM_CAMERA = 4;
    private ImageView imageProgress, imageSend;
    private EditText etProgress;
    private LinearLayout btSend, llSendProgress;
    private RecyclerView rvShowInProgress;
    private Spinner spinnerProgress;
    private Toolbar mToolBar;
    private Activity activityProgress;
    /**
     * Holds the last list given to the adapter; it stays null until the first reply and
     * onProgressSelected indexes into it by row position.
     */
    private ArrayList<Data> dataListFeedback;
    /**
     * Feedback object from the last successful send, later passed to the host activity.
     */
    private Feedback feedbackProgress;
    private ArrayList<String> categories;
    private DatabaseHelper mDb;
    private PilkadaJatimApi pilkadaJatimApi;
    private ShowInProgressAdapter showInProgressAdapter;
    private TextView tvNoData, tvStatusProgress;
    private String idSend = "";
    /**
     * sendUsername comes from the session table in onCreateView; sendClaim is set to "1" by
     * setDataStatusProgress and defaults to "1" in saveData when still empty.
     */
    private String sendUsername, sendClaim = "";
    /**
     * fileSendImage is the picked photo waiting to be sent; each image result path replaces it and
     * a completed send clears it. Whether it exists decides which preview is shown and whether
     * saveData chains an upload. sendPhoto is the copy that the send button checks.
     */
    private File fileSendImage, sendPhoto;
    private View vProgressSendActivity;
    /**
     * Used only by savePhotoAsyn for the multipart photo upload.
     */
    final AsyncHttpClient client = new AsyncHttpClient();
    /**
     * One instance lives as long as the fragment: the send button puts the text fields into it and
     * savePhotoAsyn adds id_feedback, id_act and photo before posting, so keys from earlier sends
     * remain until they are put again.
     */
    private RequestParams requestParams = new RequestParams();
    private String ImageDecode;
    private boolean checkDone = false;
    private String commentSend;
    /**
     * Read in onCreateView from the arguments newInstance stores, so each ProgressFragment keeps
     * its own report, also when it is recreated.
     */
    private String nameMakerLaporan, nomorLaporan, statusSend, idActivity;
    /**
     * Set from the crop result data and read by doCrop and by the ADD_IMAGE_FROM_CAMERA branch as
     * the source image.
     */
    public Uri mImageCaptureUri;
    private String valueStatus = "";
    /**
     * Tells doCrop where to read the file path from: the media store for ADD_IMAGE_FROM_GALLERY,
     * and mImageCaptureUri for any other value.
     */
    private int typeCropFrom = 0;

    /**
     * Assigned in onAttach from the host activity; it receives the sent feedback and photo file
     * after each successful submit.
     */
    OnClickListenerSubmitProgress onClickListenerSubmitProgress;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; data comes
     * in through newInstance arguments instead.
     */
    public ProgressFragment() {
        categories = new ArrayList<>();
    }

    /**
     * Keeps its arguments in a Bundle. The submit listener is taken from the host activity in
     * onAttach.
     */
    public static ProgressFragment newInstance(String nomorLaporanI, String namemakerLaporan,
                                               String statusSendI, String idAct, OnClickListenerSubmitProgress onSubmitClick) {
        ProgressFragment progressFragment = new ProgressFragment();
        Log.d(TAG, "newInstance: nomor laporan " + nomorLaporanI);
        Bundle args = new Bundle();
        args.putString("nomorLaporan", nomorLaporanI);
        args.putString("nameMakerLaporan", namemakerLaporan);
        args.putString("statusSend", statusSendI);
        args.putString("idActivity", idAct);
        progressFragment.setArguments(args);

        return progressFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.progress_fragment_layout, container, false);
        // getArguments() must not be null here, so the fragment has to be created through
        // newInstance.
        nomorLaporan = getArguments().getString("nomorLaporan");
        nameMakerLaporan = getArguments().getString("nameMakerLaporan");
        statusSend = getArguments().getString("statusSend");
        idActivity = getArguments().getString("idActivity");
        pilkadaJatimApi = ApiUtils.getAPIService(getContext());
        mDb = DatabaseHelper.getInstance(getContext(), RegisterTable.getInstance().getContracts());
        String[] projection = {"username", "kecamatan", "desa"};
        String sortOrder = "position DESC";
        SQLiteDatabase databas = mDb.getReadableDatabase();
        // Reads the session rows sorted by position descending, so the first row is the one with
        // the highest position.
        Cursor c = databas.query(
                "session",
                projection,
                null,
                null,
                null,
                null,
                sortOrder
        );
        // The session table needs at least one row; on an empty cursor the getString below fails.
        c.moveToFirst();
        sendUsername = c.getString(c.getColumnIndex("username"));

        llSendProgress = (LinearLayout) v.findViewById(R.id.ll_send_progress);
        tvStatusProgress = (TextView) v.findViewById(R.id.tvStatusProgress);
        vProgressSendActivity = v.findViewById(R.id.progress_sendActivity);

        Log.d(TAG, "onCreateView isi username " + nameMakerLaporan + ", maker laporan " +
                MainActivity.getFirstName(getContext()));
        // Spaces are removed from both names before comparing, so "A B" and "AB" count as the same
        // maker. The send area is shown only to that user.
        String userName = nameMakerLaporan.replace(" ", "");
        if (MainActivity.getFirstName(getContext()).replace(" ", "").equals(userName)) {
            Log.d(TAG, "onCreateView masuk sini donggg  ");
            llSendProgress.setVisibility(View.VISIBLE);
        } else {
            llSendProgress.setVisibility(View.GONE);
        }

        Log.d("cekIsistatus", "statusSend " + statusSend);

        // The incoming status code picks the label: "3" gives Done, "2" gives In Progress, and any
        // other value, including an empty one, gives Waiting with statusSend set to "2".
        if (statusSend.equals("3")) {
            setDataStatusProgress("Done");
        } else if (statusSend.equals("2")) {
            setDataStatusProgress("In Progress");
        } else {
            statusSend = "2";
            setDataStatusProgress("Waiting");
        }

        imageProgress = (ImageView) v.findViewById(R.id.img_progress);
        tvStatusProgress.setOnClickListener(this);

        Log.d("cekNomer", "Nomorlaporan" + nomorLaporan);

        imageProgress.setOnClickListener(this);
        imageProgress.setVisibility(View.VISIBLE);
        imageSend = (ImageView) v.findViewById(R.id.img_send);
        imageSend.setOnClickListener(this);
        imageSend.setVisibility(View.GONE);
        etProgress = (EditText) v.findViewById(R.id.edittext_description);
        btSend = (LinearLayout) v.findViewById(R.id.bt_send);
        btSend.setOnClickListener(this);
        rvShowInProgress = (RecyclerView) v.findViewById(R.id.rv_show_in_progress);
        // The adapter gets the maker name and this fragment as its OnProgressDetail listener, so
        // taps on rows come back to onProgressSelected.
        showInProgressAdapter = new ShowInProgressAdapter(getContext(), this, nameMakerLaporan);
        tvNoData = (TextView) v.findViewById(R.id.textview_empty_notification);
        rvShowInProgress.setAdapter(showInProgressAdapter);
        // The list starts loading as soon as the view exists; the reply fills the adapter
        // asynchronously.
        showInProgress(nomorLaporan);
        return v;
    }

    /**
     * Clears the adapter and reloads, the same steps onRefresh takes.
     */
    private void init() {
        showInProgressAdapter.refreshData();
        showInProgress(nomorLaporan);
    }

    /**
     * Requests the report detail asynchronously; Retrofit on Android runs the callbacks on the
     * main thread, so they may change views directly. Each reply replaces dataListFeedback with a
     * new list.
     */
    private void showInProgress(String nomorLaporan) {
        Log.d("test", "cekk nomor laporan : " + nomorLaporan);
        Call<ShowLIstProgress> call = pilkadaJatimApi.getDetailLaporan(nomorLaporan);
        call.enqueue(new Callback<ShowLIstProgress>() {

            @Override
            public void onResponse(Call<ShowLIstProgress> call, Response<ShowLIstProgress> response) {
                dataListFeedback = new ArrayList<>();
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getFeedback() != null) {
                    // The single Data object from the reply is added once for each feedback entry.
                    // With 3 feedback entries the list holds 3 references to the same Data, which
                    // gives the adapter 3 rows, and onProgressSelected picks feedback "position"
                    // from row "position".
                    for (int i = 0; i < response.body().getData().getFeedback().size(); i++) {
                        dataListFeedback.add(response.body().getData());
                    }
                }
                // An empty list hides the RecyclerView and shows the empty notification text.
                if (dataListFeedback.size() > 0) {
                    rvShowInProgress.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    rvShowInProgress.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }

                Log.d(TAG, "onResponse isi listnya " + dataListFeedback.size());
                showInProgressAdapter.getData(dataListFeedback);
            }

            @Override
            public void onFailure(Call<ShowLIstProgress> call, Throwable t) {
                // The previous rows are shown again.
                if (dataListFeedback != null) {
                    showInProgressAdapter.getData(dataListFeedback);
                }
                t.printStackTrace();
                Log.d("cekkk", "onFailure cek error list " + t.getMessage());
            }
        });
    }

    /**
     * Swipe-to-refresh callback: clears the adapter and loads the report again.
     */
    @Override
    public void onRefresh() {
        showInProgressAdapter.refreshData();
        showInProgress(nomorLaporan);
    }

    /**
     * Collects the photo paths of the tapped feedback entry and opens ShowDetailProgressActivity
     * with them under "LIST_PHOTO".
     */
    @Override
    public void onProgressSelected(int position) {
        System.out.println("ISI PHOTO " + dataListFeedback.get(position).getFeedback().get(0).getPhoto());
        ArrayList<String> listFeedbackPhoto = new ArrayList<>();

        if (dataListFeedback.get(position).getFeedback().get(position).getPhoto() != null) {
            for (int i = 0; i < dataListFeedback.get(position).getFeedback().get(position).getPhoto().size(); i++) {
                // A photo whose path cannot be read is printed and skipped, and the loop goes on
                // with the rest.
                try {
                    listFeedbackPhoto.add(dataListFeedback.get(position).getFeedback().get(position).getPhoto().get(i).getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // When no path was collected, "no_image.jpg" is put in its place so the detail screen
            // still gets one item.
            if (listFeedbackPhoto.isEmpty()) {
                listFeedbackPhoto.add("no_image.jpg");
            }

            Intent intent = new Intent(getContext(), ShowDetailProgressActivity.class);
            intent.putExtra("LIST_PHOTO", listFeedbackPhoto);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "Tidak Ada Foto", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The spinner callbacks do nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Returns a new bitmap turned by "degree" with filtering on. The size follows the rotation: a
     * 400x300 source turned 90 degrees gives 300x400.
     */
    public static Bitmap rotateImage(Bitmap srcBitmap, float degree) {

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap bmp = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
                srcBitmap.getHeight(), matrix, true);
        return bmp;
    }

    /**
     * Resolves a content Uri to a file path through the media store DATA column. The cursor is
     * closed in the finally block whether getString returns or throws, and any exception goes to
     * the caller.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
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
     * Builds, but does not start, the intent for the CropImage screen; the caller starts it for a
     * result. The crop is asked for at a 5:4 aspect with scaling on.
     */
    private Intent doCrop(Uri pt) {
        Log.d("cekkk", "masuk sini ngggaaa");
        Intent intent = new Intent(getContext(), CropImage.class);
        String filepath;
        if (typeCropFrom == ADD_IMAGE_FROM_GALLERY) {
            filepath = getRealPathFromUri(getContext(), pt);
        } else {
            filepath = mImageCaptureUri.getPath();
        }
        Log.d("cekk", "doCrop isi filepath " + filepath);
        // Any "/raw/" part of the path is removed before it is handed to the crop screen.
        String cropPath = filepath.replace("/raw/", "");
        Log.d("cekk", "siyapppp " + filepath);
        intent.putExtra("image-path", cropPath);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 4);
        return intent;
    }

    /**
     * Handles the GetMediaActivity result, which carries the picture as JPEG bytes in "byteImages"
     * and the camera id in "cameraId". Any failure is caught and printed, which leaves the
     * previous preview in place.
     */
    public void getImageFromResult(Intent data) {
        try {
            File file;
            int mCameraId = data.getIntExtra("cameraId", 0);
            byte[] images = data.getByteArrayExtra("byteImages");
            // The computed degree is only printed; the rotation below depends on the camera id
            // alone.
            int degree = GetMediaActivity.getOrientation(images);
            System.out.println("ORIENTASINYA APA take FRONT" + degree);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bmp = BitmapFactory.decodeByteArray(images, 0, images.length, options);
            Bitmap bmpResult = null;
            // Camera id 1 turns the image 270 degrees and then mirrors it; any other id turns it
            // 90 degrees.
            if (mCameraId == 1) {
                Bitmap bm = rotateImage(bmp, 270f);
                bmpResult = SavePhotoService.mirrorImage(bm);
            } else {
                Bitmap bm = rotateImage(bmp, 90f);
                bmpResult = bm;
            }
            // Each picture gets a cache file named after the current time in milliseconds, so a
            // new pick does not overwrite the last file.
            file = new File(getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
            // Width and height come from the decoded source swapped, matching the turned bitmap. A
            // 1280x720 source becomes 720x1280 after turning and is scaled to 720 wide and 1280
            // high, which keeps its size.
            Bitmap bitmap = Bitmap.createScaledBitmap(bmpResult, options.outHeight, options.outWidth, false);
            try {

                // The bitmap is compressed to JPEG at quality 100 in memory, then the bytes are
                // written to the cache file; an IOException is printed and the file check below
                // decides the preview.
                file.createNewFile();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bitmapdata);
                bos.flush();
                bos.close();
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The stored file becomes the photo to send, and the preview switches from the
            // placeholder image to the picture.
            fileSendImage = file;
            if (fileSendImage.exists()) {
                imageSend.setImageBitmap(BitmapFactory.decodeFile(fileSendImage.getPath()));
                imageProgress.setVisibility(View.GONE);
                imageSend.setVisibility(View.VISIBLE);
            } else {
                imageProgress.setVisibility(View.VISIBLE);
                imageSend.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Code 2000 is the album picker started in onGaleryClicked with a limit of 1. The
            // result is acted on only when it is OK and data is present.
            if (requestCode == 2000 && resultCode == Activity.RESULT_OK && null != data) {
                // Get the Image from data
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                // Each picked image replaces fileSendImage, so after the loop only the last one is
                // kept.
                for (int i = 0; i < images.size(); i++) {
                    Uri pathIm;
                    Uri aUr = Uri.fromFile(new File(images.get(i).path));
                    pathIm = aUr;
                    String pat = pathIm.getEncodedPath();
                    System.out.println("PATH IMAGE encode ke " + i + " " + pat + "path " + images.get(i).path);
                    File file;
                    Bitmap bitmapCamera = BitmapFactory.decodeFile(images.get(i).path);
                    // Scales to 512 pixels wide and keeps the aspect ratio: a 4000x3000 photo
                    // gives factor 0.128 and a height of 384.
                    int newWidth = 512;
                    double scaleFactor = newWidth / (double) bitmapCamera.getWidth();
                    int newHeight = (int) (bitmapCamera.getHeight() * scaleFactor);


                    Bitmap smallerBitmap = Bitmap.createScaledBitmap(bitmapCamera, newWidth, newHeight, true);

                    // EXIF orientation is read from the original file and applied after scaling,
                    // so a ROTATE_90 photo scaled to 512x384 ends up 384x512. Undefined and other
                    // orientations leave the bitmap as it is.
                    ExifInterface ei = new ExifInterface(images.get(i).path);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            smallerBitmap = rotateImage(smallerBitmap, 90);
                            Log.d("orientation 90", "masukBitMapCamera");
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            smallerBitmap = rotateImage(smallerBitmap, 180);
                            Log.d("orientation 180", "masukBitMapCamera");
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            smallerBitmap = rotateImage(smallerBitmap, 270);
                            Log.d("orientation 270", "masukBitMapCamera");
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                            Log.d("orientation normal", "masukBitMapCamera");
                            break;
                    }
                    file = new File(getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                    try {
                        file.createNewFile();
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        smallerBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        byte[] bitmapdata = bos.toByteArray();
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(bitmapdata);
                        bos.flush();
                        bos.close();
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fileSendImage = file;


                }
                // The preview switches to the new file when it was written, and falls back to the
                // placeholder otherwise.
                if (fileSendImage.exists()) {
                    imageSend.setImageBitmap(BitmapFactory.decodeFile(fileSendImage.getPath()));
                    imageProgress.setVisibility(View.GONE);
                    imageSend.setVisibility(View.VISIBLE);
                } else {
                    imageProgress.setVisibility(View.VISIBLE);
                    imageSend.setVisibility(View.GONE);
                }
            }

            // Camera results from onCameraClicked are passed on without a resultCode check;
            // getImageFromResult catches a missing Intent itself.
            if(requestCode == RequestCode.RESULT_IMAGE_FROM_TAKE_MEDIA){
                Log.d("mana boskuh","cihuy masuk sini");
                getImageFromResult(data);
            }

            // Sends the picked Uri to the system crop action for a 200x200 square returned as a
            // bitmap in the extras; its result comes back under ADD_IMAGE_FROM_GALLERY.
            if (requestCode == CROP_IMAGE) {
                mImageCaptureUri = data.getData();
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                cropIntent.setData(mImageCaptureUri);
                cropIntent.putExtra("outputX", 200);
                cropIntent.putExtra("outputY", 200);
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("scale", true);
                cropIntent.putExtra("return-data", true);
                startActivityForResult(cropIntent, ADD_IMAGE_FROM_GALLERY);
            } else if (requestCode == CROP_IMAGE_FROM_CAMERA) {
                typeCropFrom = ADD_IMAGE_FROM_CAMERA;
                startActivityForResult(doCrop(mImageCaptureUri), ADD_IMAGE_FROM_CAMERA);
            } else if (requestCode == ADD_IMAGE_FROM_GALLERY) {
                Bundle extras = data.getExtras();
                Log.d("cekDataRequest", "isiParam id send : " + idSend + " nomer_laporan : "
                        + nomorLaporan + "status : " + statusSend + "claim : " + sendClaim +
                        " update_by " + sendUsername);

                Bitmap bitmapa = extras.getParcelable("data");
                imageProgress.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageProgress.setImageBitmap(bitmapa);

                File savedFile = new File(getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                try {
                    savedFile.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmapa.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bitmapdata = bos.toByteArray();
                    FileOutputStream fos = new FileOutputStream(savedFile);
                    fos.write(bitmapdata);
                    bos.flush();
                    bos.close();
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // This branch sets sendPhoto only; fileSendImage, which the send button copies
                // into sendPhoto, stays as it was.
                sendPhoto = savedFile;
            } else if (requestCode == CROP_IMAGE_FROM_CAMERA) {
                Intent cropIntent = new Intent("com.android.camera.action.CROP");

                List<ResolveInfo> cropOptions =
                        getContext().getPackageManager()
                                .queryIntentActivities(
                                        cropIntent, 0);

                cropIntent.setData(mImageCaptureUri);
                cropIntent.setType("image/*");
                cropIntent.putExtra("outputX", 200);
                cropIntent.putExtra("outputY", 200);
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("scale", true);
                cropIntent.putExtra("return-data", true);
                Intent i = new Intent(cropIntent);
                ResolveInfo res = cropOptions.get(0);
                ComponentName com = new ComponentName(
                        res.activityInfo.packageName,
                        res.activityInfo.name);
                i.setComponent(com);
                startActivityForResult(i, ADD_IMAGE_FROM_CAMERA);
            } else if (requestCode == ADD_IMAGE_FROM_CAMERA) {
                File file;
                file = new File(getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                Log.d("test", "masuk sini atuh euyyyyy " + file.getPath());
                try {
                    ExifInterface ei = new ExifInterface(mImageCaptureUri.getPath());
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    Bitmap bitmapCamera = MediaStore.Images.Media.getBitmap(
                            getContext().getContentResolver(),
                            mImageCaptureUri);
                    // Unlike the album branch, rotation comes before scaling here, so the 512
                    // width applies to the upright image: a 3000x4000 portrait gives factor about
                    // 0.171 and a height of 682.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bitmapCamera = rotateImage(bitmapCamera, 90);
                            Log.d("orientation 90", "masukBitMapCamera");
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bitmapCamera = rotateImage(bitmapCamera, 180);
                            Log.d("orientation 180", "masukBitMapCamera");
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bitmapCamera = rotateImage(bitmapCamera, 270);
                            Log.d("orientation 270", "masukBitMapCamera");
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                            Log.d("orientation normal", "masukBitMapCamera");
                            break;
                    }

                    int newWidth = 512;

                    double scaleFactor = newWidth / (double) bitmapCamera.getWidth();

                    int newHeight = (int) (bitmapCamera.getHeight() * scaleFactor);

                    Bitmap smallerBitmap = Bitmap.createScaledBitmap(bitmapCamera, newWidth, newHeight, true);

                    file.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    smallerBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bitmapdata = bos.toByteArray();
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(bitmapdata);
                    bos.flush();
                    bos.close();
                    fos.flush();
                    fos.close();
                    fileSendImage = file;
                    if (fileSendImage.exists()) {
                        imageSend.setImageBitmap(BitmapFactory.decodeFile(fileSendImage.getPath()));
                        imageProgress.setVisibility(View.GONE);
                        imageSend.setVisibility(View.VISIBLE);
                    } else {
                        imageProgress.setVisibility(View.VISIBLE);
                        imageSend.setVisibility(View.GONE);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    Log.d("masukkk", "masukk Null Pointer");
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    Log.w("TAG", "-- OOM Error in setting image");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the placeholder image and the preview of a picked photo open the source dialog,
            // so a picture can be replaced before sending.
            case R.id.img_progress:
            case R.id.img_send:
                selectImageDialog();
                break;

            // The dialog reports the chosen status back through statusSendProgress.
            case R.id.tvStatusProgress:
                StatusSendProgressDialog spd = new StatusSendProgressDialog(getContext(), this);
                spd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                spd.show();
                break;
            case R.id.bt_send:
                showProgress(true);
                // Collects the comment, status and user fields into requestParams; these are used
                // by the later photo upload, while saveData passes its values to the API itself.
                commentSend = etProgress.getText().toString();
                requestParams.put("nomor_laporan", nomorLaporan);
                requestParams.put("status", statusSend);
                requestParams.put("comment", commentSend);

                try {
                    sendPhoto = fileSendImage;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("cekIsiFoto", "cekFoto " + sendPhoto);

                requestParams.put("update_by", sendUsername);
                requestParams.put("claim", sendClaim);
                requestParams.put("claim_by", sendUsername);
                Log.d("cekRequest ",  " cek isi  nomorlaporan : "+ nomorLaporan + " status : " +
                        statusSend+ " comment : " + commentSend + " path_photo : " + sendPhoto + " claim : " + sendClaim
                        +" claim_by : " + sendUsername);

                // A send needs a status code of "1", "2" or "3", a picked photo and a non-empty
                // comment; otherwise the progress view is hidden and a toast asks for the comment.
                if (statusSend.equals("1") || statusSend.equals("2") || statusSend.equals("3")) {
                    if (sendPhoto != null && commentSend != null && !commentSend.equals("")) {
                        // The comment box is cleared before the request is made, so the typed text
                        // is gone whether or not the send succeeds.
                        etProgress.setText(null);
                        saveData(idActivity, nomorLaporan, statusSend, commentSend, sendUsername, sendClaim);
                    } else {
                        showProgress(false);
                        Toast.makeText(getContext(), R.string.enter_comment, Toast.LENGTH_LONG).show();
                    }
                } else {
                    showProgress(false);
                    Toast.makeText(getContext(), R.string.enter_comment, Toast.LENGTH_LONG).show();
                }
                showProgress(false);
                break;

        }
    }

    /**
     * Shows the gallery/camera chooser with a transparent window background; its choice comes back
     * through onGaleryClicked or onCameraClicked.
     */
    private void selectImageDialog(){
        PickSourceMediaDialog pickSourceMediaDialog = new PickSourceMediaDialog(getContext(),this);
        pickSourceMediaDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        pickSourceMediaDialog.show();
    }

    /*
        show progress bar when send data
     */
    private void showProgress(final boolean show) {
        // On newer APIs the progress view is made visible first so a fade-in can be seen, is faded
        // to alpha 1 or 0 over the system short animation time, and is set to GONE when hiding
        // finishes. Older APIs only switch its visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            vProgressSendActivity.setVisibility(View.VISIBLE);
            vProgressSendActivity.animate().setDuration(shortAnimTime)
                    .alpha(show ? 1 : 0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            vProgressSendActivity.setVisibility(show ? View.VISIBLE : View.GONE);
                        }
                    });
        } else {
            vProgressSendActivity.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }



    /**
     * Callback from StatusSendProgressDialog with the chosen label.
     */
    @Override
    public void statusSendProgress(String statusSendProgress) {
        setDataStatusProgress(statusSendProgress);
    }

    /**
     * Maps a label to the status code sent to the server: "In Progress" and "Waiting" both give
     * "2" and "Done" gives "3", and each of these sets sendClaim to "1". Any other label changes
     * nothing. "Waiting" shows the raw label, while the other two use string resources.
     */
    private void setDataStatusProgress(String statusSendProgress) {
        if (statusSendProgress.equals("In Progress")) {
            valueStatus = statusSendProgress;
            statusSend = "2";
            sendClaim = "1";
            tvStatusProgress.setText(getString(R.string.string_lbl_in_progress));
        } else if (statusSendProgress.equals("Done")) {
            valueStatus = statusSendProgress;
            statusSend = "3";
            sendClaim = "1";
            tvStatusProgress.setText(getString(R.string.string_lbl_done));
        } else if (statusSendProgress.equals("Waiting")) {
            valueStatus = statusSendProgress;
            statusSend = "2";
            sendClaim = "1";
            tvStatusProgress.setText(statusSendProgress);
        }
    }

    /**
     * Callback from PictureListUpdateAdapter; only true opens the source dialog.
     */
    @Override
    public void cekStatusAddPhoto(boolean cek) {
        if (cek) {
            selectImageDialog();
        }
    }

    @Override
    public void onGaleryClicked() {
        Intent intent = new Intent(getContext(), AlbumSelectActivity.class);
        //set limit on number of images that can be selected
        intent.putExtra("limit", 1);
        // Result arrives in onActivityResult under code 2000.
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onCameraClicked() {
        // Opens GetMediaActivity for the camera with its gallery hidden; the bytes come back under
        // RESULT_IMAGE_FROM_TAKE_MEDIA and are handled by getImageFromResult.
        Intent it = new Intent(getContext(), GetMediaActivity.class);
        it.putExtra("TYPE_CALL_MEDIA", 0);
        it.putExtra("HIDE_GALLERY", true);
        startActivityForResult(it, RequestCode.RESULT_IMAGE_FROM_TAKE_MEDIA);
    }

    /**
     * Posts the progress entry. The username is passed both as the updater and as the claimer, and
     * "id" is passed on only as the activity id for the photo upload.
     */
    private void saveData(String id, String nmrLpn, String status, String cmnt,
                          String usrnm, String clm) {
        if (clm.equals("")) {
            clm = "1";
        }
        String finalClaim = clm;
        showProgress(true);
        Call<SendProgress> callSendProgress = pilkadaJatimApi.postSendProgress(nmrLpn, status, cmnt,
                usrnm, finalClaim, usrnm);
        callSendProgress.enqueue(new Callback<SendProgress>() {

            @Override
            public void onResponse(Call<SendProgress> call, Response<SendProgress> response) {
                // A null body or a false success flag hides the progress view, shows the time-out
                // toast and stops here.
                if (response.body() == null || !response.body().getSuccess()) {
                    showProgress(false);
                    Toast.makeText(getContext(), R.string.connection_time_out, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getSuccess() == true) {
                    String idFeedbackPost = String.valueOf(response.body().getIdFeedback());
                    feedbackProgress = response.body().getFeedback();
                    Log.d("mamanaaaa", "onResponsessss pidbek: " + response.body().getIdFeedback());
                    // With a photo file present, the upload is chained and does the reset and host
                    // notification when it succeeds. Without one, the state is reset here and the
                    // host is told with a null file.
                    if (fileSendImage != null && fileSendImage.exists()) {
                        savePhotoAsyn(idFeedbackPost, id);
                    } else {
                        sendPhoto = null;
                        showProgress(false);
                        showInProgress(nmrLpn);
                        fileSendImage = null;
                        imageProgress.setVisibility(View.VISIBLE);
                        imageSend.setVisibility(View.GONE);
                        Log.d(TAG, "onResponse cek status last report " + feedbackProgress.getLastReport());
                        onClickListenerSubmitProgress.OnClickSubmit(null, feedbackProgress);
                    }
                }
                // This toast shows only when getSuccess() is true.
                Toast.makeText(getContext(), R.string.send_progress, Toast.LENGTH_SHORT).show();
                showProgress(false);
            }

            // Network or parsing failure: hides the progress view and shows the time-out toast.
            @Override
            public void onFailure(Call<SendProgress> call, Throwable t) {
                showProgress(false);
                Toast.makeText(getContext(), R.string.connection_time_out, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Uploads the photo for the new feedback id as a multipart POST to the base address from
     * IpGenerator plus "/photofeedback/savedata". It does nothing when the file is missing.
     */
    private void savePhotoAsyn(String idFeedbackPost, String idAct) {
        System.out.println("BERAPA KALI DILAKUIN " + fileSendImage);
        if (fileSendImage != null && fileSendImage.exists()) {
            requestParams.put("id_feedback", idFeedbackPost);
            requestParams.put("id_act", idAct);

            try {
                sendPhoto = fileSendImage;
                requestParams.put("photo", sendPhoto);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("cekIsiFoto", "cekFoto " + sendPhoto + " cek id act " + idAct +
                    " id feedback " + idFeedbackPost);

            String url = new IpGenerator(getContext()).getIp() + "/photofeedback/savedata";
            // Callbacks from the loopj client run on the thread that made the request, here the
            // main thread, so they can update views.
            client.post(url, requestParams, new JsonHttpResponseHandler() {

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                    // The progress view is hidden here only while the file is still set.
                    if (fileSendImage != null && fileSendImage.exists()) {
                        showProgress(false);
                    }
                }

                // A plain-text failure hides the progress view and shows the server text as a
                // toast.
                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    super.onFailure(statusCode, headers, res, t);
                    showProgress(false);
                    Log.d("cekk errornya kenapa", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), res, Toast.LENGTH_SHORT).show();
                }

                // A failure that comes with a JSON body is only logged.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    Log.d("mashookkk", "onFailure bosss " + e.getMessage());
                }

                // After the photo is stored, the host gets the file and the feedback. Then both
                // photo fields are cleared, the placeholder comes back and the list is reloaded to
                // show the new entry.
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    showProgress(false);
                    Intent intent = new Intent();
                    intent.putExtra("dataFeedBackProgress", feedbackProgress);
                    Log.d(TAG, "onResponse cek status last report " + feedbackProgress.getLastReport());

                    onClickListenerSubmitProgress.OnClickSubmit(fileSendImage, feedbackProgress);
                    intent.putExtra("pathPhoto", fileSendImage);
                    sendPhoto = null;
                    fileSendImage = null;
                    imageProgress.setVisibility(View.VISIBLE);
                    imageSend.setVisibility(View.GONE);
                    showInProgress(nomorLaporan);
                }
            });
        }
    }

    /**
     * The host activity must implement OnClickListenerSubmitProgress; any other host makes
     * onAttach throw a ClassCastException with a generic message.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        try {

            onClickListenerSubmitProgress = (OnClickListenerSubmitProgress) getActivity();

        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }
}
