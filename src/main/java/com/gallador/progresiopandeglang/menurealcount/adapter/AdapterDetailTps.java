/*
 * Shows one read-only row per candidate pair, pairing each entry of the candidate list with the
 * vote count at the same index in the Terkirim record. The row count comes from the candidate list
 * alone, so the vote list may be shorter. Rows with no count entry keep whatever count text the
 * layout or a recycled view already holds. Images are fetched with Glide from the IpGenerator host
 * joined to each candidate's relative image path.
 */
package com.gallador.progresiopandeglang.menurealcount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gallador.api.util.IpGenerator;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.model.PaslonReal;
import com.gallador.progresiopandeglang.menurealcount.model.Terkirim;

import java.util.ArrayList;

public class AdapterDetailTps extends RecyclerView.Adapter<AdapterDetailTps.PilihTpsHolder> {

    private ArrayList<PaslonReal> mDataListPaslon;
    private Context context;
    private Terkirim mTerkirim;

    public class PilihTpsHolder extends RecyclerView.ViewHolder{
        private ImageView ivPaslon;
        private TextView tvNamaPaslon, tvJumlahSuara;

        public PilihTpsHolder(View itemView) {
            super(itemView);
            ivPaslon = itemView.findViewById(R.id.ivPaslon);
            tvNamaPaslon = itemView.findViewById(R.id.tvnamaPaslon);
            tvJumlahSuara = itemView.findViewById(R.id.tvJumlahSuara);

        }
    }

    /**
     * Holds the caller's list and record as given, not copies, so changes made to them later
     * appear on the next bind.
     */
    public AdapterDetailTps(Context context, ArrayList<PaslonReal> mDataListPaslon, Terkirim mTerkirim){

        this.context = context;
        this.mDataListPaslon = mDataListPaslon;
        this.mTerkirim = mTerkirim;
    }
    @NonNull
    @Override
    public PilihTpsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tps_layout, parent, false);
        return new PilihTpsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PilihTpsHolder holder, int position) {
        // The URL is built as host + "/" + relative path; for example, host H and path "img/a.png"
        // give "H/img/a.png". A half-size thumbnail shows while the full image loads, then the
        // full image cross-fades in.
        Glide.with(context).load(new IpGenerator(context).getIp() + "/" + mDataListPaslon.get(position).getUrlImagePaslon()).thumbnail(0.5f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivPaslon);
        holder.tvNamaPaslon.setText(mDataListPaslon.get(position).getNama());
        // The count is set only when the vote list is non-null and has an entry at this position.
        // Each entry is cast to CharSequence, so entries must be text, one per candidate position.
        if(mTerkirim.getListJmlSuara() != null && mTerkirim.getListJmlSuara().size() > position){
            holder.tvJumlahSuara.setText((CharSequence) mTerkirim.getListJmlSuara().get(position));
        }


    }

    @Override
    public int getItemCount() {
        // Only the candidate list sets the row count; a shorter vote list does not reduce it.
        return mDataListPaslon.size();
    }
}
