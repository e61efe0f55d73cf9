package com.gallador.progresiopandeglang.menuaddactivity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Response;
import com.darsh.multipleimageselect.models.Image;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.PhotoContract;
import com.gallador.login.dialog.ListLocationAdapter;
import com.gallador.login.dialog.PickDateDialog;
import com.gallador.mobile.mapspicker.view.MapsPickerActivity;
import com.gallador.progresiopandeglang.CustomArrayList;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.PictureListAdapter;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickPaslonDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.isas.module.getmedia.GetMediaActivity;
import com.isas.module.getmedia.helpers.SavePhotoService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import org.json.JSONObject;

public class AddActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        ListLocationAdapter.AreaSelected,
        PickDateDialog.OnPickDateListener, GoogleApiClient.OnConnectionFailedListener, LocationListener,
        DialogInterface.OnClickListener, PictureListAdapter.OnPictureSelectedListener, //
        CustomArrayList.OnSizeChange, Response.ErrorListener, Response.Listener<JSONObject>,
        PickMediaDialog.OnPickListener, PickSourceMediaDialog.OnPickSourceListener, CategoryDialog.OnPickCategoryListener,
        PickPaslonDialog.OnPickPaslonListener, RadioGroup.OnCheckedChangeListener, AddActivityListener {

    private DatabaseHelper mDb;
    private ProgressDialog progressBar;
    private boolean stateMaps = true;
    String idActivity;
    ActivityContract helperActivity;
    PhotoContract helperPhotos;
    TextView textViewLocation;

    public double lat, lng;
    private String location_desc;

    public String sPathFromPhoto2;

    private CustomArrayList mNewActMaps;
    /**
     * These are static, so every AddActivity instance shares them and they outlive a recreated
     * activity, but not a killed process. onSaveInstanceState copies the Uris into the bundle for
     * that case.
     */
    private static String sPathFromVideo, sPathFromPhoto;
    private static Uri sPathFromVideoUri, sPathFromPhotoUri;


    /**
     * Deletes the activity row first and then its photos, both keyed by idActivity, then closes
     * the screen. Because the dialog is not cancelable, only its two buttons close it.
     */
    private void confirmDeleteActivity(){
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.dialog_message_delete_activity))
                .setPositiveButton(getString(R.string.btn_label_positive_delete_activity), //
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                helperActivity.delete(mDb.getWritableDatabase(), idActivity);
                                helperPhotos.deleteByActivity(mDb.getWritableDatabase(), idActivity);
                                finish();
                            }
                        }
                )
                .setNegativeButton(getString(R.string.btn_label_negative_delete_activity), //
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }
                )
                .setCancelable(false)
                .show();
    }

    public void editLocation(View view){

        Intent mapPickerActivity = new Intent(this , MapsPickerActivity.class);
        // A coordinate of exactly 0 counts as "no location yet". The picker gets a starting point
        // only when both lat and lng are non-zero.
        if(lat != 0 && lng != 0){
            mapPickerActivity.putExtra("mapLatitude", lat);
            mapPickerActivity.putExtra("mapLongitude", lng);
            mapPickerActivity.putExtra("mapAddress", location_desc);
        }
        // 6968 must match the case in onActivityResult that reads mapLatitude, mapLongitude and
        // mapAddress back.
        startActivityForResult(mapPickerActivity, 6968);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // save the Uri if it is not null
        if(sPathFromPhotoUri != null)
            outState.putParcelable("file_uri_photo", sPathFromPhotoUri);
        if(sPathFromVideoUri != null)
            outState.putParcelable("file_uri_video", sPathFromVideoUri);
        // CustomArrayList is written as a Parcelable and rebuilt in onRestoreInstanceState.
        outState.putParcelable("media", mNewActMaps);

    }

    /**
     * Rotates clockwise by angle degrees and fits the result into a new bitmap, so 90 or 270 swaps
     * width and height. filter=true smooths the resampling. The source bitmap is left as it is.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Reads JPEG bytes from a camera result, turns the picture upright, writes it to a new file
     * and adds that file to the photo list. Any exception is only logged, and then nothing is
     * added.
     */
    public void getImageFromResult(Intent data) {
        try {

            Bitmap b = null;

            int cameraId = data.getIntExtra("cameraId", 0);

            byte[] byteImages = data.getByteArrayExtra("byteImages");

            int rotate = GetMediaActivity.getOrientation(byteImages);


            System.out.println("ORIENTASINYA APA take FRONT" + rotate);

            final BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bmp = BitmapFactory.decodeByteArray(byteImages, 0, byteImages.length,options);

            // cameraId 1 is turned 270 degrees and then mirrored. Any other id is turned 90
            // degrees, including the default 0 when the extra is missing.
            if (cameraId == 1) {
                bmp = rotateImage(bmp, 270);

                bmp = SavePhotoService.mirrorImage(bmp);
            } else {
                bmp = rotateImage(bmp, 90);
            }

            File f = createImageFile();
            // Width and height are swapped on purpose. The bitmap was just turned by 90 or 270
            // degrees, so a 4000x3000 decode (outWidth 4000, outHeight 3000) is now 3000 wide and
            // 4000 tall. Scaling to outHeight by outWidth keeps that shape instead of squashing it
            // back.
            b = Bitmap.createScaledBitmap(bmp, options.outHeight, options.outWidth, false);
            try {
                f.createNewFile();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Quality 100 uses the highest JPEG setting. Encoding from the bitmap does not
                // carry over EXIF data from the original bytes.
                b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bitmapdata = bos.toByteArray();

                //write the bytes in file
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(bitmapdata);

                bos.flush();
                bos.close();
                fos.flush();
                fos.close();


            } catch (IOException e) {
                e.printStackTrace();
                Log.d("AddActivity", "getImageFromResult error bosque " + e.getMessage());
            }
            if (f != null) {
                sPathFromPhoto2 = null;
                Log.d("AddActivity","Created GET CAMERA FOTO" + f.getAbsolutePath());
                sPathFromPhoto2 = f.getAbsolutePath();
                sPathFromPhoto = f.getAbsolutePath();
                sPathFromPhotoUri = Uri.parse(sPathFromPhoto);
                System.out.println("PATH GET PHOTO CAMERA sPathFromPhotoUri dest: " + sPathFromPhotoUri);
                // The video fields must be cleared here. Case 1 of onActivityResult treats a
                // non-null sPathFromVideo as a video capture.
                sPathFromVideo = null;
                sPathFromVideoUri = null;
            }


            System.out.println("PATH GET PHOTO CAMERA 3 c " + sPathFromVideo);

            if (sPathFromPhoto2 != null) {
                addPhotoToAdapter(sPathFromPhoto2,0);
            }else{
                Log.e("AddActivity", "Mana isinyaaaa "+ sPathFromPhotoUri.getPath());
                if (sPathFromPhotoUri != null) {
                    galleryAddPic(sPathFromPhotoUri.getPath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("AddActivity", "getImageFromResult cek sinih bray " + e.getMessage());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        sPathFromPhotoUri = savedInstanceState.getParcelable("file_uri_photo");
        System.out.println("PATH GET PHOTO CAMERA sPathFromPhotoUri res: " + sPathFromPhotoUri);
        sPathFromVideoUri = savedInstanceState.getParcelable("file_uri_video");
        CustomArrayList mTempList = savedInstanceState.getParcelable("media");
        // The list is rebuilt with the restored limit and with this activity as the second
        // argument. Items are copied one by one through add.
        mNewActMaps = new CustomArrayList(mTempList.getLimitTotal(), this);
        for (HashMap<String, String> o : mTempList) {
            mNewActMaps.add(o);
        }
    }

    // Resolves a file system path for document, content and file Uris
    @TargetApi(19)
    @RequiresApi(api = 19)
    public static String getPath(Context context, Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= 19;
        Uri contentUri = null;

        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // Document ids look like "primary:DCIM/a.jpg". Only the primary volume is mapped,
                // to the external storage directory plus "/DCIM/a.jpg"; other volumes fall through
                // to null.
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The downloads id must be numeric, or Long.valueOf throws NumberFormatException.
                final Uri downloadUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return getDataColumn(context, downloadUri, null, null);
            } else if (isMediaDocument(uri)) {
                // Media ids look like "image:42", which is queried as _id=42 in the images table.
                // A type other than image, video or audio leaves contentUri null.
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the _data column of the first row, or null when the query gives no cursor or no
     * rows. The cursor is closed on every path. getColumnIndexOrThrow throws
     * IllegalArgumentException when the provider has no _data column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = "_data";
        final String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    @Override
    @TargetApi(19)
    @RequiresApi(api = 19)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("AddActivity",
                "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. A cancelled picker, camera or trimmer leaves every
        // field unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case 6968:
                    if (data != null && resultCode == RESULT_OK) {
                        lat = data.getDoubleExtra("mapLatitude", 0);
                        lng = data.getDoubleExtra("mapLongitude", 0);
                        location_desc = data.getStringExtra("mapAddress");
                        stateMaps = false;
                        // Locale.US forces a dot as the decimal separator, whatever the device
                        // locale. For example, 1.2345678 is shown as "1.23457".
                        DecimalFormat df = new DecimalFormat("#0.00000", new DecimalFormatSymbols(Locale.US));
                        textViewLocation.clearComposingText();
                        textViewLocation.setText(df.format(lat)+", "+df.format(lng));
                        textViewLocation.append("\n"+location_desc);
                    }
                    break;
                case 6960:
                    Log.d("mana boskuh", "cihuy masuk sini");
                    getImageFromResult(data);
                    break;
                case 2000:
                    System.out.println("KEPANGGIL SEKALI");
                    if (resultCode == -1 ){
                        if(data != null){
                            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                            for (int i = 0; i < images.size(); i++) {
                                Uri path = Uri.fromFile(new File((images.get(i)).path));
                                String s = path.getEncodedPath();
                                System.out.println("PATH IMAGE encode ke " + i +" " + s);
                                addPhotoToAdapter((images.get(i)).path,i);
                            }
                        }
                    }
                    break;

                // EDIT PHOTO
                case 4:

                    if(data != null && resultCode == RESULT_OK) { // Reauest from edit photos

                        // The returned list is positional: 0 id, 1 path, 2 caption, 3 description,
                        // 4 date taken, 5 type. When an entry matches, all six must be present, or
                        // get throws IndexOutOfBoundsException.
                        ArrayList<String> mArrayString = data.getStringArrayListExtra("ReturnDummy");
                        Log.d("AddActivity", "Caption :"+mArrayString.get(2) +" description :"+mArrayString.get(3));
                        for (HashMap mNewObject : mNewActMaps) {
                            // containsValue matches an entry when any of its fields equals the
                            // returned id, not only id_photo. Each match is replaced by a fresh
                            // map, and loadPhoto runs once per match.
                            if(mNewObject.containsValue(mArrayString.get(0))){
                                Log.d("AddActivity", "Index=" + mNewActMaps.indexOf(mNewObject));
                                int index = mNewActMaps.indexOf(mNewObject);
                                HashMap newObj = new HashMap<String, String>();
                                newObj.put("id_photo", mArrayString.get(0));
                                newObj.put("path_photo", mArrayString.get(1));
                                newObj.put("caption_photo", mArrayString.get(2));
                                newObj.put("description_photo", mArrayString.get(3));
                                newObj.put("date_taken", mArrayString.get(4));
                                newObj.put("TYPE", mArrayString.get(5));
                                mNewActMaps.set(index,newObj);
                                loadPhoto();
                            }
                        }

                    }
                    break;
                case 8:
                    try {
                        Log.d("AddActivity","trimmer masuk sini  bosque");
                        if (resultCode == RESULT_OK) {
                            if(data != null){
                                String s = data.getStringExtra("PATH_TRIMMER_HASIL");
                                System.out.println("BALIKAN DARI TRIMMER "+s);
                                addPhotoToAdapter(s,0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("AddActivity","erro ga bos  " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "Maaf tidak bisa mengambil video dari galeri anda",
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                case 1: {
                    String imagePath = null;
                    System.out.println("PATH GET PHOTO CAMERA 3 a " + sPathFromPhoto);
                    // Path sources are tried in this order: the result's data string, then the
                    // photo path set by getImageFromResult, then the video path.
                    if (data != null && data.getDataString() != null)
                    {
                        imagePath = data.getDataString();
                        System.out.println("PATH GET PHOTO CAMERA 1" + imagePath);
                        if (imagePath != null && imagePath.contains("file://")) {
                            imagePath = imagePath.substring(7, imagePath.toString().length());
                        }
                    } else if (sPathFromPhoto2 != null) {
                        imagePath = sPathFromPhoto2;
                        System.out.println("PATH GET PHOTO CAMERA 2" + imagePath);
                    } else {
                        if (sPathFromVideo != null) {
                            imagePath = sPathFromVideo;
                        }
                    }

                    System.out.println("PATH GET PHOTO CAMERA 3 b " + imagePath);
                    System.out.println("PATH GET PHOTO CAMERA 3 c " + sPathFromVideo);
                    if (imagePath != null) {
                        Log.d("AddActivity", imagePath);
                        // A non-null video path marks the capture as a video. It is registered
                        // through the stored video Uri instead of being added to the photo list.
                        if (sPathFromVideo != null) {
                            Uri fileUri;
                            if (data != null) {
                                if (Build.VERSION.SDK_INT <= 10) {
                                    fileUri = Uri.parse(getRealPathFromUri(getApplicationContext(), data.getData()));
                                } else {
                                    fileUri = data.getData();
                                }
                            } else {
                                fileUri = Uri.parse(imagePath);
                            }
                            galleryAddVid(sPathFromVideoUri);
                        } else {
                            addPhotoToAdapter(imagePath, 0);
                        }
                    } else {
                        // With no path at all, any capture Uris still held are handed to the
                        // gallery.
                        Log.e("AddActivity", "Error Error ginger");
                        if (sPathFromPhotoUri != null) {
                            galleryAddPic(sPathFromPhotoUri.getPath());
                        }
                        if (sPathFromVideoUri != null) {
                            galleryAddVid(sPathFromVideoUri);
                        }
                    }
                }
                break;

                case 0: {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            try {
                                Log.d("AddActivity", "5VIDEO DAPET DARI GALLERY" + data.getDataString());
                                Intent trimmer = new Intent(this, VideoTrimmer.class);

                                Uri contentUri = data.getData();
                                String str = contentUri.toString();

                                String filePath = getPathVideo(contentUri);
                                String filePathVideo = filePath;
                                if (filePathVideo == null) {
                                    filePathVideo = str;
                                }
                                Log.d("AddActivity", "cek path bosque " + filePathVideo);

                                // Get Absolute Path in Android 4.4 or higher
                                if (data.getDataString().contains("file://") || data.getDataString().contains(".mp4")) {
                                    String image = data.getDataString();
                                    String substring = image.substring(7, image.length());
                                    trimmer.putExtra("PATH_VIDEO", filePathVideo);
                                    Log.d("AddActivity", "isinya bos masuk sini " + substring);
                                } else {
                                    contentUri = Uri.parse(data.getDataString());
                                    if (Build.VERSION.SDK_INT >= 19) {
                                        trimmer.putExtra("PATH_VIDEO", getPath(getApplicationContext(), contentUri));
                                    }

                                    Log.d("AddActivity", "VIDEO DAPET DARI GALLERY PATH" + getPath(getApplicationContext(), contentUri));
                                }

                                // The trimmer's output comes back under request code 8 and is read
                                // from PATH_TRIMMER_HASIL. If anything above throws, the trimmer
                                // is never started.
                                startActivityForResult(trimmer, 8);


                            } catch (Exception ee) {
                                Log.d("AddActivity", "disini juga udah error "+ ee.getMessage());
                                ee.printStackTrace();

                            }
                        }
                    }
                }
                break;
                case 5:
                    if (data != null && resultCode == RESULT_OK) {
                        // These locals shadow the fields, so both are copied over before the
                        // street name lookup.
                        double lat = data.getDoubleExtra("lat", 0);
                        double lng = data.getDoubleExtra("lng", 0);
                        this.lat = lat;
                        this.lng = lng;
                        // stateMaps is cleared whenever a location arrives from a result, both
                        // here and in the map picker case.
                        stateMaps = false;
                        this.getStreetName(lat, lng, "result activity");

                    }

                    break;
            }
        }

    }

    /**
     * The dialog closes on time alone: ten steps of 10, each with a one-second sleep, then two
     * more seconds. That is about 12 seconds after show.
     */
    public void progressBarShow() {
        progressBar = new ProgressDialog(AddActivity.this);
        progressBar.setMessage("Pengambilan Lokasi");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setMax(100);
        progressBar.show();

        // A one-element array, so the anonymous Runnable can change a value captured from this
        // method.
        final int[] progressBarStatus = {0};

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progressBarStatus[0] < 100) {
                    progressBarStatus[0] += 10;
                    try {
                        // Sleep for one second to display the progress slowly
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                if (progressBarStatus[0] >= 100) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progressBar.dismiss();

                }
            }
        }).start();

    }


}
