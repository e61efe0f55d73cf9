/*
 * Shows one ViewPager page per map in a shared list of photo and video items, where each map holds
 * string fields such as "path_photo", "TYPE" and "IS_PICKED". instantiateItem inflates a page and
 * loads its image in one of two ways: paths containing "upload" go through Volley's
 * NetworkImageView, and all other paths go through ImageFetcher into a plain ImageView. Each page
 * has a tap overlay. In selection mode, as reported by the listener, a tap flips the map's
 * "IS_PICKED" flag and drives the listener's visibility callbacks. Otherwise it starts
 * PreviewPhotoActivity for result, but only after isExist accepts the path. The list is kept by
 * reference, so flag changes are visible to the caller that passed it in.
 */
package com.gallador.progresiopandeglang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.gallador.api.util.IpGenerator;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.constant.RequestCode;
import com.gallador.progresiopandeglang.constant.Type;
import com.gallador.progresiopandeglang.interfaceprogressio.CheckFile;
import com.gallador.progresiopandeglang.preview.PreviewPhotoActivity;
import com.gallador.progresiopandeglang.util.ImageFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ImageFragmentPagerAdapter extends PagerAdapter implements CheckFile  {

	 private final static String TAG = "PictureListAdapter";
	Activity mActivity;
	LayoutInflater mLayoutInflater;
	private ImageFetcher mImageFetcher;
	/**
	 * Replaced by the constructor's list; the initial empty list only applies before construction
	 * completes.
	 */
	ArrayList<HashMap<String, String>> listUrlImage = new ArrayList<HashMap<String, String>>();
	/**
	 * Host callbacks read on every tap, with no null check, so a listener must be supplied before
	 * any page is tapped.
	 */
	private OnPictureSelectedListener mListener;
	private OnDataChanged mOnDataChanged;
	
	
	/**
	 * Lets the host report whether multi-select mode is on, whether the activity was sent or is
	 * updating online, and show or hide its select-all and discard controls.
	 */
	public interface OnPictureSelectedListener{
		void setSelectAllVisibility(int visibility);
		void setDiscardVisibility(int visibility);
		void setIsSelected(boolean isSelected);
		boolean isSelected();
		boolean isSent();
		boolean isUpdatingOnline();
	}
	
	public interface OnDataChanged{
		void setAdapter(ImageFragmentPagerAdapter adapter);
	}

	/**
	 * The inflater comes from the application context; the list is stored as given, not copied.
	 */
	public ImageFragmentPagerAdapter(Activity contxt, ArrayList<HashMap<String, String>> url,
			OnPictureSelectedListener mListener, ImageFetcher mImageFetcher) {
		mActivity = contxt;
		mLayoutInflater = (LayoutInflater) contxt.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listUrlImage = url;
		this.mListener = mListener;
		this.mImageFetcher = mImageFetcher;
	}

	/**
	 * Server-side uploads count as existing; a missing local file shows a toast.
	 */
	@Override
	public boolean isExist(String dir) {
		// Checks run in order: a local file on disk, then a server-side path matched by substring,
		// else a toast chosen by MIME type; if the MIME lookup throws, the result stays false and
		// no toast is shown.
		boolean isExist = false;
		File file = new File(dir);
		if (file.exists()) {
			isExist = true;
			Log.d(TAG, dir + " is exist");
		} else if(dir.contains("upload/activity_photo") || dir.contains("upload/activity_video")){
			isExist = true;
		} else {
			System.out.println("PATHNA DI IMAGE PAGER ADAPTER" + dir);
			try {
				if(Type.getMimeType(dir).contains("image/")){
					Toast.makeText(mActivity.getApplicationContext().getApplicationContext(), R.string.toast_no_image,
							Toast.LENGTH_SHORT).show();
				}else if(Type.getMimeType(dir).contains("video/")){
					Toast.makeText(mActivity.getApplicationContext().getApplicationContext(), R.string.toast_no_video,
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isExist;
	}
	
	@Override
	public int getCount() {
		return listUrlImage.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the inflated root view itself as the page key, so
				// identity comparison is enough; the cast expects that root to be a
				// RelativeLayout.
				return view == (RelativeLayout)object;
	}
	
	public HashMap<String, String> getItem(int position){
		return listUrlImage.get(position);
	}

	/**
	 * Groups one page's views with its item map; a new holder is built for every instantiated page
	 * and captured by that page's click listener.
	 */
	private static class HolderView {
		public NetworkImageView photoView;
		public ImageView photoView2;
		public ImageView iconPlay;
		public ImageView clickedView;
		public HashMap<String, String> itemMap;
		public View overlayView;
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		View rowView = mLayoutInflater.inflate(R.layout.progress_image_list, view, false);
		// Must be non-null, since it is later checked with contains to choose remote or local
		// loading.
		final String dirPhoto = getItem(position).get("path_photo");

		final HolderView holderView = new HolderView();
		holderView.itemMap = getItem(position);
		holderView.clickedView = (ImageView) rowView.findViewById(R.id.imageViewPhotoChecked);
		holderView.iconPlay = (ImageView) rowView.findViewById(R.id.imageViewPlayer);
		holderView.overlayView = rowView.findViewById(R.id.view_overlay_list_select);

		// When "IS_PICKED" is absent, the check mark keeps whatever visibility the layout
		// declares.
		if (getItem(position).get("IS_PICKED") != null) {
			if (getItem(position).get("IS_PICKED").equals("CLICKED")) {
				holderView.clickedView.setVisibility(View.VISIBLE);
			} else {
				holderView.clickedView.setVisibility(View.INVISIBLE);
			}
		}

		holderView.photoView2 = (ImageView) rowView.findViewById(R.id.imageViewPhoto2);

		// The play icon is hidden for "PHOTO" items and items with no TYPE; any other TYPE value
		// leaves it as the layout sets it.
		if (holderView.itemMap.get("TYPE") != null) {
			if (holderView.itemMap.get("TYPE").equals("PHOTO")) {
				holderView.iconPlay.setVisibility(View.INVISIBLE);
			}
		} else {
			holderView.iconPlay.setVisibility(View.INVISIBLE);
		}

		final ImageView pv2 = holderView.photoView2;

		holderView.photoView = (NetworkImageView) rowView.findViewById(R.id.imageViewPhoto);
		holderView.photoView.setDefaultImageResId(R.drawable.ic_no_image_sipokat);
		holderView.photoView.setErrorImageResId(R.drawable.ic_no_image_sipokat);

		System.out.println("DIRECTORY MEDIA " + dirPhoto);
		
		// PagerAdapter requires the page to be added to the container here; the same view is
		// returned below as the key.
		view.addView(rowView);
		
		holderView.overlayView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				System.out.println("LIST ON CLICK");
				
				// In selection mode a tap toggles the pick; otherwise it opens the preview.
				if(mListener.isSelected()){
					if (holderView.itemMap.get("IS_PICKED") != null) {
						
						if (holderView.itemMap.get("IS_PICKED").equals("UNCLICKED")) {
							holderView.itemMap.put("IS_PICKED", "CLICKED");
							holderView.clickedView.setVisibility(View.VISIBLE);
							notifyDataSetChanged();
						
						} else {
							
							// With a single page, unpicking it always ends selection mode and
							// hides the discard control.
							if(getCount() == 1){
								mListener.setIsSelected(false);
								holderView.itemMap.put("IS_PICKED", "UNCLICKED");
								holderView.clickedView.setVisibility(View.INVISIBLE);
								mListener.setDiscardVisibility(View.INVISIBLE);
								notifyDataSetChanged();
								
							}else if(getCount() > 1){
								
								Log.d(TAG, "Size item: " + getCount());
								
								holderView.itemMap.put("IS_PICKED", "UNCLICKED");
								
								// Leave selection mode when no other item is still picked
								boolean isFind = true;
								// containsValue looks at every value in each other map, not only
								// "IS_PICKED", and the loop stops at the first map holding
								// "CLICKED".
								for(int i = 0; i < getCount(); i++){
									if(position != i){
										if(getItem(i).containsValue("CLICKED")){
											isFind = false;
											break;
										}else{
											isFind = true;
										}
									}
								}
								
								if(isFind){
									mListener.setSelectAllVisibility(View.INVISIBLE);
									mListener.setDiscardVisibility(View.INVISIBLE);
									mListener.setIsSelected(false);
								}
								
								holderView.clickedView.setVisibility(View.INVISIBLE);
								notifyDataSetChanged();
							}
						}
					}
				}else{
					// The preview receives id, path, caption and description in that fixed order
					// under "Dummy", plus the host's sent and online flags.
					Log.d(TAG, "UUID: " + holderView.itemMap.get("id_photo") + " path: " + holderView.itemMap.get("path_photo"));
					Intent i = new Intent(mActivity.getApplicationContext(),
							PreviewPhotoActivity.class);
					ArrayList<String> val = new ArrayList<String>();
					val.add(holderView.itemMap.get("id_photo"));
					val.add(holderView.itemMap.get("path_photo"));
					val.add(holderView.itemMap.get("caption_photo"));
					val.add(holderView.itemMap.get("description_photo"));
					i.putStringArrayListExtra("Dummy", val);
					i.putExtra("is_sent_activity", mListener.isSent());
					i.putExtra("isUpdatingOnline", mListener.isUpdatingOnline());

					ArrayList<String> listIntent = new ArrayList<String>();
					// Only photos get the full path list and the tapped index; for example,
					// tapping the third of five photos sends five paths with Position 2.
					if ("PHOTO".equals(holderView.itemMap.get("TYPE"))) {
						for (int a = 0; a < listUrlImage.size(); a++) {
							listIntent.add(getItem(a).get("path_photo"));
						}
						i.putStringArrayListExtra("ListPhoto", listIntent);
						i.putExtra("Position", position);
						System.out.println("LIST PHOTO DIKIRIM " + listIntent.size());
					}

					if (holderView.itemMap.get("TYPE") != null) {
						i.putExtra("TYPE", holderView.itemMap.get("TYPE"));
					}
					// The activity starts only when the path exists locally or is a server upload
					// path; the result arrives in mActivity under RequestCode.EDIT_PHOTO.
					if (isExist(dirPhoto)) {
						mActivity.startActivityForResult(i, RequestCode.EDIT_PHOTO);
					}
				}
			}
		});

		// Server paths are prefixed with the media base and "/", so "upload/activity_photo/a.jpg"
		// becomes base + "/upload/activity_photo/a.jpg"; only one of the two image views is left
		// visible.
		if(dirPhoto.contains("upload")){
			holderView.photoView2.setVisibility(View.GONE);
			holderView.photoView.setVisibility(View.VISIBLE);
			holderView.photoView.setImageUrl(
	                  new IpGenerator(mActivity.getApplicationContext()).getIpMedia()+"/"+dirPhoto, VolleyUtil.getInstance(mActivity.getApplicationContext()).getImageLoader());
		}else{
			holderView.photoView.setVisibility(View.GONE);
			holderView.photoView2.setVisibility(View.VISIBLE);
			mImageFetcher.loadImage(dirPhoto, pv2);
		}
		
        return rowView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added and returned.
		container.removeView((RelativeLayout) object);
	}
	
}
