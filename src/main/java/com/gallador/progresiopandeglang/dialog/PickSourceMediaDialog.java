/*
 * Asks in a full-screen, untitled dialog whether media should come from the gallery or the camera,
 * and reports the choice through OnPickSourceListener. Each of the two buttons calls its listener
 * method and then dismisses, so the dialog serves one choice each time it is shown.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gallador.progresiopandeglang.R;

public class PickSourceMediaDialog extends Dialog{
    private OnPickSourceListener onPickSourceListener;

    public PickSourceMediaDialog(Context context, OnPickSourceListener onPickSourceListener) {
        super(context, R.style.full_screen_dialog);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.onPickSourceListener = onPickSourceListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_source);

        // The gallery and camera handlers mirror each other. The listener call comes first, so the
        // caller's work begins before the window closes.
        findViewById(R.id.btn_galery_resource)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPickSourceListener.onGaleryClicked();
                        dismiss();
                    }
                });

        findViewById(R.id.btn_camera_resource)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPickSourceListener.onCameraClicked();
                        dismiss();
                    }
                });
    }

    /**
     * Implemented by the caller. Each tap calls one of these methods, never both.
     */
    public interface OnPickSourceListener {

        void onGaleryClicked();

        void onCameraClicked();
    }
}
