/*
 * Shows a full-screen, untitled grid of categories, each category being a list of strings. Tapping
 * a cell hands that category to the caller's listener and then closes the dialog. The constructor
 * only stores the data and the listener, and onCreate builds the grid from them.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.ListCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryDialog extends Dialog {

    private ListCategoryAdapter listCategoryAdapter;
    private ArrayList<List<String>> categoryList;
    private OnPickCategoryListener onPickCategoryListener;

    private Context mContext;

    public CategoryDialog(Context context, ArrayList<List<String>> categoryList, OnPickCategoryListener onPickCategoryListener) {
        super(context, R.style.full_screen_dialog);
        // The layout is applied in the constructor, before any content is set, so the window fills
        // the screen in both directions.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        this.mContext = context;
        this.categoryList = categoryList;
        this.onPickCategoryListener = onPickCategoryListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_category);

        GridView gridView = findViewById(R.id.gridview_category);
        // The adapter gets the same list the click handler reads, so a grid position is also an
        // index into categoryList.
        gridView.setAdapter(new ListCategoryAdapter(mContext, categoryList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener runs before dismiss(), while the dialog is still showing; a null
                // listener would throw here.
                onPickCategoryListener.onCategorySelected(categoryList.get(i));
                dismiss();
            }
        });
    }

    public interface OnPickCategoryListener {
        void onCategorySelected(List<String> category);
    }

}
