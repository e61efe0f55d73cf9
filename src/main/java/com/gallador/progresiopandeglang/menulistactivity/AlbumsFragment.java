/*
 * Shows a pull-to-refresh grid of reports that are fetched page by page from a Retrofit endpoint,
 * cached in SQLite and then redisplayed from that cache. doRequestTimeline builds a request from
 * the static filter fields and hands it to getListLaporan. Each returned report is written by a
 * SaveActivity task, and each reload starts a DbHelperPhotosThread whose cursor comes back through
 * handleMessage, where rows are filtered by statusShowData and deduplicated before the adapter
 * gets them. The category, date, area and search screens only change the shared filters and then
 * start a fresh NEW_REQ request. init runs in onCreate and must come before the view callbacks,
 * which use the adapter and image fetcher it builds.
 */
package com.gallador.progresiopandeglang.menulistactivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelListLaporan.ListLaporan;
import com.gallador.api.volley.host.model.Category;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.ActivityMarkerContract;
import com.gallador.db.contract.BookmarkContract;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.contract.DistrictsContract;
import com.gallador.db.contract.PhotoContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.dialog.ListLocationAdapter;
import com.gallador.login.dialog.LocationDialog;
import com.gallador.progresiopandeglang.CustomArrayList;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.SearchLaporanActivity;
import com.gallador.progresiopandeglang.constant.RequestCode;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.DateFilterAdapter;
import com.gallador.progresiopandeglang.dialog.DateFilterDialog;
import com.gallador.progresiopandeglang.dialog.RefreshDialog;
import com.gallador.progresiopandeglang.menulistactivity.adapter.AlbumsCursorAdapter;
import com.gallador.progresiopandeglang.services.UploadService;
import com.gallador.progresiopandeglang.ui.Image;
import com.gallador.progresiopandeglang.util.DbHelperPhotosThread;
import com.gallador.progresiopandeglang.util.ImageCache;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.gallador.progresiopandeglang.util.SessionUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Receives callbacks from the worker threads, the filter dialogs, the refresh dialog and Volley,
 * so most of its public methods are reached from outside instead of from its own code. The filter
 * fields below are static, so every instance shares them and they keep their values when the
 * fragment is detached and attached again.
 */
public class AlbumsFragment extends Fragment implements Handler.Callback, CustomArrayList.OnSizeChange, Response.ErrorListener, Response.Listener<JSONArray>, ListLocationAdapter.AreaSelected, CategoryDialog.OnPickCategoryListener, DateFilterAdapter.OnDateFilterListener, RefreshDialog.RefreshListenerProg {

    public static final String TAG = "AlbumsFragment";
    /**
     * Built from the external storage root when the class loads, with a trailing slash so that
     * file names can be appended directly.
     */
    public static final String DIR_CONTENT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/progresio/";
    private static final String IMAGE_CACHE_DIR = "thumbs";
    /**
     * Static so that the static DatePickerFragment, which has no reference to this fragment, can
     * read and write the two date fields of the custom range dialog.
     */
    static TextView textViewSpinnerActivityStart;
    static TextView textViewSpinnerActivityEnd;
    public static String TERKIRIM = "terkirim";
    public static String TERSIMPAN = "tersimpan";
    /**
     * Picker bounds in epoch milliseconds at local midnight. onDateSet writes them and
     * onCreateDialog applies them only when they are above 0, so 0 means no bound.
     */
    public static long minDate = 0;
    public static long maxDate = 0;
    private static TextView sEmptyView;
    /**
     * Static, so newInstance or setAlbumListenerFragment on any instance replaces it for all of
     * them. It receives the report totals from checkListDuplicate and the zero totals from
     * createEmptyText.
     */
    private static AlbumsListener mAlbumsListener;
    /**
     * Search filters sent with every request by doRequestTimeline. onViewCreated clears them when
     * the grid is empty, refreshToDefault clears them, and onActivityResult fills them from the
     * search screen.
     */
    static String myUsername = "", keywordFilterText = "", keywordKecamatanText = "", keywordKelurahanText = "", keywordRTText = "", keywordVerifikasi = "", keywordFilterAreaDialog = "";
    static boolean myFav = false;
    /**
     * Start and end of the date filter as epoch seconds in strings. A null element is sent as is,
     * and {null, null} means no date filter.
     */
    static String[] dateRangeFilterDateDialog = new String[]{null, null};
    static String categoryFilter = "", strDateActivityStart = "", strDateActivityEnd = "";
    /**
     * Set from the counting element of a response and later parsed with Integer.valueOf in
     * checkListDuplicate, so it must hold digits only. It starts at "0".
     */
    String totalRecord = "0";
    /**
     * Each entry is [id, name, image]. Entry 0 is the "All" choice with an empty id, and picking
     * it sends an empty category filter.
     */
    public ArrayList<List<String>> twoDimCategory;
    Cursor cursor;
    DateFilterDialog dateFilterDialog;
    SQLiteDatabase db;
    SharedPreferences spTimeline;
    DistrictsContract districtsContract;
    BookmarkContract bookmarkContract;
    CategoryContract helperCategory;
    TextView tvFilterCategory;
    private int mImageThumbSize;
    private AlbumsCursorAdapter mAdapterAlbum;
    private ImageFetcher mImageFetcher;
    private RequestQueue mRequestQueue;
    private PilkadaJatimApi pilkadaJatimApi;
    private PullToRefreshGridView mPullRefreshGridView;
    private GridView mGridView;
    private View vAlbumStatusView;
    private MenuItem itemToHide;
    private ActivityContract mDbhelperActivity;
    private LocationDialog locationDialog;
    private AppCompatActivity actBar;
    private ArrayList<Category> arrayListCategory = new ArrayList<Category>();
    private MyBroadcastReceiver myBroadcastReceiver;
    private Bundle searchData;
    boolean isSearching = false;
    /**
     * Index of the last date filter that was applied, passed back to DateFilterDialog so it
     * reopens with that item checked.
     */
    int checkedItemFilterDateDialog = 0;
    /**
     * Read from the "isMyAct" argument. When true, doRequestTimeline sends the logged-in username
     * as user_id, so only that user's reports are returned.
     */
    boolean myAct = false;
    /**
     * Direction of the latest request. The Retrofit callback reads this field, not the argument of
     * the call that started it, so it always reflects the most recent doRequestTimeline.
     */
    private int newReq = 1;
    String since_id = "", max_id = "";
    private String statusShowData;
    /**
     * Set when a search result is applied, so that a search screen closed without data can reset
     * the filters through refreshToDefault.
     */
    private Boolean isFillterExecute = false;
    private boolean firstOpen = true;

    public AlbumsFragment() {
    }

    /**
     * Fades the status overlay over 200 ms on API 13 and above. The overlay is made visible before
     * the fade starts so a fade-in can be seen, and the end listener sets GONE after a fade-out so
     * the hidden overlay no longer takes touches. Older APIs switch visibility at once.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            vAlbumStatusView.setVisibility(View.VISIBLE);

            vAlbumStatusView.animate().setDuration(200).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    vAlbumStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

        } else {

            vAlbumStatusView.setVisibility(show ? View.VISIBLE : View.GONE);

        }

    }

    /**
     * Creates the content folder when it is missing. mkdir creates only the last folder level, so
     * the parent path must already exist.
     */
    public static void checkContentAlbum(Activity activity) {
        File content = new File(Image.DIR_CONTENT);
        if (!content.exists()) {
            content.mkdir();
        }
        if (content.isDirectory()) {
            int length = content.list().length;
        }
    }

    /**
     * Puts the status to show and the own-reports flag into the arguments that onCreate reads. The
     * listener goes into the static field, so it is shared with every other instance.
     */
    public static AlbumsFragment newInstance(AlbumsListener listener, boolean isMyAct, String statusShowData) {
        AlbumsFragment fragment = new AlbumsFragment();

        Bundle args = new Bundle();
        args.putString("status_laporan", statusShowData);
        args.putBoolean("isMyAct", isMyAct);
        fragment.setArguments(args);

        mAlbumsListener = listener;

        return fragment;
    }

    public static void setAlbumListenerFragment(AlbumsListener listener) {
        mAlbumsListener = listener;
    }

