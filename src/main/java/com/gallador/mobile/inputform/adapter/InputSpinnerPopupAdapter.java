/*
 * Lists arbitrary objects as popup choices and marks as selected any row whose toString text
 * equals that of currentValue. Each holder passes itself to its item view model as the selection
 * listener. A pick updates currentValue, rebinds all rows so the mark moves, and then forwards the
 * value to the outer listener.
 */
package com.gallador.mobile.inputform.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.databinding.ItemInputSpinnerPopupItemBinding;
import com.gallador.mobile.inputform.model.SpinnerPopupListener;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerPopupItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class InputSpinnerPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Items can be of any type; the only thing compared for selection is their toString text.
   */
  private List<Object> listIsi = new ArrayList<>();
  private Object currentValue;
  private Fragment fragment;
  private SpinnerPopupListener spinnerPopupListener;

  public InputSpinnerPopupAdapter(Fragment fragment, List<Object> listIsi, Object currentValue,
                                  SpinnerPopupListener spinnerPopupListener) {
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
    ItemInputSpinnerPopupItemBinding itemBinding = ItemInputSpinnerPopupItemBinding.inflate(inflater, parent, false);

    return new InputSpinnerPopupItemViewHolder(itemBinding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Get element from data set
    // and replace the contents of the view with that element

    try {
      int pos = holder.getAdapterPosition();
      if (holder instanceof InputSpinnerPopupItemViewHolder) {
        // Only text is compared, so an Integer 3 and a String "3" count as the same value, and
        // every row whose text matches is marked.
        boolean selected = (currentValue != null &&
            listIsi.get(pos).toString().equals(currentValue.toString()));
        ((InputSpinnerPopupItemViewHolder) holder).bind(listIsi.get(pos), selected);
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
    // With stable ids on, each id is simply the row's position.
    return position;
  }

  public class InputSpinnerPopupItemViewHolder extends RecyclerView.ViewHolder implements SpinnerPopupListener {

    private ItemInputSpinnerPopupItemBinding binding;

    public InputSpinnerPopupItemViewHolder(ItemInputSpinnerPopupItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(Object item, boolean selected) {
      InputSpinnerPopupItemViewModel viewModel = new InputSpinnerPopupItemViewModel(fragment,
          item, selected, this);

      binding.setViewModel(viewModel);
      binding.executePendingBindings();
    }

    /**
     * The stored value is what onBindViewHolder compares against, so it is set before
     * notifyDataSetChanged rebinds the rows; the outer listener is called last and only when one
     * was given.
     */
    @Override
    public void onItemSelected(Object value) {
      currentValue = value;
      notifyDataSetChanged();

      if (spinnerPopupListener != null) {
        spinnerPopupListener.onItemSelected(value);
      }
    }
  }
}
