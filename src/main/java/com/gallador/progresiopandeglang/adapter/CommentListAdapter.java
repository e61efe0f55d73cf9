/*
 * Adapts a list of string maps, one per comment, to a ListView row layout. Each map is read
 * through the keys comment_id, comment_creator, comment_content, comment_timestamp, comment_status
 * and comment_isevidence. getView inflates a new row for every call, fills in the creator, content
 * and timestamp, turns the numeric status into a label and reveals the evidence icon when the flag
 * is "1". getKeyId and getKeyCommentCreator let callers read a row's id or creator by position.
 */
package com.gallador.progresiopandeglang.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.gallador.progresiopandeglang.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentListAdapter extends BaseAdapter{
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * The inflater is static, so every new adapter replaces it with one from its own activity, and
     * all instances share the latest.
     */
    private static LayoutInflater inflater=null;

    public CommentListAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position itself rather than the map, so callers use getKeyId or
        // getKeyCommentCreator to reach row data.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public String getKeyId(int position){
        return data.get(position).get("comment_id");
    }
    public String getKeyCommentCreator(int position){
        return data.get(position).get("comment_creator");
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // convertView is overwritten, so each call inflates a new row and no view keeps state from
        // an earlier row.
        vi = inflater.inflate(R.layout.comment_list_row, null);

        HashMap<String, String> status = new HashMap<String, String>();
        status = data.get(position);

        TextView creaComment = (TextView) vi.findViewById(R.id.textview_comment_activity_creator);
        TextView contComment = (TextView) vi.findViewById(R.id.textview_comment_activity_content);
        TextView timeComment = (TextView) vi.findViewById(R.id.textview_comment_activity_timestamp);
        TextView statComment = (TextView) vi.findViewById(R.id.textview_comment_activity_status);
        ImageView ivEvidence = (ImageView) vi.findViewById(R.id.imageview_evidence_indicator);
        NetworkImageView photoComment = (NetworkImageView) vi.findViewById(R.id.image_comment);
        View view = (View) vi.findViewById(R.id.view_overlay_list_select);

        String content = status.get("comment_content");
        String timestamp = status.get("comment_timestamp");
        String creator = status.get("comment_creator");
        String stat = status.get("comment_status");
        String isEvidence = status.get("comment_isevidence");

        creaComment.setText(creator);
        contComment.setText(content);
        timeComment.setText(timestamp);

        // comment_status must be a parsable integer, or parseInt throws; values other than 0, 1
        // and 2 leave the status text as the layout sets it.
        switch (Integer.parseInt(stat)){
            case 0:
                statComment.setText("Sending");
                break;
            case 1:
                statComment.setText("");
                break;
            case 2:
                statComment.setText("Failed");
                break;
        }

        // comment_isevidence must be present; the icon is only ever shown here, which works
        // because every row is freshly inflated with the layout's default visibility.
        if (isEvidence.equals("1")){
            ivEvidence.setVisibility(View.VISIBLE);
        }

        return vi;
    }
}
