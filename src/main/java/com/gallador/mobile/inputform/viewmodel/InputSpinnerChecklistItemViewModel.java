/*
 * Backs one row of a checklist spinner whose entry may carry its own child entries, shown in a
 * nested list. The row keeps its own selected flag and a list of chosen children. A nested
 * InputSpinnerChecklistAdapter renders those children and calls back into this object as its
 * listener. After each change the value object is rebuilt from the entry's id, text and chosen
 * children and passed up to the parent listener. setViewModel rebinds a reused instance to another
 * entry, so every per-entry field must be reset there as well as in the constructor.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.adapter.InputSpinnerChecklistAdapter;
import com.gallador.mobile.inputform.model.SpinnerChecklistItem;
import com.gallador.mobile.inputform.model.SpinnerChecklistListener;

import java.util.ArrayList;
import java.util.List;

public class InputSpinnerChecklistItemViewModel extends BaseObservable implements SpinnerChecklistListener {

    private Fragment fragment;
    private SpinnerChecklistItem item;
    public ObservableBoolean checklistEnabled = new ObservableBoolean(true);
    public ObservableBoolean showDropDownIcon = new ObservableBoolean(true);
    /**
     * Expanded state of the child list, mirrored into the entry itself so that it survives
     * rebinding.
     */
    public ObservableBoolean isChildVisible = new ObservableBoolean(false);
    private SpinnerChecklistListener listener;
    private boolean selected;
    /**
     * Children currently chosen under this row; handed to the nested adapter and set as the child
     * list of value.
     */
    private List<SpinnerChecklistItem> listChildSelected = new ArrayList<>();
    private InputSpinnerChecklistAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Object reported to the parent listener; setValue refills it, and only setViewModel replaces
     * it.
     */
    private SpinnerChecklistItem value = new SpinnerChecklistItem();

    public InputSpinnerChecklistItemViewModel(Fragment fragment, SpinnerChecklistItem item, SpinnerChecklistItem value,
                                              SpinnerChecklistListener listener, boolean selected, boolean checklistEnabled,
                                              boolean showDropDownIcon) {
        this.fragment = fragment;
        this.item = item;
        // Only the children of the incoming value are kept; id and text are later taken from item
        // by setValue.
        if (value != null && value.getChild() != null) {
            this.listChildSelected.addAll(value.getChild());
        }
        this.listener = listener;
        this.selected = selected;
        this.showDropDownIcon.set(showDropDownIcon);
        this.checklistEnabled.set(checklistEnabled);
        isChildVisible.set(this.item.isChildVisible());

        // Rows without children get no adapter or layout manager, so getAdapter and
        // getLayoutManager return null for them.
        if ((this.item.getChild() != null) &&
                (this.item.getChild().size() > 0)) {

            adapter = new InputSpinnerChecklistAdapter(this.fragment, this.item.getChild(), listChildSelected,
                    this, this.selected,false);
            adapter.notifyDataSetChanged();
            layoutManager = new LinearLayoutManager(this.fragment.getContext(),
                    RecyclerView.VERTICAL, false);
        }


    }

    public void setViewModel(Fragment fragment, SpinnerChecklistItem item, SpinnerChecklistItem value,
                             SpinnerChecklistListener listener, boolean selected, boolean checklistEnabled,
                             boolean showDropDownIcon) {
        this.fragment = fragment;
        this.item = item;
        // A fresh list and value object are made instead of clearing the old ones, so anything
        // still holding the previous row's list or value does not see it change.
        this.listChildSelected = new ArrayList<>();
        this.value = new SpinnerChecklistItem();
        if (value != null && value.getChild() != null) {
            this.listChildSelected.addAll(value.getChild());
        }
        this.listener = listener;
        this.selected = selected;
        this.showDropDownIcon.set(showDropDownIcon);
        this.checklistEnabled.set(checklistEnabled);
        isChildVisible.set(this.item.isChildVisible());
        // Nulled first so that a reused row whose new entry has no children does not keep the
        // previous entry's nested list.
        adapter = null;
        layoutManager = null;
        if ((this.item.getChild() != null) &&
                (this.item.getChild().size() > 0)) {
            adapter = new InputSpinnerChecklistAdapter(this.fragment, this.item.getChild(), listChildSelected,
                    this, this.selected,false);
            adapter.notifyDataSetChanged();
            layoutManager = new LinearLayoutManager(this.fragment.getContext(),
                    RecyclerView.VERTICAL, false);
        }
        // Refreshes every binding at once, since any field may have changed.
        notifyChange();
    }

    public String getIsi() {
        return item.getText();
    }


    public void onItemClick() {
        // The notifyChange after this call matters for rows without children, where setSelected
        // does not refresh the bindings itself.
        setSelected(!selected);
        notifyChange();
    }

    public void onDropdownClick() {
        isChildVisible.set(!isChildVisible.get());
        // Writing the state back to item lets a later setViewModel for the same entry restore it.
        item.setChildVisible(isChildVisible.get());
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Holds the previous state, despite its name, so that a real flip can be detected.
        boolean isChanged = this.selected;
        this.selected = selected;

        if (item.getChild() != null &&
                item.getChild().size() > 0) {

            // Any change of the parent row, on or off, drops all child choices, so selecting a
            // parent starts with no children chosen.
            listChildSelected.clear();

            // Selecting opens the child list and unselecting closes it, but only on a real flip.
            // Calling setSelected(true) on a row that is already selected keeps its current
            // expanded state.
            if (isChanged != selected) {
                isChildVisible.set(selected);
                item.setChildVisible(isChildVisible.get());
            }


            // A new adapter is built so that the children get the new selected flag and the
            // emptied list. The layout manager made earlier is kept.
            adapter = new InputSpinnerChecklistAdapter(fragment, item.getChild(), listChildSelected,
                    this, this.selected,false);
            adapter.notifyDataSetChanged();

            notifyChange();


        }
        // The value is rebuilt before notifying, so the listener gets the row's id, text and
        // current children.
        setValue();
        if (listener != null) {
            if (selected)
                listener.onItemSelected(value);
            else
                listener.onItemUnSelected(value);
        }

    }

    public InputSpinnerChecklistAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Copies id and text from item and sets the child list to listChildSelected; every listener
     * notification in this class runs it first.
     */
    public void setValue() {
        this.value.setId(item.getId());
        this.value.setText(item.getText());
        this.value.setChild(listChildSelected);
    }

    /**
     * Shows the down arrow when the flag is true and the right arrow otherwise. Below Android M
     * the vector is inflated through VectorDrawableCompat; from M on, the framework loader with
     * the view's theme is used.
     */
    @BindingAdapter("spinnerChecklistDropdownIcon")
    public static void setChecklistDropdownIcon(ImageView view, boolean value) {

        Drawable drawable;

        if (value) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                drawable = VectorDrawableCompat.create(view.getContext().getResources(), R.drawable.ic_arrow_down,
                        view.getContext().getTheme());
            } else {
                drawable = view.getContext().getResources().getDrawable(R.drawable.ic_arrow_down, view.getContext().getTheme());
            }


        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                drawable = VectorDrawableCompat.create(view.getContext().getResources(), R.drawable.ic_arrow_right,
                        view.getContext().getTheme());
            } else {
                drawable = view.getContext().getResources().getDrawable(R.drawable.ic_arrow_right, view.getContext().getTheme());
            }

        }

        view.setImageDrawable(drawable);
    }

    @Override
    public void onItemSelected(SpinnerChecklistItem isi) {
        listChildSelected.add(isi);
        setValue();
        if (listener != null)
            listener.onItemSelected(value);
    }

    @Override
    public void onItemUnSelected(SpinnerChecklistItem isi) {
        // remove matches by the child's equals, so a child that is not in the list leaves it
        // unchanged.
        listChildSelected.remove(isi);
        Log.d("input_test", "child removed: "+ isi + " size: "+listChildSelected.size());
        // The reduced value is reported upward through the parent listener.
        setValue();
        if (listener != null)
            listener.onItemSelected(value);
    }

}
