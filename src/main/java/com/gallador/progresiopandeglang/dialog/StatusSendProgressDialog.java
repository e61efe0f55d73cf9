/*
 * Lets the user pick one of three progress states in an untitled dialog and passes that state to
 * StatusSendProgressDialogListener as a fixed English string. Each state text calls the listener
 * and then dismisses. The close image only dismisses, so the listener is not called in that case.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallador.progresiopandeglang.R;

/**
 * dialog status progres petugas
 */
public class StatusSendProgressDialog extends Dialog{
    private TextView tvUnclaim;
    private TextView tvProgress;
    private TextView tvDone;
    private ImageView ibCloseSendProgress;
    private StatusSendProgressDialogListener statusSendProgressDialogListener;

    /**
     * Uses the default dialog theme instead of the full-screen style and sets no window size. The
     * listener must be non-null before any state is tapped.
     */
    public StatusSendProgressDialog(Context context, StatusSendProgressDialogListener statusSendProgressDialogListener) {
        super(context);
        this.statusSendProgressDialogListener = statusSendProgressDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_progress);

        tvUnclaim= (TextView)findViewById(R.id.tv_Unclaim);
        tvUnclaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Unclaim", "In Progress" and "Done" are the only values a listener receives, so
                // a caller that compares them must match case and spacing exactly.
                statusSendProgressDialogListener.statusSendProgress("Unclaim");
                dismiss();
            }
        });

        tvProgress= (TextView)findViewById(R.id.tv_InProgress);
        tvProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusSendProgressDialogListener.statusSendProgress("In Progress");
                dismiss();
            }
        });

        tvDone= (TextView)findViewById(R.id.tv_Done);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusSendProgressDialogListener.statusSendProgress("Done");
                dismiss();
            }
        });

        // Closing here sends no state, so the caller gets no callback when the user backs out this
        // way.
        ibCloseSendProgress= (ImageView)findViewById(R.id.dissmissDialogProgress);
        ibCloseSendProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

        /**
         * Called once for each chosen state, with progressMsg always one of the three strings
         * above.
         */
        public interface StatusSendProgressDialogListener{
        void statusSendProgress(String progressMsg);
    }
}
