/*
 * Shows one RecyclerView row per DanaValue, each bound to a new InputDanaItemViewModel that also
 * knows the parent view model and the row index. Every holder keeps one NumberTextWatcher for its
 * amount field and resizes the field's length filter to leave room for thousands separators. Only
 * the final row, when the adapter was built with last set, turns the keyboard action into Done,
 * which hides the keyboard.
 */
package com.gallador.mobile.inputform.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.databinding.ItemInputDanaItemBinding;
import com.gallador.mobile.inputform.model.DanaValue;
import com.gallador.mobile.inputform.util.NumberTextWatcher;
import com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel;
import com.gallador.mobile.inputform.viewmodel.InputDanaViewModel;

import java.util.ArrayList;
import java.util.List;

public class InputDanaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DanaValue> listDana = new ArrayList<>();

    private InputDanaViewModel parentViewModel;
    /**
     * Marks whether this list ends the form; only the row at the final index gets the Done
     * behaviour.
     */
    private boolean last = false;

    private Fragment fragment;

    public InputDanaAdapter(Fragment _fragment, List<DanaValue> _data, InputDanaViewModel _parent, boolean _last) {
        super();
        fragment = _fragment;
        listDana = _data;
        parentViewModel = _parent;
        last = _last;
        // Item ids are simply positions, as returned by getItemId.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        ItemInputDanaItemBinding binding = ItemInputDanaItemBinding.inflate(layoutInflater, parent, false);
        return new InputDanaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // getAdapterPosition can be -1 while an update is pending; the list lookup then
            // throws, and the catch leaves the row unbound.
            int pos = holder.getAdapterPosition();
            if (holder instanceof InputDanaViewHolder) {
                InputDanaViewHolder binder = (InputDanaViewHolder) holder;
                binder.bind(listDana.get(pos), pos, (last && pos == listDana.size()-1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listDana.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class InputDanaViewHolder extends RecyclerView.ViewHolder {
        private ItemInputDanaItemBinding binding;
        private NumberTextWatcher numberTextWatcher;
        private int defaultImeOptions;

        public InputDanaViewHolder(ItemInputDanaItemBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
            defaultImeOptions = binding.tDanaJumlah.getImeOptions();
        }

        public void bind(DanaValue data, int currentPosition, boolean last) {
            // One watcher per holder, kept across rebinds of recycled views.
            if (numberTextWatcher == null) {
                numberTextWatcher = new NumberTextWatcher(binding.tDanaJumlah, null);
            }

            binding.setViewModel(new InputDanaItemViewModel(fragment, currentPosition, data, parentViewModel, last));

            // Removing before adding stops repeated binds from stacking the same watcher on the
            // field more than once.
            binding.tDanaJumlah.removeTextChangedListener(numberTextWatcher);
            binding.tDanaJumlah.addTextChangedListener(numberTextWatcher);

            // room for the thousands separators added by the text watcher
            int maxLength = parentViewModel.getMaxLength();
            // Counts the separators a number of maxLength digits needs. For 9 digits the loop goes
            // 9 to 6 to 3, which gives 2, so the filter allows 11 characters.
            int addLength = 0;
            while (maxLength > 3){
                maxLength -= 3;
                addLength++;
            }

            // A max length of -1 skips the loop and falls back to 13 characters. For 4 digits the
            // filter allows 4 + 1 = 5.
            int filter = parentViewModel.getMaxLength() != -1 ? (parentViewModel.getMaxLength() + addLength) : 13;
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(filter);

            binding.tDanaJumlah.setFilters(FilterArray);

            // Pressing Next, Done or Enter on the last field hides the soft keyboard and consumes
            // the event.
            if (last) {
                binding.tDanaJumlah.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.tDanaJumlah.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                // Holders are recycled, so a row that was once last gets its original IME option
                // back and its editor listener removed.
                binding.tDanaJumlah.setImeOptions(defaultImeOptions);
                binding.tDanaJumlah.setOnEditorActionListener(null);
            }

            // Applies the new view model at once, so the row shows its data in this bind instead
            // of on a later frame.
            binding.executePendingBindings();
        }


    }
}
