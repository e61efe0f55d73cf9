/*
 * Connects one InputElement to an AutoCompleteInputView through data binding. Getters expose the
 * element's fields, and the text watcher, focus listener and item-click listener are public fields
 * that the static binding adapters attach to the view. The object registers itself as the
 * element's change and reset listener. It picks a dropdown adapter in the constructor, tries again
 * in onElementChanged if none was available yet, and calls notifyChange so the bindings re-read.
 * The element holds the form state; this class keeps only the adapter, the focus flag and whether
 * it is last.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.adapter.InputAutoCompleteAdapter;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.view.AutoCompleteInputView;

import io.reactivex.Observable;

import java.util.List;

public class InputAutoCompleteViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {
    private InputAutoCompleteAdapter adapter;
    private InputElement element;
    private Fragment fragment;
    private boolean last;
    public ObservableBoolean isFocused = new ObservableBoolean(false);
    /**
     * Initial error message text, which nothing in this class changes.
     */
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    public String getInputTitle() {
        return element.getTitleText();
    }

    public String getInputHint() {
        return element.getHintText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
    }

    public String getInputValue() {
        return element.getStringValue();
    }

    /**
     * Typed text is stored only when the element supplies its own adapter; for list-based elements
     * the value changes only through the listeners and the reset below.
     */
    public void setInputValue(String value) {
        if (element.getAutoCompleteAdapter() != null)
            element.setValue(value);
    }

    public boolean getRequired() {
        return element.getRequired();
    }

    public boolean getShowRequired() {
        return element.getShowRequired();
    }

    public boolean getIsError() {
        return element.isError();
    }

    public boolean isLast() {
        return last;
    }

    public InputAutoCompleteAdapter getAdapter() {
        return adapter;
    }

    public InputAutoCompleteViewModel(Fragment fragment, InputElement element, boolean isLast) {
        this.fragment = fragment;
        this.element = element;
        this.last = isLast;

        // Registered first, so change and reset events reach this object from construction onward.
        this.element.setListener(this);
        this.element.setResetListener(this);

        // The element's own adapter takes precedence. A list-based adapter is built only when
        // there is none and the list is non-empty; otherwise adapter stays null until
        // onElementChanged.
        if (this.element.getAutoCompleteAdapter() != null) {
            adapter = this.element.getAutoCompleteAdapter();
            adapter.notifyDataSetChanged();
            Log.d("input_test", "masuk adapter set");
        } else if (this.element.getLists() != null && this.element.getLists().size() > 0) {
            // Both overrides return null, so this adapter has no remote call; it is built over the
            // element's list.
            adapter = new InputAutoCompleteAdapter(fragment.getContext(), this.element.getLists()) {
                @Override
                public Observable createAutoCompleteCall(String query) {
                    return null;
                }

                @Override
                public List getAutoCompleteValues(Object data) {
                    return null;
                }
            };
            adapter.notifyDataSetChanged();
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Validation runs only for elements with their own adapter. For example, a required
            // field with text "  " trims to empty, so the error is set; typing "a" clears it. The
            // isError checks skip redundant setError calls.
            if (element.getAutoCompleteAdapter() != null) {
                if (element.getRequired() && (charSequence == null || charSequence.toString().trim().equals(""))) {
                    if (!element.isError())
                        element.setError(true);
                } else {
                    if (element.isError())
                        element.setError(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @BindingAdapter("autoCompleteTextChange")
    public static void setTextChange(AutoCompleteInputView view, TextWatcher textWatcher) {
        // Removing first stops a rebind with the same watcher from adding it twice.
        view.removeTextChangedListener(textWatcher);
        view.addTextChangedListener(textWatcher);
    }

    @BindingAdapter("autoCompleteAdapter")
    public static void setAutoCompleteAdapeter(AutoCompleteInputView view, InputAutoCompleteAdapter adapter) {
        view.setAdapter(adapter);
    }

    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            isFocused.set(b);

            // Runs on every focus change, whether focus is gained or lost.
            if (last)
                ((AutoCompleteInputView) view).setImeOptions(EditorInfo.IME_ACTION_DONE);

            // When focus leaves a required field whose value is still null, the value is written
            // as null again and the error is raised.
            if (!b && element.getRequired()) {
                if (element.getValue() == null) {
                    element.setValue(null);
                    element.setError(true);
                }
            }
        }
    };

    @BindingAdapter("autoCompleteFocusChange")
    public static void setAutoCompleteFocusChange(AutoCompleteInputView view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Stores the adapter's item object itself, not its text, and clears any error.
            element.setValue(adapterView.getAdapter().getItem(position));
            element.setError(false);
        }
    };

    @BindingAdapter("autoCompleteItemClick")
    public static void setAutoCompleteItemClick(AutoCompleteInputView view, AdapterView.OnItemClickListener clickListener) {
        view.setOnItemClickListener(clickListener);
    }

    @Override
    public void onElementChanged() {
        // Only fills a missing adapter, so once any adapter is set, a newer one from the element
        // is not picked up; the branches mirror the constructor.
        if (adapter == null) {
            if (element.getAutoCompleteAdapter() != null) {
                adapter = element.getAutoCompleteAdapter();
                adapter.notifyDataSetChanged();
                Log.d("input_test", "masuk adapter set onChange");
            } else if (element.getLists() != null && element.getLists().size() > 0) {
                adapter = new InputAutoCompleteAdapter(fragment.getContext(), element.getLists()) {
                    @Override
                    public Observable createAutoCompleteCall(String query) {
                        return null;
                    }

                    @Override
                    public List getAutoCompleteValues(Object data) {
                        return null;
                    }
                };
                adapter.notifyDataSetChanged();
            }
        }

        // Invalidates every bound property, so the view re-reads the value, the error and
        // getAdapter.
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // Clears the value and refreshes all bindings; the error flag stays as the element holds
        // it.
        element.setValue(null);
        notifyChange();
    }

    @BindingAdapter("imeOptions")
    public static void setImeOptions(AutoCompleteInputView view, boolean setDone) {
        // Passing false leaves the view's existing IME options untouched.
        if (setDone) {
            view.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }
}
