/*
 * Shows stored broadcast messages in a list and fetches newer ones for the current session user.
 * The swipe layout, a pull on the grid (after 700 ms) and the refresh menu item all go through
 * doRequestTimeline, which builds a UserMessagesRequest from the last session row's username and
 * last-sync time. The fragment acts as both Volley listeners and relays their calls to that
 * request. mUserMessageListener stores each received message with four extra values, rebuilds
 * BroadcastMessagesAdapterNew and ends both refresh indicators. A tap opens MessageDialogNew, and
 * onDeleteAllClick clears the table after a confirmation.
 */
package com.gallador.progresiopandeglang.menuinbox;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.gallador.api.volley.host.UserMessagesRequest;
import com.gallador.api.volley.host.model.Message;
import com.gallador.api.volley.host.model.Messages;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.BroadcastMessageContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.constant.CommentActivityKey;
import com.gallador.progresiopandeglang.dialog.MessageDialogNew;
import com.gallador.progresiopandeglang.menuinbox.adapter.BroadcastMessagesAdapterNew;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * Lint's ValidFragment check is silenced because of the constructor with a Context parameter.
 */
@SuppressLint("ValidFragment")
public class BroadcastMessagesFragmentNew extends Fragment implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        Response.ErrorListener, Response.Listener<JSONObject>,
        SwipeRefreshLayout.OnRefreshListener {
    private ListView listMessage;
    private BroadcastMessagesAdapterNew adapter;
    /**
     * Created in onCreate and stopped in onDestroy; a new queue is made only on the next onCreate.
     */
    private RequestQueue mRequestQueue;
    /**
     * Set by each doRequestTimeline that reaches the request step; both Volley callbacks on this
     * fragment forward to it.
     */
    private UserMessagesRequest mUserMessageRequest;
    /**
     * Its pull listener schedules the request, and it receives onRefreshComplete after each
     * response, after each error and when no request can be built.
     */
    private PullToRefreshGridView mPullToRefreshGridView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mainView;

    /**
     * Set through instance() and again when the fragment attaches. The toast, the confirmation
     * dialog and MessageDialogNew use it.
     */
    private Context context;
    /**
     * kec, kel and rt are read from the "kecamatan", "kelurahan" and "rt" argument keys in
     * onCreate and onCreateView and written to the debug log; without arguments they stay null.
     */
    String kec;
    String kel;
    String rt;

    /**
     * Message count taken when the view is built, after a refresh and after a delete-all. onDeleteAllClick uses it
     * to choose between the toast and the confirmation.
     */
    private int jml = 0;

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Runs before onCreate, so every later lifecycle step sees the attaching context even when the
     * fragment came from the empty constructor.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setContext(context);
    }

    /**
     * The context stored here is replaced by onAttach once the fragment is added.
     */
    public static BroadcastMessagesFragmentNew instance(Context context) {
        BroadcastMessagesFragmentNew view = new BroadcastMessagesFragmentNew();
        view.setContext(context);

        return view;
    }

    public BroadcastMessagesFragmentNew() {

    }

    /**
     * This constructor ignores its argument; the context arrives later through onAttach.
     */
    public BroadcastMessagesFragmentNew(Context context) {
    }

    private ResponseListener<Messages, VolleyError> mUserMessageListener = new ResponseListener<Messages, VolleyError>() {

        // getContext() is called before any try block, so a callback that arrives after detach
        // throws here.
        @Override
        public void processResponse(Messages messages) {
            final SQLiteDatabase database = DatabaseHelper.getInstance(
                    getContext().getApplicationContext(),
                    RegisterTable.getInstance().getContracts())
                    .getReadableDatabase();

            String username = null;

            try {
                SessionContract sessionContract = new SessionContract();

                Cursor cursor = database.rawQuery("select * from session",
                        null);
                // The result of moveToFirst is not checked; on an empty session table the first
                // getString throws, the catch swallows it, and username stays null. With several
                // rows the loop keeps the last row's username.
                cursor.moveToFirst();
                do {
                    username = cursor.getString(cursor
                            .getColumnIndex("username"));
                } while (cursor.moveToNext());

                cursor.close();

            } catch (Exception e) {
            }

            // Returning here leaves both refresh indicators running and sends no broadcast.
            if(username == null) return;

            try {
                BroadcastMessageContract messageContract = new BroadcastMessageContract();

                // Each message is inserted with the session username and the values from
                // getmMessageBidang, getmMessageSubBidang, getmMessageLink and getmMessageImage;
                // an exception in any insert jumps past the adapter rebuild, but the indicators
                // are still cleared below.
                for (Message message : messages) {
                    String messageId = message.getId();

                    String messageSender = message.getSender();

                    String messageContent = message.getContent();

                    String messageTimestamp = message.getTimestamp();

                    messageContract.insert(database, messageId, messageSender, username, message.getSubject(),
                            messageContent, messageTimestamp, message.getmMessageBidang(), message.getmMessageSubBidang(),
                            message.getmMessageLink(),
                            message.getmMessageImage());
                }

                // Replaces the adapter made in onCreateView, using the application context; jml
                // then follows its count.
                adapter = new BroadcastMessagesAdapterNew(getActivity().getApplicationContext());

                listMessage.setAdapter(adapter);
                jml = adapter.getCount();
            } catch (Exception e) {
            }

            // Cleared whichever control started the refresh, since this callback cannot tell them
            // apart.
            mSwipeRefreshLayout.setRefreshing(false);
            mPullToRefreshGridView.onRefreshComplete();

            notifyChangeDataMessage();
        }

        // On failure nothing is stored, but the indicators are cleared and the same broadcast goes
        // out, so every finished attempt is announced.
        @Override
        public void processErrorResponse(VolleyError volleyError) {
            mSwipeRefreshLayout.setRefreshing(false);
            mPullToRefreshGridView.onRefreshComplete();

            notifyChangeDataMessage();
        }
    };

    /**
     * The intent has no extras or target component; getActivity() must be non-null when this runs.
     */
    private void notifyChangeDataMessage() {
        Intent intent = new Intent();
        intent.setAction(CommentActivityKey.RECEIVER_COMMENT_UPDATE);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // menu_refresh must exist in the host menu; findItem returns null otherwise and setVisible
        // would throw.
        MenuItem menuItem = menu.findItem(R.id.menu_refresh);
        menuItem.setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_refresh) {
            // The spinner is set by hand because this refresh does not start from a swipe gesture.
            mSwipeRefreshLayout.setRefreshing(true);
            doRequestTimeline();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them kec, kel and rt stay null.
        if (getArguments() != null) {
            kec = getArguments().getString("kecamatan");
            kel = getArguments().getString("kelurahan");
            rt = getArguments().getString("rt");
            Log.d("ASOYSOY", "onCreate: " + kec + " : " + kel + " : " + rt + " : ");
        }
        mRequestQueue = Volley.newRequestQueue(getActivity()
                .getApplicationContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Cancels every queued request tagged with this string when the fragment stops; the
            // queue keeps running until onDestroy.
            mRequestQueue.cancelAll("com.gallador.api.TAG_USER_MESSAGE_REQUEST");
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRequestQueue.stop();
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root.
        ViewGroup view = (ViewGroup) inflater.inflate(
                R.layout.fragment_broadcast_message_new, null, false);

        mainView = view;

        adapter = new BroadcastMessagesAdapterNew(getActivity());

        mPullToRefreshGridView = (PullToRefreshGridView) view
                .findViewById(R.id.gridViewContainerMessage);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.swipeRefreshLayoutMessage);
        mSwipeRefreshLayout
                .setOnRefreshListener(BroadcastMessagesFragmentNew.this);

        listMessage = (ListView) view.findViewById(R.id.message_container);
        listMessage.setAdapter(adapter);

        listMessage.setOnItemClickListener(this);
        listMessage.setOnItemLongClickListener(this);

        // get bundle arguments
        Bundle bundle = getArguments();
        // Reads the same three keys as onCreate, overwriting the fields from the current arguments
        // bundle.
        if(bundle != null) {
            kec = bundle.getString("kecamatan");
            kel = bundle.getString("kelurahan");
            rt = bundle.getString("rt");
        }

        Log.d("ASOYSOY", "onCreateView: " + kec + " : " + kel + " : " + rt + " : ");

        // Once attached, the ListView shows this view by itself whenever the adapter is empty.
        if(adapter.getCount() == 0) {
            View emptyView = view.findViewById(R.id.textview_empty_message);
            listMessage.setEmptyView(emptyView);
        }

        mPullToRefreshGridView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                    Runnable r1 = new Runnable() {

                        @Override
                        public void run() {
                            doRequestTimeline();
                        }
                    };

                    Runnable r2 = new Runnable() {

                        @Override
                        public void run() {
                            doRequestTimeline();
                        }
                    };

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<GridView> refreshView) {
                        // Both pull directions schedule r1 after 700 ms on a Handler for the
                        // calling thread's looper.
                        new Handler().postDelayed(r1, 700);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<GridView> refreshView) {
                        new Handler().postDelayed(r1, 700);
                    }

                });

        // Lets this fragment receive onPrepareOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true);

        this.jml = adapter.getCount();

        return view;
    }

    /**
     * Keeps the username of the last session row, fetches that user's last-sync string from
     * SessionContract and converts it to epoch milliseconds. An empty session table makes the
     * first getString throw, leaving username null. If getLastSync throws, lastSync stays null. If
     * parsing fails, lastSync keeps the unconverted string, and a request is still sent with it.
     */
    private void doRequestTimeline() {
        String username = null;
        String lastSync = null;
        Cursor cursor = null;
        try {

            SessionContract sessionContract = new SessionContract();
            SQLiteDatabase database = DatabaseHelper.getInstance(
                    getContext().getApplicationContext(),
                    RegisterTable.getInstance().getContracts())
                    .getReadableDatabase();
            sessionContract.onCreate(database);
            cursor = database.rawQuery("select * from session",
                    null);
            cursor.moveToFirst();
            username = cursor.getString(cursor
                    .getColumnIndex("username"));
            while (cursor.moveToNext()) {
                username = cursor.getString(cursor
                        .getColumnIndex("username"));
            }
            lastSync = sessionContract.getLastSync(database, username);
            // "%20" is replaced by a space so the text matches yyyy-MM-dd HH:mm:ss; it is parsed
            // in the device's default time zone and sent as the decimal string of Date.getTime().
            lastSync = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastSync.replace("%20", " "))).getTime() + "";
            cursor.close();
        } catch (Exception e) {
        } finally {
            // Closes the cursor even when an exception skips the close inside the try.
            if (cursor != null) cursor.close();
        }

        // Both indicators are switched off when either value is missing, so a refresh that sends
        // no request leaves no spinner running.
        if(username == null || lastSync == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mPullToRefreshGridView.onRefreshComplete();
        }

        // Both returns together stop the request whenever either value is missing.
        if(username == null) return;

        if(lastSync == null) return;

        try {
            // The fragment is passed as error listener and as response listener, followed by
            // mUserMessageListener, the username and the millisecond string.
            mUserMessageRequest = UserMessagesRequest.instances(
                    getActivity().getApplicationContext(),
                    BroadcastMessagesFragmentNew.this,
                    BroadcastMessagesFragmentNew.this, mUserMessageListener,
                    username, lastSync);

            mRequestQueue.add(mUserMessageRequest);
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // Adapter items must be the database Message model for this cast to hold.
        com.gallador.db.model.Message message = (com.gallador.db.model.Message) adapter.getItem(position);
        MessageDialogNew messageDialog = new MessageDialogNew(context, message);
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        messageDialog.show();
        // show() returns at once, so this reload and the broadcast happen while the dialog is
        // still open, not after it closes.
        adapter.refreshData();
        notifyChangeDataMessage();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
                                   long arg3) {
        return false;
    }

    /**
     * Checks the jml snapshot rather than a fresh adapter count, so the toast appears only when
     * the last recorded count was zero.
     */
    public void onDeleteAllClick() {
        if(jml == 0) {
            Toast.makeText(context, R.string.toast_no_message, Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(context)
                .setMessage(R.string.confirmation_delete_all_messages)
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BroadcastMessageContract messageContract = new BroadcastMessageContract();
                                // Calls deleteAll on a writable handle from
                                // DatabaseHelper.getInstance. The adapter then reloads, jml is
                                // reset from it, and the empty view is attached again so that it
                                // shows once the list is empty.
                                messageContract.deleteAll(DatabaseHelper.getInstance(getContext().getApplicationContext(),
                                        RegisterTable.getInstance().getContracts()).getWritableDatabase());
                                adapter.refreshData();
                                jml = adapter.getCount();
                                View emptyView = mainView.findViewById(R.id.textview_empty_message);
                                listMessage.setEmptyView(emptyView);
                            }
                        }).setNegativeButton(android.R.string.no, null).show();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Relays to the stored request; a null request or any thrown exception is swallowed.
            mUserMessageRequest.onErrorResponse(error);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            mUserMessageRequest.onResponse(response);
        } catch (Exception e) {
        }

    }

    @Override
    public void onRefresh() {
        // A swipe starts the request at once, without the 700 ms delay of a grid pull.
        doRequestTimeline();
    }
}
