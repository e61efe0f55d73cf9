/*
 * Turns a list of comment maps into RecyclerView rows of comment_list_row. Each bind reads fixed
 * string keys from the map. It then sets the creator name, an initial-letter avatar coloured by
 * name, the text and timestamp, an optional server image and a status label. Evidence comments
 * also get an indicator and a click that opens DetailEvidenceActivity. The list is the caller's
 * own object, so clearAdapter empties it for the caller too, and limitShow can cap how many
 * leading rows are shown.
 */
package com.gallador.progresiopandeglang.menudetail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.android.volley.toolbox.NetworkImageView;
import com.gallador.api.util.IpGenerator;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.progresiopandeglang.DetailEvidenceActivity;
import com.gallador.progresiopandeglang.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * recycler/list view adapter of comment
 *
 */
public class KomenAdapter extends RecyclerView.Adapter<KomenAdapter.ViewHolder> {

    /**
     * Used for its application context (server address, image loader) and to start the evidence
     * screen.
     */
    private Activity activity;
    /**
     * Each constructor replaces this with the caller's list itself, not a copy, so changes the
     * caller makes show up once the adapter is notified.
     */
    private ArrayList<HashMap<String, String>> listKomentar = new ArrayList<>();
    /**
     * MATERIAL palette; getColor derives the colour from the creator name, so a given name keeps
     * one avatar colour across rows.
     */
    private ColorGenerator mGenerator;
    /**
     * Creator name that earns the star; onBindViewHolder compares it by exact, case-sensitive
     * equality.
     */
    private String activityMaker = "";
    /**
     * Zero means no cap; any other value caps the row count in getItemCount.
     */
    private int limitShow = 0;

    /**
     * adapter showing all comments
     *
     * @param activity
     * @param listKomentar
     * @param activityMaker
     */
    public KomenAdapter(Activity activity, ArrayList<HashMap<String, String>> listKomentar, String activityMaker) {
        this.listKomentar = listKomentar;
        Log.d("mana isinya", "KomenAdapter list komentar " + listKomentar.size());
        this.activity = activity;
        mGenerator = ColorGenerator.MATERIAL;
        this.activityMaker = activityMaker;
    }

    /**
     * read data when comment have limitShow
     *
     * @param activity
     * @param listKomentar
     * @param activityMaker
     * @param limitShow
     */
    public KomenAdapter(Activity activity, ArrayList<HashMap<String, String>> listKomentar, String activityMaker, int limitShow) {
        this.listKomentar = listKomentar;
        this.activity = activity;
        mGenerator = ColorGenerator.MATERIAL;
        this.activityMaker = activityMaker;
        this.limitShow = limitShow;
    }

