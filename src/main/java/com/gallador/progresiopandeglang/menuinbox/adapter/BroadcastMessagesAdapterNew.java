/*
 * Shows the signed-in user's broadcast messages as list rows, with sender, subject and body in
 * separate views. It also shows an optional link or image line and the names of the message's two
 * categories. refreshData loads the messages and keeps the open database and a CategoryContract in
 * fields, and mapDataToView uses both to look up category names for each row it binds. The
 * constructor runs refreshData before any row is bound, so those fields are set when getView first
 * runs. getView inflates a view only when none is recycled and caches its child views in a
 * MessageHolder tag.
 */
package com.gallador.progresiopandeglang.menuinbox.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.BroadcastMessageContract;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.model.Message;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;

import java.util.ArrayList;
import java.util.Date;

public class BroadcastMessagesAdapterNew extends BaseAdapter
{
	private Context context;
	private ArrayList<Message> listMessage;
	/**
	 * Kept open after refreshData so mapDataToView can run category lookups for each row.
	 */
	private SQLiteDatabase db;
	ColorGenerator mGenerator;
	private CategoryContract mCategoryContract;

	public BroadcastMessagesAdapterNew ( Context context)
	{
		this.context = context;
		listMessage = new ArrayList<Message>();
		mGenerator = ColorGenerator.MATERIAL;
		refreshData();
	}

	/**
	 * Replaces the whole message list and notifies observers; the session table supplies the
	 * username used to filter messages.
	 */
	public void refreshData()
	{
		SessionContract mSessionContract = new SessionContract();
		DatabaseHelper dh = DatabaseHelper.getInstance(context, RegisterTable.getInstance().getContracts());
		db = dh.getWritableDatabase();
		String username = mSessionContract.getUserame(db);
		BroadcastMessageContract mBroadcastMessageContactContract = new BroadcastMessageContract();
		listMessage = mBroadcastMessageContactContract.getListMessageLubukLinggau(db, username);
		this.notifyDataSetChanged();
		// Created after the first load, still inside the constructor's call, so it exists before
		// any row is bound.
		mCategoryContract = new CategoryContract();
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


		if (null == convertView)
		{
			// Holder lookups happen only when a view is inflated; recycled views reuse the holder
			// stored in their tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_broadcast_message_new, parent, false);

            MessageHolder holder = new MessageHolder();

            holder.messageProfPic = (ImageView) convertView.findViewById(R.id.ivMessageProfPic);
            holder.messageTextTVName = (TextView) convertView.findViewById(R.id.message_text_name);

            holder.messageTextTVSubject = (TextView) convertView.findViewById(R.id.message_text_subject);
            holder.messageTextTVContent = (TextView) convertView.findViewById(R.id.message_text_content);
            holder.messageTextTvUrlLinkOrImage = (TextView) convertView.findViewById(R.id.urlOrlink);
            holder.messageTextTvHeaderUrlOrImage = (TextView) convertView.findViewById(R.id.tvHeaderLink);
            holder.messageTimeTV  = (TextView) convertView.findViewById(R.id.message_time);

            holder.messageBidTV = (TextView) convertView.findViewById(R.id.message_text_bidang);
            holder.messageSubBidTV = (TextView) convertView.findViewById(R.id.message_text_subbidang);
            holder.linearbc = (LinearLayout)convertView.findViewById(R.id.linearBroadcast);
            // Saves the layout's own link text colours once per inflated view, so the image-only
            // branch can undo the blue that the link branch sets on a recycled view.
            holder.linkTextColors = holder.messageTextTvUrlLinkOrImage.getTextColors();

            convertView.setTag(holder);
		}


		mapDataToView(convertView, (MessageHolder) convertView.getTag(), position);

		return convertView;
	}

