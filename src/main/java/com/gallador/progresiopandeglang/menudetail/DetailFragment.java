/*
 * Shows one report, read by id from the local SQLite tables, with its pictures, status, location,
 * support count and comment thread, and lets the user support the report and add comments,
 * optionally with a photo. onCreateView reads the arguments and looks up the views. It then loads
 * the local report row, the photo pager and the stored comments, while Retrofit, Volley and
 * AsyncHttpClient calls fetch the viewer's profile, record the view, pull fresh comments and post
 * new ones. Comment answers are written to the local comment and evidence tables, and showComments
 * then rebuilds the list by reading those tables. A broadcast receiver, registered from onResume
 * to onPause, triggers the same rebuild when the messaging service stores comments. Picked, shot
 * or cropped photos come back through onActivityResult and wait in sendPhotoComment for the next
 * sendComment.
 */
package com.gallador.progresiopandeglang.menudetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelHasSeen.HasSeen;
import com.gallador.api.retrofit.model.modelLogin.modelProfile.Profile;
import com.gallador.api.retrofit.model.modelLogin.modelSaveVote.SaveVote;
import com.gallador.api.retrofit.model.modelLogin.modelSendProgress.Feedback;
import com.gallador.api.util.IpGenerator;
import com.gallador.api.volley.ResponseListener;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.api.volley.host.CommentsRequest;
import com.gallador.api.volley.host.model.Comments;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.contract.CommentActivityContract;
import com.gallador.db.contract.DistrictsContract;
import com.gallador.db.contract.EvidenceContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.AddEvidenceActivity;
import com.gallador.progresiopandeglang.CustomArrayList;
import com.gallador.progresiopandeglang.MainActivity;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.ImageFragmentPagerAdapter;
import com.gallador.progresiopandeglang.constant.CommentActivityKey;
import com.gallador.progresiopandeglang.constant.RequestCode;
import com.gallador.progresiopandeglang.dialog.StatusActivityDialog;
import com.gallador.progresiopandeglang.menudetail.adapter.KomenAdapter;
import com.gallador.progresiopandeglang.menudetail.components.StatusHistoryBottomSheet;
import com.gallador.progresiopandeglang.services.MyFirebaseMessagingService;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.isas.module.getmedia.GetMediaActivity;
import com.isas.module.getmedia.helper.UtilMethod;
import com.isas.module.getmedia.helpers.SavePhotoService;
import com.isas.module.getmedia.model.Image;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances made through newInstance carry their listeners; a fragment the framework recreates has
 * only its arguments, and onCreateView then takes both listeners from the host activity.
 */
public class DetailFragment extends Fragment {
    private static String TAG = "DetailFragment";
    private TextView editTextCaption, tvAtasNama;
    private TextView editTextDescription;

    private static LinearLayout sImageSelectAll;
    private static LinearLayout sImageDiscarSelected;

    private AppCompatImageButton mButtonShowLocation, mButtonSupportAct, mButtonShowComment;
    private static String namaPaslonIntent;
    private int columnIdPaslon = 0;
    private Button mButtonStatusHistory;
    private TextView mTextViewResponseStatus, mTvTotalComment;

    private RelativeLayout mSlidingLayout;
    private ImageButton buttonAddEvidence;
    private ImageView imageProgress, ivAvatarUser;
    private AppCompatImageButton btnSend;

    private ImageView ivAvatarUserInitial;
    private TextDrawable textDrawable = null;

    /**
     * Status label and colour text come from the arguments and only style mStatusHistory; the
     * badge in mTextViewResponseStatus is driven separately by the row's id_status_activity and by
     * progress feedback.
     */
    private String statusVerifikasi, statusVerifikasiColor;
    private OnClickListenerComment onclickListenerComment;
    private StatusHistoryBottomSheet.OnClickListener onClickListenerStatusHistory;


    private KomenAdapter mKomenAdapter;
    private RecyclerView mListKomentarUser;

    private String id_category, name_category, image_category, desc_activity, parentNameReal, idActivity, bidang, subBidang;

    private ImageFragmentPagerAdapter mPictureAdapter;
    private EditText editTextComment;

    private TextView textViewUsername, textViewCommentCount;
    private BottomSheetBehavior<View> mBottomSheetBehavior;

    /**
     * The values are kept in the fragment's arguments, so each DetailFragment reads its own report
     * and a recreated one gets them back. The listeners are kept on the instance; a recreated
     * fragment takes them from its host activity.
     */
    public static DetailFragment newInstance(String idAct, String parentNameReal, String id, String name,
                                             String image, String desc, String category, String Bidang, String SubBidang, String bridgeStatus, String statusColor,
                                             OnClickListenerComment onclickListenerComment,
                                             StatusHistoryBottomSheet.OnClickListener onClickListenerStatusHistory) {
        DetailFragment mDetailFragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString("idActivity", idAct);
        args.putString("parentNameReal", parentNameReal);
        args.putString("id_category", id);
        args.putString("name_category", name);
        args.putString("image_category", image);
        args.putString("desc_activity", desc);
        args.putString("name_category", category);
        args.putString("bidang", Bidang);
        args.putString("subBidang", SubBidang);
        args.putString("statusVerifikasiColor", statusColor);
        args.putString("statusVerifikasi", bridgeStatus);
        mDetailFragment.setArguments(args);
        mDetailFragment.onclickListenerComment = onclickListenerComment;
        mDetailFragment.onClickListenerStatusHistory = onClickListenerStatusHistory;
        return mDetailFragment;
    }

    private TextView textViewLocation, textViewBidang, textViewSubBidang, textViewTimestampActivity;
    private Cursor cursor;
    private TextView emptyTV, mTvTotalLike;

    private ArrayList<HashMap<String, String>> commentList;
    /**
     * Area names and ids shared by getRecordActivity, which reads them from the report row, and
     * getProfileRequest's callback, which overwrites the name fields with the viewer's own area.
     */
    private String latitudeGlobal, longitudeGlobal, firstName, districtId, RT, village, rt, rw, villageId, idcomment;

    private DatabaseHelper mDb;
    private ColorGenerator mGenerator = ColorGenerator.MATERIAL;
    private DistrictsContract districtsContract;
    private CategoryContract mCategoryContract;
    private Uri mImageCaptureUriComment;
    private EvidenceContract helperEvidence;
    private File sendPhotoComment;

    private String postal_code, administrative_area_level_3, administrative_area_level_2, administrative_area_level_1, country, location_desc, political;
    public double lat;
    public double lng;
    private ActivityContract activityContractHelper;
    public String sUsername;
    public String username;
    private CommentActivityContract helperComment;
    private SQLiteDatabase db;
    /**
     * Report state loaded by getRecordActivity and later read by click handlers and showComments;
     * messageRes, statusRes and pictRes are also replaced by progress feedback.
     */
    private String mIsDraft, mIsSent, messageRes, statusRes, idStatus, claimRes, pictRes, userWhoCreated, activityMaker;
    /**
     * Support count shown beside the like button; it is parsed from total_vote and raised by one
     * per successful vote, and re-read only when getRecordActivity runs again.
     */
    private int totalVote;

