package com.gallador.progresiopandeglang.menunotif.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.CommentActivityContract;
import com.gallador.db.contract.NotificationContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.model.Comment;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.util.SessionUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Lists comments and notifications on the user's active activities that other users wrote. Rows
 * are built from the local database.
 */
public class NotificationListAdapter extends BaseAdapter {

	private Context context;
	
	private ArrayList<Comment> listComment;
	
	public NotificationListAdapter(Context context) {
		this.context = context;
		listComment = new ArrayList<Comment>();
		refreshData();
	}
	
	/**
	 * Appends to listComment: notifications first, then comments, so notifications always come
	 * before comments. Each source keeps its own order.
	 */
	public void refreshData() {
		CommentActivityContract commentContract = new CommentActivityContract();
		NotificationContract notifContract = new NotificationContract();
		
		SQLiteDatabase db = DatabaseHelper.getInstance(context, 
				RegisterTable.getInstance().getContracts()).getWritableDatabase();
		
		ArrayList<Comment> comments = commentContract.getListComment(db);
		ArrayList<Comment> notifs = notifContract.getListNotif(db);
		
		String username = new SessionContract().getUserame(db);
		
		ActivityContract activityContract = new ActivityContract();
		ArrayList<String> activeActivities = activityContract.getActiveActivity(DatabaseHelper.getInstance(context, 
				RegisterTable.getInstance().getContracts()).getReadableDatabase(), username);
		
		// untuk notif
		for (Comment comment : notifs) {
			if (!comment.getCommentator().equals(username)) {
				for (String idActivity : activeActivities) {
					if (comment.getIdActivity().equals(idActivity)) {
						listComment.add(comment);
						break;
					}
				}
			}
		}
		
		String userLoggedIn = SessionUtil.getUserLoggedIn(context);
		
		// untuk comment
		for (Comment comment : comments) {
			if (!comment.getCommentator().equals(username)) {
				for (String idActivity : activeActivities) {
					if (comment.getIdActivity().equals(idActivity) 
							&& activityContract.checkMyActivity(db, comment.getIdActivity(), userLoggedIn)) {
						listComment.add(comment);
						break;
					}
				}
			}
		}
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return listComment.size();
	}

	@Override
	public Object getItem(int position) {
		return listComment.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The holder is created only when a row is inflated. Recycled rows reuse the one stored in
		// their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_notification, parent, false);
			NotificationHolder holder = new NotificationHolder();
			holder.notifImageIV = (ImageView) convertView.findViewById(R.id.notif_image);
			holder.notifTextTV = (TextView) convertView.findViewById(R.id.notif_text);
			holder.notifTimeTV = (TextView) convertView.findViewById(R.id.notif_time);
			convertView.setTag(holder);
		}
		
		mapDataToView(convertView, (NotificationHolder)convertView.getTag(), position);
		return convertView;
	}

	private class NotificationHolder {
		ImageView notifImageIV;
		TextView notifTextTV;
		TextView notifTimeTV;
	}
	
	private void mapDataToView (View convertView, NotificationHolder holder, int position) {
		
		Comment comment = listComment.get(position);
		
		holder.notifImageIV.setVisibility(View.GONE);
		
		ActivityContract contract = new ActivityContract();
		String activityName = contract.getActivityName(DatabaseHelper.getInstance(context,
				RegisterTable.getInstance().getContracts()).getReadableDatabase(), comment.getIdActivity());
		
		// Every piece starts with a space because it is appended after the bold full name.
		// Example: "Ana gave a comment on X ''ok''".
		String text = "";
		if (comment.getStatus() == 99)
			text = " response";
		else 
			text = " gave a comment";
		
		text = text + " on " + activityName;
		text = text + " ''" + comment.getContent() + "''";
		
		SpannableString commentText = new SpannableString(comment.getFullname());
		commentText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, commentText.length(), 0xFF0000);
		// recycled rows keep their old text, so replace it before appending
		holder.notifTextTV.setText(commentText);
		holder.notifTextTV.append(text);
		
		// The timestamp is in seconds and must be numeric, or parseLong throws. For example,
		// "1500000000" becomes 1500000000000 ms.
		String time = getDate(Long.parseLong(comment.getTimestamp()) * 1000);
		holder.notifTimeTV.setText(time);
		
		// Both branches set colour and typeface, so a recycled row never keeps the read or unread
		// style of its previous item.
		if (comment.isRead()) {
			holder.notifTextTV.setTextColor(convertView.getResources().getColor(
                    R.color.primary_text_disabled_material_light));
			holder.notifTextTV.setTypeface(null, Typeface.NORMAL);
			holder.notifTimeTV.setTextColor(convertView.getResources().getColor(
                    R.color.secondary_text_disabled_material_light));
		}
		else {
			holder.notifTextTV.setTextColor(convertView.getResources().getColor(
                    R.color.primary_text_default_material_light));
			holder.notifTextTV.setTypeface(null, Typeface.BOLD);
			holder.notifTimeTV.setTextColor(convertView.getResources().getColor(
                    R.color.secondary_text_default_material_light));
		}
	}
	
	/**
	 * Gives a phrase relative to now, such as "5 minutes ago", with one-second resolution.
	 */
	private String getDate (long time) {
		String dateUpdateTime = (String) DateUtils.getRelativeTimeSpanString(time, 
				new Date().getTime(), DateUtils.SECOND_IN_MILLIS);
		return dateUpdateTime;
	}

}