    /**
     * Order matters here: the arguments are read first, the database and contracts are set up, and
     * init then builds the image fetcher and adapter that onViewCreated and the scroll listener
     * use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Bundle args = getArguments();
        if (args != null) {
            statusShowData = args.getString("status_laporan");
            myAct = args.getBoolean("isMyAct");
        }

        getCategory();

        Log.d(TAG, "onCreate cek isi my act " + myAct);

        // This queue is only used in onDestroy, to cancel requests by tag.
        mRequestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());

        // "isMyFav" is read with a default of false. If there is no arguments bundle at all, the
        // exception is caught and the flag stays false.
        try {
            myFav = getArguments().getBoolean("isMyFav", false);
        } catch (Exception e) {
            myFav = false;
            e.printStackTrace();
            Log.d(TAG, "onCreate cek myFav error " + e.getMessage());
        }

        mImageThumbSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);

        // Kept as a field and used for the cache reads and deletes in the request callbacks.
        // checkCategorySize assigns it again from the same helper.
        db = DatabaseHelper.getInstance(getContext().getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();

        mDbhelperActivity = new ActivityContract();
        districtsContract = new DistrictsContract();
        bookmarkContract = new BookmarkContract();
        // Must run before onViewCreated, which calls setAdapter, getCount and setPauseWork on the
        // objects that init creates.
        init();

        // Listens for the upload service's icon update action. onDestroy unregisters the same
        // receiver, so the two calls stay paired.
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("com.gallador.progresio2.UploadService.UPDATE_ICON");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);

        // When no upload is running, a thread is started with the resume action, and its result
        // comes back to this fragment through handleMessage.
        if (UploadService.sIsRun) {
            Log.w("onCreate", "Masih ada serv[ice bro");
        } else {
            Log.d("onCreate", "tidak ada service bro");
            new DbHelperPhotosThread(getActivity().getApplicationContext(), this, "com.gallador.progresiopangkalpinang.action.LOAD_RESUME_UPLOAD").start();
        }

        spTimeline = getActivity().getSharedPreferences("pref_name_timeline", Context.MODE_PRIVATE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_albums, container, false);

        pilkadaJatimApi = ApiUtils.getAPIService(getContext()); //client untuk API Service agar kita bisa request
        vAlbumStatusView = view.findViewById(R.id.album_status);
        mPullRefreshGridView = (PullToRefreshGridView) view.findViewById(R.id.gridViewContainer);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives the overlay a click listener so that it takes taps while a load is shown and only
        // answers with a toast, instead of passing them to the grid below.
        vAlbumStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(actBar, "Waiting", Toast.LENGTH_SHORT).show();
            }
        });

        mGridView = mPullRefreshGridView.getRefreshableView();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mGridView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.back_grid));
        } else {
            mGridView.setBackground(ContextCompat.getDrawable(getContext(), R.color.back_grid));
        }
        // The adapter already exists because init ran in onCreate.
        mGridView.setAdapter(mAdapterAlbum);

        // A pull down reloads the first page (NEW_REQ, which clears the cache). A pull up asks for
        // the next page (OLD_REQ, offset by the current item count). Each runs 700 ms later on the
        // main looper.
        mPullRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            private Runnable r1 = new Runnable() {
                @Override
                public void run() {
                    doRequestTimeline(NEW_REQ);
                }
            };
            private Runnable r2 = new Runnable() {

                @Override
                public void run() {
                    doRequestTimeline(OLD_REQ);
                }
            };

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> gridViewPullToRefreshBase) {

                new Handler().postDelayed(r1, 700L);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> gridViewPullToRefreshBase) {

                new Handler().postDelayed(r2, 700L);
            }
        });

        // Any scroll state other than a fling, idle included, resumes image loading, so thumbnails
        // skipped during a fling load once the grid settles.
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Pause fetcher to ensure smoother scrolling when flinging
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    mImageFetcher.setPauseWork(true);
                } else {
                    mImageFetcher.setPauseWork(false);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        helperCategory = new CategoryContract();

        setupSpinnerCategory2();

        // Without this call onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);

        // Runs only for an empty adapter, so a recreated view that still has data keeps its
        // current filters. Otherwise the static filters are cleared and the first page is
        // requested.
        if (mAdapterAlbum.getCount() == 0) {
            showProgress(true);
            keywordFilterText = "";

            keywordKecamatanText = "";

            keywordKelurahanText = "";

            keywordRTText = "";

            keywordVerifikasi = "";

            keywordFilterAreaDialog = "";
            dateRangeFilterDateDialog = new String[]{null, null};
            doRequestTimeline(NEW_REQ); //call api menambahkan timeline
        }
    }

    /**
     * Gathers the request parameters and hands them to getListLaporan. The category filter is sent
     * as it stands, while the area name chosen in the dialog is turned into an id through
     * districtsContract.
     */
    @SuppressLint("SimpleDateFormat")
    private void doRequestTimeline(int requestFrom) {

        //get username id
        newReq = requestFrom;
        myUsername = SessionUtil.getUserLoggedIn(getActivity());

        String density = getScreenDensity();

        String offset = "0";

        // NEW_REQ keeps offset "0". OLD_REQ uses the number of items shown: with 10 items in the
        // grid the offset is "10" and, with the limit of 10, the server is asked for items 11 to
        // 20.
        if(requestFrom == NEW_REQ) {

        } else if(requestFrom == OLD_REQ) {
            offset = String.valueOf(mAdapterAlbum.getCount());
        }

        String limit = "10";

        // An empty username asks for everyone's reports. myUsername is still sent separately as
        // the logged-in user.
        String username = myAct ? myUsername : "";

        ArrayList<String> myIdBookmark = new ArrayList<>();

        if (myFav) {
            Cursor myfavorite = bookmarkContract.getListBookmark(db);
            if (myfavorite != null && myfavorite.moveToFirst()) {
                do {
                    myIdBookmark.add(myfavorite.getString(myfavorite.getColumnIndex("id_Bookmark")));
                } while (myfavorite.moveToNext());
            }
            if (myfavorite != null) {
                myfavorite.close();
            }
            if (myIdBookmark.size() == 0) {
                myIdBookmark.add("000000000");
            }
        }

        System.out.println("USERNAME ID DLL " + myUsername + "  " + limit + "  " + density + "  " + (String) null + "  " + (String) null);

        // keywordFilterAreaDialog holds the area name picked in the location dialog, or is empty
        // when none is picked.
        String area = districtsContract.getAreaIdByName(db, keywordFilterAreaDialog);

        Log.d(TAG, "doRequestTimeline cek isi req username " + myUsername + " keyword " + keywordFilterText );

        // The two empty strings fill limit2 and userKrm, and the second-to-last empty string fills
        // myid. getListLaporan does not forward limit2 to the API.
        getListLaporan(username, myUsername, limit, "", keywordFilterText, categoryFilter, area, offset, density, "", "", dateRangeFilterDateDialog[0], dateRangeFilterDateDialog[1], keywordKecamatanText, keywordKelurahanText, keywordRTText, keywordVerifikasi);

    }

    /**
     * Turns the density scale into a bucket name by exact comparison. A density of 1.5 gives 240
     * and "hdpi", and 2.0 gives 320 and "xhdpi", but 2.625 gives 420, which matches none and
     * returns "".
     */
    private String getScreenDensity() {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        float densityMetrics = displayMetrics.density * 160;
        System.out.println("density :" + densityMetrics + " hdpi :" + DisplayMetrics.DENSITY_HIGH);
        return densityMetrics == 120 ? "ldpi" : densityMetrics == 160 ? "mdpi" : densityMetrics == 240 ? "hdpi" : densityMetrics == 320 ? "xhdpi" : densityMetrics == 480 ? "xxhdpi" : densityMetrics == 640 ? "xxxhdpi" : "";
    }

    /**
     * Inflates the category label, wires it to open the category dialog and sets it as the action
     * bar's custom view. onDestroy turns the custom display off again.
     */
    private void setupSpinnerCategory2() {
        getCategory();
        LayoutInflater inflater;
        View view;

        actBar = (AppCompatActivity) getActivity();
        actBar.getSupportActionBar().setDisplayShowCustomEnabled(false);

        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.spinner_category, null);

