/*
 * Backs a single-choice dialog that lays its items out in a two-column grid. The adapter receives
 * the current value and this object as its listener. Each pick is passed on to the listener set
 * through setSpinnerPopupListener.
 */
package com.gallador.mobile.inputform.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.adapter.InputSpinnerGridAdapter;
import com.gallador.mobile.inputform.model.SpinnerGridItem;
import com.gallador.mobile.inputform.model.SpinnerPopupListener;

import java.util.List;

public class DialogSpinnerGridViewModel extends BaseObservable implements SpinnerPopupListener {
    private Fragment fragment;
    private String judul;
    private List<SpinnerGridItem> list;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Passed unchanged to the adapter; this class never reads it.
     */
    private Object currentValue;
    private SpinnerPopupListener spinnerPopupListener;

    public DialogSpinnerGridViewModel(Fragment fragment, String judul, List<SpinnerGridItem> list, Object currentValue) {
        this.fragment = fragment;
        this.judul = judul;
        this.list = list;
        this.currentValue = currentValue;

        // A null or empty list leaves both adapter and layoutManager null.
        if (this.list != null && this.list.size() > 0) {
            this.adapter = new InputSpinnerGridAdapter(this.fragment, this.list, this.currentValue, this);
            this.layoutManager = new GridLayoutManager(this.fragment.getContext(), 2);
        }
    }

    public void setSpinnerPopupListener(SpinnerPopupListener listener) {
        this.spinnerPopupListener = listener;
    }

    public String getJudul() {
        return judul;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onItemSelected(Object value) {
        // Without an outer listener the pick is dropped, so set the listener before the user can
        // choose.
        if (spinnerPopupListener != null)
            spinnerPopupListener.onItemSelected(value);
    }
}
