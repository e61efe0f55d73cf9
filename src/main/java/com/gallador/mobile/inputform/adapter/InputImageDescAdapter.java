/*
 * Shows one editable description row per string, numbered from 1, each bound to a new
 * InputImageDescItemViewModel that also gets the fragment and the parent InputImageViewModel. When
 * the adapter is built with last set, the final row's input gets a Done action that hides the
 * keyboard instead of moving focus on. Every other row has its original keyboard action restored,
 * because holders are recycled between positions.
 */
package com.gallador.mobile.inputform.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.databinding.ItemInputImageDescItemBinding;
import com.gallador.mobile.inputform.viewmodel.InputImageDescItemViewModel;
import com.gallador.mobile.inputform.viewmodel.InputImageViewModel;

import java.util.ArrayList;
import java.util.List;

public class InputImageDescAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<String> listDesc = new ArrayList<>();
  private InputImageViewModel parentViewModel;
  /**
   * Whether this list ends the form; only when true can the final row get the Done behaviour.
   */
  private boolean last;
  private Fragment fragment;

  public InputImageDescAdapter(Fragment fragment, List<String> listDesc,
                               InputImageViewModel parentViewModel, boolean last) {
    this.fragment = fragment;
    this.listDesc = listDesc;
    this.parentViewModel = parentViewModel;
    this.last = last;
    setHasStableIds(true);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Create a new view.
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemInputImageDescItemBinding itemBinding = ItemInputImageDescItemBinding.inflate(inflater, parent, false);

    return new InputImageViewHolder(itemBinding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Get element from data set
    // and replace the contents of the view with that element

    try {
      // The item flag is true only for the final index and only when the adapter flag is set: with
      // 3 descriptions and last true, index 2 gets true and indexes 0 and 1 get false; with last
      // false, every row gets false.
      int pos = holder.getAdapterPosition();
      if (holder instanceof InputImageViewHolder) {
        ((InputImageViewHolder) holder).bind(pos + 1, listDesc.get(pos),
            last && pos == listDesc.size() - 1);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Return the size of the data set (invoked by layout manager)
  @Override
  public int getItemCount() {
    return listDesc.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public class InputImageViewHolder extends RecyclerView.ViewHolder {

    private ItemInputImageDescItemBinding binding;
    /**
     * Read from the inflated layout once, so a holder that was last and is reused for another row
     * can go back to the keyboard action the layout declares.
     */
    private final int defaultImeOptions;

    public InputImageViewHolder(ItemInputImageDescItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      this.defaultImeOptions = binding.tInput.getImeOptions();
    }

    public void bind(int number, String desc, boolean last) {
      InputImageDescItemViewModel viewModel = new InputImageDescItemViewModel(fragment,
          number, desc, parentViewModel, last);
      binding.setViewModel(viewModel);

      // Both branches set the action and the listener, because a holder recycled from the last
      // position would otherwise keep the Done action and its listener.
      if (last) {
        binding.tInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.tInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Next, Done or the Enter key all end editing here; the || checks stop at the first
            // match, so the key event is only read when the action id is neither Next nor Done.
            if (actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
              InputMethodManager imm = (InputMethodManager) v.getContext()
                  .getSystemService(Context.INPUT_METHOD_SERVICE);
              // Hides the soft keyboard attached to this field's window; returning true marks the
              // action as handled so the default next-field move does not run.
              imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
              return true;
            }
            return false;
          }
        });
      } else {
        binding.tInput.setImeOptions(defaultImeOptions);
        binding.tInput.setOnEditorActionListener(null);
      }

      // Applies the new view model right away, after the keyboard action is set, so the row shows
      // its text before it is drawn.
      binding.executePendingBindings();
    }
  }
}
