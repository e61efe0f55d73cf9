/*
 * Renders category rows from a list of string lists, where index 1 is the label, index 2 is an
 * image URL or relative path, and index 3 is a prefix shown before the label when typePaslonPartai
 * is set. The constructor used decides the mode: an empty status inflates category_list, while any
 * other status inflates category_paslon_layout and never adds the prefix. A new row is inflated on
 * every getView call, because convertView is ignored. A row labelled exactly "All" gets the red
 * default image and loads no URL. Every other row gets a gray default image and a Volley image
 * load.
 */
package com.gallador.progresiopandeglang.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.gallador.api.util.IpGenerator;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.progresiopandeglang.R;

import java.util.ArrayList;
import java.util.List;

public class ListCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<List<String>> categoryList;
    private String status = "";
    private boolean typePaslonPartai = false;
    private String tipeLaporan = "";

    /**
     * Holds the row most recently inflated in the default mode; each getView call overwrites it
     * before returning it.
     */
    private View rowView = null;

    public ListCategoryAdapter(Context mContext, ArrayList<List<String>> categoryList){
        this.mContext = mContext;
        this.categoryList = categoryList;
    }

    public ListCategoryAdapter(Context mContext, ArrayList<List<String>> categoryList, String status){
        this.mContext = mContext;
        this.categoryList = categoryList;
        this.status = status;
    }

    public ListCategoryAdapter(Context mContext, ArrayList<List<String>> categoryList, boolean typePaslonPartai,
                               String tipeLaporan){
        this.mContext = mContext;
        this.categoryList = categoryList;
        this.typePaslonPartai = typePaslonPartai;
        this.tipeLaporan = tipeLaporan;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving zero rows instead of an exception.
        if (categoryList == null)
            return 0;
        return categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the inner string list for the row, not a single value.
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // status defaults to "" in the first and third constructors, so only the status
        // constructor selects the second layout.
        if (status.equals("")) {
            rowView = inflater.inflate(R.layout.category_list, parent, false);


            TextView tvCategoryTexNetworkImageViewt = (TextView) rowView.findViewById(R.id.tv_category_text);

            if (typePaslonPartai) {
                    // For the entry ["7", "Name", "pic.png", "3"], this shows "3. Name"; index 3
                    // must exist in this mode.
                    tvCategoryTexNetworkImageViewt.setText(categoryList.get(position).get(3) + ". " + categoryList.get(position).get(1));
            } else
                tvCategoryTexNetworkImageViewt.setText(categoryList.get(position).get(1));

            NetworkImageView niv = (NetworkImageView) rowView.findViewById(R.id.niv_category_image);
            // The comparison is case-sensitive, and index 2 is not read for the "All" row.
            if (categoryList.get(position).get(1).equals("All")) {
                niv.setDefaultImageResId(R.drawable.round_red);
            } else {
                Log.d("woyyy", "sini donggg");
                niv.setDefaultImageResId(R.drawable.round_gray);
                // Only a value starting with "http:" or "https:" is used as-is. Any other value is joined to
                // the media base with "/", e.g. "img/a.png" becomes base + "/img/a.png".
                if (categoryList.get(position).get(2).startsWith("http:")
                        || categoryList.get(position).get(2).startsWith("https:")) {
                    Log.d("masuk http", "ada httpnya " + categoryList.get(position).get(2));
                    niv.setImageUrl(categoryList.get(position).get(2),
                            VolleyUtil.getInstance(mContext).getImageLoader());
                } else {
                    Log.d("masuk sini", "ga ada httpnya " + categoryList.get(position).get(2));
                    niv.setImageUrl(
                            new IpGenerator(mContext).getIpMedia() + "/" + categoryList.get(position).get(2),
                            VolleyUtil.getInstance(mContext).getImageLoader());
                }
            }


        } else {

            // This branch inflates a separate view and returns it directly, leaving the rowView
            // field unchanged.
            View paslonView = inflater.inflate(R.layout.category_paslon_layout, parent, false);


            TextView tvCategoryTexNetworkImageViewt = (TextView) paslonView.findViewById(R.id.tv_category_text);
            tvCategoryTexNetworkImageViewt.setText(categoryList.get(position).get(1));


            NetworkImageView niv = (NetworkImageView) paslonView.findViewById(R.id.niv_category_image);
            if (categoryList.get(position).get(1).equals("All")) {
                niv.setDefaultImageResId(R.drawable.round_red);
            } else {
                Log.d("woyyy", "sini donggg");
                niv.setDefaultImageResId(R.drawable.round_gray);
                // Same URL rule as in the default layout: absolute http or https values are used
                // as-is, and anything else is joined to the media base.
                if (categoryList.get(position).get(2).startsWith("http:")
                        || categoryList.get(position).get(2).startsWith("https:")) {
                    Log.d("masuk http", "ada httpnya " + categoryList.get(position).get(2));
                    niv.setImageUrl(categoryList.get(position).get(2),
                            VolleyUtil.getInstance(mContext).getImageLoader());
                } else {
                    Log.d("masuk sini", "ga ada httpnya " + categoryList.get(position).get(2));
                    niv.setImageUrl(
                            new IpGenerator(mContext).getIpMedia() + "/" + categoryList.get(position).get(2),
                            VolleyUtil.getInstance(mContext).getImageLoader());
                }
            }
            return paslonView;
        }

        return rowView;
    }

}
