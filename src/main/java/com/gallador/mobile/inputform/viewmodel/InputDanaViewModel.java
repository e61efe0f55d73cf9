/*
 * Holds the list of DanaValue rows for an InputElement, shows them in a vertical list through an
 * InputDanaAdapter, and writes the list back to the element after each change. Rows are appended
 * or removed by index, and row view models replace entries with setDana. When the field is
 * required, checkError flags an error if any row lacks a description or an amount. A reset clears
 * the element's value and leaves one blank row.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.adapter.InputDanaAdapter;
import com.gallador.mobile.inputform.model.DanaValue;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;

import java.util.ArrayList;
import java.util.List;

public class InputDanaViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {

    private Fragment fragment;
    private InputElement element;
    private InputDanaAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    private List<DanaValue> value = new ArrayList<>();

    public InputDanaViewModel(Fragment fragment, InputElement element, boolean isAdd) {
        this.fragment = fragment;
        this.element = element;

        this.element.setListener(this);
        this.element.setResetListener(this);

        // setupDana does not touch the adapter, so it can run before the adapter is created below.
        if (this.element.getDanaValue() == null) {
            setupDana();
        } else {
            // value now refers to the list the element returned, so later edits act on that list.
            this.value = this.element.getDanaValue();
        }

        // The adapter receives the value list; tambahDana, kurangiJam and the reset announce their
        // changes with notifyDataSetChanged.
        this.adapter = new InputDanaAdapter(fragment, this.value, this, isAdd);
        layoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Leaves exactly one empty row, whatever the list held before.
     */
    public void setupDana() {
        value.clear();

        value.add(new DanaValue());
        element.setValue(value);
    }

    public void tambahDana() {
        value.add(new DanaValue());
        element.setValue(value);
        adapter.notifyDataSetChanged();
    }

    public void kurangiJam(int pos) {
        // Removes by index; a pos outside 0..size-1 throws IndexOutOfBoundsException.
        value.remove(pos);
        element.setValue(value);
        adapter.notifyDataSetChanged();
    }

    private void checkError() {
        if (element.getRequired()) {
            // Rows (description "a", amount 10) and (description null) set the error, while an
            // empty list sets none. When the field is not required, the error state is left as it
            // is.
            boolean isError = false;
            for (DanaValue danaValue : value) {
                if (danaValue == null || danaValue.getDeskripsi() == null || danaValue.getJumlah() == null) {
                    isError = true;
                }
            }
            element.setError(isError);
        }
    }

    public int getMaxLength() { return element.getMaxLength(); }

    public String getInputTitle() {
        return element.getTitleText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
    }

    public String getInputHint() {
        return element.getHintText();
    }

    public void setDana(int pos, DanaValue danaValue, boolean isCheckError) {
        // pos must be an existing index, because set does not grow the list.
        this.value.set(pos, danaValue);
        element.setValue(this.value);
        if (isCheckError) {
            checkError();
        }
    }

    @BindingAdapter("checkedChange")
    public static void setCheckedChange(CheckBox checkBox, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public boolean getRequired() { return element.getRequired(); }

    public boolean getShowRequired() { return element.getShowRequired(); }

    public boolean getIsError() { return element.isError(); }

    public InputDanaAdapter getAdapter() { return adapter; }

    public RecyclerView.LayoutManager getLayoutManager() { return layoutManager; }

    @Override
    public void onElementChanged() {
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // The element's value becomes null while the local list keeps a single blank row. The
        // element gets that list back on the next setDana, add or remove.
        element.setValue(null);
        value.clear();
        value.add(new DanaValue());
        adapter.notifyDataSetChanged();

        notifyChange();
    }
}
