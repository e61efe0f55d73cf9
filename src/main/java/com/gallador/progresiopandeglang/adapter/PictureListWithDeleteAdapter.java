/*
 * Lists photo and video items from string maps, showing each row's "thumb" image through
 * ImageFetcher along with a delete button, checkmark and play icon. The delete button marks its
 * item "CLICKED" in the shared map, sets the listener's selected state and asks it to delete the
 * picked photos, then refreshes. Tapping the row opens a media-only preview with the thumbnail
 * path, the media path and the type. Each notifyDataSetChanged also hands this adapter to
 * OnDataChangedWithDelete.
 */
package com.gallador.progresiopandeglang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.constant.Type;
import com.gallador.progresiopandeglang.interfaceprogressio.CheckFile;
import com.gallador.progresiopandeglang.interfaceprogressio.OnScrolling;
import com.gallador.progresiopandeglang.preview.PreviewMediaOnlyActivity;
import com.gallador.progresiopandeglang.util.ImageFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PictureListWithDeleteAdapter extends BaseAdapter implements CheckFile {
    private static final String TAG = "PictureListWithDeleteAdapter";
    private Context mContext;
    private Activity mActivity;

    private ImageFetcher mImageFetcher;

    /**
     * Item maps; getItem returns these same objects, so "IS_PICKED" set by the delete button is
     * written into this list.
     */
    private ArrayList<HashMap<String, String>> mNewPhotosMaps;

    private OnDataChangedWithDelete mOnDataChanged;
    private OnPictureSelectedListenerWithDelete mListener;
    private OnScrolling mOnScrolling;


    private int mLayoutId;

    public PictureListWithDeleteAdapter(ArrayList<HashMap<String, String>> newPhotosMaps, Context context, Activity activity, ImageFetcher imageFetcher, OnScrolling onScrolling, OnPictureSelectedListenerWithDelete listener , OnDataChangedWithDelete onDataChanged) {
        this.mActivity = activity;
        this.mContext = context;

        this.mNewPhotosMaps = newPhotosMaps;

        this.mImageFetcher = imageFetcher;

        this.mOnScrolling = onScrolling;

        this.mOnDataChanged = onDataChanged;
        this.mListener = listener;

        this.mLayoutId = R.layout.container_add_item_photo_with_delete;
    }

    /**
     * After every refresh this also passes the adapter to mOnDataChanged, which must be non-null.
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

        HashMap<String,String> hashMap = mNewPhotosMaps.get(position);

        return hashMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // setup the convert view
        LinearLayout view = (LinearLayout) View.inflate(mContext, this.mLayoutId, null);
        // A new row is inflated on every call and convertView is not reused, so the listeners
        // always match this position.
        HolderView holderView = setContent(view, position);
        view.setTag(holderView);

        return view;
    }

    /**
     * True when the file exists locally or the path contains a server upload folder segment.
     * Otherwise it shows a toast by MIME type, image or video, and returns false.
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
     * Binds one row: reads the item map, finds the views, sets the checkmark and play icon,
     * attaches delete and tap handlers, and starts the thumbnail load.
     */
    private HolderView setContent(final View view,final int position){

        final HolderView holderView = new HolderView();

        holderView.itemMap = getItem(position);

        // The "thumb" path is used both for display and for the preview extra; the full media path
        // in "path_photo" is read only when tapped.
        final String dirPhoto = holderView.itemMap.get("thumb");

        holderView.photoView = (ImageView) view.findViewById(R.id.imageViewPhoto);
        holderView.deleteButton = (ImageButton) view.findViewById(R.id.button_delete_photo);
        holderView.clickedView = (ImageView) view.findViewById(R.id.imageViewPhotoChecked);
        holderView.iconPlay = (ImageView) view.findViewById(R.id.imageViewPlayer);
        holderView.overlayView = view.findViewById(R.id.view_overlay_list_select);

        // With no "IS_PICKED" entry the checkmark keeps the layout's default visibility.
        if(getItem(position).get("IS_PICKED") != null){
            //show view click
            if (getItem(position).get("IS_PICKED").equals("CLICKED")) {
                holderView.clickedView.setVisibility(View.VISIBLE);

            } else {
                holderView.clickedView.setVisibility(View.INVISIBLE);
            }
        }


        ImageView imageView = holderView.photoView;

        // The play icon is hidden for "PHOTO" or a missing TYPE, and left as laid out otherwise.
        if(holderView.itemMap.get("TYPE") != null){
            if(holderView.itemMap.get("TYPE").equals("PHOTO")){
                holderView.iconPlay.setVisibility(View.INVISIBLE);
            }
        }else {
            holderView.iconPlay.setVisibility(View.INVISIBLE);
        }


        holderView.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is marked picked before deleteSelectedPhoto runs, so this row is among
                // the photos marked as picked when deletion happens.
                holderView.itemMap.put("IS_PICKED", "CLICKED");

                mListener.setIsSelected(true);

                mListener.deleteSelectedPhoto();

            // Refreshes the list after deletion, which also passes this adapter to mOnDataChanged.
            notifyDataSetChanged();

            }
        });

        // Only the button's visibility changes when isSent() is true; its click listener stays
        // attached.
        if (mListener.isSent()){
            holderView.deleteButton.setVisibility(View.INVISIBLE);
        }


        //Pict selected
        holderView.overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The preview opens with startActivity, so no result comes back to this screen.
                Intent intent = new Intent(mContext, PreviewMediaOnlyActivity.class);
                intent.putExtra("thumb_path", dirPhoto);
                String path = holderView.itemMap.get("path_photo");
                intent.putExtra("media_path", path);
                String type = holderView.itemMap.get("TYPE");
                intent.putExtra("type", type);
                mActivity.startActivity(intent);
            }
        });

        // Loads the thumbnail path through ImageFetcher rather than Glide.
        mImageFetcher.loadImage(dirPhoto, imageView);

        return holderView;
    }

    /**
     * Per-row holder stored as the row's tag; itemMap is the live map from the backing list.
     */
    private static class HolderView {

        public ImageView photoView;
        public ImageView clickedView;
        public ImageView iconPlay;
        public ImageButton deleteButton;
        public View overlayView;
        public HashMap<String, String> itemMap;
    }

    /**
     * Same host controls as the selectable list, plus deleteSelectedPhoto, which the delete button
     * calls.
     */
    public interface OnPictureSelectedListenerWithDelete{
        public boolean isSelected(); //check if item photo is selected or not
        public void setIsSelected(boolean isSelected);//set selected or not
        public void setDiscardVisibility(int visibility); //show or remove trash/remove button
        public void setSelectAllVisibility(int visibility); //show or remove select all button
        public boolean isSent(); //check if this photo is sent activity or not
        public boolean isUpdatingOnline(); //check if the user turn on online update for this photo
        public void deleteSelectedPhoto();//delete the photos marked as picked
    }

    /**
     * Receives this adapter after every notifyDataSetChanged call.
     */
    public interface OnDataChangedWithDelete{
        public void setAdapter(PictureListWithDeleteAdapter adapter);
    }

}
