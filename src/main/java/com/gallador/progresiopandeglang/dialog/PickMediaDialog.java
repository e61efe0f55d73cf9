/*
 * Shows a full-screen, untitled dialog with three buttons. One button closes it; the other two
 * report a choice of photo or video to the caller's OnPickListener and then close. The listener
 * comes in through either constructor and is kept for the click handlers that onCreate sets up.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gallador.progresiopandeglang.R;

public class PickMediaDialog extends Dialog{

    private OnPickListener onPickListener;
    private boolean status;

    /**
     * The window is sized to fill its parent in both directions here, before onCreate runs. The
     * look of the window comes from the full_screen_dialog style.
     */
    public PickMediaDialog(Context context, OnPickListener onPickListener) {
        super(context, R.style.full_screen_dialog);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.onPickListener = onPickListener;
    }

    public PickMediaDialog(Context context, OnPickListener onPickListener, boolean status) {
        super(context, R.style.full_screen_dialog);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.onPickListener = onPickListener;
        this.status = status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView, because Android throws if a
        // window feature is requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_media);


        // Skip only dismisses, so the listener gets no callback at all when the user leaves this
        // way.
        findViewById(R.id.skipButton)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        findViewById(R.id.btnDialogAddPhoto)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before dismiss, so the caller's photo flow starts
                        // while this dialog is still on screen. The listener given to the
                        // constructor must be non-null by the time a button is tapped.
                        onPickListener.onPhotoClicked();

                        dismiss();

                    }
                });

        findViewById(R.id.btnDialogAddVideo)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPickListener.onVideoClicked();
                        dismiss();
                    }
                });
    }

    /**
     * Implemented by the caller. Each tap on a media button fires exactly one of these two
     * methods, and the skip button fires neither.
     */
    public interface OnPickListener {

        void onPhotoClicked();

        void onVideoClicked();
    }

}
