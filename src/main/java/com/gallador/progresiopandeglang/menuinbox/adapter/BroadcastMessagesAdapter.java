/*
 * Shows the signed-in user's broadcast messages as list rows. The constructor calls refreshData,
 * which reads the username from the session table and loads that user's messages from SQLite into
 * listMessage. getView inflates a row only when there is no recycled view to reuse, and caches its
 * child views in a MessageHolder stored as the view's tag. mapDataToView then fills the heading,
 * body, a round letter avatar, a relative time and read or unread styling.
 */
package com.gallador.progresiopandeglang.menuinbox.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.BroadcastMessageContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.model.Message;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;

import java.util.ArrayList;
import java.util.Date;

public class BroadcastMessagesAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<Message> listMessage;

	/**
	 * ColorGenerator.getColor derives the colour from the key it is given, so each sender string
	 * keeps the same avatar colour.
	 */
	ColorGenerator mGenerator;

	
	/**
	 * Loads data straight away, so the adapter has rows before it is attached to a list.
	 */
	public BroadcastMessagesAdapter ( Context context) 
	{
		this.context = context;
		listMessage = new ArrayList<Message>();
		mGenerator = ColorGenerator.MATERIAL;
		refreshData();
	}
	
	/**
	 * Replaces the whole list rather than merging, then notifies observers so the attached list
	 * redraws from the new data.
	 */
	public void refreshData()
	{
		SessionContract mSessionContract = new SessionContract();
		DatabaseHelper dh = DatabaseHelper.getInstance(context, RegisterTable.getInstance().getContracts());
		SQLiteDatabase db = dh.getWritableDatabase();
		String username = mSessionContract.getUserame(db);
		BroadcastMessageContract mBroadcastMessageContactContract = new BroadcastMessageContract();
		listMessage = mBroadcastMessageContactContract.getListMessage(db, username);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() 
	{
		return listMessage.size();
	}
	
	@Override
	public Object getItem(int position) 
	{
		return listMessage.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{

		
		// A holder is created only when a view is inflated; recycled views already carry one in
		// their tag, so findViewById runs once per view.
		if (null == convertView)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.list_broadcast_message, parent, false);
			
            MessageHolder holder = new MessageHolder();
            
            holder.messageProfPic = (ImageView) convertView.findViewById(R.id.ivMessageProfPic);
            holder.messageTextTVName = (TextView) convertView.findViewById(R.id.message_text_name);
            holder.messageTextTVContent = (TextView) convertView.findViewById(R.id.message_text_content);
            holder.messageTimeTV  = (TextView) convertView.findViewById(R.id.message_time);
            
            convertView.setTag(holder);
		}

		// Every field is rebound on each call because a recycled view still shows the previous
		// row's text, icon and styling.
		mapDataToView(convertView, (MessageHolder) convertView.getTag(), position);
		
		return convertView;
	}

	private void mapDataToView(View view, MessageHolder holder, int position)
	{
		Message msg = listMessage.get(position);
		
		String message = msg.getSender()+" ["+msg.getSubject()+"]: \n"+msg.getContent();
		
		// Sender "Admin" with subject "Info" gives the heading "Admin [Info]:".
		holder.messageTextTVName.setText(msg.getSender()+" ["+msg.getSubject()+"]:");
		holder.messageTextTVContent.setText(msg.getContent());
		
		TextDrawable drawable = null;
		// An empty sender makes charAt(0) throw and a null sender throws as well; the catch hides
		// the avatar instead of failing the row.
		try
		{
			drawable = TextDrawable.builder()
					.beginConfig()
					.withBorder(2)
					.useFont(Typeface.SANS_SERIF)
					.endConfig()
					.buildRound(msg.getSender().toUpperCase().charAt(0) + "", mGenerator.getColor(msg.getSender()));

			holder.messageProfPic.setImageDrawable(drawable);
			// Visibility is reset to VISIBLE because a recycled view may have been hidden by the
			// catch for an earlier row.
			holder.messageProfPic.setVisibility(View.VISIBLE);
		}
		catch(Exception e)
		{
			holder.messageProfPic.setVisibility(View.GONE);
		}
		
		// The stored timestamp is a decimal string in seconds, so "1700000000" becomes
		// 1700000000000 milliseconds for getDate.
		String time = getDate(Long.parseLong(msg.getTimestamp())*1000);
		holder.messageTimeTV.setText(time);
		// Both branches set the same properties, so a recycled view never keeps another row's read
		// state.
		if(msg.isRead())
		{
			holder.messageTextTVName.setTextColor(view.getResources().getColor(R.color.primary_text_disabled_material_light));
			holder.messageTextTVName.setTypeface(null,Typeface.NORMAL);
			holder.messageTimeTV.setTextColor(view.getResources().getColor(R.color.secondary_text_disabled_material_light));
		}
		else
		{
			holder.messageTextTVName.setTextColor(view.getResources().getColor(R.color.primary_text_default_material_light));
			holder.messageTextTVName.setTypeface(null,Typeface.BOLD);
			
			holder.messageTimeTV.setTextColor(view.getResources().getColor(R.color.secondary_text_default_material_light));
		}
	}
	
	private String getDate(long timestamp)
	{
		// Formats the gap to the current time as relative text such as "5 minutes ago", with a
		// minimum resolution of seconds.
		return (String) DateUtils.getRelativeTimeSpanString(timestamp, new Date().getTime(), DateUtils.SECOND_IN_MILLIS);
	}
	
	/**
	 * Caches one row's child views so rebinding needs no view lookups.
	 */
	private class MessageHolder
	{
		ImageView messageProfPic;
        TextView  messageTextTVName;
        TextView  messageTextTVContent;
        TextView  messageTimeTV;
	}
}
