/*
 * Shows a list of images, pairing each URL with the File at the same index; every row gets a fresh
 * InputImageItemViewModel built from the hosting fragment, that pair, a 1-based number and the
 * shared parent InputImageViewModel. The row count comes from the file list, so the URL list needs
 * at least as many entries as the file list.
 */
package com.gallador.mobile.inputform.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.databinding.ItemInputImageItemBinding;
import com.gallador.mobile.inputform.viewmodel.InputImageItemViewModel;
import com.gallador.mobile.inputform.viewmodel.InputImageViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InputImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The constructor replaces these empty lists with the caller's own lists, held by reference, so
   * the caller's later changes show here once the adapter is notified.
   */
  private List<String> listUrl = new ArrayList<>();
  private List<File> listFile = new ArrayList<>();
  private InputImageViewModel parentViewModel;
  private Fragment fragment;

  public InputImageAdapter(Fragment fragment, List<String> listUrl, List<File> listFile,
                           InputImageViewModel parentViewModel) {
    this.fragment = fragment;
    this.listUrl = listUrl;
    this.listFile = listFile;
    this.parentViewModel = parentViewModel;
    // getItemId returns the position, so with stable ids on, an id follows the slot in the list
    // and not the image in it.
    setHasStableIds(true);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Create a new view.
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemInputImageItemBinding itemBinding = ItemInputImageItemBinding.inflate(inflater, parent, false);

    return new InputImageViewHolder(itemBinding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Get element from data set
    // and replace the contents of the view with that element

    try {
      // The holder's current adapter position is read instead of the position argument; the
      // displayed number is that index plus one, so index 0 shows as 1.
      int pos = holder.getAdapterPosition();
      if (holder instanceof InputImageViewHolder) {
        ((InputImageViewHolder) holder).bind(listUrl.get(pos), listFile.get(pos), pos + 1);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Return the size of the data set (invoked by layout manager)
  @Override
  public int getItemCount() {
    return listFile.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public class InputImageViewHolder extends RecyclerView.ViewHolder {

    private ItemInputImageItemBinding binding;

    public InputImageViewHolder(ItemInputImageItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * A new view model is made on each bind, and executePendingBindings applies it at once so a
     * recycled row does not show the previous image while waiting for the next frame.
     */
    public void bind(String url, File file, int number) {
      InputImageItemViewModel viewModel = new InputImageItemViewModel(
          fragment, url, file, number, parentViewModel);
      binding.setViewModel(viewModel);
      binding.executePendingBindings();
    }
  }
}