    private PilkadaJatimApi pilkadaJatimApi;
    private CustomArrayList mNewActMaps;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_detail_fragment, container, false);
        // getArguments is null when the fragment was not built through newInstance, and each
        // getString below would then throw.
        Bundle args = getArguments();
        idActivity = args.getString("idActivity");
        parentNameReal = args.getString("parentNameReal");
        id_category = args.getString("id_category");
        name_category = args.getString("name_category");
        image_category = args.getString("image_category");
        desc_activity = args.getString("desc_activity");
        bidang = args.getString("bidang");
        subBidang = args.getString("subBidang");
        statusVerifikasiColor = args.getString("statusVerifikasiColor");
        statusVerifikasi = args.getString("statusVerifikasi");
        // Only the comment listener is tested, but both are taken together; the casts throw
        // ClassCastException if the host activity lacks either interface.
        if (onclickListenerComment == null) {
            onclickListenerComment = (OnClickListenerComment) getActivity();
            onClickListenerStatusHistory = (StatusHistoryBottomSheet.OnClickListener) getActivity();
        }
        // The username is read from MainActivity's static field at creation; onActivityResult
        // reads it again after any successful result.
        username = MainActivity.sUsername;
        firstName = MainActivity.getFirstName(getContext());

        // mDb is the handle that every local query and insert in this fragment goes through.
        mDb = DatabaseHelper.getInstance(getContext(), RegisterTable.getInstance().getContracts());
        mCategoryContract = new CategoryContract();
        helperComment = new CommentActivityContract();
        helperEvidence = new EvidenceContract();
        districtsContract = new DistrictsContract();

        pilkadaJatimApi = ApiUtils.getAPIService(getContext());

        tvAtasNama = v.findViewById(R.id.tvAtasNama);
        mButtonShowLocation = v.findViewById(R.id.viewShowLocation);
        mButtonSupportAct = v.findViewById(R.id.viewShowLike);
        mButtonShowComment = v.findViewById(R.id.viewShowComment);

        ivAvatarUserInitial = v.findViewById(R.id.ivAvatarUserInitial);

        textViewTimestampActivity = v.findViewById(R.id.textview_timestamp_activity);
        textViewLocation = v.findViewById(R.id.textViewLocation);
        textViewBidang = v.findViewById(R.id.textViewBidang);
        textViewSubBidang = v.findViewById(R.id.textViewSubBidang);


        editTextCaption = v.findViewById(R.id.edittext_caption);
        editTextDescription = v.findViewById(R.id.edittext_description);

        mTextViewResponseStatus = v.findViewById(R.id.tv_response_stat_act);

        buttonAddEvidence = v.findViewById(R.id.button_add_evidence);

        editTextComment = v.findViewById(R.id.edittext_comment);
        emptyTV = v.findViewById(R.id.emptyViewComment);
        mListKomentarUser = v.findViewById(R.id.listKomentarUser);
        textViewCommentCount = v.findViewById(R.id.textview_comment_count);

        mTvTotalLike = v.findViewById(R.id.tv_total_like);
        textViewUsername = v.findViewById(R.id.textview_username);
        ivAvatarUser = v.findViewById(R.id.ivAvatarUser);
        mSlidingLayout = v.findViewById(R.id.layout_comment_activity);
        imageProgress = v.findViewById(R.id.comment_picture);
        mTvTotalComment = v.findViewById(R.id.tv_total_comment);
        mButtonStatusHistory = v.findViewById(R.id.btn_status_history);
        btnSend = v.findViewById(R.id.button_send_comment);
        mListKomentarUser.setLayoutManager(new LinearLayoutManager(getContext()));

        // The order matters. getRecordActivity runs synchronously and sets totalVote before
        // either network callback can arrive. The has-seen callback prints totalVote.
        getProfile();
        getRecordActivity();
        saveViewByUserRetrofit();
        getRecordPhotos((ViewPager) v.findViewById(R.id.vp_detail_photo));
        showComments();
        getComments();

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment();
            }
        });

        v.findViewById(R.id.button_comment_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseEvidence(view);
            }
        });

        buttonAddEvidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AddEvidenceActivity.class);
                intent.putExtra("id_act", idActivity);
                // Request 6 is answered in onActivityResult by reloading the report row and the
                // comments when evidence was added.
                startActivityForResult(intent, 6);
            }
        });

        mButtonSupportAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button turns black as soon as it is tapped and stays so even if the vote
                // fails; saveViewByUserRetrofit uses the same drawable for a report the user
                // already supported.
                mButtonSupportAct.setBackgroundResource(R.drawable.button_black_square);
                saveVoteRetrofit();
            }
        });

        mButtonShowComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickListenerComment.onclickComment();
            }
        });

        if (statusVerifikasi != null && !statusVerifikasi.isEmpty()) {
            StringBuilder strStatus = new StringBuilder();
            // A status value X gives the button text "Status: X"; with no value the layout's own
            // text stays.
            strStatus.append("Status: ").append(statusVerifikasi);
            mButtonStatusHistory.setText(strStatus);
        }

        if (statusVerifikasiColor != null && !statusVerifikasiColor.isEmpty()) {
            // Color.parseColor takes forms such as #RRGGBB or a colour name and throws
            // IllegalArgumentException for anything else, which nothing here catches.
            mButtonStatusHistory.setBackgroundColor(Color.parseColor(statusVerifikasiColor));
        }


        mButtonStatusHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListenerStatusHistory.onClick();
            }
        });

        return v;
    }

    /**
     * The report's pictures from the local photo table. A tap opens them full screen; the host
     * activity is the pager's listener (DetailActivityNew), and the edited picture comes back
     * under request 4.
     */
    private void getRecordPhotos(ViewPager viewPager) {
        mNewActMaps = new CustomArrayList(5, null);
        // idActivity is bound as a query parameter, so the id text reaches SQLite unchanged.
        Cursor photos = mDb.getReadableDatabase().rawQuery("select * from photos where id_activity = ?", new String[]{String.valueOf(idActivity)});
        while (photos.moveToNext()) {
            HashMap<String, String> item = new HashMap<String, String>();
            // Only these five columns are copied, under their column names; the EDIT_PHOTO branch
            // of onActivityResult writes the same keys when it replaces an entry, so edited
            // entries keep this shape.
            for (String column : new String[]{"id_photo", "path_photo", "caption_photo", "description_photo", "date_taken"}) {
                item.put(column, photos.getString(photos.getColumnIndex(column)));
            }
            // The media type column is stored under the key TYPE, which is also the sixth value
            // the EDIT_PHOTO result puts back.
            item.put("TYPE", photos.getString(photos.getColumnIndex("type_media")));
            mNewActMaps.add(item);
        }
        photos.close();
        // The adapter receives the list object itself, so entries replaced in place later reach
        // the pager once onResume calls notifyDataSetChanged.
        mPictureAdapter = new ImageFragmentPagerAdapter(getActivity(), mNewActMaps,
                (ImageFragmentPagerAdapter.OnPictureSelectedListener) getActivity(),
                new ImageFetcher(getContext(), getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size)));
        viewPager.setAdapter(mPictureAdapter);
    }

    /**
     * Shows the report's comments from the local comment table, oldest first. A comment that has
     * evidence opens it.
     */
    private void showComments() {
        // A new list and a new adapter are built on each call, so calling this after any change to
        // the comment table redraws the whole thread.
        commentList = new ArrayList<HashMap<String, String>>();
        Cursor comments = mDb.getReadableDatabase().rawQuery("select * from comment_activity where id_activity = ? order by comment_timestamp",
                new String[]{String.valueOf(idActivity)});
        while (comments.moveToNext()) {
            HashMap<String, String> item = new HashMap<String, String>();
            // Every column is copied under its own name; the three keys adjusted below are added
            // to or replaced in that raw copy.
            for (String column : comments.getColumnNames()) {
                item.put(column, comments.getString(comments.getColumnIndex(column)));
            }
            // A stored full name, when not empty, replaces comment_creator.
            if (item.get("comment_fullname") != null && !item.get("comment_fullname").isEmpty()) {
                item.put("comment_creator", item.get("comment_fullname"));
            }
            // The table column comment_is_evidence is also offered under the key
            // comment_isevidence.
            item.put("comment_isevidence", item.get("comment_is_evidence"));
            try {
                // Stored timestamps are Unix seconds, and multiplying by 1000 gives the
                // milliseconds getDate expects. A null or non-numeric value throws
                // NumberFormatException, is logged, and the raw value stays in the map.
                item.put("comment_timestamp", getDate(Long.parseLong(item.get("comment_timestamp")) * 1000));
            } catch (NumberFormatException e) {
                Log.w(TAG, "showComments: ", e);
            }
            commentList.add(item);
        }
        comments.close();
        // activityMaker is the report creator's name set by getRecordActivity; if that has not run
        // or failed first, it is null and an empty string is passed.
        mKomenAdapter = new KomenAdapter(getActivity(), commentList, activityMaker == null ? "" : activityMaker);
        mListKomentarUser.setAdapter(mKomenAdapter);
        // The empty label shows only while no comment row exists for this report.
        emptyTV.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
        getCountComments();
        // getCountComments has just written the label, so the second counter copies that text
        // instead of counting again.
        textViewCommentCount.setText(mTvTotalComment.getText());
    }

    private CommentsRequest mCommentRequest;

    /**
     * Fetches the report's comments from the server into the local comment table, as the push
     * service stores them: a comment with evidence keeps its evidence rows, where
     * DetailEvidenceActivity reads them. Then shows them.
     */
    private void getComments() {
        // The Volley success listener hands the raw JSON to mCommentRequest.onResponse; the field
        // holds the request by then, because the callback can only run after the assignment and
        // queueing below.
        mCommentRequest = CommentsRequest.instances(getContext(), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mCommentRequest.onResponse(response);
            }
        }, null, new ResponseListener<Comments, VolleyError>() {
            @Override
            public void processResponse(Comments response) {
                // The answer can arrive after the fragment has left its activity; then nothing is
                // stored or shown.
                if (getContext() == null) {
                    return;
                }
                // Stored through the same routine the push service uses, so rows from both paths
                // are written the same way and showComments reads them alike.
                MyFirebaseMessagingService.storeComments(mDb.getWritableDatabase(), response);
                showComments();
            }

            // Errors are ignored, so the thread already drawn from local rows by the earlier
            // showComments call stays as it is.
            @Override
            public void processErrorResponse(VolleyError error) {
            }
        }, idActivity, "0");
        VolleyUtil.getInstance(getContext()).addToRequestQueue(mCommentRequest);
    }

    /**
     * Sends the typed comment; an empty one is refused. A picked photo is uploaded first and
     * becomes the comment's evidence. The comment shows at once as sending, then as sent or
     * failed.
     */
    private void sendComment() {
        final String text = editTextComment.getText().toString();
        // Only an exactly empty string is refused; a comment made of spaces is sent.
        if (text.equals("")) {
            Toast.makeText(getContext(), R.string.enter_comment, Toast.LENGTH_SHORT).show();
            return;
        }
        // mIsSending stops a second send while one is running. Each path that ends a send clears
        // it: the upload failure handlers here, or saveComment's callbacks.
        if (mIsSending) {
            return;
        }
        mIsSending = true;
        if (sendPhotoComment == null) {
            // Without a picked photo the comment goes straight to saveComment with an empty
            // picture path.
            saveComment(text, "");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id_act", idActivity);
        try {
            // If the file can no longer be opened, the error is only printed and the upload is
            // still posted, without the photo.
            params.put("photo", sendPhotoComment);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The JSON answer is parsed off the main thread, so onFinish can come before onSuccess:
        // these handlers act in onSuccess and onFailure only.
        new AsyncHttpClient().post(new IpGenerator(getContext()).getIp() + "/evidence/upload/photo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A body with success false is handled like a network failure: mIsSending is
                // cleared, a toast is shown, and the typed text and picked photo stay for another
                // try.
                if (response.optBoolean("success")) {
                    // The server's path for the stored photo becomes the comment's picture and is
                    // later linked as evidence.
                    saveComment(text, response.optString("path"));
                } else {
                    onFailure(statusCode, headers, (Throwable) null, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                mIsSending = false;
                Toast.makeText(getContext(), R.string.connection_time_out, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A body that is not JSON is routed to the JSON failure handler above.
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        });
    }

    private void saveComment(String text, final String picture) {
        // Seconds since the epoch, the unit showComments converts back; for example, 1234 seconds
        // gives the temporary id tmp1234.
        final String commentDate = String.valueOf(System.currentTimeMillis() / 1000);
        idcomment = "tmp" + commentDate;
        final SQLiteDatabase database = mDb.getWritableDatabase();
        // The row is inserted under the temporary id before any network call, so showComments can
        // list it at once. The tenth argument is "1" only when the upload returned a picture path.
        helperComment.insert(database, idcomment, idActivity, text, picture, username, commentDate, "0", "1",
                picture.isEmpty() ? "0" : "1", "", firstName);
        // The text, the preview and the pending photo are cleared only after the local insert, so
        // an earlier upload failure leaves them in place.
        editTextComment.setText("");
        editTextComment.setHint(getString(R.string.hint_add_comment));
        imageProgress.setVisibility(View.GONE);
        sendPhotoComment = null;
        showComments();

        // The picture is not part of this body; the evidence is linked in a separate request once
        // the server id is known.
        JSONObject object = new JSONObject();
        try {
            object.put("id_act", idActivity);
            object.put("username", username);
            object.put("comment", text);
            object.put("comment_date", commentDate);
            object.put("status", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("data", object.toString());
        new AsyncHttpClient().post(new IpGenerator(getContext()).getIp() + getString(R.string.api_save_comment), params, new JsonHttpResponseHandler() {
            // Copied when the handler is created, so this answer updates the row it inserted even
            // if idcomment is reassigned by a later saveComment.
            final String idTemp = idcomment;

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String idComment = response.optString("comment_id");
                // updateCommentId swaps the temporary id for the server's. If success is false, or
                // the swap reports failure, the row is marked failed instead. A missing comment_id
                // reaches the swap as an empty string through optString.
                if (!response.optBoolean("success") || !helperComment.updateCommentId(database, idTemp, idComment)) {
                    onFailure(statusCode, headers, (Throwable) null, response);
                    return;
                }
                // From here on the row is known by the server id, so the sent flag is set through
                // that id.
                helperComment.updateIsSent(database, idComment);
                if (!picture.isEmpty()) {
                    // Evidence needs the server comment id, which is why it is saved only after
                    // the swap.
                    saveEvidence(idComment, picture);
                }
                mIsSending = false;
                // The database updates above run even after the fragment is detached; only the
                // redraw needs a context.
                if (getContext() != null) {
                    showComments();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The failed flag goes on the temporary row, which keeps its tmp id, and the
                // redraw shows it as failed.
                helperComment.updateIsFailed(database, idTemp);
                mIsSending = false;
                if (getContext() != null) {
                    showComments();
                }
            }

            // A body that is not JSON, such as a server's error page, comes here.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        });
    }

    /**
     * Records an uploaded photo as the evidence of a comment, on the server and locally (where
     * DetailEvidenceActivity reads it).
     */
    private void saveEvidence(final String idComment, final String path) {
        RequestParams params = new RequestParams();
        params.put("comment_id", idComment);
        params.put("media_path", path);
        params.put("file_name", new File(path).getName());
        params.put("upload_by", username);
        // upload_time uses Unix seconds, like the comment timestamps; file_name is the last path
        // segment, so a/b/c.jpg gives c.jpg.
        params.put("upload_time", String.valueOf(System.currentTimeMillis() / 1000));
        new AsyncHttpClient().post(new IpGenerator(getContext()).getIp() + "/evidence/savedata/photo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Only a success answer creates the local evidence row, keyed by the server's id
                // and the comment id, with the server path given for both path arguments. A failed
                // request adds nothing here, and the comment then has no local evidence row.
                if (response.optBoolean("success")) {
                    helperEvidence.insert(mDb.getWritableDatabase(), response.optString("id"), idComment, path, path, "1");
                }
            }
        });
    }

    /**
     * True while mNotificationReceiver is registered. It keeps onPause and onDestroy from
     * unregistering twice, which Context.unregisterReceiver rejects with IllegalArgumentException.
     */
    private Boolean commentReceiverAktif = false;

    private BroadcastReceiver mNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The views and helpers are created in onCreateView, so a broadcast arriving before
            // that is ignored. Comments the messaging service stored show at once.
            if (helperComment != null && mTvTotalComment != null)
                showComments();
        }
    };

    private void getCountComments() {
        int totalComment = 0;

        try {
            // Counted through CommentActivityContract rather than from commentList; any exception
            // leaves the count at zero.
            totalComment = helperComment.getListComment(mDb.getReadableDatabase(), idActivity).size();
        } catch (Exception e) {
            Log.w(TAG, "getCountComments: ", e);
        }

        StringBuilder mTotalComment = new StringBuilder();

        // Example: three comments give "3 Catatan"; zero gives just "Catatan".
        mTotalComment.append(totalComment > 0 ? totalComment + " " : "").append("Catatan");
        mTvTotalComment.setText(mTotalComment);
    }

    /**
     * Applies a progress feedback to the status badge. String.valueOf turns a null last report
     * into the text "null", which is why that text is tested below. A missing value or "1" shows
     * waiting in red, "2" shows in progress in yellow, and any other value shows done in green.
     * idStatus takes the new value, so a status dialog opened afterwards shows it.
     */
    protected void updateProgress(Feedback feedback, File photo) {
        messageRes = String.valueOf(feedback.getComment());
        statusRes = String.valueOf(feedback.getLastReport());

        // pictRes keeps its earlier value when no photo came with the feedback.
        if (photo != null) {
            pictRes = photo.getAbsolutePath();
        }

        Log.d(TAG, "updateProgress status laporan setelah dilempar " + statusRes);
        idStatus = statusRes;

        if (idStatus == null || idStatus.equals("") || idStatus.equals("null")) {
            mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_red_waiting);
            mTextViewResponseStatus.setText(getString(R.string.string_lbl_waiting));
        } else if (idStatus.equals("1")) {
            mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_red_waiting);
            mTextViewResponseStatus.setText(getString(R.string.string_lbl_waiting));
        } else if (idStatus.equals("2")) {
            mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_yellow_progress);
            mTextViewResponseStatus.setText(getString(R.string.string_lbl_in_progress));
        } else {
            mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_green_done);
            mTextViewResponseStatus.setText(getString(R.string.string_lbl_done));
        }

        // Setting a background can replace the view's padding with the drawable's, so the padding
        // is applied after it.
        mTextViewResponseStatus.setPadding(30, 20, 30, 20);
    }

    private void saveVoteRetrofit() {
        // Posts the current user's vote for this report; the result only changes the local count,
        // and the button was already restyled by the click.
        pilkadaJatimApi.postSaveVote(MainActivity.sUsername, idActivity, "1").enqueue(new Callback<SaveVote>() {
            @Override
            public void onResponse(Call<SaveVote> call, Response<SaveVote> response) {
                if (getActivity() == null) return; // the screen was left before the answer came
                System.out.println("RESPONSE VOTE " + response);

                // Only a body with success true counts. The shown total is then the loaded
                // total_vote plus one per successful vote during this fragment's life, so 12
                // becomes 13 after one vote.
                if (response.body() != null && response.body().getSuccess()) {
                    totalVote = totalVote + 1;
                    mTvTotalLike.setText(totalVote + " " + getResources().getString(R.string.string_btn_support));
                }

            }

            @Override
            public void onFailure(Call<SaveVote> call, Throwable t) {
                if (getActivity() == null) return;
                // ConnectException is itself an IOException, so both branches give the same toast;
                // other errors are only printed and logged.
                if (t instanceof ConnectException) {
                    Toast.makeText(getContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }

                t.printStackTrace();
                Log.d(TAG, "onFailure save vote " + t.getMessage());
            }
        });
    }

    public void showDirectionGoogle(String latlng) {
        // latlng is "latitude,longitude" text, as built by getRecordActivity's location button.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latlng);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        // The intent is limited to the maps app package; if no activity resolves it, nothing
        // happens and no message appears.
        if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    @SuppressLint({"NewApi", "RestrictedApi"})
    private void getRecordActivity() {
        String mQuery = "select * from activity where id_activity = ?";
        try {
            cursor = mDb.getReadableDatabase().rawQuery(mQuery, new String[]{String.valueOf(idActivity)});
            Log.d("cekk", "dataBos" + cursor.getCount());
            // With no matching row, moveToFirst returns false and the first getString below
            // throws; the catch turns that into a log entry.
            cursor.moveToFirst();

            if (cursor != null) {

                int indexCaption = cursor.getColumnIndex("caption_activity");
                int indexDescription = cursor.getColumnIndex("description_activity");
                int indexIdCategory = cursor.getColumnIndex("id_category");
                int indexCreadedBy = cursor.getColumnIndex("created_by_activity");
                int indexCreatedName = cursor.getColumnIndex("creator_name");
                int indexCreatedPhoto = cursor.getColumnIndex("creator_photo");
                int indexTimeCreated = cursor.getColumnIndex("created_time_activity");
                int indexLatitude = cursor.getColumnIndex("latitude_activity");
                int indexLongitude = cursor.getColumnIndex("longitude_activity");
                int indexIsSent = cursor.getColumnIndex("is_sent_activity");
                int indexIsDraft = cursor.getColumnIndex("is_draft_activity");
                int indexIdStatus = cursor.getColumnIndex("id_status_activity");
                int indexTotalVote = cursor.getColumnIndex("total_vote");
                int indexTotalComment = cursor.getColumnIndex("total_comment");
                columnIdPaslon = cursor.getColumnIndex("id_paslon");
                int sFotoPaslon = cursor.getColumnIndex("foto_paslon");
                int sNoUrut = cursor.getColumnIndex("no_urut_paslon");
                int sNamaPaslon = cursor.getColumnIndex("nama_paslon");
                int sCreadedName = cursor.getColumnIndex("creator_name");
                int indexParentNameReal = cursor.getColumnIndex("parent_Category");
                int indexLocationActivity = cursor.getColumnIndex("location_activity");
                int indexRT = cursor.getColumnIndex("rt_name");
                int indexKecDesa = cursor.getColumnIndex("district_name");
                int indexVilage = cursor.getColumnIndex("village_name");
                String noLaporan = cursor.getString(cursor.getColumnIndex("no_laporan"));

                // response_status seeds statusRes, which progress feedback later replaces.
                statusRes = cursor.getString(cursor.getColumnIndex("response_status"));

                String idCaption = cursor.getString(indexCaption);
                String isiAktor = cursor.getString(sCreadedName);
                String idDescription = cursor.getString(indexDescription);
                String isiFotoPaslon = cursor.getString(sFotoPaslon);
                String isiNomorUrut = cursor.getString(sNoUrut);
                String namaPaslonIntentDb = cursor.getString(sNamaPaslon);
                String idKategori = cursor.getString(indexIdCategory);
                String idPembuat = cursor.getString(indexCreadedBy);
                String isiPembuat = cursor.getString(indexCreatedName);
                String fotoProfil = cursor.getString(indexCreatedPhoto);
                String timeCreated = cursor.getString(indexTimeCreated);
                String totalVotes = cursor.getString(indexTotalVote);
                String totalComment = cursor.getString(indexTotalComment);
                String lokasi = cursor.getString(indexLocationActivity);
                // getProfileRequest's callback also writes these three fields, with the viewer's
                // own area names; the label below uses whatever they hold at this moment.
                RT = cursor.getString(indexRT);
                district = cursor.getString(indexKecDesa);
                village = cursor.getString(indexVilage);

                String idPaslon = cursor.getString(columnIdPaslon);
                parentNameReal = cursor.getString(indexParentNameReal);

                // parseInt throws on a null or non-numeric total_vote, for example an empty
                // string, and every step below is then skipped; "12" gives 12.
                totalVote = Integer.parseInt(totalVotes);

                Log.d(TAG, "getRecordActivity isi total likenya dong " + totalVotes);

                mTvTotalLike.setText(totalVotes + " " +getString(R.string.string_btn_support));

                activityMaker = isiPembuat;

                String latitude = cursor.getString(indexLatitude);
                String longitude = cursor.getString(indexLongitude);

                latitudeGlobal = latitude;
                longitudeGlobal = longitude;


                Log.d(TAG, "getRecordActivity kecamatan : " + district);
                tvAtasNama.setText("(Atas Nama) RT " + RT + " Kel " + village + " Kec " + district);

                DatabaseHelper dbHelper = DatabaseHelper.getInstance(getContext(), RegisterTable.getInstance().getContracts());
                // Kept in the db field, which getProfileRequest also uses.
                db = dbHelper.getReadableDatabase();
                String mListCategory = mCategoryContract.getBidangById(db, idKategori);

                activityContractHelper = new ActivityContract();

                mIsSent = cursor.getString(indexIsSent);
                mIsDraft = cursor.getString(indexIsDraft);
                idStatus = cursor.getString(indexIdStatus);

                Log.d("cekkk", "Sebelum di lempar  Status :  " + idStatus);
                Log.d("cekkk", "Sebelum di lempar  Sent:  " + mIsSent);
                Log.d("cekkk", "Sebelum di lempar  Draft:  " + mIsDraft);


                userWhoCreated = idPembuat;

                // A null coordinate makes parseDouble throw, which ends the method here; lat and
                // lng are also overwritten by the location results in onActivityResult.
                lat = Double.parseDouble(latitude);
                lng = Double.parseDouble(longitude);

                mButtonShowLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click passes the coordinate text as stored in the row, not the
                        // parsed doubles.
                        showDirectionGoogle(latitude + "," + longitude);
                    }
                });

                editTextCaption.setText(idCaption);
                editTextDescription.setText(idDescription);
                textViewBidang.setText(mListCategory);
                textViewSubBidang.setText(parentNameReal);

                Log.d("cekkk", "isiAktorrrr " + isiAktor);

                pictRes = cursor.getString(cursor.getColumnIndex("response_pict"));
                messageRes = cursor.getString(cursor.getColumnIndex("response_message"));
                claimRes = cursor.getString(cursor.getColumnIndex("response_by"));

                System.out.println("MASUK SINI DETAIL");

                // Null, empty or "null" shows waiting in red, "3" done in green and "2" progress
                // in yellow. "1" and any other value leave the badge as the layout draws it.
                if (idStatus == null || idStatus.equals("") || idStatus.equals("null")) {
                    mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_red_waiting);
                    mTextViewResponseStatus.setText(getString(R.string.string_lbl_waiting));
                } else if (idStatus.equals("1")) {
                } else if (idStatus.equals("3")) {
                    mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_green_done);
                    mTextViewResponseStatus.setText("Done");
                } else if (idStatus.equals("2")) {
                    mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_yellow_progress);
                    mTextViewResponseStatus.setText("Progress");
                }
                mTextViewResponseStatus.setPadding(30, 20, 30, 20);

                mTextViewResponseStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "Cek isinya bos ada ga  " + pictRes);
                        Log.d(TAG, "Cek isinya bos ada ga  " + idStatus);
                        // The fields are read when the badge is tapped, so later changes to
                        // pictRes, messageRes or idStatus made by updateProgress appear in the
                        // dialog; noLaporan is fixed when the row is loaded.
                        StatusActivityDialog statusActivityDialog = new StatusActivityDialog(getContext(), noLaporan, idStatus, pictRes, messageRes, claimRes);
                        statusActivityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        statusActivityDialog.show();
                    }
                });

                DecimalFormat df = new DecimalFormat("#0.00000",
                        new DecimalFormatSymbols(Locale.US));

                if (lokasi != null) {
                    // A null, empty or literal "null" location shows " - ".
                    if (lokasi.length() > 0 && !lokasi.equals("null")) {
                        textViewLocation.setText(lokasi);
                    } else {
                        textViewLocation.setText(" - ");
                    }
                } else {
                    textViewLocation.setText(" - ");
                }

                // Street-level names from the geocoder are appended to the location text when the
                // answer arrives.
                getStreetName(lat, lng);
                // created_time_activity is in seconds, and multiplying by 1000 gives getDate's
                // milliseconds.
                String date = getDate(Long.parseLong(timeCreated) * 1000);

                textViewTimestampActivity.setText(getString(R.string.textview_status_activity_edited) + date);
                String mStatus;
                // is_sent "1" with is_draft "1" reads as sending, is_sent "1" with is_draft "0"
                // reads as sent, and anything else reads as draft. The status is then placed in
                // front of the edited label, as "status - label date". A null is_sent throws here.
                if (mIsSent.equals("1") && mIsDraft.equals("1")) {
                    mStatus = getString(R.string.textview_status_activity_sending);
                } else if (mIsSent.equals("1") && mIsDraft.equals("0")) {
                    mStatus = getString(R.string.textview_status_activity_sent);
                } else {
                    mStatus = getString(R.string.textview_status_activity_draft);
                }
                textViewTimestampActivity.setText(mStatus + " - " + textViewTimestampActivity.getText());


                Log.d("cekkk", "dataUsernameAda " + isiPembuat);
                textViewUsername.setText(isiAktor);
                System.out.println("SAMPE SINI GA SIH " + fotoProfil);
                if (fotoProfil != null) {
                    // "upload" is tested first, so any value containing it is prefixed with the
                    // media host, even a full https address. Other https values are loaded as
                    // given, and Glide shows the default avatar while loading and on error.
                    if (fotoProfil.contains("upload")) {
                        Log.d(TAG, "getRecordActivity liat bos " + new IpGenerator(getContext()).getIpMedia() + fotoProfil);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.drawable.default_avatar);
                        options.error(R.drawable.default_avatar);

                        Glide.with(getContext())
                                .setDefaultRequestOptions(options)
                                .load(new IpGenerator(getContext()).getIpMedia() + fotoProfil)
                                .into(ivAvatarUser);
                    } else if (fotoProfil.contains("https://")) {
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.drawable.default_avatar);
                        options.error(R.drawable.default_avatar);
                        Glide.with(getContext())
                                .setDefaultRequestOptions(options)
                                .load(fotoProfil)
                                .into(ivAvatarUser);
                    } else {
                        ivAvatarUser.setVisibility(View.GONE);
                        ivAvatarUserInitial.setVisibility(View.VISIBLE);
                        // With no usable photo, a square tile shows the creator name's first
                        // letter in upper case, coloured by ColorGenerator from the name, so the
                        // same name gets the same colour. An empty creator name makes charAt
                        // throw.
                        textDrawable = TextDrawable.builder()
                                .beginConfig()
                                .withBorder(2)
                                .useFont(Typeface.SANS_SERIF)
                                .endConfig()
                                .buildRect("" + isiPembuat.toUpperCase().charAt(0), mGenerator.getColor(isiPembuat));
                        ivAvatarUserInitial.setImageDrawable(textDrawable);
                    }
                } else {
                    ivAvatarUser.setVisibility(View.GONE);
                    ivAvatarUserInitial.setVisibility(View.VISIBLE);
                    textDrawable = TextDrawable.builder()
                            .beginConfig()
                            .withBorder(2)
                            .useFont(Typeface.SANS_SERIF)
                            .endConfig()
                            .buildRect("" + isiPembuat.toUpperCase().charAt(0), mGenerator.getColor(isiPembuat));
                    ivAvatarUserInitial.setImageDrawable(textDrawable);
                }

                // Asks the host activity to rebuild its options menu now that the report fields
                // are loaded.
                getActivity().invalidateOptionsMenu();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("cekkk", "Cursor null cenah : " + ex.getMessage());

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Reverse geocodes the coordinates; street-level results are appended to the location text
    public void getStreetName(double latitude, double longitude) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The base address comes from a preference, with a string resource as default; the
        // coordinates enter the query as Java prints doubles.
        client.get(IpGenerator.getApiAddress(getContext(), R.string.preference_google_key, R.string.google_api_default) + "/maps/api/geocode/json?latlng=" + latitude + "," + longitude + "&sensor=true", null, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray results = response.getJSONArray("results");
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject result = results.getJSONObject(i);
                        // Each result's types array is matched as JSON text with the quotes
                        // included, so "route" matches only that whole type name.
                        JSONArray addressComponents = result.getJSONArray("types");

                        // Every result typed route or street_address adds one line, so one
                        // coordinate can add several address lines.
                        if (addressComponents.toString().contains("\"route\"") || addressComponents.toString().contains("\"street_address\"")) {
                            String formatted_address = result.getString("formatted_address");
                            location_desc = formatted_address;

                            textViewLocation.append("\n" + location_desc);
                        } else if (addressComponents.toString().contains("\"postal_code\"")) {
                            // For the other types only the first address component's long name is
                            // kept, and a later result of the same type overwrites an earlier one.
                            JSONArray address_components = result.getJSONArray("address_components");
                            JSONObject zero2 = address_components.getJSONObject(0);
                            postal_code = zero2.getString("long_name");
                        } else if (addressComponents.toString().contains("\"administrative_area_level_3\"")) {
                            JSONArray address_components = result.getJSONArray("address_components");
                            JSONObject zero2 = address_components.getJSONObject(0);
                            administrative_area_level_3 = zero2.getString("long_name");
                        } else if (addressComponents.toString().contains("\"administrative_area_level_2\"")) {
                            JSONArray address_components = result.getJSONArray("address_components");
                            JSONObject zero2 = address_components.getJSONObject(0);
                            administrative_area_level_2 = zero2.getString("long_name");
                        } else if (addressComponents.toString().contains("\"administrative_area_level_1\"")) {
                            JSONArray address_components = result.getJSONArray("address_components");
                            JSONObject zero2 = address_components.getJSONObject(0);
                            administrative_area_level_1 = zero2.getString("long_name");
                        } else if (addressComponents.toString().contains("\"country\"")) {
                            JSONArray address_components = result.getJSONArray("address_components");
                            JSONObject zero2 = address_components.getJSONObject(0);
                            country = zero2.getString("long_name");
                        } else {
                            // political is taken only when it is the result's single type.
                            if (addressComponents.length() == 1 && addressComponents.toString().contains("\"political\"")) {
                                JSONArray address_components = result.getJSONArray("address_components");
                                JSONObject zero2 = address_components.getJSONObject(0);
                                political = zero2.getString("long_name");
                            }
                        }
                    }
                } catch (JSONException e1) {
                    // A malformed result ends the loop; lines already appended stay.
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Formats milliseconds with the device's default time zone and locale, so month names follow
     * the device language; any exception gives "-".
     */
    private String getDate(long time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
            java.util.Date netDate = (new Date(time));
            return sdf.format(netDate);
        } catch (Exception ex) {
            return "-";
        }
    }

    /**
     * Reads the GetMediaActivity answer and prepares the photo for the next comment. A gallery
     * pick lists image paths, and a camera shot carries raw bytes and a camera id. Each path ends
     * by setting sendPhotoComment, and most also show a preview and switch the hint to the caption
     * text. Any exception, such as a null intent, is printed and leaves the previous photo in
     * place.
     */
    public void getImageFromResult(Intent data) {
        try {
            boolean fromGalery = data.getBooleanExtra("fromGalery", false);
            byte[] byteImages;
            ArrayList<Image> mImages;
            Bitmap mBitmap;

            if (fromGalery) {
                mImages = data.getParcelableArrayListExtra("images");

                // Each image overwrites sendPhotoComment, so when several are picked only the last
                // one is sent.
                for (int i = 0; i < mImages.size(); i++) {
                    String mFileMedia = mImages.get(i).path;
                    String mType = UtilMethod.getMimeType(mImages.get(i).path);

                    // Videos are only logged and are never attached.
                    if (mType.equals("video/mp4")) {
                        System.out.println("PATH VIDEO " + mImages.get(i).path);
                    } else {
                        File mFile = new File(mImages.get(i).path);

                        // Size is counted in whole KB: a 150000-byte file is 146 KB and is
                        // re-encoded, while a 90000-byte file is 87 KB and is sent as it is.
                        if ((mFile.length() / 1024) > 100) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            Bitmap mBm1 = BitmapFactory.decodeFile(mImages.get(i).path, options);
                            System.out.println("mau d kompress jadi berapa ukurannya " + options.outWidth + " dan " + options.outHeight);
                            // Scaling to the decoded width and height keeps the size; the pixels
                            // are re-encoded as JPEG into a cache file named by the current
                            // milliseconds.
                            Bitmap mB = Bitmap.createScaledBitmap(mBm1, options.outWidth, options.outHeight, false);
                            File mPhotoActCompress = new File(getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");

                            try {
                                mPhotoActCompress.createNewFile();
                                //Convert bitmap to byte array
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                mB.compress(Bitmap.CompressFormat.JPEG, 100 /*ignored for PNG*/, bos);
                                byte[] bitmapdata = bos.toByteArray();

                                FileOutputStream fos = new FileOutputStream(mPhotoActCompress);
                                fos.write(bitmapdata);

                                bos.flush();
                                bos.close();
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            imageProgress.setVisibility(View.VISIBLE);
                            imageProgress.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageProgress.setImageBitmap(mB);
                            editTextComment.setHint(getString(R.string.hint_add_caption));
                            sendPhotoComment = mPhotoActCompress;
                        } else {
                            // Small files are sent unchanged, and the preview and hint are left as
                            // they were.
                            sendPhotoComment = mFile;
                        }
                    }
                }
            } else {
                int mCameraId = data.getIntExtra("cameraId", 0);
                byteImages = data.getByteArrayExtra("byteImages");
                int orientation = GetMediaActivity.getOrientation(byteImages);
                System.out.println("ORIENTASINYA APA take FRONT" + orientation);

                BitmapFactory.Options mOptions = new BitmapFactory.Options();
                mBitmap = BitmapFactory.decodeByteArray(byteImages, 0, byteImages.length, mOptions);


                // Camera id 1 is rotated 270 degrees and mirrored, and any other id is rotated 90;
                // the orientation read above is only logged.
                if (mCameraId == 1) {
                    Bitmap mRotateImage = SavePhotoService.rotateImage(mBitmap, 270);
                    mBitmap = SavePhotoService.mirrorImage(mRotateImage);
                } else {
                    mBitmap = SavePhotoService.rotateImage(mBitmap, 90);
                }

                File mFile = new File(getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");

                Bitmap resized = null;
                // Width and height are swapped because both rotations turn the image: a 4000x3000
                // shot becomes 3000x4000, and scaling to (outHeight 3000, outWidth 4000) keeps
                // that size.
                resized = Bitmap.createScaledBitmap(mBitmap, mOptions.outHeight, mOptions.outWidth, false);

                try {
                    mFile.createNewFile();
                    //Convert bitmap to byte array
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    resized.compress(Bitmap.CompressFormat.JPEG, 100 /*ignored for PNG*/, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    FileOutputStream fos = new FileOutputStream(mFile);
                    fos.write(bitmapdata);

                    bos.flush();
                    bos.close();
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                imageProgress.setVisibility(View.VISIBLE);
                imageProgress.setImageBitmap(resized);
                editTextComment.setHint(getString(R.string.hint_add_caption));
                sendPhotoComment = mFile;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void chooseEvidence(View v) {
        Intent intent = new Intent(getContext(), GetMediaActivity.class);
        intent.putExtra("TYPE_CALL_MEDIA", 0);
        // The answer returns to onActivityResult under RESULT_IMAGE_FROM_TAKE_MEDIA, where
        // getImageFromResult reads it.
        startActivityForResult(intent, RequestCode.RESULT_IMAGE_FROM_TAKE_MEDIA);
    }

    private String district;

    @SuppressLint("NewApi")
    public void getProfile() {
        // Only exceptions thrown while queueing are caught here; results and failures arrive in
        // getProfileRequest's callbacks.
        try {
            Log.d(TAG, "getProfile masuk sini ngga get profile ");
            getProfileRequest(username);
        } catch (Exception e) {
            Log.d(TAG, "getProfile cek isi " + e.getMessage());
        }
    }

    private void getProfileRequest(String username) {
        Log.d(TAG, "getProfileRequest isi username " + username);
        pilkadaJatimApi.getProfile(username).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                if (response.body() == null) {
                    return;
                }
                // The profile holds area ids, and rt is turned into text so it can be looked up
                // like the others.
                districtId = response.body().getKecamatan();
                villageId = response.body().getDesa();
                rt = String.valueOf(response.body().getRt());

                Log.d(TAG, "onResponse Detail get profile Distrik : " + districtId);
                Log.d(TAG, "onResponse Detail get profile Village : " + villageId);
                Log.d(TAG, "onResponse Detail get profile RT : " + rt);

                // getRecordActivity may have failed before it opened db, so it is opened here too.
                db = mDb.getReadableDatabase();
                // Each id is resolved to a name through the districts table; the tvAtasNama label
                // is not redrawn here.
                district = districtsContract.getAreaById(db, districtId);
                village = districtsContract.getAreaById(db, villageId);
                RT = districtsContract.getAreaById(db, rt);

            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                Log.d(TAG, "onFailure profile " + t.getMessage());
                // Both branches give the same toast, since ConnectException is an IOException.
                if (t instanceof ConnectException) {
                    Toast.makeText(getContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK) {
            try {
                username = MainActivity.sUsername;
            } catch (Exception ex) {

            }

            getProfile();
        }

        try {
            // Named by the current milliseconds; only the camera and gallery image cases write to
            // it.
            File mTempFile = new File(getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
            switch (requestCode) {
                case RequestCode.RESULT_IMAGE_FROM_TAKE_MEDIA:
                    Log.d("mana boskuh", "cihuy masuk sini");
                    getImageFromResult(intent);
                    break;
                case RequestCode.EDIT_PHOTO:
                    if (intent != null && resultCode == Activity.RESULT_OK) {
                        // Values by index: 0 id, 1 path, 2 caption, 3 description, 4 date taken, 5
                        // type.
                        ArrayList<String> returnDummy = intent.getStringArrayListExtra("ReturnDummy");
                        Log.d(TAG, "Caption :" + returnDummy.get(2) + " description :" + returnDummy.get(3));
                        for (HashMap<String, String> r : mNewActMaps) {
                            // containsValue looks at every field of an entry, so any entry holding
                            // the returned id in any field is replaced.
                            if (r.containsValue(returnDummy.get(0))) {
                                Log.d(TAG, "Index=" + mNewActMaps.indexOf(r));
                                int mPosition = mNewActMaps.indexOf(r);
                                HashMap<String, String> item = new HashMap<String, String>();
                                item.put("id_photo", returnDummy.get(0));
                                item.put("path_photo", returnDummy.get(1));
                                item.put("caption_photo", returnDummy.get(2));
                                item.put("description_photo", returnDummy.get(3));
                                item.put("date_taken", returnDummy.get(4));
                                item.put("TYPE", returnDummy.get(5));
                                // Replaced in place; the pager shows the change after onResume's
                                // notifyDataSetChanged, which runs after this callback when the
                                // screen returns.
                                mNewActMaps.set(mPosition, item);
                            }
                        }
                    }
                    break;
                case RequestCode.ACTION_EDIT_LOCATION: {
                    if (intent != null && resultCode == Activity.RESULT_OK) {
                        // Missing extras default to 0.0.
                        double latitude = intent.getDoubleExtra("lat", 0.0);
                        double longitude = intent.getDoubleExtra("lng", 0.0);
                        lat = latitude;
                        lng = longitude;
                        // Five decimals with US symbols, so -6.3 shows as -6.30000 whatever the
                        // device locale.
                        NumberFormat df = new DecimalFormat("#0.00000", new DecimalFormatSymbols(Locale.US));
                        textViewLocation.setText(df.format(latitude) + ", " + df.format(longitude));
                        getStreetName(latitude, longitude);
                    }
                    break;
                }
                case 7:
                case 6968: {
                    if (intent != null && resultCode == Activity.RESULT_OK) {
                        lat = intent.getDoubleExtra("mapLatitude", 0.0);
                        lng = intent.getDoubleExtra("mapLongitude", 0.0);
                        // The picked address is appended directly, without calling the geocoder.
                        location_desc = intent.getStringExtra("mapAddress");
                        NumberFormat df = new DecimalFormat("#0.00000", new DecimalFormatSymbols(Locale.US));
                        textViewLocation.clearComposingText();
                        textViewLocation.setText(df.format(lat) + ", " + df.format(lng));
                        textViewLocation.append("\n" + location_desc);
                    }
                    break;
                }
                case RequestCode.SEND_PROGRESS_FEEDBACK:
                    // resultCode is not checked in this case, and any answer with an intent
                    // updates the badge with the same mapping as updateProgress. Only statusRes
                    // changes, while idStatus keeps its old value for the status dialog.
                    if (intent != null) {
                        Bundle returnedBundleFeedBack = intent.getExtras();
                        Feedback dataFeedBackProgress = (Feedback) returnedBundleFeedBack.getSerializable("dataFeedBackProgress");
                        File photoEvidence = (File) returnedBundleFeedBack.getSerializable("pathPhoto");

                        messageRes = String.valueOf(dataFeedBackProgress.getComment());
                        statusRes = String.valueOf(dataFeedBackProgress.getLastReport());

                        if (photoEvidence != null) {
                            pictRes = photoEvidence.getAbsolutePath();
                        }

                        Log.d(TAG, "onActivityResult masuk sini ngga? " + dataFeedBackProgress.getLastReport());
                        if (statusRes == null || statusRes.equals("") || statusRes.equals("null")) {
                            mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_red_waiting);
                            mTextViewResponseStatus.setText(getString(R.string.string_lbl_waiting));
                        } else if (statusRes.equals("1")) {
                            mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_red_waiting);
                            mTextViewResponseStatus.setText(getString(R.string.string_lbl_waiting));
                        } else if (statusRes.equals("2")) {
                            mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_yellow_progress);
                            mTextViewResponseStatus.setText(getString(R.string.string_lbl_in_progress));
                        } else {
                            mTextViewResponseStatus.setBackgroundResource(R.drawable.btn_green_done);
                            mTextViewResponseStatus.setText(getString(R.string.string_lbl_done));
                        }

                        mTextViewResponseStatus.setPadding(30, 20, 30, 20);
                        cekUpdate = true;
                    }

                    break;

                case 6:
                    if (resultCode == Activity.RESULT_OK) {
                        // Reached from the add-evidence button; both the report row and the
                        // comments are reloaded so new evidence and counts show.
                        getRecordActivity();
                        showComments();
                    }
                    break;
                case RequestCode.ADD_IMAGE_FROM_CAMERA: {
                    // The decoded bitmap is re-encoded as JPEG into the temporary cache file,
                    // shown as the preview, and kept for the next comment.
                    Bitmap bitmap = BitmapFactory.decodeFile(intent.getStringExtra("image-path"));

                    try {
                        mTempFile.createNewFile();
                        //Convert bitmap to byte array
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100 /*ignored for PNG*/, bos);
                        byte[] bitmapdata = bos.toByteArray();

                        FileOutputStream fos = new FileOutputStream(mTempFile);
                        fos.write(bitmapdata);

                        bos.flush();
                        bos.close();
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    imageProgress.setVisibility(View.VISIBLE);
                    imageProgress.setImageBitmap(bitmap);
                    editTextComment.setHint(getString(R.string.hint_add_caption));
                    sendPhotoComment = mTempFile;
                    break;
                }
                case RequestCode.CROP_IMAGE: {
                    // The picked URI is kept in mImageCaptureUriComment, and its path, with
                    // "/raw/" removed, is cropped at 3:2. The cropped file comes back under
                    // ADD_IMAGE_FROM_GALLERY.
                    mImageCaptureUriComment = intent.getData();
                    Log.d("cekkk", "masuk sini ngggaaa");
                    Intent mIntent = new Intent(getContext(), CropImage.class);
                    String mPath = mImageCaptureUriComment.getPath();
                    String mString = mPath.replace("/raw/", "");
                    Log.d(TAG, "siyapppp " + mPath);
                    mIntent.putExtra("image-path", mString);
                    mIntent.putExtra("scale", true);
                    mIntent.putExtra("aspectX", 3);
                    mIntent.putExtra("aspectY", 2);
                    startActivityForResult(mIntent, RequestCode.ADD_IMAGE_FROM_GALLERY);
                    break;
                }
                case RequestCode.CROP_IMAGE_FROM_CAMERA: {
                    Log.d("cekkk", "masuk sini ngggaaa masssss " + mImageCaptureUriComment);
                    Intent mIntent = new Intent(getContext(), CropImage.class);
                    // Uses the URI stored by an earlier crop request; if none was stored, getPath
                    // throws and the outer catch ignores it. The result comes back under
                    // ADD_IMAGE_FROM_CAMERA.
                    String mPath = mImageCaptureUriComment.getPath();
                    String mString = mPath.replace("/raw/", "");
                    Log.d(TAG, "siyapppp " + mPath);
                    mIntent.putExtra("image-path", mString);
                    mIntent.putExtra("scale", true);
                    mIntent.putExtra("aspectX", 3);
                    mIntent.putExtra("aspectY", 2);
                    startActivityForResult(mIntent, RequestCode.ADD_IMAGE_FROM_CAMERA);
                    break;
                }
                case RequestCode.ADD_IMAGE_FROM_GALLERY: {
                    Bundle extras = intent.getExtras();

                    String imagePath = intent.getStringExtra("image-path");
                    // The cropped file is decoded, previewed and re-encoded into the temporary
                    // cache file, which becomes the pending comment photo.
                    Bitmap photoSends = BitmapFactory.decodeFile(imagePath);

                    imageProgress.setVisibility(View.VISIBLE);
                    imageProgress.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageProgress.setImageBitmap(photoSends);
                    editTextComment.setHint(getString(R.string.hint_add_caption));

                    try {
                        mTempFile.createNewFile();
                        //Convert bitmap to byte array
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        photoSends.compress(Bitmap.CompressFormat.JPEG, 100 /*ignored for PNG*/, bos);
                        byte[] bitmapdata = bos.toByteArray();

                        FileOutputStream fos = new FileOutputStream(mTempFile);
                        fos.write(bitmapdata);

                        bos.flush();
                        bos.close();
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sendPhotoComment = mTempFile;
                    break;
                }
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setUpPhotosUnsellectAll() {
    }

    @Override
    public void onResume() {
        // Registers on each resume, paired with the unregister in onPause, so push updates redraw
        // the comments only while the screen is in front.
        super.onResume();

        if (mPictureAdapter != null) {
            // Redraws the pager so that photo entries replaced by the EDIT_PHOTO result show.
            mPictureAdapter.notifyDataSetChanged();
        }

        if (getActivity() != null) {
            getActivity().registerReceiver(mNotificationReceiver, new IntentFilter(CommentActivityKey.RECEIVER_COMMENT_UPDATE));
            commentReceiverAktif = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && commentReceiverAktif) {
            commentReceiverAktif = false;
            getActivity().unregisterReceiver(mNotificationReceiver);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only if onPause has not already done so.
        if (getActivity() != null && commentReceiverAktif) {
            commentReceiverAktif = false;
            getActivity().unregisterReceiver(mNotificationReceiver);
        }

        super.onDestroy();
    }

    /**
     * Returns the file path stored in the MediaStore DATA column for a content URI. A missing
     * column makes getColumnIndexOrThrow throw IllegalArgumentException, and an empty result makes
     * getString throw. The cursor is closed in finally after the value is read.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * True from the moment a send starts until its upload or save request ends.
     */
    private boolean mIsSending = false;
    /**
     * Set once a progress feedback result has been applied to the badge.
     */
    private boolean cekUpdate = false;


    private void saveViewByUserRetrofit() {
        Log.d(TAG, "saveViewByUserRetrofit cek isi username " + MainActivity.sUsername + ", id activity " + idActivity);
        // Records that this user viewed the report; the answer also tells whether the user already
        // supported it.
        pilkadaJatimApi.postHasSeen(MainActivity.sUsername, idActivity).enqueue(new Callback<HasSeen>() {
            @Override
            public void onResponse(Call<HasSeen> call, Response<HasSeen> response) {
                Log.d(TAG, "onResponse save vote " + response);
                if (response.body() == null) {
                    return;
                }
                String myVote = response.body().getData().getVote();
                System.out.println("MY SUPPORT " + myVote);

                // A non-null vote gives the black button that a vote click also sets, and the
                // count is redrawn from totalVote. Null leaves the button red.
                if (myVote != null) {
                    mButtonSupportAct.setBackgroundResource(R.drawable.button_black_square);
                    mTvTotalLike.setText(totalVote + " " + getResources().getString(R.string.string_btn_support));
                } else {
                    mButtonSupportAct.setBackgroundResource(R.drawable.button_red_square);
                }

                System.out.println("VIEW ACTIVITY" + response);
            }

            @Override
            public void onFailure(Call<HasSeen> call, Throwable t) {
                t.printStackTrace();
                if (t instanceof ConnectException) {
                    Toast.makeText(getContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
                Log.d(TAG, "onFailure has seen " + t.getMessage());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d(TAG, "setUserVisibleHint ini mah masuk yah?");
        }
    }
}
