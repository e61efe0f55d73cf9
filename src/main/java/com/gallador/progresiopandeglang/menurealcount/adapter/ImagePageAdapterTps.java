/*
 * Shows a pager of server photos loaded with Glide, each centre-cropped with rounded corners and a
 * no_image placeholder for loading and errors. Every path is appended after "/" to the configured
 * real-count address. Tapping any page opens PreviewMediaTps with the whole path list and the
 * tapped index. Page objects are the inflated RelativeLayout roots, which isViewFromObject and
 * destroyItem both cast to.
 */
package com.gallador.progresiopandeglang.menurealcount.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gallador.api.util.IpGenerator;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.PreviewMediaTps;

import java.util.ArrayList;

public class ImagePageAdapterTps extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Overwritten by each instantiateItem, so these two fields point at the most recently created
     * page only, not the one on screen.
     */
    private ImageView nivPageAdapter;
    private ImageView imageViewPlayer;
    private Activity mActivity;
    private ArrayList<String> listPhoto;

    public ImagePageAdapterTps(Context mContext,ArrayList<String> listPhoto) {
        this.mContext = mContext;
        this.listPhoto = new ArrayList<>();
        // The caller's list is kept by reference; getCount reads its size, so after changing it
        // the pager needs notifyDataSetChanged.
        this.listPhoto = listPhoto;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        View view = mLayoutInflater.inflate(R.layout.image_page_adapter_tps_layout, container, false);

        nivPageAdapter  = (ImageView) view.findViewById(R.id.niv_image_pager_adapter);
        imageViewPlayer = (ImageView) view.findViewById(R.id.imageViewPlayer);

        Log.d("cekkk", "manaIsifoto "+mContext.getString(R.string.ip_address_real_count)+"/"+ listPhoto.get(position));
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.no_image);
        requestOptions.error(R.drawable.no_image);


        // With base B and path P the request is "B/P". A half-size thumbnail loads first, then
        // cross-fades to the full image.
        Glide.with(mContext).setDefaultRequestOptions(requestOptions)
                .load(IpGenerator.getApiAddress(mContext, R.string.preference_real_count_key, R.string.ip_address_real_count)+"/"+ listPhoto.get(position))
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                .thumbnail(0.5f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(nivPageAdapter);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PreviewMediaTps.class);
                // The captured position is this page's index in the list, letting the preview open
                // on the tapped photo.
                intent.putExtra("POSITION", position);
                intent.putStringArrayListExtra("LIST_PHOTO",listPhoto);
                // The adapter holds a plain Context, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        // The view must be attached to the container before it is returned as the page's key
        // object.
        container.addView(view);

        return view;
    }

    @Override
    public int getCount() {
        return listPhoto.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the page layout root to be a RelativeLayout, matching
        // isViewFromObject.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((RelativeLayout)object);
    }
}
