/*
 * Binds Category items into RecyclerView cells showing a Glide-loaded image and a name, painting
 * one selected cell red and the rest light gray. The host pushes data through onUpdateKategori,
 * optionally with a draft position that forces the highlight. A tap clears the draft, records the
 * tapped row, reports the Category to AddActivityListener and rebinds every cell. getUrlImage
 * turns each stored photo path into a loadable URL, joining relative paths to the IpGenerator
 * address.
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
import com.gallador.api.retrofit.model.modelLogin.modelKategori.Category;
import com.gallador.api.util.IpGenerator;
import com.gallador.progresiopandeglang.R;

import java.util.ArrayList;

public class KategoriAdapter extends RecyclerView.Adapter<KategoriAdapter.KategoriHolder> {
    private AddActivityListener addActivityListener;
    private Context context;
    private ArrayList<Category> dataListKategori = new ArrayList<>();
    /**
     * -1 means no forced selection; any other value overrides row on every bind until a tap resets
     * it.
     */
    private int positionDraft = -1;
    /**
     * Index of the highlighted cell; it starts at 0 by Java default, so before any tap or draft
     * the first cell is red.
     */
    private int row;

    public class KategoriHolder extends RecyclerView.ViewHolder {
        private ImageView ivKategori;
        private LinearLayout llKategori;
        private TextView tvNamaKategori;

        public KategoriHolder(View itemView) {
            super(itemView);
            this.ivKategori = (ImageView) itemView.findViewById(R.id.ivKategor);
            this.tvNamaKategori = (TextView) itemView.findViewById(R.id.tvNamaKategori);
            this.llKategori = (LinearLayout) itemView.findViewById(R.id.ll_kategori);
        }
    }

    public KategoriAdapter(Context context, AddActivityListener addActivityListener) {
        this.context = context;
        this.addActivityListener = addActivityListener;
        this.dataListKategori = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself and leaves positionDraft untouched, so a previously
     * set draft still forces the highlight.
     */
    public void onUpdateKategori(ArrayList<Category> dataListKategori) {
        this.dataListKategori = dataListKategori;
        notifyDataSetChanged();
    }

    /**
     * Example: onUpdateKategori(list, 3) makes every bind set row to 3, so cell 3 turns red and
     * the rest light gray until the user taps another cell.
     */
    public void onUpdateKategori(ArrayList<Category> dataListKategori, int positionDraft) {
        this.dataListKategori = dataListKategori;
        this.positionDraft = positionDraft;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KategoriHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KategoriHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kategori_adapter_layout, parent, false));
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

    public void onBindViewHolder(@NonNull KategoriHolder holder, final int position) {
        ArrayList<Category> dataListKategori = this.dataListKategori;
        // Guards against a null or empty list; getItemCount returns 0 then anyway.
        if (dataListKategori != null && dataListKategori.size() > 0) {
            Glide.with(this.context).load(getUrlImage(this.dataListKategori.get(position).getPathPhoto())).thumbnail(0.5f).transition(DrawableTransitionOptions.withCrossFade()).into(holder.ivKategori);
            holder.tvNamaKategori.setText(this.dataListKategori.get(position).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Clearing the draft first is required, otherwise the next bind would copy
                    // positionDraft back into row and undo the tap.
                    KategoriAdapter.this.positionDraft = -1;
                    KategoriAdapter.this.row = position;
                    KategoriAdapter.this.addActivityListener.onClickKategori((Category) KategoriAdapter.this.dataListKategori.get(position));
                    // A full rebind is needed because both the newly tapped cell and the
                    // previously red cell must be repainted.
                    KategoriAdapter.this.notifyDataSetChanged();
                }
            });
            // This runs on every bind, so a draft position keeps winning until a tap resets
            // positionDraft to -1.
            if (this.positionDraft != -1) {
                this.row = this.positionDraft;
            }
            if (this.row == position) {
                holder.llKategori.setBackgroundColor(this.context.getResources().getColor(R.color.red));
            } else {
                holder.llKategori.setBackgroundColor(this.context.getResources().getColor(R.color.light_gray));
            }
        }
    }

    public int getItemCount() {
        if (this.dataListKategori != null) {
            return this.dataListKategori.size();
        }
        return 0;
    }
}
