/*
 * Backs one image input of a form through data binding. It reads the element's stored value either
 * into a single image path or URL, or into parallel lists shown as a horizontal image row, plus a
 * vertical description list for the described variant. It then writes the user's picks back into
 * the element. The constructor registers this object as the element's change, media, permission
 * and reset listener, so those form events arrive here. Picking starts in getMedia, which launches
 * the media activity under request code 6960 or asks for permissions under 1000.
 * onPermissionRetrieved launches on 1000, onMediaRetrieved hands 6960 results to
 * getImageFromResult, and adapters edit rows through setFile and setDesc using 1-based positions.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallador.mobile.inputform.adapter.InputImageAdapter;
import com.gallador.mobile.inputform.adapter.InputImageDescAdapter;
import com.gallador.mobile.inputform.model.ImageValue;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementMediaListener;
import com.gallador.mobile.inputform.model.InputElementPermissionListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.util.ApiAddressConfig;
import com.isas.module.getmedia.GetMediaActivity;
import com.isas.module.getmedia.helper.UtilMethod;
import com.isas.module.getmedia.helpers.SavePhotoService;
import com.isas.module.getmedia.model.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes observable fields and getters read by the layout; the static binding adapter below turns
 * imagePath and imageBitmap into what the ImageView shows.
 */
