/*
 * Backs a single-choice dialog that shows a raw List vertically, working like the grid variant
 * except for the layout. The adapter receives the current value and reports picks to
 * onItemSelected, which relays them to the outer listener.
 */
package com.gallador.mobile.inputform.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.adapter.InputSpinnerPopupAdapter;
import com.gallador.mobile.inputform.model.SpinnerPopupListener;

import java.util.List;

public class DialogSpinnerPopupViewModel extends BaseObservable implements SpinnerPopupListener {
    private Fragment fragment;
    private String judul;
    /**
     * A raw type, so items of any class reach the adapter as given.
     */
    private List list;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Object currentValue;
    private SpinnerPopupListener spinnerPopupListener;

    public DialogSpinnerPopupViewModel(Fragment fragment, String judul, List list, Object currentValue) {
        this.fragment = fragment;
        this.judul = judul;
        this.list = list;
        this.currentValue = currentValue;

        // Adapter and layoutManager are built only for a non-empty list; otherwise both getters
        // return null.
        if (this.list != null && this.list.size() > 0) {
            this.adapter = new InputSpinnerPopupAdapter(this.fragment, this.list, this.currentValue, this);
            this.layoutManager = new LinearLayoutManager(this.fragment.getContext(), RecyclerView.VERTICAL, false);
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
        // Picks that arrive before setSpinnerPopupListener is called are dropped.
        if (spinnerPopupListener != null)
            spinnerPopupListener.onItemSelected(value);
    }
}
