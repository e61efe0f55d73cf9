/*
 * Offers a single refresh control in a full-screen dialog. Tapping it tells RefreshListenerProg to
 * refresh the menu and closes the dialog.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gallador.progresiopandeglang.R;

/**
 * dialog untuk refresh list menu
 */

public class RefreshDialog extends Dialog{
    private Context mContext;
    private RefreshListenerProg refreshListenerProg;
    private TextView btRefresh;

    /**
     * No title feature is requested before setContentView, so the window keeps whatever title area
     * the full_screen_dialog style gives it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_layout_dialog);
        btRefresh = (TextView) findViewById(R.id.tvRefresh);
        btRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes true, so a listener never gets any other value from this dialog.
                refreshListenerProg.onRefreshMenu(true);
                dismiss();
            }
        });

    }

    /**
     * The window is sized to match its parent before it is shown; the button is wired later, in
     * onCreate.
     */
    public RefreshDialog(@NonNull Context context, RefreshListenerProg refreshListenerProg) {
        super(context, R.style.full_screen_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.mContext = context;
        this.refreshListenerProg = refreshListenerProg;
    }

    /**
     * Called once for each tap on the refresh text, just before the dialog closes.
     */
    public interface RefreshListenerProg{
        void onRefreshMenu(Boolean onRefresh);

    }
}
