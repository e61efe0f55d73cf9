/*
 * Shows opening-hour entries, one row per OpeningHourValue.Item, each bound to a new
 * InputOpeningHourItemViewModel that receives the fragment, the row's zero-based index, the item
 * and the shared InputOpeningHourViewModel. Unlike the other adapters here, it leaves stable ids
 * off and relies on RecyclerView's default ids. It also passes the index unchanged instead of
 * turning it into a 1-based number.
 */
package com.gallador.mobile.inputform.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.databinding.ItemInputOpeningHourItemBinding;
import com.gallador.mobile.inputform.model.OpeningHourValue;
import com.gallador.mobile.inputform.viewmodel.InputOpeningHourItemViewModel;
import com.gallador.mobile.inputform.viewmodel.InputOpeningHourViewModel;

import java.util.ArrayList;
import java.util.List;

public class InputOpeningHourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The constructor assigns the caller's list itself, so entries that are added or removed there
   * change the row count once the adapter is notified.
   */
  private List<OpeningHourValue.Item> listTime = new ArrayList<>();
  private InputOpeningHourViewModel parentViewModel;
  private Fragment fragment;

  public InputOpeningHourAdapter(Fragment fragment, List<OpeningHourValue.Item> listTime,
                                 InputOpeningHourViewModel parentViewModel) {
    this.fragment = fragment;
    this.listTime = listTime;
    this.parentViewModel = parentViewModel;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Create a new view.
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemInputOpeningHourItemBinding itemBinding = ItemInputOpeningHourItemBinding.
        inflate(inflater, parent, false);

    return new InputOpeningHourViewHolder(itemBinding);
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Get element from data set
    // and replace the contents of the view with that element

    try {
      // The holder's current adapter position is passed as-is, so the first row gets 0 and the
      // item view model receives the same index the list uses.
      int pos = holder.getAdapterPosition();
      if (holder instanceof InputOpeningHourViewHolder) {
        ((InputOpeningHourViewHolder) holder).bind(pos, listTime.get(pos));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Return the size of the data set (invoked by layout manager)
  @Override
  public int getItemCount() {
    return listTime.size();
  }

  public class InputOpeningHourViewHolder extends RecyclerView.ViewHolder {

    private ItemInputOpeningHourItemBinding binding;

    public InputOpeningHourViewHolder(ItemInputOpeningHourItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * A fresh view model is built for every bind and applied at once with executePendingBindings,
     * so a recycled row never keeps the previous entry's values.
     */
    public void bind(int position, OpeningHourValue.Item item) {
      InputOpeningHourItemViewModel viewModel = new InputOpeningHourItemViewModel(fragment,
        position, item, parentViewModel);

      binding.setViewModel(viewModel);

      binding.executePendingBindings();
    }
  }
}
