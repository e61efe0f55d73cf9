/*
 * Lists the vote count reported for each candidate pair, one row per candidate, and can tint the
 * candidate name with a color string at the same index. Three parallel lists are read by row
 * position: the candidate list sets the row count, and the color and count lists may be shorter.
 * When the count list has no entry at a bound position, binding pads it in place with "0" entries.
 * The caller's count list therefore grows as rows are shown.
 */
package com.gallador.progresiopandeglang.menurealcount.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.model.PaslonReal;

import java.util.ArrayList;

public class AdapterJmlVotePaslon extends RecyclerView.Adapter<AdapterJmlVotePaslon.JmlVoteHolder> {

    private ArrayList<String> mDataListterkirim,mDataColor;
    private ArrayList<PaslonReal> mDataPaslonterkirim;
    /**
     * Each adapter holds the context passed to its own constructor.
     */
    private Context mContext;
    private int counter = 0;
    private int mPosisi = -1;

    public class JmlVoteHolder extends RecyclerView.ViewHolder{
        private TextView tvKandidat;
        private TextView tvJmlSuara;
        public JmlVoteHolder(View itemView) {
            super(itemView);
            tvKandidat = itemView.findViewById(R.id.tvKandidat);
            tvJmlSuara = itemView.findViewById(R.id.jml_suara);
        }
    }
    public AdapterJmlVotePaslon(Context context,ArrayList<String> mDataListterkirim,ArrayList<PaslonReal> mDataPaslonterkirim, ArrayList<String> mDataColor){
        mContext = context;
        this.mDataListterkirim = mDataListterkirim;
        this.mDataPaslonterkirim = mDataPaslonterkirim;
        this.mDataColor = mDataColor;
    }
    @NonNull
    @Override
    public JmlVoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_jml_vote_paslon_layout,parent,false);
        return new JmlVoteHolder(v);
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull JmlVoteHolder holder, int position) {

        // getItemCount is the size of this same list, so this branch runs for every row that is
        // bound.
        if(mDataPaslonterkirim.size() > 0){
            holder.tvKandidat.setText(mDataPaslonterkirim.get(position).getNama());

            for(int i = 0; i < mDataColor.size(); i++){

                Log.d("isiwarna","onBindViewHolder color"+mDataColor.get(i));
            }
            // A color is applied only for a non-empty string at this index, and Color.parseColor
            // throws IllegalArgumentException on text it cannot parse. Rows with no color keep the
            // background of a recycled view.
            if(mDataColor != null && mDataColor.size()>position) {
                if(mDataColor.get(position) != null && !mDataColor.get(position).equals("")){
                    holder.tvKandidat.setBackgroundColor(Color.parseColor(mDataColor.get(position)));
                }


            }

            // Missing vote counts are padded with "0" so each candidate shows a value
            try{
                holder.tvJmlSuara.setText(mDataListterkirim.get(position));
            }catch (Exception ea){
                // Example: with 3 candidates and counts ["5"], binding position 2 fails on get(2).
                // The loop adds "0" until the size equals 2, and add(2,"0") then gives
                // ["5","0","0"], so the row shows "0". The loop stops at the size equal to the
                // position, which keeps the insert index valid.
                if(mDataListterkirim.size() < mDataPaslonterkirim.size()){
                    while(mDataListterkirim.size() < position){
                        mDataListterkirim.add("0");
                    }
                    mDataListterkirim.add(position,"0");
                    holder.tvJmlSuara.setText(mDataListterkirim.get(position));
                }else {
                    holder.tvJmlSuara.setText(mDataListterkirim.get(position));
                }

            }

        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the candidate list, not the count or color lists.
        return mDataPaslonterkirim.size();
    }
}
