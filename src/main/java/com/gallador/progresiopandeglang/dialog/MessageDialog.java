/*
 * Full-screen detail view for one broadcast Message. In onCreate it marks the message as read in
 * the shared database, then fills the sender, subject, content and a relative time label. The
 * read-status write repeats each time onCreate runs; the Message itself is only read.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.BroadcastMessageContract;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.model.Message;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;

import java.util.Date;

public class MessageDialog extends Dialog implements View.OnTouchListener {

    private Context context;
    private Message msg;
    private SQLiteDatabase db;

    private TextView
            senderTV,
            subjectTV,
            bidangTV,
            subbidangTV,
            contentTV,
            timeTV;

    private CategoryContract mCategoryContract;

    String kecamatan, kelurahan, rt, bidang, subbidang;

    SharedPreferences sharedP;
    // Declare Variables
    SharedPreferences.Editor shareEdit;

    /**
     * These are the same preference file name and keys that MessageDialogNew declares, so both
     * classes address one preferences file.
     */
    public static final String PREF = "Keypref";
    public static final String KEY_KEC = "kec";
    public static final String KEY_KEL = "kel";
    public static final String KEY_RT = "rt";

    private LinearLayout AddLaporMD, BackIntruksiMD;

    public MessageDialog(Context context, Message msg)
    {
        super(context, R.style.full_screen_dialog);
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        this.context = context;
        this.msg = msg;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With FLAG_DIM_BEHIND cleared the screen behind stays undimmed, and setCancelable(true)
        // lets the back key or an outside touch close the dialog through cancel().
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(true);
        setContentView(R.layout.dialog_detail_message);

        sharedP = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Creating Editor to store values to SharedPreferences
        shareEdit = sharedP.edit();

        // update on_read status
        BroadcastMessageContract messageContract = new BroadcastMessageContract();
        // A writable database is needed because updateIsRead writes the read flag for msg.getId().
        db = DatabaseHelper.getInstance(context, RegisterTable.getInstance().getContracts()).getWritableDatabase();
        messageContract.updateIsRead(db, msg.getId());

        mCategoryContract = new CategoryContract();

        senderTV = findViewById(R.id.message_sender_TV);
        subjectTV = findViewById(R.id.message_subject_TV);
        contentTV = findViewById(R.id.message_content_TV);
        // Without a movement method, text longer than the view would be cut off instead of
        // scrolling inside the TextView.
        contentTV.setMovementMethod(new ScrollingMovementMethod());
        timeTV = findViewById(R.id.message_time_TV);

        initView();

        senderTV.setText(msg.getSender());
        subjectTV.setText(msg.getSubject());
        contentTV.setText(msg.getContent());

        // The timestamp is a string of seconds, and multiplying by 1000 gives milliseconds, so
        // "90" becomes 90000. A null or non-numeric value makes parseLong throw, which aborts
        // onCreate.
        String time = getDate(Long.parseLong(msg.getTimestamp())*1000);
        timeTV.setText(time);

    }

    /**
     * Compares the time with the current clock at one-second resolution and returns a phrase such
     * as "5 minutes ago", or an "in ..." phrase for a future time.
     */
    private String getDate(long time) {
        CharSequence ago = DateUtils.getRelativeTimeSpanString(time, new Date().getTime()
                , DateUtils.SECOND_IN_MILLIS);
        return String.valueOf(ago);
    }

    @Override
    public void cancel() {
        super.cancel();

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    private void initView(){

    }
}
