/*
 * Holds the list of opening-hours rows for one form element and writes the same OpeningHourValue
 * back as the element's value after each list change. A null entry stands for a row not yet
 * filled. InputOpeningHourAdapter shows the list, and its rows call back into setJam and
 * kurangiJam with their position. setJam drops a row instead of storing it when an equal item sits
 * at another position, and the required-field error is recomputed only when a row asks for it.
 * Reset leaves a single empty row.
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

import com.gallador.mobile.inputform.adapter.InputOpeningHourAdapter;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.model.OpeningHourValue;

import java.util.ArrayList;
import java.util.List;

public class InputOpeningHourViewModel extends BaseObservable
        implements
        InputElementChangedListener,
        InputElementResetListener {

    private Fragment fragment;
    private InputElement element;
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    private InputOpeningHourAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Once passed to element.setValue or taken from the element, this object is what the element
     * holds, so item edits here show through the element.
     */
    private OpeningHourValue value = new OpeningHourValue();

    /**
     * An element without a value starts with one empty row; otherwise its existing value is
     * adopted. The adapter receives the live items list, so list changes here are followed by
     * notifyDataSetChanged.
     */
    public InputOpeningHourViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
        this.element.setResetListener(this);
        if (this.element.getOpeningHourValue() == null){
            setupJam();
        } else {
            value = this.element.getOpeningHourValue();
        }
        adapter = new InputOpeningHourAdapter(fragment, value.getItems(), this);
        layoutManager = new LinearLayoutManager(fragment.getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * Collects days from every filled row; a day used in two rows appears twice.
     */
    public List<Integer> getSelectedHari(){
        List<Integer> temp = new ArrayList<>();
        if (value != null){
            for (OpeningHourValue.Item item : value.getItems()){
                if (item != null && item.getDays() != null){
                    temp.addAll(item.getDays());
                }
            }
        }
        return temp;
    }

    /**
     * Writes the new one-row value into the element immediately, so the element holds a value as
     * soon as construction ends.
     */
    public void setupJam(){
        value = new OpeningHourValue();
        value.getItems().clear();
        value.getItems().add(null);
        element.setValue(value);
    }

    public void tambahJam(){
        value.getItems().add(null);
        element.setValue(value);
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes by index; a pos outside the list throws IndexOutOfBoundsException.
     */
    public void kurangiJam(int pos){
        value.getItems().remove(pos);
        element.setValue(value);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only required elements are checked: any null row, or any row with no days, sets the error;
     * otherwise the error is cleared.
     */
    private void checkError(){
        if (element.getRequired()){
            boolean empty = false;
            for (OpeningHourValue.Item item : value.getItems()){
                if (item == null){
                    empty = true;
                } else if (item.getDays() == null){
                    empty = true;
                } else if (item.getDays() != null && item.getDays().size() == 0){
                    empty = true;
                }
            }
            element.setError(empty);
        }

    }

    public String getInputTitle(){
        return element.getTitleText();
    }

    public InputElementType getInputType(){
        return element.getInputType();
    }

    /**
     * Called by a row with its current item. For example, if rows 0 and 1 hold equal items, the
     * call from row 1 removes row 1 instead of storing a duplicate.
     */
    public void setJam(int pos, OpeningHourValue.Item item, boolean double_check){
        if (!isValueExist(pos, item)){
            value.getItems().set(pos, item);
            element.setValue(value);
            if (double_check){
               checkError();
            }
        } else {
            kurangiJam(pos);
        }
    }

    /**
     * Compares with Item.equals against every other position; the item must be non-null, which
     * each row ensures by creating one in its own setJam.
     */
    private boolean isValueExist(int pos, OpeningHourValue.Item item){
        boolean found = false;
        for (int i = 0; i < value.getItems().size(); i++){
            if(i != pos){
                if (item.equals(value.getItems().get(i))){
                    found = true;
                }
            }
        }
        return found;
    }

    public boolean getRequired(){
        return element.getRequired();
    }

    public boolean getShowRequired(){
        return element.getShowRequired();
    }

    public boolean getIsError(){
        return element.isError();
    }

    public InputOpeningHourAdapter getAdapter(){
        return adapter;
    }

    public RecyclerView.LayoutManager getLayoutManager(){
        return layoutManager;
    }



    @BindingAdapter("checkedChange")
    public static void setCheckedChange(CheckBox cb, CompoundButton.OnCheckedChangeListener checkedListener)
    {
        cb.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void onElementChanged() {
        notifyChange();
    }

    @Override
    public void onElementReset() {
        value.getItems().clear();
        value.getItems().add(null);
        // The element is cleared, but the held value keeps its single empty row and is written
        // back on the next setJam, tambahJam or kurangiJam.
        element.setValue(null);
        adapter.notifyDataSetChanged();
        notifyChange();
    }
}
