/*
 * Renders checklist entries from listIsi and marks those that also appear in listSelected. For a
 * selected entry, the row also gets the matching object taken from listSelected. A holder creates
 * its InputSpinnerChecklistItemViewModel on the first bind and resets that same object on later
 * binds. The enabled and showDropDownIcon flags apply to every row alike, and the listener is
 * passed through to each view model.
 */
package com.gallador.mobile.inputform.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.databinding.ItemInputSpinnerChecklistItemBinding;
import com.gallador.mobile.inputform.model.SpinnerChecklistItem;
import com.gallador.mobile.inputform.model.SpinnerChecklistListener;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class InputSpinnerChecklistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * listIsi is the full set of rows, while listSelected may be null, in which case no row is
   * selected.
   */
  private List<SpinnerChecklistItem> listIsi = new ArrayList<>();
  private List<SpinnerChecklistItem> listSelected = new ArrayList<>();
  private Fragment fragment;
  private SpinnerChecklistListener listener;
  private boolean enabled = false;
  private boolean showDropDownIcon = true;

  public InputSpinnerChecklistAdapter(Fragment fragment, List<SpinnerChecklistItem> listIsi,
                                      List<SpinnerChecklistItem> listSelected,
                                      SpinnerChecklistListener listener, boolean enabled,
                                      boolean showDropDownIcon) {
    this.fragment = fragment;
    this.listIsi = listIsi;
    this.listSelected = listSelected;
    this.listener = listener;
    this.enabled = enabled;
    this.showDropDownIcon = showDropDownIcon;
    setHasStableIds(true);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Create a new view.
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemInputSpinnerChecklistItemBinding itemBinding = ItemInputSpinnerChecklistItemBinding.
        inflate(inflater, parent, false);

    return new InputSpinnerChecklistItemViewHolder(itemBinding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Get element from data set
    // and replace the contents of the view with that element

    try {
      int pos = holder.getAdapterPosition();
      if (holder instanceof InputSpinnerChecklistItemViewHolder) {
        boolean selected = false;

        // contains and indexOf both rely on SpinnerChecklistItem equality, so the object handed
        // over as the selected item is the first entry in listSelected equal to this row's item.
        if (listSelected != null &&
            listSelected.contains(listIsi.get(pos))) {
          selected = true;
        }

        if (selected) {
          ((InputSpinnerChecklistItemViewHolder) holder).bind(listIsi.get(pos),
              listSelected.get(listSelected.indexOf(listIsi.get(pos))), true);
        }
        else {
          ((InputSpinnerChecklistItemViewHolder) holder).bind(listIsi.get(pos),
              null, false);
        }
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

  /**
   * For example, the third item with id -1 gets Long.MIN_VALUE + 2, while an item with id 7 keeps
   * 7.
   */
  @Override
  public long getItemId(int position) {
    // An id of -1 means none, so the position counted up from Long.MIN_VALUE is used instead.
    // Because stable ids are on, this keeps a fallback apart from the other items' ids.
    return (listIsi.get(position).getId() != -1) ? listIsi.get(position).getId()
        : Long.MIN_VALUE + position;
  }

  public class InputSpinnerChecklistItemViewHolder extends RecyclerView.ViewHolder {

    private ItemInputSpinnerChecklistItemBinding binding;

    public InputSpinnerChecklistItemViewHolder(ItemInputSpinnerChecklistItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(SpinnerChecklistItem item, SpinnerChecklistItem selectedItem,
                     boolean selected) {
      // The first bind on a holder creates the view model; a recycled holder instead passes the
      // new row's values into its existing view model through setViewModel.
      if (binding.getViewModel() == null) {
        binding.setViewModel(new InputSpinnerChecklistItemViewModel(fragment, item, selectedItem,
            listener, selected, enabled, showDropDownIcon));
      }
      else {
        binding.getViewModel().setViewModel(fragment, item, selectedItem,
            listener, selected, enabled, showDropDownIcon);
      }

      // Applies the changed bindings immediately so a reused row does not briefly show the
      // previous entry's state.
      binding.executePendingBindings();
    }
  }
}
