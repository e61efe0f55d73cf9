/*
 * Shows grid choices and highlights the one whose id and text both match currentValue. Each holder
 * passes itself to its item view model as the selection listener. A pick stores the new value in
 * the adapter, rebinds every row so the highlight moves, and then forwards the value to the outer
 * listener.
 */
package com.gallador.mobile.inputform.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.databinding.ItemInputSpinnerGridItemBinding;
import com.gallador.mobile.inputform.model.SpinnerGridItem;
import com.gallador.mobile.inputform.model.SpinnerPopupListener;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerGridItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class InputSpinnerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<SpinnerGridItem> listIsi = new ArrayList<>();
  /**
   * Held as Object but cast to SpinnerGridItem in onBindViewHolder, so any non-null value set here
   * must be a SpinnerGridItem.
   */
  private Object currentValue;
  private Fragment fragment;
  private SpinnerPopupListener spinnerPopupListener;

  public InputSpinnerGridAdapter(Fragment fragment, List<SpinnerGridItem> listIsi,
                                 Object currentValue, SpinnerPopupListener spinnerPopupListener) {
    this.fragment = fragment;
    this.listIsi = listIsi;
    this.currentValue = currentValue;
    this.spinnerPopupListener = spinnerPopupListener;
    setHasStableIds(true);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Create a new view.
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemInputSpinnerGridItemBinding itemBinding = ItemInputSpinnerGridItemBinding.inflate(inflater, parent, false);

    return new InputSpinnerGridItemViewHolder(itemBinding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Get element from data set
    // and replace the contents of the view with that element

    try {
      int pos = holder.getAdapterPosition();
      if (holder instanceof InputSpinnerGridItemViewHolder) {
        // Both fields must match: an item with id 5 and text "A" is not selected when currentValue
        // has id 5 and text "B".
        boolean selected = (currentValue != null &&
            listIsi.get(pos).getId() == ((SpinnerGridItem) currentValue).getId() &&
            listIsi.get(pos).getText().equals(((SpinnerGridItem) currentValue).getText()));
        ((InputSpinnerGridItemViewHolder) holder).bind(listIsi.get(pos), selected);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Return the size of the data set (invoked by layout manager)
  @Override
  public int getItemCount() {
    return listIsi.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * The holder acts as the listener so that the item view model's selection reaches the adapter's
   * currentValue and notifyDataSetChanged through this inner class.
   */
  public class InputSpinnerGridItemViewHolder extends RecyclerView.ViewHolder implements SpinnerPopupListener {

    private ItemInputSpinnerGridItemBinding binding;

    public InputSpinnerGridItemViewHolder(ItemInputSpinnerGridItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(SpinnerGridItem item, boolean selected) {
      InputSpinnerGridItemViewModel viewModel = new InputSpinnerGridItemViewModel(fragment,
          item, selected, this);

      binding.setViewModel(viewModel);
      binding.executePendingBindings();
    }

    @Override
    public void onItemSelected(Object value) {
      // The value is stored before the refresh, so the rebind that notifyDataSetChanged triggers
      // marks the new choice and clears the old one.
      currentValue = value;
      notifyDataSetChanged();

      // The outer listener is optional; without it, the selection only changes the highlight.
      if (spinnerPopupListener != null) {
        spinnerPopupListener.onItemSelected(value);
      }
    }
  }
}
