/*
 * Binds an InputElement that holds a list of choices to an Android Spinner through data binding.
 * The constructor and setViewModel register this object as the element's change and reset
 * listener, then build an ArrayAdapter whose position 0 is the hint, so list entry k appears at
 * spinner position k+1. User selections go through valueChange into element.setValue and the
 * element's error flag. getCurrentPosition maps the element's value back to a spinner position for
 * the defaultValue binding. Element changes call notifyChange so bound views re-read the getters,
 * and the adapter is rebuilt only when the choices differ.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;

import java.util.ArrayList;
import java.util.List;

public class InputSpinnerViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {

    private Fragment fragment;
    private InputElement element;
    private ArrayAdapter adapter;

    /**
     * Starts with a fixed message, and nothing in this class replaces it.
     */
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    public InputSpinnerViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
        this.element.setResetListener(this);
        // Copied only when non-null, so a null value leaves defaultValue at null; setViewModel
        // copies it even when null.
        if (this.element.getValue() != null) {
            defaultValue = this.element.getValue();
        }

        // Must run after fragment and element are assigned, because setupAdapter reads
        // fragment.getContext() and element.getLists().
        setupAdapter();
    }

    void setupAdapter() {
        // The hint is shown as the first, non-value item of the spinner
        List<Object> listsOfFirstItem = new ArrayList<>();
        listsOfFirstItem.add(getInputHint());
        // element.getLists() must not be null here, since ArrayList.addAll throws
        // NullPointerException on a null collection.
        listsOfFirstItem.addAll(element.getLists());

        // getView dims every displayed row to 0.3 alpha while the element is disabled; isEnabled
        // is read again each time a row is drawn.
        adapter = new ArrayAdapter(fragment.getContext(), R.layout.item_input_spinner_item, listsOfFirstItem) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView txt = ((TextView) v);
                txt.setAlpha(InputSpinnerViewModel.this.isEnabled()?1.0f:0.3f);
                return v;
            }
        };
        adapter.notifyDataSetChanged();
    }

    public void setViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        // Listeners are re-registered and the adapter is rebuilt from the new element's list.
        this.element.setListener(this);
        this.element.setResetListener(this);
        defaultValue = this.element.getValue();
        setupAdapter();
        // notifyChange marks every bindable property as changed, so the adapter, position and
        // flags are all read again.
        notifyChange();
    }

    /**
     * Compares adapter items 1..count-1 with the element's list using null-aware equals. For a
     * list [A, B] and adapter [hint, A, B], the count is 3 and 3-1 equals size 2, and the items
     * match, so it returns false; adding C to the list makes the size 3 against 2, so it returns
     * true.
     */
    private boolean listsDiffer() {
        List<?> lists = element.getLists();
        if (adapter.getCount() - 1 != lists.size()) return true;
        for (int k = 0; k < lists.size(); k++) {
            Object item = adapter.getItem(k + 1);
            if (item == null ? lists.get(k) != null : !item.equals(lists.get(k))) return true;
        }
        return false;
    }

    public String getInputTitle() {
        return element.getTitleText();
    }

    public String getInputHint() {
        return element.getHintText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
    }

    public boolean getRequired() {
        return element.getRequired();
    };

    public boolean getShowRequired() {
        return element.getShowRequired();
    }

    public boolean getIsError() {
        return element.isError();
    }

    public boolean isEnabled(){
        return element.isEnabled();
    }

    public boolean isVisible(){
        return element.isVisible();
    }

    public ArrayAdapter getAdapter() {
        return adapter;
    }

    private Object defaultValue;

    /**
     * Matches by toString, so a value of another type with the same text still matches, and the
     * first match wins when entries repeat. The result is index+1 because of the hint: for list
     * ["X","Y"] and value "Y" it returns 2. It returns 0, the hint, for a null value, a null or
     * empty list, or no match.
     */
    public int getCurrentPosition() {
        defaultValue = element.getValue();
        if(defaultValue != null){
            if (element.getLists() != null && element.getLists().size() > 0) {
                for (int i = 0; i < element.getLists().size(); i++) {
                    if (element.getLists().get(i).toString().equals(defaultValue.toString())) return i+1;
                }
            }
        }
        return 0;
    }

    private boolean firstTime = true;
    /**
     * Starts at 0, so the spinner's first selection of the hint does not flag an error.
     */
    private int previousItem = 0;

    public AdapterView.OnItemSelectedListener valueChange = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // With only the hint present (count 1), selection events are ignored and the value,
            // error and previousItem stay as they are.
            if(adapterView.getCount() > 1) {
                if (i == 0) {
                    element.setValue(null);
                    // The error is raised only on a move from a real item back to the hint.
                    // Reselecting the hint, or showing it first, does not raise it.
                    if (previousItem != i) {
                        if (element.getRequired()) {
                            if (!element.isError()) {
                                element.setError(true);
                            }
                        }
                    }
                } else {
                    // Adapter position i holds list entry i-1; the list object itself is stored,
                    // not its text.
                    element.setValue(adapter.getItem(i));
                    if (element.isError()) {
                        element.setError(false);
                    }
                }

                previousItem = i;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

            // Unlike onItemSelected, this flags a required element whatever was selected before.
            if (element.getRequired()) {
                if (!element.isError()) {
                    element.setError(true);
                }
            }
        }
    };

    /**
     * Both overloads share a name; data binding chooses between them by attribute and parameter
     * type. This one sets only the Spinner's enabled state, and row dimming is handled in getView.
     */
    @BindingAdapter("spinnerEnabled")
    public static void setSpinnerAdapter(Spinner spinner, boolean enabled) {
        spinner.setEnabled(enabled);
    }

    @BindingAdapter("spinnerAdapter")
    public static void setSpinnerAdapter(Spinner spinner, ArrayAdapter arrayAdapter) {
        spinner.setAdapter(arrayAdapter);
    }

    @BindingAdapter("valueChange")
    public static void setValueChange(Spinner spinner, AdapterView.OnItemSelectedListener valueChange) {
        spinner.setOnItemSelectedListener(valueChange);
    }

    @BindingAdapter("defaultValue")
    public static void setDefaultValue(Spinner spinner, int currentPosition){
        spinner.setSelection(currentPosition);
    }

    @Override
    public void onElementChanged() {
        // Rebuilds only when the list differs in size or contents from the adapter items after
        // the hint. If the rebuild throws, the previous adapter stays bound.
        if(listsDiffer()) {
            try {
                setupAdapter();
            } catch (Exception e){}
        }
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // Clears the value before notifyChange, so a binding that reads getCurrentPosition gets 0,
        // the hint.
        element.setValue(null);
        notifyChange();
    }

}