    /**
     * clear all comments from the adapter
     */
    public void clearAdapter() {
        // Clears the shared list in place, then notifies so the RecyclerView drops every row it
        // shows.
        listKomentar.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Log.d("masuk sini donggg", "onBindViewHolder brohhh ");
        HashMap<String, String> data = new HashMap<>();
        // The map is used as stored; a missing key yields null for that field.
        data = listKomentar.get(position);
        String commentContent = data.get("comment_content");
        String commentPicture = data.get("comment_picture");
        String commentTimestamp = data.get("comment_timestamp");
        String commentCreator = data.get("comment_creator");
        String commentStatus = data.get("comment_status");
        String isEvidence = data.get("comment_isevidence");
        System.out.println("PEMBUATNYA " + activityMaker + " = " + commentCreator);
        // Exact match: only a comment by the activity maker gets the star. commentCreator
        // must be non-null here.
        if (activityMaker.equals(commentCreator)) {
            holder.imMakerStar.setVisibility(View.VISIBLE);
        } else {
            holder.imMakerStar.setVisibility(View.GONE);
        }
        holder.tvUserNameComment.setText(commentCreator);
        // The avatar letter is the creator's first character upper-cased, e.g. "admin" gives "A";
        // an empty creator name would make charAt(0) throw.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .withBorder(2)
                .useFont(Typeface.SANS_SERIF)
                .endConfig()
                .buildRound("" + commentCreator.toUpperCase().charAt(0), mGenerator.getColor(commentCreator));
        holder.imUserProfPic.setImageDrawable(drawable);

        holder.tvIsiKomen.setText(commentContent);
        holder.tvWaktuKomen.setText(commentTimestamp);

        System.out.println("ISI KOMEN PICTURE KE " + position + " " + commentPicture);

        // An image is shown only for a non-empty path that is not the literal text "null";
        // otherwise the view is hidden so it takes no space.
        if (commentPicture != null && !commentPicture.equals("") && !commentPicture.equals("null")) {
            holder.imKomenPicture.setVisibility(View.VISIBLE);
            // The same placeholder covers both the loading state and a failed load.
            holder.imKomenPicture.setErrorImageResId(R.drawable.content_picture_mid);
            holder.imKomenPicture.setDefaultImageResId(R.drawable.content_picture_mid);
            // The URL joins the server base from IpGenerator and the stored path with a slash,
            // e.g. the base plus "img/a.jpg" becomes base/img/a.jpg; loading goes through the
            // shared Volley ImageLoader.
            holder.imKomenPicture.setImageUrl(
                    new IpGenerator(activity.getApplicationContext()).getIp() + "/" + commentPicture,
                    VolleyUtil.getInstance(activity.getApplicationContext()).getImageLoader());
        } else {
            holder.imKomenPicture.setVisibility(View.GONE);
        }

        // The status must parse as an int or parseInt throws; a value outside 0 to 2 falls to
        // default and leaves the label's text as it was.
        switch (Integer.parseInt(commentStatus)) {

            case 0:
                holder.tvStatusKomen.setText("Sending");
                break;
            case 1:
                holder.tvStatusKomen.setText("");
                break;
            case 2:
                holder.tvStatusKomen.setText("Failed");
                break;
            default:
                break;
        }

        // Only "1" shows the evidence indicator, and isEvidence must be non-null. Such a comment
        // opens its evidence.
        final HashMap<String, String> comment = data;
        if (isEvidence.equals("1")) {
            holder.imUserKomenPicture.setVisibility(View.VISIBLE);
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, DetailEvidenceActivity.class);
                    // The evidence screen receives the comment id, its text and its evidence
                    // status as string extras; keys absent from the map pass null.
                    intent.putExtra("id_comment", comment.get("id_comment"));
                    intent.putExtra("comment", comment.get("comment_content"));
                    intent.putExtra("status_evidence", comment.get("comment_status_evidence"));
                    activity.startActivity(intent);
                }
            });
        } else {
            holder.imUserKomenPicture.setVisibility(View.GONE);
            // Clearing the listener matters because rows are recycled: without it, a row that once
            // showed an evidence comment would keep opening that evidence.
            holder.mView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        Log.d("cekkk", "getItemCount bosque mana " + listKomentar.size());
        // Example: limitShow 3 with 10 comments gives 3 rows, and with 2 comments gives 2;
        // limitShow 0 gives all 10.
        return limitShow == 0 ? listKomentar.size() : Math.min(limitShow, listKomentar.size());

    }

    /**
     * Looks up each row's views once at inflation, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView tvUserNameComment;
        public NetworkImageView imKomenPicture;
        public TextView tvIsiKomen;
        public TextView tvWaktuKomen;
        public TextView tvStatusKomen;
        public ImageView imUserProfPic;
        public ImageView imUserKomenPicture;
        public ImageView imMakerStar;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvUserNameComment = (TextView) view.findViewById(R.id.textview_comment_activity_creator);
            imKomenPicture = (NetworkImageView) view.findViewById(R.id.image_comment);
            tvIsiKomen = (TextView) view.findViewById(R.id.textview_comment_activity_content);
            tvWaktuKomen = (TextView) view.findViewById(R.id.textview_comment_activity_timestamp);
            tvStatusKomen = (TextView) view.findViewById(R.id.textview_comment_activity_status);
            imUserProfPic = (ImageView) view.findViewById(R.id.ivKomenProfPic);
            imUserKomenPicture = (ImageView) view.findViewById(R.id.imageview_evidence_indicator);
            imMakerStar = (ImageView) view.findViewById(R.id.image_maker_star);
        }
    }
}
