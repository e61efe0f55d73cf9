/*
 * Lists comment notifications stored in the local SQLite database and, on load or refresh, fetches
 * the reports those comments belong to. It collects activity ids that appear in stored comments
 * but not among the user's own active activities, and sends them to the server in one Volley
 * request. Each report in the JSON array response is parsed and written to the local activity,
 * marker and photo tables by its own SaveActivity background task. After each save the list
 * adapter is rebuilt, the refresh indicators stop and a broadcast announces that comment data
 * changed. Tapping an item marks it read and opens the report's detail screen.
 */
package com.gallador.progresiopandeglang.menunotif;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.gallador.api.volley.ResponseListener;
import com.gallador.api.volley.host.ActivityRequest;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.ActivityMarkerContract;
import com.gallador.db.contract.CommentActivityContract;
import com.gallador.db.contract.NotificationContract;
import com.gallador.db.contract.PhotoContract;
import com.gallador.db.model.Comment;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.constant.CommentActivityKey;
import com.gallador.progresiopandeglang.menudetail.DetailActivity;
import com.gallador.progresiopandeglang.menunotif.adapter.NotificationListAdapter;
import com.gallador.progresiopandeglang.util.SessionUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends Fragment implements
		AdapterView.OnItemClickListener, Response.ErrorListener, Response.Listener<JSONArray>, SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Backs listNotification; each finished SaveActivity replaces it with a new instance so the
	 * list reads the database again.
	 */
	private NotificationListAdapter adapter;
	/**
	 * Writable database from the shared DatabaseHelper, opened in onCreateView; doRequestTimeline
	 * reads through it, so it must be set before any refresh.
	 */
	SQLiteDatabase db;
	/**
	 * The three contract helpers are created in onCreateView and must exist before
	 * doRequestTimeline runs.
	 */
	ActivityContract helperAct;
	CommentActivityContract helperComment;
	NotificationContract helperNotif;
	View viewEmpty;
	private final String TAG = "NotificationFragment";
	
	/**
	 * Created once in onCreate; every report request from this fragment is queued here.
	 */
	private RequestQueue mRequestQueue;
	
	private ListView listNotification;
	private View vAlbumStatusView;
	
	private PullToRefreshGridView mPullToRefreshGridView;
	private SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * The request most recently queued; onResponse forwards Volley's result to it, so it must be
	 * assigned before a response arrives.
	 */
	private ActivityRequest mActivityRequest;
	SharedPreferences spTimeline;
	private String max_id;
	private String since_id;
	
	/**
	 * Sends a broadcast with the comment-update action so registered receivers can reload; runs
	 * after an empty refresh and after each completed save.
	 */
	private void notifyChangeDataNotification() {
		Intent i = new Intent();
		i.setAction(CommentActivityKey.RECEIVER_COMMENT_UPDATE);
		getActivity().sendBroadcast(i);
	}
	
	/**
	 * Shows the swipe spinner before requesting, so the user sees progress until an error, an
	 * empty id list or a finished save clears it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		if (item.getItemId() == R.id.menu_refresh) {
			mSwipeRefreshLayout.setRefreshing(true);
			doRequestTimeline();
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Hides the add-activity item only when this menu has one, but assumes menu_refresh is always
	 * present and forces it visible.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem menuAddActivity = menu.findItem(R.id.menu_add_activity);
		if(menuAddActivity!=null)
			menuAddActivity.setVisible(false);
		
		menu.findItem(R.id.menu_refresh).setVisible(true);
		super.onPrepareOptionsMenu(menu);
	}

	/**
	 * The queue is built here, before onCreateView, because onCreateView already issues the first
	 * request.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		spTimeline = getActivity().getSharedPreferences("pref_name_notification", Context.MODE_PRIVATE);
		
		mRequestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
	}

	/**
	 * Cancels queued requests carrying this tag when the fragment stops; any exception from the
	 * cancel is swallowed so stopping cannot fail.
	 */
	@Override
	public void onStop() {
		super.onStop();
		try {
			mRequestQueue.cancelAll("com.gallador.api.TAG_USER_COMMENTS_REQUEST");
		} catch (Exception e) {}
	}
	
	/**
	 * Wires the views, opens the database, builds the first id list and starts the fetch, so
	 * inflating the view also starts network work.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_notification, null, false);
		
		viewEmpty = rootView.findViewById(R.id.textview_empty_notification);
		
		mPullToRefreshGridView = (PullToRefreshGridView)rootView.findViewById(R.id.gridViewContainerNotification);
		
		this.mSwipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefreshLayoutNotification);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		
		this.vAlbumStatusView = rootView.findViewById(R.id.notif_status);
		listNotification = (ListView)rootView.findViewById(R.id.notif_container);
		listNotification.setOnItemClickListener(this);
		adapter = new NotificationListAdapter(getActivity().getApplicationContext());
		listNotification.setAdapter(adapter);
		
		// Gets the database through the helper singleton with every contract registered in
		// RegisterTable.
		db=(DatabaseHelper.getInstance(getContext(), RegisterTable.getInstance().getContracts())).getWritableDatabase();
		helperAct = new ActivityContract();
		helperComment = new CommentActivityContract();
		helperNotif = new NotificationContract();
		
		ArrayList<String> listIdMyActivity = helperAct.getActiveActivity(db, "");
		
		ArrayList<Comment> listComment = helperComment.getListComment(db);
		
		helperNotif.getListNotif(db);
		
		// Keeps each commented activity id that is not the user's own, once: comments on A, B, A,
		// C with own activities {B} give [A, C]. Both contains checks scan lists, so cost grows
		// with the square of the comment count.
		ArrayList<String> listIdUserActivity = new ArrayList<String>();
		for(int i=0; i<listComment.size(); i++){
			if(!listIdMyActivity.contains(listComment.get(i).getIdActivity())){
				if(!listIdUserActivity.contains(listComment.get(i).getIdActivity())){
					listIdUserActivity.add(listComment.get(i).getIdActivity());
				}
			}
		}
		// The spinner shown here is hidden by SaveListNotifActivity's finally block right after
		// the request is queued, not when the response arrives.
		showProgress(true);
		SaveListNotifActivity(listIdUserActivity);
		
		// Pull gestures wait 700 ms through a main-thread Handler before refreshing; both pull
		// directions post r1, so each runs the same full refresh.
		mPullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			Runnable r1 = new Runnable() {
				
				public void run() {
					doRequestTimeline();
				}
			};

			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				Handler gridHandler = new Handler();
				gridHandler.postDelayed(r1, 700);
			}

			Runnable r2 = new Runnable() {

				public void run() {
					doRequestTimeline();
				}
			};

			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				Handler gridHandler = new Handler();
				gridHandler.postDelayed(r1, 700);
			}
		});
		
		setHasOptionsMenu(true);
		return rootView;
	}
	
	/**
	 * For each report object it reads the report fields, the feedback block, the administrative
	 * area and the photo list, then starts one SaveActivity. A JSONException on one object is
	 * printed and skips only that report. An empty array starts no task, so nothing in
	 * onPostExecute runs for that response.
	 */
	private ResponseListener<JSONArray, VolleyError> mActivityListener = new ResponseListener<JSONArray, VolleyError>() {
		@Override
		public void processResponse(final JSONArray response) {
			System.out.println("RESPONSE 1 activity" + response.toString());
			System.out.println("RESPONSE 1 activity" + response.length());
			if (response.length() > 0) {
				for (int i = 0; i < response.length(); i++) {
					try {
						JSONObject jsonObject = response.getJSONObject(i);	// mengambil array yang ke i dari array response (barisnya)
						
						String caption = jsonObject.getString("caption");
						String id_activity = jsonObject.getString("id");
						String no_report = jsonObject.getString("nomor_laporan");
						String id_category = jsonObject.getString("id_cat");
						String description = jsonObject.getString("desc");
						String latitude = jsonObject.getString("latitude");
						String longitude = jsonObject.getString("longitude");
						String location_desc = jsonObject.getString("location_desc");
						String status = jsonObject.getString("id_status");
						String created_by = jsonObject.getString("created_by");
						String creator_name = jsonObject.getString("creator_name");
						String creator_photo = jsonObject.getString("creator_photo");
						String update_time = jsonObject.getString("update_time");
						String banned = jsonObject.getString("banned");
						String location_adm = jsonObject.getString("location_adm_area_2");
						
						// Baca feedback
						String last_report = "", path_photo = "", comment = "", claim_by = "";
						
						// org.json's getJSONObject and get throw JSONException when the key is
						// absent, so a report without feedback or one of these keys is skipped
						// whole.
						JSONObject jsonFeedback = jsonObject.getJSONObject("feedback");
						System.out.println("FEEDBACK ALBUM " +jsonFeedback.toString());
						
						last_report = jsonFeedback.get("last_report")!=null 	? jsonFeedback.getString("last_report") : "";
						path_photo = jsonFeedback.get("path_photo")!=null 	? jsonFeedback.getString("path_photo") : "";
						comment = jsonFeedback.get("comment")!=null 			? jsonFeedback.getString("comment") : "";
						claim_by = jsonFeedback.get("claim_by")!=null 		? jsonFeedback.getString("claim_by") : "";
						
						String totalVote = jsonObject.getString("total_vote");
						String totalComment = jsonObject.getString("total_comment");
						String totalView = jsonObject.getString("total_view");
						
						// ambil location_desc sampai koma pertama (koma ikut terambil)
						String user_location_desc = "";
						// Keeps location_desc up to and including its first comma: "Jl. Raya,
						// Pandeglang" becomes "Jl. Raya,". With no comma, or a comma as the last
						// character, the loop never sees count == 1 and the result stays "". The
						// area name is then appended directly.
						if(location_desc.length() > 0 && location_desc != null){
							int count = 0;
							for(int j = 0; j < location_desc.length(); j++){
								if(count == 1){
									user_location_desc = location_desc.substring(0, j);
									j = location_desc.length();
								}else if(location_desc.charAt(j) == ','){
									count++;
								}
							}
							
						}
						String stLocationName = user_location_desc + location_adm;
						
						System.out.println("STREETNAME ALBUM "+stLocationName);
						
						JSONObject jsonUserAdmArea = jsonObject.getJSONObject("user_adm_area");
						String kecamatan = jsonUserAdmArea.getString("kecamatan");
						String desa = jsonUserAdmArea.getString("desa");
						
						// Parses update_time in the device time zone and divides milliseconds by
						// 1000, so 1600000000500 ms becomes 1600000000 seconds; on a parse failure
						// the timestamp stays 0.
						long unixCreatedTimeActivity = 0;
						SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
						try {
							unixCreatedTimeActivity = sdf.parse(update_time).getTime()/1000;
						} catch (ParseException e1) {
							e1.printStackTrace();
						}
			   			
						// for save photo
						ArrayList<HashMap<String, String>> dataPhoto = new ArrayList<HashMap<String, String>>();
						
						JSONArray jsonArrayPhotos = jsonObject.getJSONArray("photos");
						System.out.println("PHOTO FROM SERVER ALBUM "+jsonArrayPhotos.toString());
						for(int idxPhoto = 0; idxPhoto < jsonArrayPhotos.length(); idxPhoto++){
							JSONObject jsonPhotoObject = jsonArrayPhotos.getJSONObject(idxPhoto);
							String id_photo = jsonPhotoObject.getString("id");
							String path = jsonPhotoObject.getString("path");
							String caption_photo = jsonPhotoObject.getString("caption");
							String description_photo = jsonPhotoObject.getString("desc");
							String typePhoto = jsonPhotoObject.getString("type");
							String pathThumb = jsonPhotoObject.getString("thumb_path");

							HashMap<String, String> temp = new HashMap<String, String>();
							temp.put("id_photo", id_photo);
							
							String newPath = "";
							// Type "1" keeps the full path, type "2" the thumbnail path; any other
							// type gets an empty path and an empty TYPE.
							if(typePhoto.equals("1")){
								newPath = path;
							}else if(typePhoto.equals("2")){
								newPath = pathThumb;
							}
							
							temp.put("path_photo", newPath);
							temp.put("caption_photo", caption_photo);
							temp.put("description_photo", description_photo);
							// Each photo's date_taken is the report time minus its index, so with
							// time 1000 three photos get 1000, 999 and 998, and ordering by date
							// descending reproduces the array order.
							long newDate = unixCreatedTimeActivity - idxPhoto;
							temp.put("date_taken", String.valueOf(newDate));
							temp.put("TYPE", typePhoto.equals("1") ? "PHOTO" :
									typePhoto.equals("2") ? "VIDEO" : "");
							dataPhoto.add(temp);
						}
						
						// One AsyncTask per report, started with the Activity as context; its
						// completion refreshes the list.
						SaveActivity saveActivityAlbum = new SaveActivity(
								getActivity(), created_by, creator_name, creator_photo, unixCreatedTimeActivity, 
								id_activity, no_report, id_category, 
								caption, description, latitude, longitude, location_desc, 
								kecamatan, desa, status, dataPhoto, stLocationName,  banned,
								last_report, claim_by, comment, path_photo, totalVote, totalComment, totalView);
						saveActivityAlbum.execute();
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void processErrorResponse(VolleyError error) {
			
		}
	};
	
	/**
	 * With ids present, builds an ActivityRequest with fixed category "9", density "hdpi", lastId
	 * "0", this fragment as both Volley listeners and mActivityListener for parsed reports, then
	 * queues it. With no ids no SaveActivity will ever run, so this branch itself ends both
	 * refresh indicators, broadcasts and shows the empty view. A JSONException from building the
	 * request is printed and nothing is queued. The finally block hides the progress view in every
	 * case.
	 */
	public void SaveListNotifActivity(ArrayList<String> listIdUserActivity){
		
		try {
			String usernameId = SessionUtil.getUserLoggedIn(getContext());
			String densityCategory 	= "9";
			String densityEvent 	= "hdpi"; 
			String steetName 		= null;
			String streetName2 		= null;
			String lastId = "";
			for(int i=0; i<listIdUserActivity.size(); i++){
				System.out.println("ID BROADCAST "+listIdUserActivity.get(i));
			}
			System.out.println("USERNAME ID DLL "+usernameId+"  "+densityCategory+"  "+densityEvent+"  "+steetName+"  "+streetName2+"LIST ++"+listIdUserActivity.size());
			if (listIdUserActivity.size() > 0) {
				lastId = "" + 0;
				mActivityRequest = ActivityRequest.instances(getContext(),
						NotificationFragment.this, NotificationFragment.this,
						mActivityListener, "", false,
						densityCategory, densityEvent, lastId, "", "", "", "", "", listIdUserActivity);
				mRequestQueue.add(mActivityRequest);
			} else {
				mPullToRefreshGridView.onRefreshComplete();
				mSwipeRefreshLayout.setRefreshing(false);
				notifyChangeDataNotification();
				listNotification.setEmptyView(viewEmpty);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			showProgress(false);
		}
	}
	
	/**
	 * Repeats the id selection from onCreateView against the current database, so comments stored
	 * since the first load are included; unlike the first load it does not show the progress view.
	 */
	private void doRequestTimeline() {
		ArrayList<String> listIdMyActivity = helperAct.getActiveActivity(db, "");
		
		ArrayList<Comment> listComment = helperComment.getListComment(db);
		
		helperNotif.getListNotif(db);
		
		ArrayList<String> listIdUserActivity = new ArrayList<String>();
		for(int i=0; i<listComment.size(); i++){
			if(!listIdMyActivity.contains(listComment.get(i).getIdActivity())){
				if(!listIdUserActivity.contains(listComment.get(i).getIdActivity())){
					listIdUserActivity.add(listComment.get(i).getIdActivity());
				}
			}
		}
				
		SaveListNotifActivity(listIdUserActivity);
	}

	/**
	 * Status 99 writes the read flag through NotificationContract, any other status through
	 * CommentActivityContract, both keyed by the comment id; the detail screen then receives the
	 * report id as "id_activity". The local db shadows the field.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Comment notifComment = (Comment) adapter.getItem(position);
		SQLiteDatabase db = (DatabaseHelper.getInstance(getContext().getApplicationContext(),
				RegisterTable.getInstance().getContracts())).getWritableDatabase();
		if(notifComment.getStatus() == 99){
			NotificationContract helperComment = new NotificationContract();
			helperComment.updateIsRead(db, notifComment.getIdComment());
		}else {
			CommentActivityContract helperComment = new CommentActivityContract();
			helperComment.updateIsRead(db, notifComment.getIdComment()); 
		}
		
		Log.d(TAG, "item clicked at :"+position+" comment id="+notifComment.getIdComment());
		
		String id_activity = notifComment.getIdActivity();
		Log.d(TAG, "onItemClick id laporan ada ngga ? " + id_activity);
		
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("id_activity", id_activity);
		startActivity(intent);
	}
	
	/**
	 * Swipe gesture; the layout shows its own spinner, which onErrorResponse or the save path
	 * turns off.
	 */
	@Override
	public void onRefresh() {
		doRequestTimeline();
	}

	/**
	 * Volley success callback; it only hands the array to the request that was last queued.
	 */
	@Override
	public void onResponse(JSONArray response) {
		mActivityRequest.onResponse(response);
	}

	/**
	 * Stops both refresh indicators; no message is shown and the list keeps its current contents.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		mPullToRefreshGridView.onRefreshComplete();
		mSwipeRefreshLayout.setRefreshing(false);
		
	}

	/**
	 * On API 13 and later the view is made visible first so a fade-in is seen, then animated to
	 * alpha 1 or 0 over 200 ms; the final VISIBLE or GONE is set in onAnimationEnd. Older versions
	 * switch visibility at once.
	 */
	private void showProgress(final boolean show) {
		// On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
		// for very easy animations. If available, use these APIs to fade-in
		// the progress spinner.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			vAlbumStatusView.setVisibility(View.VISIBLE);
			vAlbumStatusView.animate().setDuration(200)
					.alpha(show ? 1 : 0)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							vAlbumStatusView.setVisibility(show ? View.VISIBLE
									: View.GONE);
						}
					});
		} else {
			// The ViewPropertyAnimator APIs are not available, so simply show
			// and hide the relevant UI components.
			vAlbumStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * Replaces one report in the local database off the main thread: removes an existing copy, and
	 * unless the report is banned inserts its marker, activity row and new photos. onPostExecute
	 * rebuilds the list on the main thread. Fields hold the values parsed in processResponse.
	 */
	private class SaveActivity extends AsyncTask<Void, Void, Void> {
		private String mIdActivity;
		private String mNoLaporan;
		private String mCategory;
		private String mCaption;
		private String mDescription;
		private String mLatitude;
		private String mLongitude;
		private String mLocation;
		private String mKecamatan;
		private String mDesa;
		private String mStreetName;
		private String mIdStatus;
		private String mUsername;
		private String mCreatorName;
		private String mCreatorPhoto;
		private long mTimestamp;
		private String mTotalVote;
		private String mTotalComment;
		private String mTotalView;
		private ActivityContract mDbhelperActivity;
		private ActivityMarkerContract mDbhelperMarkerActivity;
		private PhotoContract mDbhelperPhoto;
		private int direction;
		private Context mContext;
		private String mBanned;
		private String mResponseStatus;
		private String mResponseBy;
		private String mResponseMessage;
		private String mResponsePict;
		
		/**
		 * This empty list is replaced by the constructor's dataPhotos argument.
		 */
		private ArrayList<HashMap<String,String>> mDataPhotos = new ArrayList<HashMap<String, String>>();
		
		public SaveActivity(Context context, String username, String creatorName, String creatorPhoto, long timestamp, String id_activity, String no_laporan, String category, 
				String caption, String description, String latitude, String longitude, String location, 
				String kecamatan, String desa, String idStatus, 
				ArrayList<HashMap<String, String>> dataPhotos, 
				String streetName, String banned, String response_status, String response_by, 
				String response_message, String response_pict, String totalVote, String totalComment, String totalView) {
			this.mIdActivity = id_activity;
			this.mNoLaporan = no_laporan;
			this.mCategory = category;
			this.mCaption = caption;
			this.mDescription = description;
			this.mLatitude = latitude;
			this.mLongitude = longitude;
			this.mLocation = location;
			this.mKecamatan = kecamatan;
			this.mStreetName = streetName;
			this.mDesa = desa;
			this.mIdStatus = idStatus;
			this.mResponseStatus = response_status;
			this.mResponseBy = response_by;
			this.mResponseMessage = response_message;
			this.mResponsePict = response_pict;
			this.mTotalVote = totalVote;
			this.mTotalComment = totalComment;
			this.mTotalView = totalView;
			this.mDataPhotos = dataPhotos;
			// Each task creates its own contract helpers.
			this.mDbhelperActivity = new ActivityContract();
			this.mDbhelperMarkerActivity = new ActivityMarkerContract();
			this.mDbhelperPhoto = new PhotoContract();
			this.mContext = context;
			this.mUsername = username;
			this.mCreatorName = creatorName;
			this.mCreatorPhoto = creatorPhoto;
			this.mTimestamp = timestamp;
			this.direction = direction;
			this.mBanned = banned;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			System.out.println("DO REQUEST 1 activity");
			// Fetches the database again through the helper singleton, using the stored context,
			// from the background thread.
			SQLiteDatabase db=(DatabaseHelper.getInstance(mContext, RegisterTable.getInstance().getContracts())).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("id_activity"				, mIdActivity);
			cv.put("no_laporan"					, mNoLaporan);
			cv.put("id_category"				, mCategory);
			cv.put("caption_activity"			, mCaption);
			cv.put("description_activity"		, mDescription);
			cv.put("created_by_activity"		, mUsername);
			cv.put("created_time_activity"		, mTimestamp);
			cv.put("latitude_activity"			, mLatitude);
			cv.put("longitude_activity"			, mLongitude);
			cv.put("location_activity"			, mLocation);
			cv.put("district_name"				, mKecamatan);
			cv.put("village_name"				, mDesa);
			cv.put("loc_street_name"			, mStreetName);
			cv.put("response_status"			, mResponseStatus);
			cv.put("response_by"				, mResponseBy);
			cv.put("response_message"			, mResponseMessage);
			cv.put("response_pict"				, mResponsePict);
			cv.put("total_comment"				, mTotalComment);
			cv.put("total_vote"					, mTotalVote);
			cv.put("total_view"					, mTotalView);
			cv.put("is_draft_activity"			, "0");
			cv.put("is_sent_activity"			, "1");
			cv.put("id_status_activity"			, mIdStatus);
			cv.put("creator_name"				, mCreatorName);
			cv.put("creator_photo"				, mCreatorPhoto);
			
			ContentValues cvMarker = new ContentValues();
			cvMarker.put("id_activity"			, mIdActivity);
			cvMarker.put("id_category"			, mCategory);
			cvMarker.put("caption_activity"		, mCaption);
			cvMarker.put("description_activity"	, mDescription);
			cvMarker.put("created_by_activity"	, mUsername);
			cvMarker.put("created_time_activity", mTimestamp);
			cvMarker.put("latitude_activity"	, mLatitude);
			cvMarker.put("longitude_activity"	, mLongitude);
			cvMarker.put("is_draft_activity"	, "0");
			cvMarker.put("is_sent_activity"		, "1");
			cvMarker.put("id_status_activity"	, mIdStatus);
			
			// Deleting the existing copy first makes the insert below a replacement rather than a
			// second row; the delete also runs for banned reports, so they vanish locally.
			int sizeActivity = checkActivitySize(mIdActivity, db).intValue();
			
			if(sizeActivity != 0){
				mDbhelperActivity.delete(db, mIdActivity);
			}
			
			// Any banned value other than "0" stops here, after the delete and before any insert.
			if(!mBanned.equals("0")){
				return null;
			}
			
			// The marker insert result is ignored; only a failed activity insert (-1) posts a
			// toast to the main thread through a Handler and skips the photos.
			db.insert("activity_marker", "null", cvMarker);
			long flag2 = db.insert("activity", "null", cv);
			
			if(flag2 == -1){
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						Toast.makeText(mContext, R.string.failed_to_save_draft, Toast.LENGTH_SHORT).show();
					}
				});
				return null;
			}
			
			// One ContentValues is reused and cleared after each photo so optional keys such as
			// caption_photo never carry over to the next photo.
			ContentValues cvPhoto = new ContentValues();
			// Any exception inside the loop ends photo saving for this report without notice;
			// photos already inserted stay.
			try{
				for(HashMap<String, String> dataPhoto: mDataPhotos){
					cvPhoto.put("id_photo"				, dataPhoto.get("id_photo"));
					cvPhoto.put("id_activity"			, mIdActivity);
					
					if(dataPhoto.containsKey("caption_photo")){
						cvPhoto.put("caption_photo"			, dataPhoto.get("caption_photo"));
					}
					
					if(dataPhoto.containsKey("description_photo")){
						cvPhoto.put("description_photo"		, dataPhoto.get("description_photo"));
					}
					
					cvPhoto.put("path_photo"			, dataPhoto.get("path_photo"));
					
					if(dataPhoto.containsKey("date_taken")){
						cvPhoto.put("date_taken"			, dataPhoto.get("date_taken"));
					}else{
						// Fallback for maps without date_taken: stores the file's modified time as
						// Date.toString text. Maps built in processResponse always include
						// date_taken.
						File f = new File(dataPhoto.get("path_photo"));
						cvPhoto.put("date_taken"			, (new Date(f.lastModified())).toString());
					}
					
					cvPhoto.put("latitude_photo"		, mLatitude);
					cvPhoto.put("longitude_photo"		, mLongitude);
					cvPhoto.put("is_sent_photo"			, "1");
					cvPhoto.put("type_media"			, dataPhoto.get("TYPE"));
					
					// A photo is inserted only when its id is not already stored; existing photo
					// rows are left unchanged.
					int size = checkPhotoSize(dataPhoto.get("id_photo"), db).intValue();
					if(size == 0){
						db.insert("photos", "caption_photo", cvPhoto);
					}
					cvPhoto.clear();
				}
				
			}catch(Exception e){
			}
			
			return null;
		}

		/**
		 * Returns early once the fragment is detached. Otherwise it builds a new adapter per
		 * completed task, so a response of N reports rebuilds the list N times, then hides
		 * progress, ends both refresh indicators and broadcasts.
		 */
		@Override
		protected void onPostExecute(Void result) {
			if(getActivity() == null)
				return;
			adapter = new NotificationListAdapter(getActivity().getApplicationContext());
			listNotification.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			// The empty view is attached only when the rebuilt adapter has no rows.
			if(adapter.getCount() == 0)
				listNotification.setEmptyView(viewEmpty);
			showProgress(false);
			
			mPullToRefreshGridView.onRefreshComplete();
			mSwipeRefreshLayout.setRefreshing(false);
			notifyChangeDataNotification();
		}
		
		/**
		 * check jumlah activity by id
		 * @param id id activity
		 * @param db database write instance
		 * @return integer
		 */
		private Integer checkActivitySize(String id, SQLiteDatabase db){
			// count(*) always yields exactly one row, so the loop reads the count once.
			String SQL = "select count(*) from activity WHERE id_activity = ?";
			String count = "";
			try{
				Cursor curs = db.rawQuery(SQL, new String[]{id});
				
				for (curs.moveToFirst(); !curs.isAfterLast(); curs.moveToNext()) {
					count = curs.getString(0);
				}
				if(null != curs)
					curs.close();
				
			}catch(Exception e){
				e.printStackTrace();
			}
			return Integer.parseInt(count);
		}
		
		/**
		 * check jumlah activity marker by id
		 * @param id id activity
		 * @param db database write instance
		 * @return integer
		 */
		private Integer checkActivityMarkerSize(String id, SQLiteDatabase db){
			String SQL = "select count(*) from activity_marker WHERE id_activity = ?";
			// Starts at "0", so if the query throws the method returns 0.
			String count = "0";
			try{
				Cursor curs = db.rawQuery(SQL, new String[]{id});
				
				for (curs.moveToFirst(); !curs.isAfterLast(); curs.moveToNext()) {
					count = curs.getString(0);
				}
				if(null != curs)
					curs.close();
				
			}catch(Exception e){
				e.printStackTrace();
			}
			return Integer.parseInt(count);
		}
		
		/**
		 * check jumlah photo by id
		 * @param id id photo
		 * @param db database write instance
		 * @return integer
		 */
		private Integer checkPhotoSize(String id, SQLiteDatabase db){
			// Same single-row count pattern, keyed by photo id instead of activity id.
			String SQL = "select count(*) from photos WHERE id_photo = ?";
			String count = "";
			try{
				Cursor curs = db.rawQuery(SQL, new String[]{id});
				
				for (curs.moveToFirst(); !curs.isAfterLast(); curs.moveToNext()) {
					count = curs.getString(0);
				}
				if(null != curs)
					curs.close();
			}catch(Exception e){
				e.printStackTrace();
			}
			return Integer.parseInt(count);
		}
		
		/**
		 * mendapatkan waktu tertinggi pada activity table
		 * @param db database write instance
		 * @return timestamp tertinggi
		 */
		private String getMaxDateActivity(SQLiteDatabase db){
			// max yields one row; on an empty table its value is SQL NULL.
			String SQL = "select max(created_time_activity) from activity";
			String sTimestamp = "";
			try{
				Cursor curs = db.rawQuery(SQL, null);
				
				for (curs.moveToFirst(); !curs.isAfterLast(); curs.moveToNext()) {
					sTimestamp = curs.getString(0);
				}
				if(null != curs)
					curs.close();
			}catch(Exception e){
				e.printStackTrace();
			}
			
			return sTimestamp;
		}

		/**
		 * mendapatkan waktu terendah pada activity table
		 * @param db database write instance
		 * @return timestamp terendah
		 */
		private String getMinDateActivity(SQLiteDatabase db){
			// min yields one row; on an empty table its value is SQL NULL.
			String SQL = "select min(created_time_activity) from activity";
			String sTimestamp = "";
			try{
				Cursor curs = db.rawQuery(SQL, null);
				
				for (curs.moveToFirst(); !curs.isAfterLast(); curs.moveToNext()) {
					sTimestamp = curs.getString(0);
				}
				if(null != curs)
					curs.close();
			}catch(Exception e){
				e.printStackTrace();
			}
			
			return sTimestamp;
		}
		
	}
}
