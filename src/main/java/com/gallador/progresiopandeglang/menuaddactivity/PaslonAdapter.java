/*
 * Binds Datum items into RecyclerView cells showing a Glide-loaded photo and a name, painting one
 * selected cell red and the rest light gray. onUpdatePaslon supplies the list, optionally with a
 * draft position that forces the highlight. A tap clears the draft, records the tapped row,
 * reports the Datum to AddActivityListener and rebinds all cells. getUrlImage resolves each photo
 * value into a URL, joining relative paths to the IpGenerator address.
 */
package com.gallador.progresiopandeglang.menuaddactivity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gallador.api.retrofit.model.modelLogin.modelPaslon.Datum;
import com.gallador.api.util.IpGenerator;
import com.gallador.progresiopandeglang.R;

import java.util.ArrayList;

public class PaslonAdapter extends RecyclerView.Adapter<PaslonAdapter.PaslonHolder> {
    private AddActivityListener addActivityListener;
    private Context context;
    private ArrayList<Datum> dataListPaslon;
    /**
     * -1 means no forced selection; any other value overrides row on each bind until a tap resets
     * it.
     */
    private int positionDraft = -1;
    /**
     * Highlighted index; Java's default 0 means the first cell is red before any tap or draft.
     */
    private int row;

    public class PaslonHolder extends RecyclerView.ViewHolder {
        private ImageView ivPaslon;
        private LinearLayout llPaslon;
        private TextView tvNamaPaslon;

        public PaslonHolder(View itemView) {
            super(itemView);
            this.ivPaslon = (ImageView) itemView.findViewById(R.id.ivPaslon);
            this.tvNamaPaslon = (TextView) itemView.findViewById(R.id.tvNamaPaslon);
            this.llPaslon = (LinearLayout) itemView.findViewById(R.id.ll_paslon);
        }
    }

    public PaslonAdapter(Context context, AddActivityListener addActivityListener) {
        this.context = context;
        this.dataListPaslon = new ArrayList<>();
        this.addActivityListener = addActivityListener;
    }

    /**
     * Stores the caller's list object itself; getItemCount reads its size without a null check, so
     * the list passed here must not be null.
     */
    public void onUpdatePaslon(ArrayList<Datum> dataListPaslon) {
        this.dataListPaslon = dataListPaslon;
        notifyDataSetChanged();
    }

    /**
     * Example: onUpdatePaslon(list, 2) makes every bind set row to 2, so cell 2 is red until a tap
     * picks another.
     */
    public void onUpdatePaslon(ArrayList<Datum> dataListPaslon, int positionDraft) {
        this.dataListPaslon = dataListPaslon;
        this.positionDraft = positionDraft;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaslonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaslonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.paslon_adapter_layout, parent, false));
    }

    public String getUrlImage(String image) {
        try {
            if (image.startsWith("http:") || image.startsWith("https:")) {
                return image;
            }
            if (image.startsWith("//")) {
                return "http:" + image;
            }
            return new IpGenerator(this.context).getIp() + "/" + image;
        } catch (Exception e) {
            Log.d("cek error", "getUrlCuaca: ", e);
            return null;
        }
    }

    public void onBindViewHolder(@NonNull PaslonHolder holder, final int position) {
        ArrayList<Datum> dataListPaslon = this.dataListPaslon;
        if (dataListPaslon != null && dataListPaslon.size() > 0) {
            // The photo value goes through String.valueOf before URL resolution.
            Glide.with(this.context).load(getUrlImage(String.valueOf(this.dataListPaslon.get(position).getFotoPaslon()))).thumbnail(0.5f).transition(DrawableTransitionOptions.withCrossFade()).into(holder.ivPaslon);
            holder.tvNamaPaslon.setText(this.dataListPaslon.get(position).getNamaPaslon());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Must reset the draft before rebinding; otherwise the bind below would
                    // restore positionDraft into row and hide the tap.
                    PaslonAdapter.this.positionDraft = -1;
                    PaslonAdapter.this.row = position;
                    PaslonAdapter.this.addActivityListener.onClickPaslon((Datum) PaslonAdapter.this.dataListPaslon.get(position));
                    // Rebinds everything so both the old and the new selected cell get repainted.
                    PaslonAdapter.this.notifyDataSetChanged();
                }
            });
            // Checked on every bind, so a draft keeps overriding row until a tap clears it.
            if (this.positionDraft != -1) {
                this.row = this.positionDraft;
            }
            if (this.row == position) {
                holder.llPaslon.setBackgroundColor(this.context.getResources().getColor(R.color.red));
            } else {
                holder.llPaslon.setBackgroundColor(this.context.getResources().getColor(R.color.light_gray));
            }
        }
    }

    public int getItemCount() {
        return this.dataListPaslon.size();
    }
}
