/*
 * Binds a list of progress Data into RecyclerView rows that show the report maker's name, the
 * claim status, the comment, a relative update time and the first photo of one feedback. The owner
 * builds the adapter with a context, a tap callback and the name, then passes data through
 * getData, which replaces the list and redraws every row. refreshData swaps in an empty list
 * without notifying the view. Each bind reads, inside the row's Data, the feedback at that same
 * position, and a tap on the row reports the position back through OnProgressDetail.
 */
package com.gallador.progresiopandeglang.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallador.api.retrofit.model.modelLogin.modelShowInProgress.Data;
import com.gallador.api.retrofit.model.modelLogin.modelShowInProgress.Feedback;
import com.gallador.api.retrofit.model.modelLogin.modelShowInProgress.Photo;
import com.gallador.api.util.IpGenerator;
import com.gallador.progresiopandeglang.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows one row per feedback: the activity lists the same Data once per feedback, so a row's position
 * is its feedback's index.
 */
public class ShowInProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same text goes into every row's tvClaim and is fixed at construction.
     */
    private String nameMakerLaporan;
    /**
     * getData stores the caller's list reference itself, and getItemCount reads its size.
     */
    private ArrayList<Data> arrayDataProgress;
    private Context mContext;
    private OnProgressDetail onProgressDetail;



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.show_in_progress_adapter, parent, false);
        itemView.setClickable(true);
        return new ViewHolder(itemView);
    }

    /**
     * Stores the given list and calls notifyDataSetChanged so every visible row rebinds. The loop
     * only logs the first feedback comment of each item, and it reads get(0), so each Data needs
     * at least one feedback or this call throws.
     */
    public void getData(ArrayList<Data> arrayDataProgress){
        this.arrayDataProgress = arrayDataProgress;

        for(int i = 0; i < this.arrayDataProgress.size(); i++) {
            String isiDataShowProgress = this.arrayDataProgress.get(i).getFeedback().get(0).getComment();
            Log.d("cekArrayDataProgress", "isiDataShowProgress " +isiDataShowProgress);
        }
        notifyDataSetChanged();
    }

    /**
     * Points the adapter at a new empty list but sends no notify, so the view keeps showing its
     * old rows until something triggers a redraw.
     */
    public void refreshData() {
        arrayDataProgress = new ArrayList<>();
    }

    public ShowInProgressAdapter(Context context, OnProgressDetail onProgressDetail, String nameMakerLaporan){
        mContext = context;
        arrayDataProgress = new ArrayList<>();
        this.nameMakerLaporan = nameMakerLaporan;
        this.onProgressDetail = onProgressDetail;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvClaim.setText(nameMakerLaporan);
        // A claim value of "1" shows the server's status name, and any other value shows the fixed
        // waiting text. The claim must be non-null, or equals throws.
        String claim = arrayDataProgress.get(position).getFeedback().get(position).getClaim();
        if (claim.equals("1")) {
            String statusName = arrayDataProgress.get(position).getFeedback().get(position).getStatusName();
            viewHolder.tvStatus.setText(statusName);
        } else {
            viewHolder.tvStatus.setText("unclaim/waiting");
        }
        String comment = arrayDataProgress.get(position).getFeedback().get(position).getComment();
        viewHolder.tvComment.setText(comment);

        // Expected in yyyy-MM-dd HH:mm:ss form. An update two hours old becomes text like "2 hours
        // ago". A string that doesn't parse gives null, and the TextView then shows nothing.
        String timeStampIn = arrayDataProgress.get(position).getFeedback().get(position).getUpdateTime();

        String timePost = getDataTimeStamp(timeStampIn);

        viewHolder.tvTimeStamp.setText(timePost);

        // Stays empty when the row's feedback has no photo or the lookup throws, for example on a
        // null photo list. The failure is swallowed so the row still binds.
        String image = "";
        try {
            int size = arrayDataProgress.get(position).getFeedback().get(position).getPhoto().size();
            if (size > 0) {
                // The stored photo path is relative, so the host from IpGenerator and the path are
                // joined with a slash. Only the first photo is used.
                String urlSiPokat = new IpGenerator(mContext).getIp();
                String photo = arrayDataProgress.get(position).getFeedback().get(position).getPhoto().get(0).getPath();
                image = urlSiPokat + "/" + photo;
                System.out.println("HMM INI GAMBARNYA " + image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same drawable is shown while the image loads and when the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_no_image_sipokat)
                .error(R.drawable.ic_no_image_sipokat);

        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .load(image)
                .into(viewHolder.ivShowInProgress);


        // A new listener is set on every bind and captures the position from that bind. The owner
        // gets it as the index of the tapped row.
        viewHolder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProgressDetail.onProgressSelected(position);
            }
        });
    }

    /**
     * Parses the text in the device's default time zone and compares it with the current time at
     * one-second granularity through DateUtils, giving strings such as "5 seconds ago" or "3 days
     * ago". Only a ParseException is caught, and in that case the method returns null.
     */
    public static String getDataTimeStamp(String timeStampIn) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date past = simpleDateFormat.parse(timeStampIn);
            System.out.println("Today is " + past.getTime());
            String relativeTimeStamp = (String) DateUtils.getRelativeTimeSpanString(Long.valueOf(past.getTime()),
                    new Date().getTime(), DateUtils.SECOND_IN_MILLIS);

            return relativeTimeStamp;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return arrayDataProgress.size();
    }

    /**
     * Looks up the row's views once, so later binds reuse them without calling findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvClaim, tvStatus, tvComment, tvTimeStamp;
        public final ImageView ivShowInProgress;
        public final LinearLayout layoutContainer;

        public ViewHolder (View view){
            super(view);
            layoutContainer = (LinearLayout) view.findViewById(R.id.container_detail_progress);
            tvClaim = view.findViewById(R.id.tvClaim);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvComment = view.findViewById(R.id.tvComment);
            tvTimeStamp = view.findViewById(R.id.tv_timeStamp);
            ivShowInProgress = view.findViewById(R.id.iv_showInProgress_fragment);
        }
    }

    /**
     * Implemented by the owner. index is the adapter position of the tapped row.
     */
    public interface OnProgressDetail{
        void onProgressSelected(int index);
    }
}
