/*
 * Shows one RecyclerView row per document, pairing an entry of the URL list with the file at the
 * same index. Each row gets a new InputDocumentItemViewModel holding the fragment, the URL, the
 * file, its 1-based number and the parent view model.
 */
package com.gallador.mobile.inputform.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.databinding.ItemInputDocumentItemBinding;
import com.gallador.mobile.inputform.viewmodel.InputDocumentItemViewModel;
import com.gallador.mobile.inputform.viewmodel.InputDocumentViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InputDocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Parallel to listFile by index; the two lists are expected to be the same length.
     */
    private List<String> listUrl = new ArrayList<>();
    private List<File> listFile = new ArrayList<>();

    private InputDocumentViewModel parentViewModel;

    private Fragment fragment;

    public InputDocumentAdapter(Fragment _fragment, List<String> _listUrl, List<File> _listFile, InputDocumentViewModel _parent) {
        super();
        fragment = _fragment;
        listUrl = _listUrl;
        listFile = _listFile;
        parentViewModel = _parent;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        ItemInputDocumentItemBinding binding = ItemInputDocumentItemBinding.inflate(layoutInflater, parent, false);
        return new InputDocumentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            int pos = holder.getAdapterPosition();
            if (holder instanceof InputDocumentAdapter.InputDocumentViewHolder) {
                InputDocumentViewHolder binder = (InputDocumentViewHolder) holder;
                // The item number is 1-based; for example, the first row is shown as 1. A URL list
                // shorter than the file list makes get throw, and the catch leaves that row
                // unbound.
                binder.bind(listUrl.get(pos), listFile.get(pos), pos + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the file list alone.
        return listFile.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class InputDocumentViewHolder extends RecyclerView.ViewHolder {
        private ItemInputDocumentItemBinding binding;

        public InputDocumentViewHolder(ItemInputDocumentItemBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }

        public void bind(String data, File file, int currentPosition) {
            binding.setViewModel(new InputDocumentItemViewModel(fragment, data, file, currentPosition, parentViewModel));
            binding.executePendingBindings();
        }
    }
}
