/*
 * Backs a multi-select checklist dialog. The adapter shows the items and reports toggles through
 * onItemSelected and onItemUnSelected, which edit selectedValue. Those edits go to a copy of the
 * starting selection, so the caller's currentValue list stays as it was, and getSelectedValue
 * returns the result.
 */
package com.gallador.mobile.inputform.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.adapter.InputSpinnerChecklistAdapter;
import com.gallador.mobile.inputform.model.SpinnerChecklistItem;
import com.gallador.mobile.inputform.model.SpinnerChecklistListener;

import java.util.ArrayList;
import java.util.List;

public class DialogSpinnerChecklistViewModel extends BaseObservable implements SpinnerChecklistListener {
    private Fragment fragment;
    private String judul;
    private List<SpinnerChecklistItem> list = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<SpinnerChecklistItem> currentValue = new ArrayList<>();
    private List<SpinnerChecklistItem> selectedValue = new ArrayList<>();

    public DialogSpinnerChecklistViewModel(Fragment fragment, String judul, List<SpinnerChecklistItem> list, List<SpinnerChecklistItem> currentValue) {
        this.fragment = fragment;
        this.judul = judul;
        this.list = list;
        this.currentValue = currentValue;

        if (this.currentValue != null) {
            // Copies the entries rather than sharing the list, so toggling never changes the
            // caller's list.
            selectedValue.addAll(this.currentValue);
        }

        // With a null or empty list, both adapter and layoutManager stay null.
        if (this.list != null && this.list.size() > 0) {
            this.adapter = new InputSpinnerChecklistAdapter(this.fragment, this.list, selectedValue, this, true, true);
            this.layoutManager = new LinearLayoutManager(fragment.getContext(), RecyclerView.VERTICAL, false);
        }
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

    public List<SpinnerChecklistItem> getSelectedValue() {
        // An empty selection is reported as null, not as an empty list.
        return selectedValue.size() > 0 ? selectedValue : null;
    }

    @Override
    public void onItemSelected(SpinnerChecklistItem item) {
        if (selectedValue == null)
            selectedValue = new ArrayList<>();

        // Matching uses equals: an item already present is replaced in place, so the list never
        // holds two equal items.
        if (!selectedValue.contains(item))
            selectedValue.add(item);
        else
            selectedValue.set(selectedValue.indexOf(item), item);
    }

    @Override
    public void onItemUnSelected(SpinnerChecklistItem item) {
        if (selectedValue == null)
            selectedValue = new ArrayList<>();

        // Removes only the first equal entry; an item that is absent changes nothing.
        if (item != null)
            selectedValue.remove(item);
    }
}