	private void mapDataToView(View view, MessageHolder holder, int position)
	{
		Message msg = listMessage.get(position);

		String message = msg.getSender()+" ["+msg.getSubject()+"]: \n"+msg.getContent();

		holder.messageTextTVName.setText(msg.getSender());

		holder.messageTextTVSubject.setText(msg.getSubject());
		holder.messageTextTVContent.setText(msg.getContent());

        // A null link or image URL is turned into an empty string so the equals checks below
        // cannot throw.
        String link ="";
        if(msg.getLink()!=null)
        link = msg.getLink();

        String imageUrl="";
        if(msg.getUrlImage()!=null)
        imageUrl = msg.getUrlImage();


        // There are three cases. With neither value set, both link views are hidden. With only an
        // image, it shows "Foto : " plus the URL, for example "Foto : a.jpg". With a link set, it
        // shows the link, and an image URL on the same message is not displayed.
        if(link.equals("") && imageUrl.equals(""))
        {
            holder.messageTextTvUrlLinkOrImage.setVisibility(View.GONE);
            holder.messageTextTvHeaderUrlOrImage.setVisibility(View.GONE);
        }else {

            if(link.equals(""))
            {
                String isi = "Foto : "+imageUrl;
                holder.messageTextTvUrlLinkOrImage.setText(isi);
                holder.messageTextTvUrlLinkOrImage.setTextColor(holder.linkTextColors);
                // Clears any click handler a recycled view kept from a linked row, so image text
                // does not open an old URL.
                holder.messageTextTvUrlLinkOrImage.setOnClickListener(null);
                holder.messageTextTvUrlLinkOrImage.setVisibility(View.VISIBLE);
                holder.messageTextTvHeaderUrlOrImage.setVisibility(View.VISIBLE);

            }else {
                holder.messageTextTvUrlLinkOrImage.setVisibility(View.VISIBLE);
                holder.messageTextTvHeaderUrlOrImage.setVisibility(View.VISIBLE);
                holder.messageTextTvUrlLinkOrImage.setText(link);
                holder.messageTextTvUrlLinkOrImage.setTextColor(ContextCompat.getColor(context, R.color.blue));

                // A final copy is captured by the click listener for this row.
                final String urlLink = link;

                holder.messageTextTvUrlLinkOrImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_VIEW on the parsed URI lets the system pick an app to open the
                        // link. If none can handle it, the exception is logged and the tap does
                        // nothing.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(urlLink));
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.w("ASOY", "No app can open link: " + urlLink, e);
                        }
                    }
                });

            }

        }



        // Both ids are resolved through getBidangById against the stored db, so each bind issues
        // two queries on the thread that calls getView.
        String bidang = mCategoryContract.getBidangById(db,msg.getId_bidang());
        String subbidang = mCategoryContract.getBidangById(db,msg.getId_sub_bidang());
        holder.messageBidTV.setText(bidang);
        holder.messageSubBidTV.setText(subbidang);

        // Diagnostic logging only; the row's contents do not depend on it.
        Log.d("ASOY","Cek Bidang : "+msg.getId_bidang());
        Log.d("ASOY","Cek Bidang di broadcast ada nggak : "+bidang);
        Log.d("ASOY","Cek Sub di broadcast ada nggak : "+msg.getSubject());

		TextDrawable drawable = null;
		// An empty or null sender makes the letter extraction throw, and the catch hides the
		// avatar for that row.
		try
		{
			drawable = TextDrawable.builder()
					.beginConfig()
					.withBorder(2)
					.useFont(Typeface.SANS_SERIF)
					.endConfig()
					.buildRound(msg.getSender().toUpperCase().charAt(0) + "", mGenerator.getColor(msg.getSender()));

			// Shown again here because a recycled view may have been hidden by the catch for an
			// earlier row.
			holder.messageProfPic.setVisibility(View.VISIBLE);
			holder.messageProfPic.setImageDrawable(drawable);
		}
		catch(Exception e)
		{
			holder.messageProfPic.setVisibility(View.GONE);
		}

		// The timestamp string is in seconds; "1700000000" becomes 1700000000000 milliseconds
		// before formatting.
		String time = getDate(Long.parseLong(msg.getTimestamp())*1000);
		holder.messageTimeTV.setText(time);
		// Read rows get normal weight and a transparent background, and unread rows get bold text
		// and a fixed tint. Both branches set the same properties, so recycled views never keep
		// another row's state.
		if(msg.isRead())
		{
			holder.messageTextTVName.setTextColor(view.getResources().getColor(R.color.primary_text_disabled_material_light));
			holder.messageTextTVName.setTypeface(null,Typeface.NORMAL);
			holder.linearbc.setBackgroundColor(Color.TRANSPARENT);
			holder.messageTextTVSubject.setTypeface(null,Typeface.NORMAL);
			holder.messageTimeTV.setTypeface(null,Typeface.NORMAL);
			holder.messageTimeTV.setTextColor(view.getResources().getColor(R.color.secondary_text_disabled_material_light));
		}
		else
		{   holder.linearbc.setBackgroundColor(Color.parseColor("#FFFFF2F2"));
			holder.messageTextTVName.setTextColor(view.getResources().getColor(R.color.primary_text_default_material_light));
			holder.messageTextTVName.setTypeface(null,Typeface.BOLD);
			holder.messageTextTVSubject.setTypeface(null,Typeface.BOLD);
			holder.messageTimeTV.setTypeface(null,Typeface.BOLD);
			holder.messageTimeTV.setTextColor(view.getResources().getColor(R.color.secondary_text_default_material_light));
		}
	}

	private String getDate(long timestamp)
	{
		// Returns text relative to the current time, such as "2 hours ago", with seconds as the
		// smallest unit.
		return (String) DateUtils.getRelativeTimeSpanString(timestamp, new Date().getTime(), DateUtils.SECOND_IN_MILLIS);
	}

	/**
	 * Caches one row's child views and its default link colours, so rebinding needs no lookups.
	 */
	private class MessageHolder
	{
		ImageView messageProfPic;
        TextView  messageTextTVName;
        TextView messageTextTVSubject;
        TextView  messageTextTVContent;
        TextView  messageTextTvUrlLinkOrImage;
        TextView  messageTextTvHeaderUrlOrImage;

        TextView  messageBidTV;
        TextView  messageSubBidTV;

        TextView  messageTimeTV;
        LinearLayout linearbc;
        ColorStateList linkTextColors;
	}
}
