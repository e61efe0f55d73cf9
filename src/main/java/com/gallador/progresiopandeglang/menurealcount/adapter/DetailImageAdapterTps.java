/*
 * Shows a swipeable set of photo paths, one NetworkImageView per page, fetched through Volley's
 * shared image loader. Only paths containing "upload" are requested, from the configured
 * real-count address plus "/" plus the path. Other pages keep the default image. Each page root is
 * a RelativeLayout, which isViewFromObject and destroyItem rely on.
 */
package com.gallador.progresiopandeglang.menurealcount.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.api.util.IpGenerator;
import com.gallador.progresiopandeglang.R;

import java.util.ArrayList;

public class DetailImageAdapterTps extends PagerAdapter {

    private Activity mContext;
    LayoutInflater mLayoutInflater;
    private ArrayList<String> listPhoto;

    /**
     * Made fresh for each page and never stored, so it only groups the lookup inside
     * instantiateItem.
     */
    private static class HolderView {
        public NetworkImageView photoView2;

    }

    public DetailImageAdapterTps(Activity context, ArrayList<String> listPhoto){
        this.mContext=context;
        mLayoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.listPhoto = listPhoto;
        System.out.println("LIST PHOTO DITERIMA "+listPhoto.size());
    }

    @Override
    public int getCount() {
        return listPhoto.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page object is the inflated view itself, so the layout root must be a RelativeLayout
        // or this cast throws ClassCastException.
        return view == ((RelativeLayout) o);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = mLayoutInflater.inflate(R.layout.list_detail_image_tps, container, false);
        HolderView holder = new HolderView();
        holder.photoView2 = (NetworkImageView) view.findViewById(R.id.imageViewDetail2);
        // The default image is shown until a URL is set and loaded, the error image if the fetch
        // fails.
        holder.photoView2.setDefaultImageResId(R.drawable.ic_no_image_sipokat);
        holder.photoView2.setErrorImageResId(R.drawable.ic_no_image_sipokat);
        // The page is attached before its image is requested, and the same view is returned as the
        // page key.
        container.addView(view);

        String data = listPhoto.get(position);
        System.out.println("DIR PHOTO DETAIL IMAGE"+data);

        // Only server-side paths are loaded from the network
        if(data.contains("upload")) {
            holder.photoView2.setVisibility(View.VISIBLE);
            holder.photoView2.setImageUrl(IpGenerator.getApiAddress(mContext, R.string.preference_real_count_key, R.string.ip_address_real_count) + "/" + data, VolleyUtil.getInstance(mContext.getApplicationContext()).getImageLoader());
            System.out.println("SET IMAGE DETAIL LIST "+data);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned by instantiateItem; the cast again requires a RelativeLayout
        // root.
        container.removeView((RelativeLayout) object);
    }
}
