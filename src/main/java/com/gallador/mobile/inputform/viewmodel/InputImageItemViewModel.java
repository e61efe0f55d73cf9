/*
 * Backs one image slot in an input form: it launches a media picker for its position, turns the
 * returned camera bytes or gallery paths into a displayable image plus a file, and reports that
 * file to the parent InputImageViewModel. Each instance registers itself with the parent under a
 * request code built from its position. The same code is used to start the picker activity and to
 * filter results in onMediaRetrieved. The flow is getMedia, then either the picker or a permission
 * request, then onPermissionRetrieved and the picker. The result reaches getImageFromResult, which
 * ends with viewModel.setFile.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementMediaListener;
import com.gallador.mobile.inputform.model.InputElementPermissionListener;
import com.isas.module.getmedia.GetMediaActivity;
import com.isas.module.getmedia.helper.UtilMethod;
import com.isas.module.getmedia.helpers.SavePhotoService;
import com.isas.module.getmedia.model.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class InputImageItemViewModel extends BaseObservable implements InputElementChangedListener, InputElementMediaListener, InputElementPermissionListener {

    /**
     * Used for context, cache directory, permission checks and starting the picker, so it must be
     * attached to an activity when those run.
     */
    private Fragment fragment;
    private String imageUrl;
    /**
     * The file last produced for this slot; getImageFromResult hands it to the parent.
     */
    private File file;
    private InputImageViewModel viewModel;
    /**
     * Holds either a path or URL for Glide, or the "from_camera" marker that tells the binding
     * adapter to show imageBitmap instead.
     */
    public ObservableField<String> imagePath = new ObservableField<>("");
    public ObservableField<Bitmap> imageBitmap = new ObservableField<>((Bitmap) null);
    /**
     * Slot index used both for the ordering check in getMedia and to build the request code.
     */
    private int imgPos = 0;

    public InputImageItemViewModel(Fragment fragment, String imageUrl, File file, int position, InputImageViewModel viewModel) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
        this.file = file;
        this.imgPos = position;
        this.viewModel = viewModel;

        // The request code is the digits 696 followed by the position, so position 3 gives 6963. A
        // negative position, or one long enough to exceed int range, makes parseInt throw here.
        viewModel.setMediaListener(Integer.parseInt("696" + position), InputImageItemViewModel.this);

        // An existing file wins over the URL; with neither, imagePath stays empty and the adapter
        // draws nothing.
        if(file!=null){
            imagePath.set(file.getPath());
        }else{
            if (imageUrl != null) {
                imagePath.set(imageUrl);
            }
        }

    }

    public boolean isEnabled() {
        return this.viewModel.getIsEnabled();
    }

    /**
     * Does nothing while the parent is disabled.
     */
    public void getMedia() {
        if(this.viewModel.getIsEnabled()){
            //cek apakah sudah klik picture ditas
            if(this.viewModel.getListFileFix().size() <(this.imgPos-1)){
                Toast.makeText(fragment.getContext(), "Isikan gambar sebelumnya terlebih dahulu", Toast.LENGTH_SHORT).show();
            }else{
                // The picker starts only when all four permissions are already granted; otherwise
                // they are requested together under code 1000 and onPermissionRetrieved starts it.
                if(ContextCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                    Intent getMediaActivity = new Intent(fragment.getContext(), GetMediaActivity.class);
                    // TYPE_CALL_MEDIA 1 is the mode value passed to GetMediaActivity.
                    getMediaActivity.putExtra("TYPE_CALL_MEDIA",1);
                    this.fragment.startActivityForResult(getMediaActivity, Integer.parseInt("696" + imgPos));
                }else{
                    System.out.println("INI MASUK ELSE");
                    ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1000);
                }

            }

        }
    }

    /**
     * Handles both result shapes from GetMediaActivity, either raw camera bytes or a list of
     * picked Image items. Any exception, such as missing extras, is caught at the end, and then
     * setFile is not called.
     */
    public void getImageFromResult(Intent data){

        Log.d("input_test", "masuk getImageFromResult");
        try {

            boolean fromGalery = data.getBooleanExtra("fromGalery",false);

            if (!fromGalery) {
                int cameraId = data.getIntExtra("cameraId", 0);
                byte[] byteImages = data.getByteArrayExtra("byteImages");

                // Marks the slot as camera-sourced so the binding adapter uses the in-memory
                // bitmap rather than loading a path.
                imagePath.set("from_camera");



                int orientation = GetMediaActivity.getOrientation(byteImages);
                System.out.println("ORIENTASINYA APA take FRONT" + orientation);

                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap resultImage = BitmapFactory.decodeByteArray(byteImages, 0, byteImages.length, options);

                // The front camera image is rotated 270 degrees and then mirrored; any other
                // cameraId is rotated 90 degrees.
                if (cameraId == 1) { // pakai cameraid 0 berati back, 1 berati front
                    resultImage = SavePhotoService.mirrorImage(SavePhotoService.rotateImage(resultImage, 270));
                } else {
                    resultImage = SavePhotoService.rotateImage(resultImage, 90);
                }

                // The full-size rotated bitmap is what the view shows; only the saved copy is
                // shrunk.
                imageBitmap.set(resultImage);

                // Cache files are named by the current time in milliseconds.
                File fileCamera = new File(fragment.getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");

                // Width and height are taken swapped from the decoded size because the rotation
                // turned the image sideways: a 4000x3000 decode becomes 3000x4000, saved as
                // 1500x2000.
                resultImage = Bitmap.createScaledBitmap(resultImage, options.outHeight / 2, options.outWidth / 2, false);

                try {
                    fileCamera.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    resultImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    FileOutputStream fos = new FileOutputStream(fileCamera);
                    try {
                        fos.write(bitmapdata);
                        bos.flush();
                        bos.close();
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returning here skips setFile, so the parent keeps whatever it had for this
                    // slot.
                    return;
                }

                // Assigned only after the file was written.
                file = fileCamera;

            } else {
                ArrayList<Image> imagesFix = data.getParcelableArrayListExtra("images");

                // Every picked item overwrites imagePath, and non-video items overwrite file, so
                // only the last item's values remain when setFile runs.
                for (int i = 0; i < imagesFix.size(); i++) {
                    String pathImg = imagesFix.get(i).path;

                    // For an mp4 item only the path is shown; file keeps its previous value.
                    if (UtilMethod.getMimeType(imagesFix.get(i).path).equals("video/mp4")) {
                        System.out.println("PATH VIDEO " + imagesFix.get(i).path);
                        imagePath.set(imagesFix.get(i).path);
                    } else {
                        Log.d("input_test", "masuk getImageFromResult INTENT FROM GALLERY");
                        imagePath.set(imagesFix.get(i).path);

                        File fileTemp = new File(imagesFix.get(i).path);

                        // Integer division in KB means 103,423 bytes counts as 100 and keeps the
                        // original, while 250,000 bytes counts as 244 and is copied.
                        long fileSizeInKB = fileTemp.length() / 1024;

                        // images larger than 100 KB are stored as a half-size copy in the cache
                        if (fileSizeInKB > 100) {
                            BitmapFactory.Options options = new BitmapFactory.Options();

                            Bitmap bitmapPath = BitmapFactory.decodeFile(imagesFix.get(i).path, options);

                            System.out.println("mau d kompress jadi berapa ukurannya " + options.outWidth + " dan " + options.outHeight);

                            bitmapPath = Bitmap.createScaledBitmap(bitmapPath, options.outWidth / 2, options.outHeight / 2, false);

                            // file is pointed at the new cache file before writing, so the catch
                            // below must restore the original.
                            file = new File(fragment.getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");


                            try {
                                file.createNewFile();
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                bitmapPath.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                byte[] bitmapdata = bos.toByteArray();

                                FileOutputStream fos = new FileOutputStream(file);
                                try {
                                    fos.write(bitmapdata);
                                    bos.flush();
                                    bos.close();
                                    fos.flush();
                                } finally {
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // On a write failure the original gallery file is reported
                                // instead.
                                file = fileTemp;
                            }

                        } else {
                            file = fileTemp;
                        }
                    }

                }
            }
            Log.d("input_test", "Image retrieved pos: " + imgPos);
            // Hands the resulting file to the parent under this slot's index.
            viewModel.setFile(imgPos,file);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    @Override
    public void onElementChanged() {
        // Re-evaluates every binding on this object, including isEnabled.
        notifyChange();
    }

    @Override
    public void onMediaRetrieved(int requestCode, Intent data) {
        Log.d("input_test", Integer.parseInt("696" + imgPos) + " " + requestCode + " tes");
        // Results carrying another slot's code are ignored, so each item handles only its own
        // picker result.
        if (requestCode == Integer.parseInt("696" + imgPos)) {
            try {
                getImageFromResult(data);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @BindingAdapter({"imageBitmap", "imagePath"})
    public static void setImageBitmap(ImageView imageView, Bitmap imageBitmap, String imagePath) {
        // Runs when either value is present. A "from_camera" path shows the bitmap directly; any
        // other path is loaded by Glide at 10% thumbnail size, with white placeholder and error
        // drawables. Exceptions are swallowed, leaving the view unchanged.
        if ((imagePath != null && !imagePath.equals("")) || (imageBitmap != null)) {
            try {
                System.out.println("ADA GA SIH ISINYA " + imagePath);
                if(imagePath.equals("from_camera")){
                    imageView.setImageBitmap(imageBitmap);
                }else{
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions = requestOptions.placeholder(new ColorDrawable(Color.WHITE));
                    requestOptions = requestOptions.error(new ColorDrawable(Color.WHITE));
                    Glide.with(imageView.getContext())
                            .setDefaultRequestOptions(requestOptions)
                            .load(imagePath)
                            .thumbnail(0.1f)
                            .into(imageView);
                }
            } catch (Exception ex){
            }
        }
    }

    @Override
    public void onPermissionRetrieved(int requestCode, String[] permissions, int[] grantResults) {
        // Only the shared code 1000 from getMedia is handled, and it launches the same picker,
        // under this slot's request code.
        if (requestCode == 1000) {
            Intent getMediaActivity = new Intent(this.fragment.getContext(), GetMediaActivity.class);
            getMediaActivity.putExtra("TYPE_CALL_MEDIA",1);
            this.fragment.startActivityForResult(getMediaActivity, Integer.parseInt("696" + imgPos));
        }
    }
}
