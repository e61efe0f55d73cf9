/*
 * Shows a full-screen grid built from a list of string lists, hands the tapped entry back to the
 * caller and then closes. The list given to the constructor serves as both the adapter's data and
 * the lookup for clicks. A grid position therefore maps straight to the same index in that list.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.ListCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class PickPaslonDialog extends Dialog{
    private Context mContext;
    private ArrayList<List<String>> paslonList;
    private ListCategoryAdapter listCategoryAdapter;
    private OnPickPaslonListener onPickPaslonListener;

    /**
     * paslonList and the listener must be non-null. The list is stored by reference here, so
     * changes the caller makes to it before onCreate reach the click lookup.
     */
    public PickPaslonDialog(@NonNull Context context, ArrayList<List<String>> paslonList, OnPickPaslonListener onPickPaslonListener) {
        super(context, R.style.full_screen_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mContext = context;
        this.paslonList = paslonList;
        this.onPickPaslonListener = onPickPaslonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_paslon);

        GridView gridView = (GridView) findViewById(R.id.gridview_category);
        // The adapter gets the same list that the click handler indexes, so grid cell 0 is
        // paslonList.get(0).
        gridView.setAdapter(new ListCategoryAdapter(mContext,paslonList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the third cell gives position 2 and passes
                // paslonList.get(2), one inner List<String>, to the listener before the dialog
                // closes.
                onPickPaslonListener.onPaslonSelected(paslonList.get(position));
                dismiss();
            }
        });
    }

    /**
     * Receives the chosen entry as the inner list itself, once per tap.
     */
    public interface OnPickPaslonListener{

        void onPaslonSelected(List<String> paslon);
    }

}
