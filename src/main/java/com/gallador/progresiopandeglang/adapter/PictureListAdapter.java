/*
 * Builds a list of photo and video rows from string maps, inflating a row per position and loading
 * its image with Glide from the map's "path_photo" file path. Each row's overlay handles taps and
 * long presses, which are ignored while the OnScrolling source reports scrolling. A long press
 * starts selection mode by marking that item "CLICKED" and every other item "UNCLICKED". Later
 * taps toggle "IS_PICKED", and a tap outside selection mode opens the preview screen for a result.
 * OnPictureSelectedListener holds the selection-mode flag and toolbar button visibility, and every
 * notifyDataSetChanged also hands this adapter to OnDataChanged.
 */
package com.gallador.progresiopandeglang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallador.progresiopandeglang.CustomArrayList;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.constant.RequestCode;
import com.gallador.progresiopandeglang.constant.Type;
import com.gallador.progresiopandeglang.interfaceprogressio.CheckFile;
import com.gallador.progresiopandeglang.interfaceprogressio.OnScrolling;
import com.gallador.progresiopandeglang.preview.PreviewPhotoActivity;
import com.gallador.progresiopandeglang.util.ImageFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PictureListAdapter extends BaseAdapter implements CheckFile {
    private static final String TAG = "PictureListAdapter";
    private Context mContext;
    private Activity mActivity;

    private ImageFetcher mImageFetcher;

    /**
     * Backing list of item maps; getItem returns these same map objects, so "IS_PICKED" values
     * written by the click handlers land directly in this list.
     */
    private CustomArrayList mNewPhotosMaps;

    private OnDataChanged mOnDataChanged;
    private OnPictureSelectedListener mListener;
    private OnScrolling mOnScrolling;


    /**
     * Layout inflated for every row, fixed in the constructor.
     */
    private int mLayoutId;

    public PictureListAdapter(CustomArrayList newPhotosMaps, Context context, Activity activity, ImageFetcher imageFetcher, OnScrolling onScrolling, OnPictureSelectedListener listener ,OnDataChanged onDataChanged) {
        this.mActivity = activity;
        this.mContext = context;

        this.mNewPhotosMaps = newPhotosMaps;

        this.mImageFetcher = imageFetcher;

        this.mOnScrolling = onScrolling;

        this.mOnDataChanged = onDataChanged;
        this.mListener = listener;

        this.mLayoutId = R.layout.container_add_item_photo;
    }

    /**
     * Besides the normal refresh, passes this adapter to mOnDataChanged after every data change,
     * including each click-driven change below; a null onDataChanged makes this throw.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mOnDataChanged.setAdapter(this);
    }

    @Override
    public int getCount() {
        return mNewPhotosMaps.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public HashMap<String, String> getItem(int position) {

        // Raw cast to HashMap: an element of any other type fails here with ClassCastException.
        HashMap<String,String> hashMap = (HashMap) mNewPhotosMaps.get(position);

        return hashMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // setup the convert view
        LinearLayout view = (LinearLayout) View.inflate(mContext, this.mLayoutId, null);
        // A new row is inflated on every call and convertView is not reused, so each row gets new
        // listeners bound to the position it is drawn at.
        HolderView holderView = setContent(view, position);
        view.setTag(holderView);

        return view;
    }

    /**
     * Returns true when the file exists locally, or when the path contains one of the two server
     * upload folder segments. Otherwise it shows a toast chosen by MIME type and returns false.
     * For example, a missing "/sdcard/a.jpg" whose MIME type contains "image/" shows the no-image
     * toast and yields false. A missing file whose type is neither image nor video returns false
     * silently.
     */
    @Override
    public boolean isExist(String filePath) {

        File file = new File(filePath);
        boolean isExist = file.exists();

        if(isExist){
            Log.d(TAG, filePath + " is exist");
        }else {
            // files already on the server count as existing
            if(filePath.contains("upload/activity_photo") || filePath.contains("upload/activity_video")){
                isExist = true;
            }else {
                if(Type.getMimeType(filePath).contains("image/")){
                    Toast.makeText(mContext.getApplicationContext(), R.string.toast_no_image, Toast.LENGTH_SHORT).show();
                }else if(Type.getMimeType(filePath).contains("video/")){
                    Toast.makeText(mContext.getApplicationContext(), R.string.toast_no_video, Toast.LENGTH_SHORT).show();
                }
            }

        }

        return isExist;

    }

    /**
     * Binds one row: reads the item map, finds the child views and sets the checkmark and play
     * icon. It attaches tap and long-press handlers that capture this position and map, then
     * starts the image load.
     */
    private HolderView setContent(View view,final int position){

        final HolderView holderView = new HolderView();

        holderView.itemMap = getItem(position);

        final String dirPhoto = holderView.itemMap.get("path_photo");
        System.out.println("foto adapter " + dirPhoto);


        holderView.photoView = (ImageView) view.findViewById(R.id.imageViewPhoto);
        holderView.clickedView = (ImageView) view.findViewById(R.id.imageViewPhotoChecked);
        holderView.iconPlay = (ImageView) view.findViewById(R.id.imageViewPlayer);
        holderView.overlayView = view.findViewById(R.id.view_overlay_list_select);

        // Items with no "IS_PICKED" entry keep the checkmark at the layout's default visibility.
        if(getItem(position).get("IS_PICKED") != null){
            //show view click
            if (getItem(position).get("IS_PICKED").equals("CLICKED")) {
                holderView.clickedView.setVisibility(View.VISIBLE);

            } else {
                holderView.clickedView.setVisibility(View.INVISIBLE);
            }
        }


        ImageView imageView = holderView.photoView;

        // The play icon is hidden for TYPE "PHOTO" and when TYPE is absent; any other TYPE leaves
        // it as the layout defines it.
        if(holderView.itemMap.get("TYPE") != null){
            if(holderView.itemMap.get("TYPE").equals("PHOTO")){
                holderView.iconPlay.setVisibility(View.INVISIBLE);
            }
        }else {
            holderView.iconPlay.setVisibility(View.INVISIBLE);
        }

        //Pict selected

        holderView.overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnScrolling.isScroll() == false ){
                    // In selection mode a tap toggles this item's pick state; items without
                    // "IS_PICKED" are ignored.
                    if(mListener.isSelected() == true ){
                        if(holderView.itemMap.get("IS_PICKED") != null){
                            // An unpicked item becomes picked, and selection mode stays on.
                            if (holderView.itemMap.get("IS_PICKED").equals("UNCLICKED")) {
                                holderView.itemMap.put("IS_PICKED", "CLICKED");
                                holderView.clickedView.setVisibility(View.VISIBLE);
                                notifyDataSetChanged();
                            } else {

                                // With a single item, unpicking it leaves nothing picked, so
                                // selection mode and the discard button are switched off right
                                // away.
                                if(getCount() == 1){
                                    mListener.setIsSelected(false);
                                        holderView.itemMap.put("IS_PICKED", "UNCLICKED");
                                        holderView.clickedView.setVisibility(View.INVISIBLE);
                                        mListener.setDiscardVisibility(View.INVISIBLE);
                                        notifyDataSetChanged();

                                }else if(getCount() > 1){

                                    // Stays 0 unless another position holds a "CLICKED" value; the
                                    // loop stops at the first one found.
                                    int countCheckPhoto = 0;

                                    Log.d(TAG,"Size item: "+ getCount());

                                    holderView.itemMap.put("IS_PICKED", "UNCLICKED");

                                    // look for any other item that is still picked
                                    for (int i = 0; i < getCount(); i++) {
                                        if (position != i) {
                                            if(getItem(i).containsValue("CLICKED")){
                                                countCheckPhoto++;
                                                break;
                                            }
                                        }
                                    }

                                    // No other pick remains, so selection ends and both toolbar
                                    // buttons hide. For example, with three items and only
                                    // position 1 picked, tapping position 1 leaves the count at 0.
                                    if(countCheckPhoto == 0){
                                        mListener.setSelectAllVisibility(View.INVISIBLE);
                                        mListener.setDiscardVisibility(View.INVISIBLE);
                                        mListener.setIsSelected(false);
                                    }

                                    holderView.clickedView.setVisibility(View.INVISIBLE);
                                    notifyDataSetChanged();
                                    return;
                                }

                            }
                        }
                    }else{
                        // Outside selection mode a tap opens the preview screen.
                        String uuid = holderView.itemMap.get("id_photo");
                        Log.d(TAG, "UUID: " + uuid + " path: " + holderView.itemMap.get("path_photo"));

                        Intent showPhotoActivity = new Intent(mContext,PreviewPhotoActivity.class);
                        // The "Dummy" extra carries id, path, caption and description in this
                        // fixed order, so the receiver has to read them by index.
                        ArrayList<String> dummyList = new ArrayList<String>();

                        dummyList.add(holderView.itemMap.get("id_photo"));
                        dummyList.add(holderView.itemMap.get("path_photo"));
                        dummyList.add(holderView.itemMap.get("caption_photo"));
                        dummyList.add(holderView.itemMap.get("description_photo"));

                        showPhotoActivity.putStringArrayListExtra("Dummy", dummyList);
                        showPhotoActivity.putExtra("ADD_ACTIVITY",true);
                        showPhotoActivity.putExtra("is_sent_activity",mListener.isSent());
                        showPhotoActivity.putExtra("isUpdatingOnline",mListener.isUpdatingOnline());
                        if(holderView.itemMap.get("TYPE") != null){
                            showPhotoActivity.putExtra("TYPE", holderView.itemMap.get("TYPE"));

                        }

                        // The preview starts only when isExist passes, and its result comes back
                        // to mActivity under RequestCode.EDIT_PHOTO.
                        if(isExist(dirPhoto)){
                            mActivity.startActivityForResult(showPhotoActivity, RequestCode.EDIT_PHOTO);
                        }

                    }
                }
            }
        });


        // Select for delete
        holderView.overlayView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mOnScrolling.isScroll() == false ){
                    // A long press starts selection only when selection is not already active and
                    // isSent() is false.
                    if(mListener.isSelected() == false && mListener.isSent() != true){
                        holderView.itemMap.put("IS_PICKED", "CLICKED");
                        holderView.clickedView.setVisibility(View.VISIBLE);
                        // With several items, every other item is reset to "UNCLICKED" so this
                        // item is the only one picked, and select-all is shown. A single item only
                        // needs the discard button.
                        if(getCount() > 1){
                            for(int index=0;index < getCount();index++){
                                if(index != position){
                                    getItem(index).put("IS_PICKED", "UNCLICKED");
                                }
                            }
                            mListener.setSelectAllVisibility(View.VISIBLE);
                            mListener.setDiscardVisibility(View.VISIBLE);
                            mListener.setIsSelected(true);
                        }else {
                            mListener.setDiscardVisibility(View.VISIBLE);
                            mListener.setIsSelected(true);
                        }
                        notifyDataSetChanged();
                    }
                }
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });

        Log.d(TAG, "cobaa setContent: "+ dirPhoto);

        setImage(imageView,dirPhoto);

        return holderView;
    }

    /**
     * Per-row holder stored as the row's tag; itemMap is the same map object held in the backing
     * list.
     */
    private static class HolderView {

        public ImageView photoView;
        public ImageView clickedView;
        public ImageView iconPlay;
        public View overlayView;
        public HashMap<String, String> itemMap;
    }

    /**
     * Loads the file at imagePath into imageView with Glide, scaled with fitCenter and showing the
     * no-image drawable as a placeholder.
     */
    private void setImage(ImageView imageView, String imagePath) {
        Uri path = Uri.fromFile(new File(imagePath));

        Drawable defaultImg;
        // Below API 23 the vector placeholder is created through VectorDrawableCompat; newer
        // versions use the framework's themed getDrawable.
        if(Build.VERSION.SDK_INT < 23) {
            defaultImg = VectorDrawableCompat.create(mContext.getResources(),
                    R.drawable.ic_no_image_sipokat, imageView.getContext().getTheme());
        }
        else {
            defaultImg = mContext.getResources().getDrawable(R.drawable.ic_no_image_sipokat, imageView.getContext().getTheme());
        }

        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg)
                .fitCenter()
                ;


        Glide.with(mContext).load(path).apply(options).into(imageView);

    }

    /**
     * Host-side selection state and toolbar controls that the tap and long-press handlers read and
     * drive.
     */
    public interface OnPictureSelectedListener{
        public boolean isSelected(); //check if item photo is selected or not
        public void setIsSelected(boolean isSelected);//set selected or not
        public void setDiscardVisibility(int visibility); //show or remove trash/remove button
        public void setSelectAllVisibility(int visibility); //show or remove select all button
        public boolean isSent(); //check if this photo is sent activity or not
        public boolean isUpdatingOnline(); //check if the user turn on online update for this photo
    }

    /**
     * Receives this adapter after every notifyDataSetChanged call.
     */
    public interface OnDataChanged{
        public void setAdapter(PictureListAdapter adapter);
    }

}
