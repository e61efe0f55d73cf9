/*
 * Shows a list of areas as rows of text in a RecyclerView and reports a tapped row to an
 * AreaSelected listener. Each entry is a list of strings read by position: index 1 is the label,
 * index 2 is an optional level, and the whole entry is passed back on click. The type given at
 * construction chooses which of the four callbacks receives the tap, so the same adapter serves
 * each step of a picker.
 */
package com.gallador.login.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallador.login.R;

import java.util.ArrayList;
import java.util.List;

public class ListLocationAdapter extends RecyclerView.Adapter<ListLocationAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, and read directly by getItemCount and by each bind.
     */
    private ArrayList<List<String>> areaList;
    private AreaSelected areaSelected;
    /**
     * 1 routes taps to onDistrictSelected, 2 to onVillageSelected and 4 to onRtSelected; any other
     * value, such as 3, goes to onAreaSearch.
     */
    private int type;

    public ListLocationAdapter(ArrayList<List<String>> areaList, AreaSelected areaSelected, int type) {
        this.areaList = areaList;
        this.areaSelected = areaSelected;
        this.type = type;
    }

    public interface AreaSelected {
        void onAreaSearch(List<String> loc_id);
        void onDistrictSelected(List<String> loc_id);
        void onVillageSelected(List<String> loc_id);

        void onRtSelected(List<String> s);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvAreaName;
        /**
         * Padding captured from the inflated layout so that a recycled holder can be put back to
         * its original state before the indent is decided.
         */
        private final int padLeft, padTop, padRight, padBottom;

        public ViewHolder(View view) {
            super(view);
            tvAreaName = (TextView) view.findViewById(R.id.tvAreaName);
            padLeft = tvAreaName.getPaddingLeft();
            padTop = tvAreaName.getPaddingTop();
            padRight = tvAreaName.getPaddingRight();
            padBottom = tvAreaName.getPaddingBottom();
        }
    }

    @Override
    public ListLocationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ListLocationAdapter.ViewHolder holder, final int position) {
        holder.tvAreaName.setText(areaList.get(position).get(1));
        // Entries with a level column not containing "2" are indented; entries without it are ignored
        holder.tvAreaName.setPadding(holder.padLeft, holder.padTop, holder.padRight, holder.padBottom);
        try {
            if(!areaList.get(position).get(2).contains("2")) {
                holder.tvAreaName.setPadding(40, 0, 0, 0);
            }
        } catch (Exception e) {

        }
        // The listener is replaced on every bind and captures the bound position, so a recycled
        // view always reports the row it currently shows.
        holder.tvAreaName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type == 1) {
                    areaSelected.onDistrictSelected(areaList.get(position));
                } else if(type == 2) {
                    areaSelected.onVillageSelected(areaList.get(position));
                }else if(type == 4){
                    areaSelected.onRtSelected(areaList.get(position));
                }else {
                    areaSelected.onAreaSearch(areaList.get(position));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return areaList.size();
    }
}