        tvFilterCategory = (TextView) view.findViewById(R.id.tvFilterCategory);
        tvFilterCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the current twoDimCategory list. When categories come from the
                // server, that list is filled later by the HTTP callback.
                CategoryDialog categoryDialog = new CategoryDialog(getActivity(), twoDimCategory, AlbumsFragment.this);
                categoryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                categoryDialog.show();
            }
        });

        actBar.getSupportActionBar().setCustomView(view);
    }

    /**
     * selectedCategory is an entry of twoDimCategory, so element 0 is the id used as the filter
     * and element 1 is the name shown on the label. Picking "All" sends an empty id.
     */
    @Override
    public void onCategorySelected(List<String> selectedCategory) {
        categoryFilter = selectedCategory.get(0);
        tvFilterCategory.setText(selectedCategory.get(1));
        new DbHelperPhotosThread(getActivity().getApplicationContext(), this, "com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS").setQueryCategoryActivity(categoryFilter);

        System.out.println("CATEGORY FILTER " + categoryFilter);

        showProgress(true);
        doRequestTimeline(NEW_REQ);
    }

    /**
     * Opens the preset date dialog with its items from R.array.filter_date_array and the previous
     * choice checked. The chosen index comes back in onDateFilterClicked.
     */
    private void showDialogFilterDate() {
        String[] month = getResources().getStringArray(R.array.filter_date_array);
        dateFilterDialog = new DateFilterDialog(getActivity(), this, month, checkedItemFilterDateDialog);
        dateFilterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dateFilterDialog.show();
    }

    /**
     * If doFilterDate throws a ParseException, the checked item is not updated and the dialog
     * stays open.
     */
    @Override
    public void onDateFilterClicked(int whichItem) {
        try {
            doFilterDate(whichItem);
            checkedItemFilterDateDialog = whichItem;
            dateFilterDialog.dismiss();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Volley error callback. It only hides the overlay. The report list itself comes through
     * Retrofit.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        error.printStackTrace();
        showProgress(false);
    }

    /**
     * area[1] holds the name. The "--NONE--" entry clears the area filter. The other filters are
     * kept, and isSearching makes an empty result show the no-results text.
     */
    @Override
    public void onAreaSearch(List<String> area) {
        if (area.get(1).equals("--NONE--")) {
            keywordFilterAreaDialog = "";
        } else {
            keywordFilterAreaDialog = area.get(1);
        }

        isSearching = true;
        DbHelperPhotosThread query = new DbHelperPhotosThread(getActivity().getApplicationContext(), this, "com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS");
        query.setQueryDistrictActivity(keywordFilterAreaDialog);
        query.setQueryKeywordActivity(keywordFilterText);
        query.setQueryDateRangeActivity(dateRangeFilterDateDialog);
        query.setQueryCategoryActivity(categoryFilter);

        showProgress(true);
        doRequestTimeline(NEW_REQ);
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
    }

    @Override
    public void onDistrictSelected(List<String> selectedDistrict) {
    }

    @Override
    public void onVillageSelected(List<String> selectedVillage) {
    }

    @Override
    public void onRtSelected(List<String> selectedRt) {
    }

    @Override
    public void onChangeSize(int size) {
    }

    /**
     * Detaching and attaching the fragment in the container tears down and rebuilds its view, so
     * onViewCreated runs again. An empty adapter then triggers a new first-page load.
     */
    @Override
    public void onRefreshMenu(Boolean refresh) {
        if (refresh) {
            Fragment frg = null;
            frg = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            final FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(frg);
            ft.attach(frg);
            ft.commit();
        }
    }

    @Override
    public void setOnLimit(boolean stopped) {
    }

    private void showRefresh() {
        RefreshDialog refreshDialog = new RefreshDialog(getActivity(), this);
        refreshDialog.show();
    }

    /**
     * Called by the host on back. While a search result is shown, the search screen is reopened
     * with the previous extras and the list goes back to the default filters, and true tells the
     * host the press was handled. It returns false otherwise.
     */
    public boolean onBackPressed() {
        if (searchData != null) {
            Intent intent = new Intent(getActivity(), SearchLaporanActivity.class);
            intent.putExtras(searchData);
            startActivityForResult(intent, RequestCode.FILTER_SEARCH_LAPORAN);
            searchData = null;

            //UI utk refresh ke default search
            refreshToDefault();

            return true;
        }
        return false;
    }

    /**
     * Uses the local category table when getListBidang finds at least one row for "0", and
     * otherwise loads from the server. The server path returns before its data arrives.
     */
    private void getCategory() {
        Log.d(TAG, "getCategory cek  " + checkCategorySize());

        if (checkCategorySize() > 0) {
            getCategoryFromDatabase();
        } else {
            getCategoryFromServer();
        }

    }

    /**
     * Request directions passed to doRequestTimeline. NEW_REQ replaces the cached timeline and
     * OLD_REQ appends the next page.
     */
    public static final int NEW_REQ = 1;
    public static final int OLD_REQ = 2;

    @Override
    public void onResponse(JSONArray response) {

    }

    /**
     * Sends one page request through pilkadaJatimApi. In the callback each report is mapped to
     * flat strings and saved by its own SaveActivity task, and the grid is then reloaded from the
     * database. The API call takes its arguments in a different order from this method: limit,
     * density, offset and then the filters.
     */
    public void getListLaporan(String user_id, String user, String limit, String limit2, String keyword, String kategori_filter, String areaFilter, String offset, String density, String
            userKrm, String myid, String dateRangeFilterDateDialog, String dateRangeFilterDateDialog1, String
            keywordKecamatanText, String keywordKelurahanText, String keywordRTText, String keywordVerifikasi) {
        Log.d(TAG, "getListLaporan listtt " + user_id + ", " + user + ", " + limit + ", " + density + ", " + offset + ", " + keyword + ", " + kategori_filter + ", " + areaFilter + ", " + userKrm + ", " + myid + ", " + dateRangeFilterDateDialog + ", " + dateRangeFilterDateDialog1 + ", " + keywordKecamatanText + ", " + keywordKelurahanText + ", " + keywordRTText + ", " + keywordVerifikasi);
        Call<List<ListLaporan>> level = pilkadaJatimApi.getListLaporan(user_id, user, limit, density, offset, keyword, kategori_filter, areaFilter, userKrm, myid, dateRangeFilterDateDialog, dateRangeFilterDateDialog1, keywordKecamatanText, keywordKelurahanText, keywordRTText, keywordVerifikasi);
        level.enqueue(new retrofit2.Callback<List<ListLaporan>>() {
            @Override
            public void onResponse(Call<List<ListLaporan>> call, retrofit2.Response<List<ListLaporan>> response) {

                // A first-page request replaces the cache. Non-draft activities, all markers and
                // non-draft photos are deleted before anything is saved, even when the body turns
                // out to be empty, so drafts stay and an empty answer leaves only drafts.
                if (newReq == NEW_REQ) {
                    Log.d(TAG, "onResponse: masuk sini ngga yow ? ");
                    ActivityContract activityContract = new ActivityContract();
                    ActivityMarkerContract activityMarkerContract = new ActivityMarkerContract();
                    PhotoContract photoContract = new PhotoContract();
                    activityContract.deleteAllNonDraft(db);
                    activityMarkerContract.deleteAll(db);
                    photoContract.deleteAllNonDraft(db);
                }

                // mengecheck response ke server
                System.out.println("RESPONSE TIMELINE from server" + response.toString());

                // A null or empty body skips the loop and goes to the reload in the else branch.
                if (response.body() != null && response.body().size() > 0) {

                    System.out.println("RESPONSE TIMELINE COUNT" + response.body().size());
                    for (int i = 0; i < response.body().size(); i++) {

                        try {

                            Log.d(TAG, "onResponse isi total record " + response.body().get(i).getTotalRecord());
                            // An element carrying a total record is a counting element. It only
                            // updates totalRecord and is not saved as a report. If several such
                            // elements arrive, the last one wins.
                            if (response.body().get(i).getTotalRecord() != null) {
                                totalRecord = String.valueOf(response.body().get(i).getTotalRecord());
                            } else {
                                Log.d(TAG, "onResponse kesini berapakali? ");

                                Log.d(TAG, "processResponse isinya bosque total record " + totalRecord);

                                final String captionActivity = response.body().get(i).getCaption();
                                Log.d(TAG, "manaaaaaaeuyyyyssss " + captionActivity);
                                final String idActivity = response.body().get(i).getId();

                                final String noLaporan = response.body().get(i).getNomorLaporan();
                                String idCategory = String.valueOf(response.body().get(i).getIdCat());
                                String idParent = String.valueOf(response.body().get(i).getCategory());
                                final String descActivity = response.body().get(i).getDesc();
                                String parentDescCategory = "";
                                String realDescCategory = "";
                                String parentIdCategory = "";
                                String childIdCategory = "";

                                String responseStatus = "";
                                String responseBy = "";
                                String responseMessage = "";
                                String responsePict = "";

                                final String latitude = response.body().get(i).getLatitude();
                                final String longitude = response.body().get(i).getLongitude();
                                final String locDescAct = response.body().get(i).getLocationDesc();
                                final String idstatus = String.valueOf(response.body().get(i).getIdStatus());
                                final String createdBy = response.body().get(i).getCreatedBy();
                                String nameKategory = "";
                                if (response.body().get(i).getCategory() != null) {
                                    nameKategory = response.body().get(i).getCategory().getName();
                                } else {
                                    nameKategory = "";
                                }

                                Log.d("cekkk", "nameKategggg " + nameKategory);

                                final String idPaslon = String.valueOf(response.body().get(i).getIdPaslon());
                                String fotoPaslon = "";
                                String paslonIdAct = "";
                                String namaPaslon = "";
                                String noUrutPaslon = "";
                                final String actor = String.valueOf(response.body().get(i).getActor());

                                if (response.body().get(i).getPaslon() != null) {

                                    Log.d("cekkk", "isidataPasssslon " + response.body().get(i).getPaslon().getNoUrut());

                                    paslonIdAct = response.body().get(i).getPaslon().getId();
                                    noUrutPaslon = response.body().get(i).getPaslon().getNoUrut();
                                    namaPaslon = response.body().get(i).getPaslon().getNamaStatus();
                                    fotoPaslon = response.body().get(i).getPaslon().getFotoPaslon();
                                }


                                // Maps the category. With a parent category of id 5 and an own
                                // idCat of 12, SaveActivity receives id_category "5",
                                // parent_Category_Id "12" and the category's name. Without a
                                // parent, id_category becomes "12" and both the child id and the
                                // name become "".
                                try {

                                    Log.d("cobaaa", "kenapaaaa " + response.body().get(i).getParentCategory());

                                    if (response.body().get(i).getParentCategory() != null) {

                                        parentDescCategory = String.valueOf(response.body().get(i).getParentCategory().getId());
                                        realDescCategory = response.body().get(i).getParentCategory().getName();
                                        childIdCategory = String.valueOf(response.body().get(i).getParentCategory().getParentId());
                                    } else {

                                        parentDescCategory = "";
                                        realDescCategory = "";
                                        childIdCategory = "";
                                    }

                                    Log.d("cekkkk", "bosque desc " + descActivity);
                                    Log.d("cekkk", "cekkk parent kategori " + childIdCategory + " kategory " + idCategory);

                                    if (parentDescCategory.equals(0) || parentDescCategory.equals("")) {
                                        nameKategory = "";
                                        parentDescCategory = idCategory;
                                        idCategory = "";
                                    } else {

                                        Log.d("cekkkk", "realDescCategory desc " + realDescCategory);

                                        Log.d("cekkk", "dataaa kategorissss: " + parentDescCategory + " desc : " + descActivity + " childCategory : " + idCategory + " child desc : " + nameKategory);
                                    }

                                    parentIdCategory = idCategory;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.d("cekkk", "masukkkkkErrorrrrr" + e.getMessage());
                                    parentIdCategory = "";
                                    nameKategory = "";
                                    parentDescCategory = idCategory;
                                }

                                // If reading the creator name throws, the createdBy value is used
                                // instead.
                                String creatorNameActivity;
                                try {
                                    creatorNameActivity = response.body().get(i).getCreatorName();
                                } catch (Exception e) {
                                    creatorNameActivity = response.body().get(i).getCreatedBy();
                                }

                                String photoActivity = "";
                                try {
                                    photoActivity = response.body().get(i).getCreatorPhoto();
                                } catch (Exception e) {

                                }


                                String updateTime = "";
                                if (response.body().get(i).getUpdateTime() != null) {
                                    updateTime = response.body().get(i).getUpdateTime();
                                }


                                // A null value prints as "null" and is turned into "0".
                                // SaveActivity only inserts reports whose banned value is "0".
                                final String banned = String.valueOf(response.body().get(i).getBanned()).replace("null", "0");

                                String desaName = response.body().get(i).getLocationAdmArea2();

                                // The feedback fields stay "" unless the feedback object and the
                                // given field are both present. String.valueOf turns non-string
                                // values into text.
                                if (response.body().get(i).getFeedback() != null) {
                                    if (response.body().get(i).getFeedback().getLastReport() != null) {
                                        responseStatus = String.valueOf(response.body().get(i).getFeedback().getLastReport());
                                    }

                                    if (response.body().get(i).getFeedback().getPathPhoto() != null) {
                                        responsePict = String.valueOf(response.body().get(i).getFeedback().getPathPhoto());
                                    }

                                    if (response.body().get(i).getFeedback().getComment() != null) {
                                        responseMessage = String.valueOf(response.body().get(i).getFeedback().getComment());
                                    }

                                    if (response.body().get(i).getFeedback().getClaimBy() != null) {
                                        responseBy = String.valueOf(response.body().get(i).getFeedback().getClaimBy());
                                    }
                                }

                                Log.d("", "cekcokkkkk " + responsePict);

                                final String totalVote = String.valueOf(response.body().get(i).getTotalVote());
                                final String totalComment = String.valueOf(response.body().get(i).getTotalComment());
                                final String totalView = String.valueOf(response.body().get(i).getTotalView());

                                System.out.println("STREETNAME ALBUM " + desaName);

                                String kecamatan = "";
                                String desa = "";

                                // Kecamatan and desa come from the user's administrative area and
                                // stay "" when it is missing.
                                if (response.body().get(i).getUserAdmArea() != null) {
                                    kecamatan = String.valueOf(response.body().get(i).getUserAdmArea().getKecamatan());
                                    desa = String.valueOf(response.body().get(i).getUserAdmArea().getDesa());

                                }

                                final String nameRt = response.body().get(i).getNameRt();
                                final String verifikasiColor = response.body().get(i).getVerifikasiColor();
                                final String alasan = response.body().get(i).getAlasan();

                                // updateTime is parsed as local time and turned into epoch
                                // seconds. An empty or unparsable value throws a ParseException,
                                // which is caught, so time_activity stays 0.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                long time_activity = 0;
                                try {
                                    time_activity = format.parse(updateTime).getTime() / 1000;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                Log.d(TAG, "processResponse cekk bosque username " + myUsername + " createdName " + createdBy + " judul " + captionActivity);
                                Log.d(TAG, "mana isinya bosque createdName " + createdBy + " judul " + captionActivity);

                                String statusVerifikasi = "";
                                if (response.body().get(i).getStatusVerifikasi() != null) {
                                    statusVerifikasi = response.body().get(i).getStatusVerifikasi();
                                }

                                final ArrayList<HashMap<String, String>> photos = new ArrayList<>();

                                // Builds one map per photo. Type "1" uses the full path and is
                                // marked PHOTO, type "2" uses the thumbnail path and is marked
                                // VIDEO, and any other type gets empty strings. date_taken counts
                                // down from the report time, so a report at 1000 gives its photos
                                // 1000, 999 and 998.
                                if (response.body().get(i).getPhotos() != null) {

                                    System.out.println("PHOTO FROM SERVER ALBUM " + response.body().get(i).getPhotos().size());
                                    for (int j = 0; j < response.body().get(i).getPhotos().size(); j++) {
                                        final String idPhoto = response.body().get(i).getPhotos().get(j).getId();
                                        final String pathPhoto = response.body().get(i).getPhotos().get(j).getPath();
                                        final String captionPhoto = response.body().get(i).getPhotos().get(j).getCaption();
                                        final String descriptionPhoto = response.body().get(i).getPhotos().get(j).getDesc();
                                        final String pathType = response.body().get(i).getPhotos().get(j).getType();
                                        final String thumbPhoto = response.body().get(i).getPhotos().get(j).getThumbPath();

                                        Log.d(TAG, "mana path bosque " + pathPhoto);
                                        Log.d(TAG, "mana euy patchh tehhhh " + (pathType.equals("1") ? pathPhoto : pathType.equals("2") ? thumbPhoto : ""));

                                        HashMap<String, String> k = new HashMap<>();
                                        k.put("id_photo", idPhoto);
                                        k.put("path_photo", pathType.equals("1") ? pathPhoto : pathType.equals("2") ? thumbPhoto : "");
                                        k.put("caption_photo", captionPhoto);
                                        k.put("description_photo", descriptionPhoto);
                                        k.put("date_taken", String.valueOf(time_activity - j));
                                        k.put("TYPE", pathType.equals("1") ? "PHOTO" : pathType.equals("2") ? "VIDEO" : "");

                                        photos.add(k);
                                    }
                                }

                                System.out.println("parentIdCategory : " + parentIdCategory + ", name child : " + nameKategory);

                                // Each report is saved on its own AsyncTask, so the saves finish
                                // after this loop has ended and in no fixed order. Every task
                                // starts another database reload when it finishes.
                                new SaveActivity(getActivity(), getActivity().getApplicationContext(), AlbumsFragment.this, createdBy, creatorNameActivity, photoActivity, time_activity, idActivity, noLaporan, parentDescCategory, idPaslon, captionActivity, descActivity, latitude, longitude, locDescAct, kecamatan, desa, idstatus, photos, spTimeline, newReq, desaName, banned, responseStatus, responseBy, responseMessage, responsePict, totalVote, totalComment, totalView, paslonIdAct, namaPaslon, noUrutPaslon, fotoPaslon, actor, nameKategory, parentIdCategory, statusVerifikasi, nameRt, verifikasiColor, alasan).execute();

                                Log.d(TAG, "Cek list laporan id :" + idActivity);
                            }

                            // Called for each element, so the overlay is hidden as soon as the
                            // first element has been handled.
                            showProgress(false);
                        } catch (Exception e) {
                            try {
                                Log.d(TAG, "onResponse cek error bos" + e.getMessage());
                                e.printStackTrace();
                                showProgress(false);
                            } catch (Exception e1) {
                                System.out.println("MASUK EXCEPTION SAVE ACTIVITY ALBUM");
                                e1.printStackTrace();
                            }
                        }
                    }

                    // Reloads right away to show what is already in the database, since the
                    // SaveActivity tasks are still running. The getActivity check skips the reload
                    // when the fragment is no longer attached.
                    if (getActivity() != null) {
                        new DbHelperPhotosThread(getActivity().getApplicationContext(), AlbumsFragment.this, "com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS").start();
                    }

                } else {
                    showProgress(false);
                    if (getActivity() != null) {
                        new DbHelperPhotosThread(getActivity().getApplicationContext(), AlbumsFragment.this, "com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS").start();
                    }
                }
                Log.d("AlbumFragment", response.toString());

                // Ends the pull-to-refresh animation in both branches, including the initial load
                // that did not start from a pull.
                mPullRefreshGridView.onRefreshComplete();

            }


            // An IOException, a network-level failure, keeps the cached rows so the last timeline
            // still shows offline. Any other failure clears the non-draft cache the same way a new
            // page does. Both then reload the grid from the database.
            @Override
            public void onFailure(Call<List<ListLaporan>> call, Throwable t) {
                Log.d(TAG, "onFailure get list laporan : " + t.getMessage());

                Log.d(TAG, "processErrorResponse klo ga ada koneksi" + t.getMessage());
                if (t instanceof IOException) {
                    ActivityContract activityContract = new ActivityContract();
                    ActivityMarkerContract activityMarkerContract = new ActivityMarkerContract();
                    PhotoContract photoContract = new PhotoContract();
                } else {
                    ActivityContract activityContract = new ActivityContract();
                    ActivityMarkerContract activityMarkerContract = new ActivityMarkerContract();
                    PhotoContract photoContract = new PhotoContract();
                    activityContract.deleteAllNonDraft(db);
                    activityMarkerContract.deleteAll(db);
                    photoContract.deleteAllNonDraft(db);
                }
                if (getActivity() != null) {
                    new DbHelperPhotosThread(getActivity().getApplicationContext(), AlbumsFragment.this, "com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS").start();
                }
                mPullRefreshGridView.onRefreshComplete();
            }
        });

    }

    /**
     * Counts the rows that getListBidang returns for "0" by walking the cursor, and closes it
     * afterwards. A null cursor counts as 0.
     */
    private Integer checkCategorySize() {
        CategoryContract categoryContract;
        Integer b = 0;

        categoryContract = new CategoryContract();

        db = DatabaseHelper.getInstance(getContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();

        Cursor hasChild = categoryContract.getListBidang(db, "0");

        if (hasChild != null && hasChild.moveToFirst()) {
            do {
                b++;
            } while (hasChild.moveToNext());
        }
        if (hasChild != null) {
            hasChild.close();
        }

        return b;
    }

    /**
     * Rebuilds both category lists from the category table, with "All" first. Any exception is
     * caught, so a failed read leaves only the entries added so far, and the cursor is closed in
     * finally.
     */
    private void getCategoryFromDatabase() {
        twoDimCategory = new ArrayList<>();
        arrayListCategory = new ArrayList<>();
        twoDimCategory.add(Arrays.asList("", "All", " "));
        try {
            cursor = DatabaseHelper.getInstance(getContext().getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase().rawQuery("SELECT category_id, category_name, category_image, column_parent_id FROM category", null);
            cursor.moveToFirst();
            if (cursor != null) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex("category_id"));
                    String name = cursor.getString(cursor.getColumnIndex("category_name"));
                    String imageCategory = cursor.getString(cursor.getColumnIndex("category_image"));
                    String parentId = cursor.getString(cursor.getColumnIndex("column_parent_id"));
                    twoDimCategory.add(Arrays.asList(id, name, imageCategory));

                    Category category = new Category(id, name, imageCategory, parentId);

                    arrayListCategory.add(category);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {

        } finally {
            if (cursor != null)
                cursor.close();

        }
    }

    /**
     * Loads categories with a POST to /category/view/getdata on the host stored in preferences, or
     * on the default address resource. Each object is added to both lists and inserted into the
     * category table. The request is asynchronous, so getCategory returns before any of this
     * happens.
     */
    private void getCategoryFromServer() {
        Log.d(TAG, "getCategoryFromServer cek dipanggil ");

        twoDimCategory = new ArrayList<>();
        arrayListCategory = new ArrayList<>();
        twoDimCategory.add(Arrays.asList("", "All", ""));

        String url;
        SharedPreferences preferences = getActivity().getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE", Context.MODE_PRIVATE);
        String ip = preferences.getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", getResources().getString(R.string.ip_address_default));
        url = "http://" + ip;


        AsyncHttpClient client = new AsyncHttpClient();
        client.post(url + "/category/view/getdata", null, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // The table is cleared only when the server sent at least one category, so an
                // empty answer keeps the local copy. An object missing a key throws a
                // JSONException and is skipped, and the loop goes on.
                if (response.length() > 0) {
                    helperCategory.deleteAll(DatabaseHelper.getInstance(getContext().getApplicationContext(), RegisterTable.getInstance().getContracts()).getWritableDatabase());
                }
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject json = response.getJSONObject(i);
                        String id = json.getString("id");
                        String name = json.getString("name");
                        String desc = json.getString("desc");
                        String pathPhoto = json.getString("path_photo");
                        String active = json.getString("active");
                        String update_by = json.getString("update_by");
                        String update_time = json.getString("update_time");
                        String parentId = json.getString("parent_id");

                        twoDimCategory.add(Arrays.asList(id, name, pathPhoto));

                        Category category = new Category(id, name, pathPhoto, parentId);

                        arrayListCategory.add(category);


                        SQLiteDatabase jatengDb;
                        jatengDb = DatabaseHelper.getInstance(getContext().getApplicationContext(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
                        helperCategory.insert(jatengDb, id, name, desc, pathPhoto, active, update_by, update_time, parentId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Keeps the search item so that onActivityResult, refreshToDefault and onDestroy can hide it
     * while a search result is shown and show it again afterwards.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d(TAG, "onCreateOptionsMenu mana isinya bos");
        getActivity().getMenuInflater().inflate(R.menu.albums, menu);
        itemToHide = menu.findItem(R.id.menu_search_activity);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Date and location open their dialogs. Search opens SearchLaporanActivity for a result, which
     * onActivityResult handles under FILTER_SEARCH_LAPORAN.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter_date:
                showDialogFilterDate();
                break;
            case R.id.menu_filter_location:
                showDialogFilterLocation();
                break;
            case R.id.menu_search_activity:
                Intent intent = new Intent(getActivity(), SearchLaporanActivity.class);
                startActivityForResult(intent, RequestCode.FILTER_SEARCH_LAPORAN);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Lets the image fetcher work again after onPause, and redraws the grid so that changes made
     * while paused appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        mImageFetcher.setExitTasksEarly(false);
        if (mAdapterAlbum != null) {
            mAdapterAlbum.notifyDataSetChanged();
        }
    }

    /**
     * Reverses onCreate: pending Volley requests with the tag are cancelled, the image cache is
     * closed, the receiver registered in onCreate is unregistered, and the action bar custom view
     * is turned off.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            mRequestQueue.cancelAll("com.gallador.api.TAG_ACTIVITY_REQUEST");
        }catch (Exception e) {

        }
        mImageFetcher.closeCache();
        getActivity().unregisterReceiver(myBroadcastReceiver);
        actBar.getSupportActionBar().setDisplayShowCustomEnabled(false);

        if (itemToHide != null) {
            itemToHide.setVisible(false);
        }
    }

    /**
     * Stops pending image work and writes the image cache out, so background loads do not go on
     * while the fragment is not visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        mImageFetcher.setPauseWork(false);
        mImageFetcher.setExitTasksEarly(true);
        mImageFetcher.flushCache();
    }

    /**
     * msg.what selects what msg.obj is. 0 is the album cursor for the grid, 1 is a cursor of
     * reports to upload again, and 99 asks for a reload. The method returns false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                Cursor cursor = (Cursor) msg.obj;
                String[] columnNames = cursor.getColumnNames();
                Log.d(TAG, "handleMessage cek isi bosque " + cursor.getCount());
                Log.d(TAG, "handleMessage cek isi banyak kolom " + columnNames[0]);

                ArrayList<HashMap<String, String>> list = new ArrayList<>();

                // Copies each row into a map keyed by column name, because checkListDuplicate
                // filters and deduplicates a list and then builds a new MatrixCursor. The source
                // cursor is closed once the new cursor has been handed to the adapter.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    if (cursor != null) {
                        Log.d(TAG, "handleMessage masuk sini 1 ");
                        do {
                            String isSent = cursor.getString(cursor.getColumnIndex("is_sent_activity"));
                            isSent.equals("1");
                            HashMap<String, String> item = new HashMap<>();
                            for (int i = 0; i < columnNames.length; i++) {
                                item.put(columnNames[i], cursor.getString(i));
                            }
                            list.add(item);
                        } while (cursor.moveToNext());

                        Log.d(TAG, "handleMessage cek isi nya " + list.size());

                        mAdapterAlbum.changeCursor(checkListDuplicate(list, columnNames, statusShowData));
                        cursor.close();
                    }
                } else {
                    // With no rows the cursor itself goes to the adapter, the image fetcher is
                    // resumed and its cache flushed, and the empty-state text is set up.
                    Log.d(TAG, "handleMessage masuk sini 2 ");
                    mAdapterAlbum.changeCursor(cursor);
                    mImageFetcher.setExitTasksEarly(false);
                    mImageFetcher.flushCache();
                    mAdapterAlbum.notifyDataSetChanged();
                    Log.d(TAG, "No data");
                    Log.d(TAG, "isSearching: " + isSearching);
                    // sEmptyView is static, so it persists across instances. The first time it is
                    // created and added to the grid's parent. A visible one is replaced, so its
                    // text follows the current isSearching flag, and a gone one gets a new view
                    // added beside it.
                    if (sEmptyView == null) {
                        Log.d(TAG, "sEmptyView is null ");
                        sEmptyView = createEmptyText(isSearching);
                        ((ViewGroup) mGridView.getParent()).addView(sEmptyView);
                        mGridView.setEmptyView(sEmptyView);
                    } else if (sEmptyView.getVisibility() == View.VISIBLE) {
                        Log.d(TAG, "sEmptyView is visible ");
                        Log.d(TAG, "Visible " + sEmptyView.getText().toString() + " " + ((ViewGroup) mGridView.getParent()).getChildCount());
                        if (((ViewGroup) mGridView.getParent()).getChildCount() >= 1) {
                            ((ViewGroup) mGridView.getParent()).removeView(sEmptyView);
                            sEmptyView = createEmptyText(isSearching);
                            ((ViewGroup) mGridView.getParent()).addView(sEmptyView);
                            mGridView.setEmptyView(sEmptyView);
                        }
                    } else if (sEmptyView.getVisibility() == View.GONE) {
                        Log.d(TAG, "sEmptyView is gone ");
                        sEmptyView = createEmptyText(isSearching);
                        ((ViewGroup) mGridView.getParent()).addView(sEmptyView);
                        mGridView.setEmptyView(sEmptyView);
                    }
                }
                break;
            // For each row the local _id, parsed as a long, and the server id_activity are sent to
            // UploadService in an intent marked UPLOAD_MANUAL. One service start is made per row.
            case 1:
                //resume upload
                Cursor resumeCursor = (Cursor) msg.obj;
                Log.d("Resume Upload", "Resume upload " + resumeCursor.getCount());
                long[] usingId;
                String[] idServer;
                if (resumeCursor.getCount() > 0) {
                    Log.d("Resume Upload", "Resume upload " + resumeCursor.getCount());
                    resumeCursor.moveToFirst();
                    usingId = new long[resumeCursor.getCount()];
                    idServer = new String[resumeCursor.getCount()];

                    if (resumeCursor != null) {
                        for (int a = 0; a < usingId.length; a++) {
                            resumeCursor.moveToPosition(a);
                            usingId[a] = Long.parseLong(resumeCursor.getString(resumeCursor.getColumnIndex("_id")));
                            idServer[a] = resumeCursor.getString(resumeCursor.getColumnIndex("id_activity"));
                            Log.d("UploadService", "Intent from addActivity " + idServer[a]);
                            Intent intent = new Intent(getActivity().getApplicationContext(), UploadService.class);
                            intent.putExtra("idActivity", idServer[a]);
                            intent.putExtra(getActivity().getApplicationContext().getString(R.string.extra_id_table_activity), usingId[a]);
                            intent.putExtra(getActivity().getApplicationContext().getString(R.string.extra_upload_from), "UPLOAD_MANUAL");
                            getActivity().startService(intent);
                        }
                    }
                }
                resumeCursor.close();
                break;

            // A bare reload: a new thread loads the albums again with no filter set on it.
            case 99:
                Log.d(TAG, msg.toString());
                new DbHelperPhotosThread(getActivity(), this, "com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS").start();
                break;
        }

        return false;
    }

    /**
     * Keeps the rows for the tab named in jenisCursorString: TERKIRIM keeps rows whose
     * is_sent_activity is "1", and TERSIMPAN keeps rows whose is_draft_activity is "1". Any other
     * value keeps nothing, so the cursor is empty. It also reports totals to the listener.
     */
    private MatrixCursor checkListDuplicate(ArrayList<HashMap<String, String>> list, String[] columnNames, String jenisCursorString) {
        ArrayList<HashMap<String, String>> filterList = new ArrayList<>();
        ArrayList<HashMap<String, String>> filterListDistinct = new ArrayList<>();
        HashSet<String> hs = new HashSet<>();

        String isSent = "", isDraft = "";
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < columnNames.length; j++) {
                if (columnNames[j].equals("is_sent_activity")) {
                    isSent = list.get(i).get(columnNames[j]).toString();
                } else if (columnNames[j].equals("is_draft_activity")) {
                    isDraft = list.get(i).get(columnNames[j]).toString();
                }
            }

            if (jenisCursorString.equals(TERKIRIM) && (isSent.equals("1"))) {
                filterList.add(list.get(i));
            } else if (jenisCursorString.equals(TERSIMPAN) && (isDraft.equals("1"))) {
                filterList.add(list.get(i));
            }
        }
        // Keeps only the first row for each value in the cursor's second column. Rows whose values
        // are "a", "a", "b" come out as the first "a" and then "b".
        for (int i = 0; i < filterList.size(); i++) {
            if (!hs.contains(filterList.get(i).get(columnNames[1]))) {
                if (jenisCursorString.equals(TERKIRIM)) {
                    filterListDistinct.add(filterList.get(i));
                } else if (jenisCursorString.equals(TERSIMPAN)) {
                    filterListDistinct.add(filterList.get(i));
                }
                hs.add(filterList.get(i).get(columnNames[1]));
            }
        }

        // Passes the server's total from totalRecord and the value of getActivityIsDraft on the
        // local database to the listener. This runs on every non-empty reload.
        mAlbumsListener.jumlahLaporan((Integer.valueOf(totalRecord)), mDbhelperActivity.getActivityIsDraft(db));

        // The MatrixCursor gets the same column names as the source, so the adapter reads it like
        // the database cursor.
        MatrixCursor cursor2 = new MatrixCursor(columnNames);
        Object[] row = new Object[columnNames.length];

        for (int i = 0; i < filterListDistinct.size(); i++) {
            for (int j = 0; j < columnNames.length; j++) {
                row[j] = (String) filterListDistinct.get(i).get(columnNames[j]);
            }
            cursor2.addRow(row);
        }

        return cursor2;
    }

    /**
     * A search with no results shows the no-results text at double size and also sets both
     * listener totals to 0. Without a search, the no-data header is shown at double size, followed
     * by an empty second line.
     */
    public TextView createEmptyText(boolean isSearching) {

        TextView tv = new TextView(getActivity());
        if (isSearching) {

            mAlbumsListener.jumlahLaporan(0, 0);

            SpannableString title = new SpannableString(getResources().getString(R.string.textview_no_results));
            title.setSpan(new RelativeSizeSpan(2.00f), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.empty_view_text));
            tv.setText(title);

        } else {
            SpannableString header = new SpannableString(getResources().getString(R.string.textview_no_data_header));
            SpannableString span = new SpannableString("");
            header.setSpan(new RelativeSizeSpan(2f), 0, header.length(), 0xFF0000);
            span.setSpan(new RelativeSizeSpan(1f), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.empty_view_text));
            tv.append(header);
            tv.append("\n\n");
            tv.append(span);
        }


        return tv;
    }

    /**
     * Opens the location dialog with an empty list. The area picked there arrives in onAreaSearch.
     */
    private void showDialogFilterLocation() {
        ArrayList<List<String>> list = new ArrayList<List<String>>();
        locationDialog = new LocationDialog(getContext(), this, list, 3);
        locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        locationDialog.show();
    }

    /**
     * Turns a preset index into dateRangeFilterDateDialog as epoch seconds. 0 clears the range, 1
     * is today, 2 is yesterday, 3 is this week, 4 is this month and 5 is this year, each from
     * local midnight. 6 opens the custom range dialog. Every preset also sets isSearching.
     */
    private void doFilterDate(int whichItem) throws ParseException {
        isSearching = true;
        Calendar c = Calendar.getInstance();
        String a;
        long epoch = 0;
        SimpleDateFormat formatter;
        switch (whichItem) {
            case 0:
                dateRangeFilterDateDialog = new String[]{null, null};
                break;
            // Day 7 with Calendar.MONTH 2 builds "7-3-" plus the year. Parsed with dd-MM-yyyy,
            // that gives local midnight of that day, and the range runs from there to now.
            case 1:
                int month = c.get(Calendar.MONTH) + 1;
                String dateToday = c.get(Calendar.DATE) + "-" + month + "-" + c.get(Calendar.YEAR);
                formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date = formatter.parse(dateToday);
                epoch = date.getTime() / 1000;

                Date epochNow = new Date();

                a = String.valueOf(epoch);
                String b = String.valueOf(epochNow.getTime() / 1000);
                Log.d(TAG, "from: " + a + " | to: " + b);

                dateRangeFilterDateDialog = new String[]{a, b};
                break;
            // Goes back one day and then forward one day, so the range runs from yesterday's
            // midnight to today's midnight, and Calendar handles the change of month or year.
            case 2:
                c.add(Calendar.DATE, -1);
                month = c.get(Calendar.MONTH) + 1;
                dateToday = c.get(Calendar.DATE) + "-" + month + "-" + c.get(Calendar.YEAR);
                formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                date = formatter.parse(dateToday);
                String yesterday = String.valueOf(date.getTime() / 1000);

                c.add(Calendar.DATE, 1);
                month = c.get(Calendar.MONTH) + 1;
                dateToday = c.get(Calendar.DATE) + "-" + month + "-" + c.get(Calendar.YEAR);
                date = formatter.parse(dateToday);
                String today = String.valueOf(date.getTime() / 1000);

                Log.d(TAG, "from: " + yesterday + " | to: " + today + "");
                dateRangeFilterDateDialog = new String[]{yesterday, today};
                break;
            // The time is set to midnight and the day to the locale's first day of the week, which
            // gives the start of the current week. The range runs from there to now.
            case 3:
                c.set(Calendar.HOUR_OF_DAY, 0); //anything 0 - 23
                c.clear(Calendar.MINUTE);
                c.clear(Calendar.SECOND);
                c.clear(Calendar.MILLISECOND);

                c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());

                a = String.valueOf(c.getTimeInMillis() / 1000);

                epochNow = new Date();
                b = String.valueOf(epochNow.getTime() / 1000);

                dateRangeFilterDateDialog = new String[]{a, b};
                break;
            // "3-" plus the year, parsed with MM-yyyy, gives midnight on the first day of the
            // month. The range runs to now.
            case 4:
                dateToday = c.get(Calendar.MONTH) + 1 + "-" + c.get(Calendar.YEAR);
                formatter = new SimpleDateFormat("MM-yyyy", Locale.getDefault());
                date = formatter.parse(dateToday);
                a = String.valueOf(date.getTime() / 1000);

                epochNow = new Date();
                b = String.valueOf(epochNow.getTime() / 1000);

                Log.d(TAG, "from: " + a + " | to: " + b + "");

                dateRangeFilterDateDialog = new String[]{a, b};
                break;
            // A year alone parses to midnight on the first day of that year, and the range runs to
            // now.
            case 5:
                dateToday = c.get(Calendar.YEAR) + "";
                formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
                date = formatter.parse(dateToday);
                a = String.valueOf(date.getTime() / 1000);

                epochNow = new Date();
                b = String.valueOf(epochNow.getTime() / 1000);

                Log.d(TAG, "from: " + a + " | to: " + b + "");

                dateRangeFilterDateDialog = new String[]{a, b};
                break;
            case 6:
                showDialogFilterDateCustomRange();
                break;
            default:
                break;
        }

        // the custom range dialog starts its own request once a range is confirmed
        if (whichItem != 6) {
            showProgress(true);
            doRequestTimeline(NEW_REQ);
        }
    }

    /**
     * Builds the custom range dialog. The two date fields are pre-filled from the last confirmed
     * range, a long press clears a field, and a tap opens DatePickerFragment tagged as from or to.
     * The range is applied only when OK is pressed.
     */
    private void showDialogFilterDateCustomRange() {

        LayoutInflater factory = getActivity().getLayoutInflater();
        View customView = factory.inflate(R.layout.dialog_date_range_picker, null);

        textViewSpinnerActivityStart = (TextView) customView.findViewById(R.id.activity_start_spinner);
        textViewSpinnerActivityEnd = (TextView) customView.findViewById(R.id.activity_end_spinner);

        if (!strDateActivityStart.equals("")) {
            textViewSpinnerActivityStart.setText(strDateActivityStart);
        }

        if (!strDateActivityEnd.equals("")) {
            textViewSpinnerActivityEnd.setText(strDateActivityEnd);
        }

        textViewSpinnerActivityStart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                textViewSpinnerActivityStart.setText("");
                return true;
            }
        });

        textViewSpinnerActivityEnd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                textViewSpinnerActivityEnd.setText("");
                return true;
            }
        });

        textViewSpinnerActivityStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment datePickerDialog = new DatePickerFragment();
                Bundle args = new Bundle();
                args.putString("date_range_type", getActivity().getApplicationContext().getString(R.string.dialog_from));
                datePickerDialog.setArguments(args);
                datePickerDialog.show(getFragmentManager(), "datePicker");
            }
        });

        textViewSpinnerActivityEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment datePickerDialog = new DatePickerFragment();
                Bundle args = new Bundle();
                args.putString("date_range_type", getActivity().getApplicationContext().getString(R.string.dialog_to));
                datePickerDialog.setArguments(args);
                datePickerDialog.show(getFragmentManager(), "datePicker");
            }
        });

        // OK is created with no listener and wired up in onShow instead, because a listener set on
        // the builder would close the dialog even when both dates are empty. Cancel simply closes
        // it.
        final AlertDialog dateRangeAlert = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_select_date)
                .setView(customView)
                .setCancelable(false)

                .setPositiveButton(R.string.dialog_button_ok, null)
                .setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();

        dateRangeAlert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dateRangeAlert.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View onClick) {
                        String strDateStart = textViewSpinnerActivityStart.getText().toString();
                        String strDateEnd = textViewSpinnerActivityEnd.getText().toString();
                        String startDate = null;
                        String endDate = null;

                        // Both fields empty gives a toast and leaves the dialog open. If only one
                        // is filled, the other fails to parse and its bound stays null.
                        if (strDateStart.equals("") && strDateEnd.equals("")) {
                            Toast.makeText(getActivity(), R.string.ask_to_input_date, Toast.LENGTH_LONG).show();
                        } else {
                            Log.d(TAG, "onClick cek isinya date " + strDateStart);

                            strDateActivityStart = strDateStart;
                            strDateActivityEnd = strDateEnd;


                            // The start is read as 00:00:00 and the end as 23:59:59 of their days,
                            // so both days are included in full. The texts are saved first, so the
                            // dialog reopens with them.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                            try {
                                Date d = formatter.parse(strDateStart + " 00:00:00");
                                long epoch = d.getTime() / 1000;
                                startDate = String.valueOf(epoch);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            try {
                                Date d = formatter.parse(strDateEnd + " 23:59:59");
                                long epoch = d.getTime() / 1000;
                                endDate = String.valueOf(epoch);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            Log.d(TAG, "onClick isi date str start " + startDate);

                            dateRangeFilterDateDialog = new String[]{startDate, endDate};

                            Log.d(TAG, "from: " + startDate + " | to: " + endDate + "");

                            new DbHelperPhotosThread(getActivity().getApplicationContext(), AlbumsFragment.this, "com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS");

                            showProgress(true);
                            doRequestTimeline(NEW_REQ);

                            dateRangeAlert.dismiss();
                        }
                    }
                });
            }
        });
        dateRangeAlert.show();

    }

    /**
     * Date picker for one end of the custom range, set by the date_range_type argument. It writes
     * the chosen date back into the outer fragment's static text fields and uses the static
     * minDate and maxDate to keep the start from falling after the end.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        String date_range_type;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Start from the date already chosen, otherwise from today
            date_range_type = getArguments().getString("date_range_type");

            String initText = "";

            if (date_range_type.equalsIgnoreCase(getActivity().getApplicationContext().getString(R.string.dialog_from))) {
                initText = textViewSpinnerActivityStart.getText().toString();
            } else if (date_range_type.equalsIgnoreCase(getActivity().getApplicationContext().getString(R.string.dialog_to))) {
                initText = textViewSpinnerActivityEnd.getText().toString();
            }

            int year = 0;
            int month = 0;
            int day = 0;

            // The text is in yyyy-MM-dd form. It is split on "-", and the month is lowered by one
            // because DatePickerDialog counts months from 0, so "03" becomes 2. An empty field
            // starts at today.
            if (!initText.equalsIgnoreCase("")) {
                String[] initDate = initText.split("-");

                year = Integer.parseInt(initDate[0]);
                month = Integer.parseInt(initDate[1]) - 1;
                day = Integer.parseInt(initDate[2]);
            } else {
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            GregorianCalendar date = new GregorianCalendar(year, month, day);
            long epoch = date.getTimeInMillis();

            // The from picker cannot go past a chosen end date, and the to picker cannot go before
            // a chosen start date. A bound of 0 means that end has not been picked yet.
            if (date_range_type.equalsIgnoreCase(getActivity().getApplicationContext().getString(R.string.dialog_from))) {
                if (maxDate > 0) {
                    datePickerDialog.getDatePicker().setMaxDate(maxDate);
                }
            } else if (date_range_type.equalsIgnoreCase(getActivity().getApplicationContext().getString(R.string.dialog_to))) {
                if (minDate > 0) {
                    datePickerDialog.getDatePicker().setMinDate(minDate);
                }
            }

            return datePickerDialog;
        }

        /**
         * Stores the chosen day's local midnight as the bound for the other picker, then writes
         * the date as yyyy-MM-dd, which the OK handler and onCreateDialog both parse.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            String yearStr = "" + year;
            String monthStr = "" + (monthOfYear + 1);
            String dayStr = "" + dayOfMonth;

            // Pads to two digits: month index 2 gives "03" and day 5 gives "05".
            if (monthOfYear + 1 < 10) {
                monthStr = "0" + (monthOfYear + 1);
            }

            if (dayOfMonth < 10) {
                dayStr = "0" + (dayOfMonth);
            }

            GregorianCalendar date = new GregorianCalendar(year, monthOfYear, dayOfMonth);

            if (date_range_type.equalsIgnoreCase(getActivity().getApplicationContext().getString(R.string.dialog_from))) {
                minDate = date.getTimeInMillis();
            } else if (date_range_type.equalsIgnoreCase(getActivity().getApplicationContext().getString(R.string.dialog_to))) {
                maxDate = date.getTimeInMillis();
            }

            if (date_range_type.equalsIgnoreCase(getActivity().getApplicationContext().getString(R.string.dialog_from))) {
                textViewSpinnerActivityStart.setText(yearStr + "-" + monthStr + "-" + dayStr);
            } else if (date_range_type.equalsIgnoreCase(getActivity().getApplicationContext().getString(R.string.dialog_to))) {
                textViewSpinnerActivityEnd.setText(yearStr + "-" + monthStr + "-" + dayStr);
            }


        }
    }

    /**
     * Each start reloads the grid from the database with the current category filter.
     * MyBroadcastReceiver calls this method as well to refresh after upload updates.
     */
    @Override
    public void onStart() {
        super.onStart();

        DbHelperPhotosThread query = new DbHelperPhotosThread(getActivity().getApplicationContext(), this, "com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS");
        query.setQueryCategoryActivity(categoryFilter);
        query.start();
    }

    /**
     * The memory cache is given a quarter of the available memory. The fetcher loads images at the
     * thumbnail size read in onCreate, so that size must be set before this call.
     */
    private void init() {

        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity(), IMAGE_CACHE_DIR);
        cacheParams.setMemCacheSizePercent(0.25f);

        mImageFetcher = new ImageFetcher(getActivity(), mImageThumbSize);
        mImageFetcher.setLoadingImage(R.drawable.content_picture);
        mImageFetcher.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);
        mAdapterAlbum = new AlbumsCursorAdapter(getActivity(), mImageFetcher, AlbumsFragment.this);
    }

    /**
     * Maps a cursor row to the keys _id, title, image_cover and is_checked, taken from
     * id_activity, caption_photo, path_photo and is_sent_photo.
     */
    @Deprecated
    private ArrayList<HashMap<String, String>> loadData(Cursor cursor) {
        ArrayList<HashMap<String, String>> itemList = new ArrayList<HashMap<String, String>>();
        for (int a = 0; a < cursor.getCount(); a++) {
            cursor.moveToPosition(a);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("_id", cursor.getString(cursor.getColumnIndex("id_activity")));
            map.put("title", cursor.getString(cursor.getColumnIndex("caption_photo")));
            map.put("image_cover", cursor.getString(cursor.getColumnIndex("path_photo")));
            map.put("is_checked", cursor.getString(cursor.getColumnIndex("is_sent_photo")));
            itemList.add(map);
        }

        return itemList;
    }

    /**
     * Spinner adapter over plain strings. The closed spinner shows a centered item from
     * spinner_item_normal, and the dropdown uses the platform layout with white text. Each call
     * inflates a new row.
     */
    private class CustomAdapter2 extends ArrayAdapter<String> {
        private Context context;
        private ArrayList<String> itemList;
        LayoutInflater inflater;

        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            View row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            CheckedTextView tv = (CheckedTextView) row.findViewById(android.R.id.text1);
            tv.setTextColor(Color.WHITE);
            tv.setText(itemList.get(position));
            return row;
        }

        public CustomAdapter2(Context context, int res, ArrayList<String> itemList) {
            super(context, res, itemList);
            this.context = context;
            this.itemList = itemList;
            inflater = getActivity().getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = inflater.inflate(R.layout.spinner_item_normal, parent, false);
            TextView tv = (TextView) row.findViewById(R.id.textview_spinner_item);
            tv.setGravity(Gravity.CENTER);
            tv.setText(itemList.get(position));
            return row;
        }
    }

    /**
     * REFRESH_LIST reloads the first page when data came back. FILTER_SEARCH_LAPORAN applies or
     * drops the search filters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RequestCode.REFRESH_LIST:
                if (data != null) {
                    Log.d(TAG, "masuk sini ga bosss ");
                    doRequestTimeline(NEW_REQ);
                }
                break;
            // Copies the search fields into the static filters, clears the area filter and keeps
            // the extras for onBackPressed. The search item is hidden while the result is shown.
            case RequestCode.FILTER_SEARCH_LAPORAN:
                if (data != null) {

                    if (itemToHide != null) {
                        itemToHide.setVisible(false);
                    }

                    searchData = data.getExtras();
                    isFillterExecute = true;

                    Log.d(TAG, "masuk sini ga bosss search");
                    keywordFilterText = data.getStringExtra("keywordFilterText");

                    keywordKecamatanText = data.getStringExtra("keywordKecamatanText");

                    keywordKelurahanText = data.getStringExtra("keywordKelurahanText");

                    keywordRTText = data.getStringExtra("keywordRTText");

                    keywordVerifikasi = data.getStringExtra("keywordVerifikasi");

                    keywordFilterAreaDialog = "";
                    String strDateStart = data.getStringExtra("keywordDateStart");
                    String strDateEnd = data.getStringExtra("keywordDateEnd");
                    String startDate = null;
                    String endDate = null;

                    // A null start date clears the range. A start that is "" or equal to the
                    // literal checked here leaves the earlier range as it was. Any other start is
                    // read as yyyy-MM-dd and turned into whole-day bounds, as in the custom
                    // dialog.
                    if (strDateStart != null) {
                        if (!strDateStart.equals("") && !strDateStart.equals("Tanggal dari")) {
                            Log.d(TAG, "onClick cek isinya date " + strDateStart);

                            strDateActivityStart = strDateStart;
                            strDateActivityEnd = strDateEnd;


                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                            try {
                                Date d = formatter.parse(strDateStart + " 00:00:00");
                                long epoch = d.getTime() / 1000;
                                startDate = String.valueOf(epoch);
                            } catch (ParseException e) {
                                Log.d(TAG, "onActivityResult cek data error " + e.getMessage());
                                e.printStackTrace();
                            }

                            try {
                                Date d = formatter.parse(strDateEnd + " 23:59:59");
                                long epoch = d.getTime() / 1000;
                                endDate = String.valueOf(epoch);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            Log.d(TAG, "onClick isi date str start " + startDate);

                            dateRangeFilterDateDialog = new String[]{startDate, endDate};

                            Log.d(TAG, "from: " + startDate + " | to: " + endDate + "");

                            dateRangeFilterDateDialog = new String[]{startDate, endDate};
                        }
                    } else {
                        dateRangeFilterDateDialog = new String[]{null, null};
                    }

                    Log.d(TAG, "onClick keyword text =  " + keywordFilterText + ", kecamatan " + keywordKecamatanText + ", kelurahan : " + keywordKelurahanText + ", rt : " + keywordRTText);

                    doRequestTimeline(NEW_REQ);

                } else {
                    // The search screen was closed without data while a search was active, so the
                    // list goes back to the unfiltered timeline.
                    if (isFillterExecute) {
                        refreshToDefault();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears every search, area and date filter together with the remembered custom dates, shows
     * the search item again and requests the first page, which also clears the cache.
     */
    private void refreshToDefault() {

        keywordFilterText = "";
        keywordKecamatanText = "";
        keywordKelurahanText = "";
        keywordRTText = "";
        keywordVerifikasi = "";
        keywordFilterAreaDialog = "";

        strDateActivityStart = "";
        strDateActivityEnd = "";

        dateRangeFilterDateDialog = new String[]{null, null};

        isFillterExecute = false;
        if (itemToHide != null) {
            itemToHide.setVisible(true);
        }

        doRequestTimeline(NEW_REQ);

    }

    /**
     * Writes one report and its photos to the activity, activity_marker and photos tables on a
     * background thread, then reloads the grid and stores the newest and oldest cached times in
     * the timeline preferences.
     */
    private class SaveActivity extends AsyncTask<Void, Void, Void> {

        ProgressDialog mProgressDialog;

        private String mIdActivity, mNoLaporan, mCategory, mCaption, mAktor, mParentIdNameCategory, mParentNameCategory, mDescription, mLatitude, mLongitude, mLocation, mKecamatan, mStreetName, mVerifikasiColor, mAlasan, mRt, mDesa, mIdStatus, statuslaporan, mIdPaslon, mIdPaslonAct, mNamaPaslon, mNoUrutPaslon, mUrlFotoPaslon, mResponseStatus, mResponseBy, mResponseMessage, mResponsePict, mTotalVote, mTotalComment, mTotalView;

        private ArrayList<HashMap<String, String>> mDataPhotos;

        private ActivityContract mDbhelperActivity;
        private ActivityMarkerContract mDbhelperMarkerActivity;
        private PhotoContract mDbhelperPhoto;
        private SessionContract mDbhelperSession;
        private CategoryContract mDbhelperCategory;

        private Context mContext;
        private Activity mActivity;

        private String mUsername, mCreatorName, mCreatorPhoto, mBanned;

        private long mTimestamp;
        private int direction;
        AlbumsFragment albumsFragment;
        SharedPreferences mSpTimeline;

        /**
         * Only copies its arguments. The callback passes the creator's username as username, the
         * resolved category id as category, the category name as parentDescCategory and the
         * verification status as statuslaporan.
         */
        public SaveActivity(Activity activity, Context context, AlbumsFragment f, String username, String creatorNameActivity, String creatorPhotoActivity, long timestamp, String idActivity, String noLaporan, String category, String idPaslon, String caption, String description, String latitude, String longitude, String location, String kecamatan, String desa, String idStatus, ArrayList<HashMap<String, String>> photos, SharedPreferences timeline, int direction, String streetName, String banned, String responseStatus, String responseBy, String responseMessage, String responsePict, String totalVote, String totalComment, String totalView, String paslonIdAct, String namaPaslon, String noUrutPaslon, String fotoPaslon, String actor, String parentDescCategory, String parentIdCategory, String statuslaporan, String rtName, String verifikasiColor, String alasan) {
            this.mIdActivity = idActivity;
            this.mNoLaporan = noLaporan;
            this.mCategory = category;
            this.mCaption = caption;
            this.mAktor = actor;
            this.mParentIdNameCategory = parentIdCategory;
            this.mParentNameCategory = parentDescCategory;
            this.mDescription = description;
            this.mLatitude = latitude;
            this.mLongitude = longitude;
            this.mLocation = location;
            this.mKecamatan = kecamatan;
            this.mStreetName = streetName;
            this.mVerifikasiColor = verifikasiColor;
            this.mAlasan = alasan;
            this.mRt = rtName;
            this.mDesa = desa;
            this.mIdStatus = idStatus;
            this.statuslaporan = statuslaporan;
            this.mIdPaslon = idPaslon;
            this.mIdPaslonAct = paslonIdAct;
            this.mNamaPaslon = namaPaslon;
            this.mNoUrutPaslon = noUrutPaslon;
            this.mUrlFotoPaslon = fotoPaslon;
            this.mResponseStatus = responseStatus;
            this.mResponseBy = responseBy;
            this.mResponseMessage = responseMessage;
            this.mResponsePict = responsePict;
            this.mTotalVote = totalVote;
            this.mTotalComment = totalComment;
            this.mTotalView = totalView;
            this.mDataPhotos = photos;

            this.mDbhelperActivity = new ActivityContract();
            this.mDbhelperMarkerActivity = new ActivityMarkerContract();
            this.mDbhelperPhoto = new PhotoContract();
            this.mDbhelperSession = new SessionContract();
            this.mDbhelperCategory = new CategoryContract();

            mContext = context;
            mActivity = activity;

            this.mUsername = username;
            this.mCreatorName = creatorNameActivity;
            this.mCreatorPhoto = creatorPhotoActivity;
            this.mTimestamp = timestamp;
            this.direction = direction;
            this.mBanned = banned;

            mProgressDialog = new ProgressDialog(mActivity);
            albumsFragment = f;

            mSpTimeline = timeline;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Rows saved here are marked as sent and not draft, so they appear under TERKIRIM and not
         * under TERSIMPAN in checkListDuplicate.
         */
        @Override
        protected Void doInBackground(Void... params) {
            System.out.println("DO REQUEST TIMELINE " + this.mCaption);
            SQLiteDatabase db = DatabaseHelper.getInstance(mContext, RegisterTable.getInstance().getContracts()).getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("id_activity", this.mIdActivity);
            values.put("no_laporan", this.mNoLaporan);
            values.put("id_category", this.mCategory);
            values.put("caption_activity", this.mCaption);
            values.put("description_activity", this.mDescription);
            values.put("parent_Category", this.mParentNameCategory);
            values.put("parent_Category_Id", this.mParentIdNameCategory);
            values.put("created_by_activity", this.mUsername);
            values.put("created_time_activity", this.mTimestamp);
            values.put("latitude_activity", this.mLatitude);
            values.put("longitude_activity", this.mLongitude);
            values.put("location_activity", this.mLocation);
            values.put("district_name", this.mKecamatan);
            values.put("village_name", this.mDesa);
            values.put("loc_street_name", this.mStreetName);
            values.put("rt_name", this.mRt);
            values.put("response_status", this.mResponseStatus);
            values.put("response_by", this.mResponseBy);
            values.put("response_message", this.mResponseMessage);
            values.put("response_pict", this.mResponsePict);
            values.put("total_comment", this.mTotalComment);
            values.put("total_vote", this.mTotalVote);
            values.put("total_view", this.mTotalView);
            values.put("status_laporan", this.statuslaporan);
            values.put("status_laporan_color", this.mVerifikasiColor);
            values.put("status_alasan_verifikasi", this.mAlasan);
            values.put("id_paslon", this.mIdPaslon);
            values.put("id_paslon_act", this.mIdPaslonAct);
            values.put("nama_paslon", this.mNamaPaslon);
            values.put("no_urut_paslon", this.mNoUrutPaslon);
            values.put("foto_paslon", this.mUrlFotoPaslon);
            values.put("actor", this.mAktor);
            values.put("is_draft_activity", "0");
            values.put("is_sent_activity", "1");
            values.put("id_status_activity", this.mIdStatus);
            values.put("creator_name", this.mCreatorName);
            values.put("creator_photo", this.mCreatorPhoto);

            ContentValues markerValues = new ContentValues();
            markerValues.put("id_activity", this.mIdActivity);
            markerValues.put("id_category", this.mCategory);
            markerValues.put("caption_activity", this.mCaption);
            markerValues.put("description_activity", this.mDescription);
            markerValues.put("created_by_activity", this.mUsername);
            markerValues.put("created_time_activity", this.mTimestamp);
            markerValues.put("latitude_activity", this.mLatitude);
            markerValues.put("longitude_activity", this.mLongitude);
            markerValues.put("is_draft_activity", "0");
            markerValues.put("is_sent_activity", "1");
            markerValues.put("id_status_activity", this.mIdStatus);

            // An existing row with the same id is deleted first, so saving the same report twice
            // replaces it instead of adding a copy.
            if (checkActivitySize(this.mIdActivity, db) != 0) {
                mDbhelperActivity.delete(db, this.mIdActivity);
            }

            // A banned report is not inserted again. Because the old row was already removed
            // above, it drops out of the cache.
            if (this.mBanned.equals("0")) {
                db.insert("activity_marker", "null", markerValues);

                long rowId = db.insert("activity", "null", values);
                // If the activity insert fails, a toast is posted to the main looper, since this
                // runs on a worker thread, and the photos are not saved.
                if (rowId == -1) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, R.string.failed_to_save_draft, Toast.LENGTH_SHORT).show();
                        }
                    });
                    Log.e("AlbumsFragment", "Failed to save draft activity " + this.mCaption);
                    return null;
                } else {
                    Log.d("AlbumsFragment", "Save activity " + rowId);
                }
                System.out.println("DO REQUEST TIMELINE masuk DB" + this.mCaption);

                // One ContentValues object is reused and cleared after each photo, so an optional
                // caption or description from one photo never carries over to the next.
                ContentValues value = new ContentValues();

                try {
                    for (HashMap<String, String> h : this.mDataPhotos) {
                        value.put("id_photo", h.get("id_photo"));
                        value.put("id_activity", this.mIdActivity);
                        if (h.containsKey("caption_photo")) {
                            value.put("caption_photo", h.get("caption_photo"));
                        }
                        if (h.containsKey("description_photo")) {
                            value.put("description_photo", h.get("description_photo"));
                        }
                        value.put("path_photo", h.get("path_photo"));
                        // The maps built in getListLaporan always include date_taken. Without it,
                        // the file's last-modified time is stored in Date.toString() form.
                        if (h.containsKey("date_taken")) {
                            value.put("date_taken", h.get("date_taken"));
                        } else {
                            File photo = new File(h.get("path_photo"));
                            value.put("date_taken", new Date(photo.lastModified()).toString());
                        }
                        value.put("latitude_photo", this.mLatitude);
                        value.put("longitude_photo", this.mLongitude);
                        value.put("is_sent_photo", "1");
                        value.put("type_media", h.get("TYPE"));
                        // A photo id that already exists is skipped, so a refresh does not
                        // duplicate photos. Photo rows are not removed when an activity is
                        // replaced here.
                        if (checkPhotoSize(h.get("id_photo"), db) == 0) {
                            long lala = db.insert("photos", "caption_photo", value);
                            if (lala == -1) {
                                Log.e("AlbumsFragment", "Failed to save photo " + h.get("path_photo"));
                            } else {
                                Log.d("AlbumsFragment", "Save photo" + lala);
                            }
                        }
                        value.clear();
                    }
                } catch (Exception e) {
                    Log.e("AlbumsFragment", e.getLocalizedMessage());
                }

            }
            System.out.println("DO REQUEST TIMELINE 2" + this.mCaption);


            return null;
        }

        /**
         * Runs on the main thread. It reloads the grid and stores the largest created time as
         * since_id and the smallest as max_id. On an empty table the aggregate is SQL NULL, so the
         * stored value is null.
         */
        @Override
        protected void onPostExecute(Void result) {
            new DbHelperPhotosThread(mContext, albumsFragment, "com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS").start();
            SQLiteDatabase db = DatabaseHelper.getInstance(mContext, RegisterTable.getInstance().getContracts()).getWritableDatabase();

            String maxDate = getMaxDateActivity(db);
            SharedPreferences.Editor editor = mSpTimeline.edit();
            editor.putString("pref_key_timeline_since_id", maxDate);
            editor.commit();

            String minDate = getMinDateActivity(db);
            editor.putString("pref_key_timeline_max_id", minDate);
            editor.commit();

            showProgress(false);

            Log.d(TAG, "Finish: " + "since_id: " + maxDate + " | max_id: " + minDate);
        }

        /**
         * Counts the activity rows with this id through a bound query argument. The result is
         * compared with 0 to decide whether the old row is deleted first.
         */
        private Integer checkActivitySize(String idActivity, SQLiteDatabase db) {
            String selectQuery = "select count(*) from activity WHERE id_activity = ?";
            String a = "";

            try {
                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(idActivity)});
                cursor.moveToFirst();
                if (cursor != null) {
                    do {
                        a = cursor.getString(0);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d(TAG, "size activity: " + a);

            return Integer.parseInt(a);
        }

        /**
         * Counts the photo rows with this id. doInBackground inserts a photo only when the count
         * is 0.
         */
        private Integer checkPhotoSize(String idPhoto, SQLiteDatabase db) {
            String selectQuery = "select count(*) from photos WHERE id_photo = ?";
            String a = "";

            try {
                Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(idPhoto)});
                cursor.moveToFirst();
                if (cursor != null) {
                    do {
                        a = cursor.getString(0);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d(TAG, "size photo: " + a);

            return Integer.parseInt(a);
        }

        /**
         * The aggregate always returns one row, so the loop reads a single value, or null when the
         * table is empty.
         */
        private String getMaxDateActivity(SQLiteDatabase db) {
            String a = "";

            try {
                String selectQuery = "select max(created_time_activity) from activity";
                Cursor cursor = db.rawQuery(selectQuery, null);
                cursor.moveToFirst();
                if (cursor != null) {
                    do {
                        a = cursor.getString(0);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d(TAG, "max_date activity: " + a);

            return a;
        }

        /**
         * Same query pattern with min. The value is stored under pref_key_timeline_max_id.
         */
        private String getMinDateActivity(SQLiteDatabase db) {
            String a = "";

            try {
                String selectQuery = "select min(created_time_activity) from activity";
                Cursor cursor = db.rawQuery(selectQuery, null);
                cursor.moveToFirst();
                if (cursor != null) {
                    do {
                        a = cursor.getString(0);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d(TAG, "min_date activity: " + a);

            return a;
        }

    }
    /**
     * Registered in onCreate for the upload service's update action. Each broadcast runs onStart
     * again to reload the grid from the database and resumes the image fetcher.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean state = intent.getBooleanExtra(getString(R.string.extra_upload_state), false);
            onStart();
            mImageFetcher.setExitTasksEarly(false);
        }
    }
}
