/*
 * Shows image files in a RecyclerView, decoding each file to a bitmap when its row is bound.
 * getData replaces the whole list with a copy of the given files and refreshes. Tapping any row
 * tells CekAddPhotoListener whether the list holds fewer than five files.
 */
package com.gallador.progresiopandeglang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallador.progresiopandeglang.R;

import java.io.File;
import java.util.ArrayList;

public class PictureListUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<File> arrayListImageAdapter;
    private Context mContext;
    private CekAddPhotoListener cekAddPhotoListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_list_adapter_layout, parent, false);
        // Marks the row clickable so the listener set in onBindViewHolder receives taps.
        itemView.setClickable(true);
        return new ViewHolder(itemView);
    }

    public PictureListUpdateAdapter(Context context, CekAddPhotoListener cekAddPhotoListener) {
        this.mContext = context;
        this.cekAddPhotoListener = cekAddPhotoListener;
        arrayListImageAdapter = new ArrayList<>();
    }

    /**
     * Copies into a new list, so later adds or removes on the caller's list do not change what the
     * adapter shows.
     */
    public void getData(ArrayList<File> fileArrayList) {
        arrayListImageAdapter = new ArrayList<>();
        arrayListImageAdapter.addAll(fileArrayList);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holderView = ((ViewHolder) holder);
        if (arrayListImageAdapter.size() > 0) {
            // Decodes the full file on every bind. If decoding fails, decodeFile returns null and
            // the image view is cleared.
            Bitmap bitmapImageFile = BitmapFactory.decodeFile(arrayListImageAdapter.get(position).getPath());
            holderView.ivPicture.setImageBitmap(bitmapImageFile);

            holderView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets true below five files and false at five or more; for
                    // example, 4 files give true and 5 give false.
                    if (arrayListImageAdapter.size() < 5) {
                        cekAddPhotoListener.cekStatusAddPhoto(true);
                    } else {
                        cekAddPhotoListener.cekStatusAddPhoto(false);

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return arrayListImageAdapter.size();
    }

    /**
     * Holds the image view inflated from picture_list_adapter_layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPicture;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPicture = (ImageView)itemView.findViewById(R.id.ivPictureList);
        }
    }

    public interface CekAddPhotoListener {
        public void cekStatusAddPhoto(boolean addPhotoStatus);
    }
}