public class InputImageViewModel extends BaseObservable implements InputElementChangedListener,
        InputElementMediaListener, InputElementPermissionListener, InputElementResetListener {

    private Fragment fragment;
    private RecyclerView.Adapter imageAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private InputElement element;
    /**
     * Current file for single-image input, set from a "{path=...}" value or the latest media
     * result; it is the value handed to the element at the end of getImageFromResult.
     */
    private File file;
    /**
     * Resolved location of the single image: values starting with "http" are kept, other values
     * are prefixed with the configured image API address and "/".
     */
    private String imageUrl;
    private RecyclerView.Adapter descAdapter;
    private RecyclerView.LayoutManager layoutManagerDesc;
    /**
     * The value "from_camera" is a marker the binding adapter uses to show imageBitmap instead of
     * loading the path with Glide.
     */
    public ObservableField<String> imagePath = new ObservableField<>("");
    public ObservableField<Bitmap> imageBitmap = new ObservableField<>((Bitmap) null);
    public ObservableBoolean isMultipleInput = new ObservableBoolean(false);
    public ObservableBoolean isMultipleInputDesc = new ObservableBoolean(false);
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");
    /**
     * Maps request code to listener; onMediaRetrieved forwards any code other than 6960 to the
     * listener registered under it.
     */
    private Map<Integer, InputElementMediaListener> listMediaListener = new HashMap<>();
    /**
     * Row data for the image adapter, index-aligned with listFile; while fewer than five items are
     * filled, both lists end with one null entry that acts as the empty add slot.
     */
    private List<String> listImageUrl = new ArrayList<>();
    private List<File> listFile = new ArrayList<>();
    /**
     * Holds only filled items, without the trailing slot; it is the element value for plain multi
     * input, and its size drives the five-item cap and the error flag.
     */
    private List<File> listFileFix = new ArrayList<>();
    /**
     * One ImageValue per item for the described variant, null until a file is picked at that
     * position; it becomes the element value there.
     */
    private List<ImageValue> listImage = new ArrayList<>();
    /**
     * Descriptions index-aligned with the rows; null where a stored entry had no part after a
     * comma.
     */
    private List<String> listDesc = new ArrayList<>();
    /**
     * Passed through to the description adapter only.
     */
    private boolean last = false;

    public InputImageViewModel(Fragment fragment, InputElement element, boolean last) {
        this.fragment = fragment;
        this.element = element;
        // Registering before setupImage means later value changes, media results, permission
        // answers and resets of this element all arrive at this object.
        this.element.setListener(this);
        this.element.setMediaListener(this);
        this.element.setPermissionListener(this);
        this.element.setResetListener(this);
        this.last = last;

        setupImage();

        // Only the listed types count as multi; IMAGE_MULTI_DESC is both multi and described.
        isMultipleInput.set(this.element.getInputType() == InputElementType.IMAGE_MULTI || this.element.getInputType() == InputElementType.VIDEO_MULTI || this.element.getInputType() == InputElementType.IMAGE_VIDEO_MULTI || this.element.getInputType() == InputElementType.IMAGE_MULTI_DESC);
        isMultipleInputDesc.set(this.element.getInputType() == InputElementType.IMAGE_MULTI_DESC);
    }

    @SuppressLint("WrongConstant")
    void setupImage(){
        Log.d("input_test", "setupImage");
        if (element.getInputType() == InputElementType.IMAGE){
            // An empty stored value leaves imageUrl unset, so imagePath is set to null at the end.
            if (!element.getStringValue().equals("")) {
                if (element.getStringValue().startsWith("{path")){
                    // Takes the text after the first "=" and strips the closing brace; e.g.
                    // "{path=/a/b.jpg}" gives "/a/b.jpg".
                    String path = element.getStringValue().split("=")[1].replace("}","");
                    file = new File(path);
                    element.setValue(file);
                    imageUrl = file.getPath();
                    Log.d("input_test", "setImagePath " + imageUrl);
                } else {
                    // A relative value such as "img/x.jpg" becomes the configured image address +
                    // "/img/x.jpg".
                    imageUrl = element.getStringValue().startsWith("http") ? element.getStringValue() : ApiAddressConfig.getApiAddressImage(fragment.getContext()) + "/" + element.getStringValue();
                    element.setValue(!imageUrl.equals("") ? imageUrl : null);
                    Log.d("input_test", "setImageUrl " + imageUrl);
                }
            }
        } else if (element.getInputType() == InputElementType.IMAGE_MULTI){
            // listFileFix is not cleared here, so onElementChanged reruns this branch only while
            // it is empty.
            listImageUrl.clear();
            listFile.clear();
            if (element.getValue() != null){
                List<String> list = ((List<String>) element.getValue());
                Log.d("tukang_test", "image value size: " + list.size());
                for (int i = 0; i < list.size(); i++) {
                    Log.d("tukang_test", "image masuk for " + i);
                    // Entries starting with "http" get a null file so the adapter shows them from
                    // listImageUrl; other entries become local files.
                    File file = list.get(i).startsWith("http") ? null : new File(list.get(i));
                    listFileFix.add(file);
                    listFile.add(file);
                    listImageUrl.add(list.get(i));
                }
                // The element value switches from the stored list of strings to the list of files,
                // with null entries for URLs.
                element.setValue(listFileFix);
            }
            // Adds the empty add slot unless five items are already present; e.g. 3 stored items
            // give rows of length 4.
            if (listFileFix.size() < 5){
                listFile.add(null);
                listImageUrl.add(null);
            }
            imageAdapter = new InputImageAdapter(fragment, listImageUrl, listFile, this);
            imageAdapter.notifyDataSetChanged();
            layoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
        } else if (element.getInputType() == InputElementType.IMAGE_MULTI_DESC){
            listImageUrl.clear();
            listFile.clear();
            if (element.getValue() != null){
                List<String> list = ((List<String>) element.getValue());
                Log.d("tukang_test", "image value size: " + list.size());
                for (int i = 0; i < list.size(); i++) {
                    Log.d("tukang_test", "image masuk for " + i);
                    // Files start null for stored entries; picked files later replace them through
                    // setFile.
                    File file = null;
                    listFileFix.add(file);
                    listImage.add(null);
                    listFile.add(file);
                    // Each stored entry is "url,description"; e.g. "a.jpg,front" gives url "a.jpg"
                    // and description "front", while "a.jpg" alone gives a null description. Text
                    // after a second comma is dropped.
                    String[] description = list.get(i).split(",");
                    listImageUrl.add(description[0]);
                    listDesc.add(description.length > 1 ? description[1] : null);
                }
                element.setValue(listFileFix);
            }
            if (listFileFix.size() < 5){
                listFile.add(null);
                listImageUrl.add(null);
            }
            imageAdapter = new InputImageAdapter(fragment, listImageUrl, listFile, this);
            imageAdapter.notifyDataSetChanged();
            layoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);

            // The description adapter is built on listDesc, which setDesc and setFile edit before
            // calling notifyDataSetChanged.
            descAdapter = new InputImageDescAdapter(fragment, listDesc, this, last);
            descAdapter.notifyDataSetChanged();
            layoutManagerDesc = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false);
        }
        // For multi types imageUrl is normally still null here, so the single-image path binding
        // stays empty.
        imagePath.set(imageUrl);
    }

    /**
     * Swaps the backing element and fragment and refreshes all bindings; it does not register
     * listeners on the new element or rebuild the lists.
     */
    public void setViewModel(Fragment fragment, InputElement element) {
        this.element = element;
        this.fragment = fragment;
        notifyChange();
    }

    /**
     * pos is 1-based. A non-null file fills or replaces a row, and null removes the row. Example:
     * with 2 filled items and rows [f1,f2,null], setFile(3, f) appends f to listFileFix, and since
     * 3 < 5 a new slot gives rows [f1,f2,f,null].
     */
    public void setFile(int pos, File file){
        Log.d("input_test", "Image set pos: " + pos);
        // This is written first, so for a non-null file the listFile check below is always true
        // and the branch turns on listFileFix.size() >= pos.
        listFile.set(pos - 1, file);
        if (file != null){
            // An index inside listFileFix means an existing item is replaced; otherwise the
            // trailing add slot was used.
            if (listFileFix.size() >= pos && (listFile.get(pos - 1) != null || listImageUrl.get(pos - 1) != null)){
                listFileFix.set(pos - 1, file);
                if (element.getInputType() == InputElementType.IMAGE_MULTI_DESC){
                    // Stored entries start with a null ImageValue; the first pick creates one
                    // carrying the description already loaded for that row.
                    if (listImage.get(pos - 1) == null){
                        listImage.set(pos - 1, new ImageValue(file));
                        listImage.get(pos - 1).setDeskripsi(listDesc.get(pos - 1));
                    } else {
                        listImage.get(pos - 1).setFile(file);
                    }
                }
            } else {
                listFileFix.add(file);
                if (element.getInputType() == InputElementType.IMAGE_MULTI_DESC){
                    listImage.add(new ImageValue(file));
                }
                // At the fifth item no new slot is added, which caps the row at five.
                if (listFileFix.size() < 5){
                    listFile.add(null);
                    listImageUrl.add(null);
                    listDesc.add(null);
                }
            }
        } else {
            // Removal keeps the parallel lists aligned; pos must lie within listFileFix or remove
            // throws.
            listFileFix.remove(pos - 1);
            listFile.remove(pos - 1);
            listImageUrl.remove(pos - 1);
            if (element.getInputType() == InputElementType.IMAGE_MULTI_DESC){
                listImage.remove(pos - 1);
                // Guards against listDesc being shorter than the rows.
                if (listDesc.size() >= pos){
                    listDesc.remove(pos - 1);
                }
            }
            // Reopen the trailing empty slot if the list was at the cap.
            if (listFile.size() == listFileFix.size()){
                listFile.add(null);
                listImageUrl.add(null);
                listDesc.add(null);
            }
        }
        imageAdapter.notifyDataSetChanged();
        if (element.getInputType() == InputElementType.IMAGE_MULTI_DESC){
            descAdapter.notifyDataSetChanged();
            // The described variant stores ImageValue objects; other types store the plain file
            // list.
            element.setValue(listImage);
        } else {
            element.setValue(listFileFix);
        }

        // The error flag follows item count: any item clears it and none sets it, and each case
        // only changes the flag when it differs.
        if (listFileFix.size() > 0 && element.isError()){
            element.setError(false);
        } else if (listFileFix.size() == 0 && !element.isError()){
            element.setError(true);
        }
        Log.d("input_test", "Image set val: " + element.getValue());
    }

    /**
     * Also 1-based. It updates the ImageValue only if a file has been picked for that row;
     * otherwise the text waits in listDesc and is copied in when setFile creates the ImageValue.
     */
    public void setDesc(int pos, String desc){
        listDesc.set(pos - 1, desc);
        if (listImage.size() >= pos && listImage.get(pos - 1) != null){
            listImage.get(pos - 1).setDeskripsi(desc);
        }
        // Always writes listImage, so this only fits the described variant.
        element.setValue(listImage);
    }

    public List<File> getListFileFix() {
        return listFileFix;
    }

    /**
     * Lets other components receive media results for their own request codes through this
     * element.
     */
    public void setMediaListener(int reqCode, InputElementMediaListener listener) {
        listMediaListener.put(reqCode, listener);
    }

    public String getInputTitle() {
        // Returns HTML: the title, a red asterisk when required, and small red error text when the
        // element is in error.
        return (element.getTitleText() + (element.getRequired() ? " &nbsp;<font color='#FF6D74'>*</font>" : "") + (element.isError() ? " <font color='#FF6D74'><small>Harus diisi</small></font>" : ""));
    }

    public String getInputHint() {
        return element.getHintText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
    }

    public boolean getRequired() {
        return element.getRequired();
    }

    public boolean getShowRequired() {
        return element.getShowRequired();
    }

    public boolean getIsError() {
        return element.isError();
    }

    public boolean getIsEnabled() {
        return element.isEnabled();
    }

    public RecyclerView.Adapter getImageAdapter() {
        return imageAdapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView.Adapter getDescAdapter() {
        return descAdapter;
    }

    public RecyclerView.LayoutManager getLayoutManagerDesc() {
        return layoutManagerDesc;
    }

    /**
     * Does nothing when the element is disabled. It needs camera, coarse location, storage write
     * and audio all granted to launch; otherwise it asks for all four at once and the launch
     * happens in onPermissionRetrieved.
     */
    public void getMedia() {
        if (element.isEnabled()) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            ) {
                Intent intent = new Intent(fragment.getContext(), GetMediaActivity.class);
                // TYPE_CALL_MEDIA is 0 for IMAGE_VIDEO and 1 for every other type.
                intent.putExtra("TYPE_CALL_MEDIA",element.getInputType() == InputElementType.IMAGE_VIDEO ? 0 : 1);
                fragment.startActivityForResult(intent, 6960);
            } else {
                System.out.println("INI MASUK ELSE");
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                }, 1000);
            }
        }
    }

    /**
     * Loads a result from the media activity into single-image state, ending with the element
     * value set to the field file and the error cleared. Any exception, including one from a null
     * intent, is caught and printed.
     */
    public void getImageFromResult(Intent data) {
        try {

            //ini berarti select file tadi dari galeri
            if (data.getBooleanExtra("fromGalery", false)) {

                // The loop overwrites imagePath and file for each item, so with several images
                // only the last one remains.
                ArrayList<Image> listImageResult = data.getParcelableArrayListExtra("images");


                for (int i = 0; i < listImageResult.size(); i++) {


                    String path = listImageResult.get(i).path;

                    // mp4 videos set the path shown and the field file, without re-encoding.
                    if (UtilMethod.getMimeType(listImageResult.get(i).path).equals("video/mp4")) {
                        System.out.println("PATH VIDEO " + listImageResult.get(i).path);

                        imagePath.set(listImageResult.get(i).path);
                        this.file = new File(listImageResult.get(i).path);

                    } else {
                        //jika memang file gambarnya
                        imagePath.set(listImageResult.get(i).path);


                        File file = new File(listImageResult.get(i).path);
                        // Size is in whole kilobytes by integer division; e.g. 102400 bytes gives
                        // 100 and is kept as is, while 150000 bytes gives 146 and is shrunk.
                        long length = file.length() / 1024;
                        if (length > 100) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
// To get original size
                            Bitmap bitmap = BitmapFactory.decodeFile(listImageResult.get(i).path, options);
                            System.out.println("mau d kompress jadi berapa ukurannya " + options.outWidth + " dan " + options.outHeight);
                            // Halves each side; a 4000x3000 photo becomes 2000x1500 and is written
                            // as JPEG at quality 100 to a cache file named by the current time.
                            Bitmap bitmapImage = Bitmap.createScaledBitmap(bitmap, options.outWidth / 2, options.outHeight / 2, false);

                            File destination = new File(fragment.getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");

                            try {
                                destination.createNewFile();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                                byte[] bitmapdata = bytes.toByteArray();

                                //write the bytes in file
                                FileOutputStream ffos = new FileOutputStream(destination);
                                try {
                                    ffos.write(bitmapdata);

                                    bytes.flush();
                                    bytes.close();

                                    ffos.flush();
                                } finally {
                                    ffos.close();
                                }
                                // Reassigns the local file, so the compressed copy replaces the
                                // original for this item; if writing fails, the original is kept.
                                file = destination;

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Here file is the loop-local one; at the end of the method the bare name
                        // refers to the field again.
                        this.file = file;

                    }
                }

            } else {
                // Camera branch: the activity returns raw bytes and the id of the camera that took
                // them.
                int cameraId = data.getIntExtra("cameraId", 0);
                final byte[] imageBytes = data.getByteArrayExtra("byteImages");
                // Makes the binding adapter show imageBitmap directly.
                imagePath.set("from_camera");

                // The orientation read here is only printed; the rotation below is fixed by camera
                // id.
                int degrees = GetMediaActivity.getOrientation(imageBytes);

                System.out.println("ORIENTASINYA APA take FRONT" + degrees);
                BitmapFactory.Options options = new BitmapFactory.Options();

                final Bitmap bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                Bitmap bitmap = null;
                // Camera 1 is rotated 270 degrees and mirrored; any other id is rotated 90
                // degrees.
                if (cameraId == 1) {

                    bitmap = SavePhotoService.mirrorImage(SavePhotoService.rotateImage(bm, 270));
                } else {
                    bitmap = SavePhotoService.rotateImage(bm, 90);
                }
                imageBitmap.set(bitmap);

                File file = new File(fragment.getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                // Width and height are swapped from the decoded sizes because of the quarter turn;
                // e.g. a decoded 4000x3000 image becomes 1500x2000.
                Bitmap bitmapImage = Bitmap.createScaledBitmap(bitmap, options.outHeight / 2, options.outWidth / 2, false);
                try {
                    file.createNewFile();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    byte[] bitmapdata = bytes.toByteArray();

                    //write the bytes in file
                    FileOutputStream ffos = new FileOutputStream(file);
                    try {
                        ffos.write(bitmapdata);

                        bytes.flush();
                        bytes.close();

                        ffos.flush();
                    } finally {
                        ffos.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // On a write failure it returns before the element value or error are touched,
                    // though imageBitmap already shows the photo.
                    return;
                }

                this.file = file;
            }


            // Refers to the field, which both branches updated.
            element.setValue(file);
            element.setError(false);
            Log.d("input_test", "setImageFil " + element.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onElementChanged() {
        // Rebuilds state only for IMAGE_MULTI with no items yet, or for IMAGE whose value is still
        // a String; bindings refresh in every case.
        if ((element.getInputType() == InputElementType.IMAGE_MULTI && listFileFix.size() == 0) || (element.getInputType() == InputElementType.IMAGE && element.getValue() instanceof String)){
            setupImage();
        }
        notifyChange();
    }

    @Override
    public void onMediaRetrieved(int requestCode, Intent data) {
        // 6960 is the code used by getMedia and onPermissionRetrieved; codes with no registered
        // listener are ignored.
        if (requestCode == 6960) {
            try {
                getImageFromResult(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (listMediaListener.containsKey(requestCode)){
                listMediaListener.get(requestCode).onMediaRetrieved(requestCode, data);
            }
        }
    }

    /**
     * Runs whenever either bound value changes. Any exception is swallowed, so a failed load
     * leaves the view as it was.
     */
    @BindingAdapter({"imageBitmap", "imagePath"})
    public static void setImageBitmap(ImageView view, Bitmap imageBitmap, String imagePath) {



        if ((imagePath != null && !imagePath.equals("")) || imageBitmap != null) {
            try {

                System.out.println("ADA GA SIH ISINYA " +imagePath);
                // "from_camera" shows the in-memory bitmap; any other value is treated as a URL or
                // file path for Glide.
                if (imagePath.equals("from_camera")) {

                    view.setImageBitmap(imageBitmap);
                } else {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(new ColorDrawable(Color.WHITE));
                    options.error(new ColorDrawable(Color.WHITE));
                    // Uses white placeholder and error drawables, and thumbnail(0.1f) shows a
                    // tenth-size preview first.
                    Glide.with(view.getContext()).setDefaultRequestOptions(options).load(imagePath).thumbnail(0.1f).into(view);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onPermissionRetrieved(int requestCode, String[] permissions, int[] grantResults) {
        // Launches the media activity whenever the request code is 1000, with the same extra and
        // request code as getMedia.
        if (requestCode == 1000) {
            Intent intent = new Intent(fragment.getContext(), GetMediaActivity.class);
            intent.putExtra("TYPE_CALL_MEDIA",element.getInputType() == InputElementType.IMAGE_VIDEO ? 0 : 1);
            fragment.startActivityForResult(intent, 6960);
        }
    }

    @Override
    public void onElementReset() {
        // Clears all single and multi state together.
        element.setValue(null);
        imagePath.set("");
        imageBitmap.set(null);
        imageUrl = null;
        file = null;

        listImageUrl.clear();
        // Leaves one null row in listImageUrl and listFile so the image adapter still shows the
        // add slot.
        listImageUrl.add(null);
        listFile.clear();
        listFile.add(null);
        listFileFix.clear();
        listImage.clear();
        listDesc.clear();
        // single-image elements have no adapter
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        if (descAdapter != null) {
            descAdapter.notifyDataSetChanged();
        }
        notifyChange();
    }
}
