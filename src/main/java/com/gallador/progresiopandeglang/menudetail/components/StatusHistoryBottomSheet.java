/*
 * Drives a bottom sheet in the host activity that lists a status history. The constructor first
 * binds the BottomSheetBehavior to an existing layout with peek height 0, so the collapsed state
 * hides the sheet fully. It then finds the empty-state text and the RecyclerView, so the
 * activity's content view must already hold these ids. setDataStatusHistories either installs a
 * fresh adapter over the given list or shows the empty text, and callers open or close the sheet
 * through the exposed behavior. Each row shows the status name, date, editor and notes, with the
 * status coloured by its wording.
 */
package com.gallador.progresiopandeglang.menudetail.components;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.HistoryStatus;
import com.gallador.progresiopandeglang.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class StatusHistoryBottomSheet {

    public interface OnClickListener {
        public void onClick();
    }

    private Activity activity;
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    private RelativeLayout mSlidingLayout;
    private RecyclerView rvHistoryStatus;
    private TextView tvEmptyHistoryStatus;

    public StatusHistoryBottomSheet(Activity activity) {
        this.activity = activity;

        initSetBottomSheet();
        initSetView();
    }

    private void initSetView() {
        tvEmptyHistoryStatus = (TextView) activity.findViewById(R.id.tv_empty_history_status);
        rvHistoryStatus = activity.findViewById(R.id.rv_history_status);
        // Rows stack vertically; without a layout manager the RecyclerView would show nothing.
        rvHistoryStatus.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void initSetBottomSheet() {
        mSlidingLayout = (RelativeLayout) activity.findViewById(R.id.layout_history_status_activity);

        mBottomSheetBehavior = BottomSheetBehavior.from(mSlidingLayout);
        mBottomSheetBehavior.setPeekHeight(0);
        // Both callbacks are empty, so state changes and sliding trigger no extra work here.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public void setDataStatusHistories(List<HistoryStatus> histories) {
        // Null and empty lists are treated alike: the empty text shows and any previous adapter is
        // removed, so old rows vanish.
        if (histories != null && histories.size() > 0) {
            // INVISIBLE hides the empty text but keeps its layout space.
            tvEmptyHistoryStatus.setVisibility(View.INVISIBLE);
            // A new adapter on each call means no change notification is needed; the list is held
            // by reference, not copied.
            StatusHistoryAdapter adapter = new StatusHistoryAdapter();
            adapter.setHistoryStatuses(histories);
            rvHistoryStatus.setAdapter(adapter);
        } else {
            tvEmptyHistoryStatus.setVisibility(View.VISIBLE);
            rvHistoryStatus.setAdapter(null);
        }
    }

    /**
     * Gives callers the behavior so they can change the sheet's state, such as expanding it to
     * show the list.
     */
    public BottomSheetBehavior<View> getmBottomSheetBehavior() {
        return mBottomSheetBehavior;
    }

    private class MViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStatus;
        private TextView tvDate;
        private TextView tvEditor;
        private TextView tvNotes;

        MViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvEditor = itemView.findViewById(R.id.tv_editor);
            tvNotes = itemView.findViewById(R.id.tv_notes);
        }

        void onBind(HistoryStatus status) {
            // Builders are created on each bind, so a recycled row never accumulates an earlier
            // prefix or value.
            StringBuilder strBuilderEditor = new StringBuilder("Diubah Oleh: ");
            StringBuilder strBuilderNotes = new StringBuilder("Catatan: ");

            // statusName must be non-null, since toLowerCase is called on it.
            String statusName = status.getStatusName();
            // The match ignores case and looks for a substring. Names containing "disetujui" turn
            // dark green and "ditolak" dark red, while other names get the row's plain text colour
            // (tvDate's), so a recycled row does not keep the previous status colour.
            if (statusName.toLowerCase().contains("disetujui")) {
                tvStatus.setTextColor(Color.parseColor("#1B5E20"));
            } else if (statusName.toLowerCase().contains("ditolak")) {
                tvStatus.setTextColor(Color.parseColor("#B71C1C"));
            } else {
                tvStatus.setTextColor(tvDate.getTextColors());
            }
            tvStatus.setText(status.getStatusName());

            tvDate.setText(status.getCreateTime());

            // A null verifier name is appended as the text "null", as StringBuilder does.
            tvEditor.setText(strBuilderEditor.append(status.getVerifierName()));

            // Notes fall back to "Tidak Ada" when the description is null or empty, e.g. an empty
            // description gives "Catatan: Tidak Ada".
            strBuilderNotes.append(
                    (status.getDescription() != null && !status.getDescription().isEmpty()) ?
                            status.getDescription() : "Tidak Ada");
            tvNotes.setText(strBuilderNotes);
        }
    }

    private class StatusHistoryAdapter extends RecyclerView.Adapter<MViewHolder> {
        private List<HistoryStatus> historyStatuses = new ArrayList<>();

        public StatusHistoryAdapter() {
            super();
        }

        public void setHistoryStatuses(List<HistoryStatus> histories) {
            // Stores the caller's list itself and does not notify; the outer class calls this
            // before setAdapter, so the first layout already sees the data.
            historyStatuses = histories;
        }

        @Override
        public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
            holder.onBind(historyStatuses.get(position));
        }

        @NonNull
        @Override
        public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_history, parent, false);
            return new MViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return historyStatuses.size();
        }
    }
}
