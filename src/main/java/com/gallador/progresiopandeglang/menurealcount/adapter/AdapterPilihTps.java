/*
 * Lists PilihTps entries as cards that show their kotaKab, kecamatan, kelurahan and tps values,
 * with a marker that is visible only for entries flagged as quick count. The list starts empty and
 * is replaced as a whole through getDataPilihTps, which redraws every row. Each card's delete
 * button asks for confirmation in an AlertDialog and then passes the entry to
 * ListenerTps.onDeleteTps, which does the actual removal. The report button opens
 * RealCountActivity in MENU_LAPOR_HASIL_TPS mode and passes the entry's four location values as
 * extras.
 */
package com.gallador.progresiopandeglang.menurealcount.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.RealCountActivity;
import com.gallador.progresiopandeglang.menurealcount.listener.ListenerTps;
import com.gallador.progresiopandeglang.menurealcount.model.PilihTps;

import java.util.ArrayList;

public class AdapterPilihTps extends RecyclerView.Adapter<AdapterPilihTps.PilihTpsHolder> {

    private Context mContext;
    private ArrayList<PilihTps> dataListPilihTps;
    private ListenerTps listenerTps;

    /**
     * Starts with an empty list, so getItemCount returns 0 until getDataPilihTps supplies data.
     */
    public AdapterPilihTps(Context context, ListenerTps listenerTps){
        mContext = context;
        dataListPilihTps = new ArrayList<>();
        this.listenerTps = listenerTps;
    }

    /**
     * Replaces the list reference with the caller's list, not a copy, and calls
     * notifyDataSetChanged so every row binds again.
     */
    public void getDataPilihTps(ArrayList<PilihTps> dataListPilihTps){
        this.dataListPilihTps = dataListPilihTps;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public PilihTpsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pilih_tps_layout,parent,false);
        return new PilihTpsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PilihTpsHolder holder, final int position) {
        if(dataListPilihTps.size() > 0 && dataListPilihTps != null){
            holder.tvKotaKab.setText("Kota / Kabupaten : "+dataListPilihTps.get(position).getKotaKab());
            holder.tvKecamatan.setText("Kecamatan : "+dataListPilihTps.get(position).getKecamatan());
            holder.tvKelurahan.setText("Kelurahan : "+dataListPilihTps.get(position).getKelurahan());
            holder.tvTps.setText("TPS : "+dataListPilihTps.get(position).getTps());
            Log.d("manadatataaaaa","is quick count "+dataListPilihTps.get(position).getIsQuickCount());
            // The flag is compared as the string "1", and equals is called on it, so it must not
            // be null. Any other value, such as "0", sets the marker to GONE so it takes no space.
            if(dataListPilihTps.get(position).getIsQuickCount().equals("1")){
                holder.isQuickCount.setVisibility(View.VISIBLE);
            }else{
                holder.isQuickCount.setVisibility(View.GONE);
            }

        }

        // Listeners are set again on every bind and capture the position bound at that time. They
        // replace the listeners set by an earlier bind of the same holder.
        holder.btHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title, message and button labels are passed through Html.fromHtml so the
                // font color in each tag is applied. "Tidak" only closes the dialog and never
                // reaches the listener.
                new AlertDialog.Builder(mContext).setTitle(Html.fromHtml("<font color='#FFFFFF'>Hapus Tps</font>"))
                        .setMessage(Html.fromHtml("<font color='#FFFFFF'>Apa anda yakin?</font>"))
                        .setNegativeButton(Html.fromHtml("<font color='#FFFFFF'>Tidak</font>"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(Html.fromHtml("<font color='#FFFFFF'>Ya</font>"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the listener is told about the deletion. This adapter's
                                // list and rows stay unchanged until new data arrives through
                                // getDataPilihTps.
                                listenerTps.onDeleteTps(dataListPilihTps.get(position));
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        });
        holder.btLapor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu mode and the entry's four location values are sent as separate string
                // extras under the keys below.
                Intent intent = new Intent(mContext, RealCountActivity.class);
                intent.putExtra("statusMenuTps", RealCountActivity.MENU_LAPOR_HASIL_TPS);
                intent.putExtra("kotaKab",dataListPilihTps.get(position).getKotaKab());
                intent.putExtra("kecamatan",dataListPilihTps.get(position).getKecamatan());
                intent.putExtra("kelurahan",dataListPilihTps.get(position).getKelurahan());
                intent.putExtra("tps",dataListPilihTps.get(position).getTps());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataListPilihTps.size();
    }

    public class PilihTpsHolder extends RecyclerView.ViewHolder{
        private TextView tvKotaKab,isQuickCount, tvKecamatan, tvKelurahan, tvTps;
        private RadioButton rbPilih;
        private TextView btHapus,btLapor;

        public PilihTpsHolder(View itemView) {
            super(itemView);

            tvKotaKab = itemView.findViewById(R.id.tvKabKota);
            isQuickCount = itemView.findViewById(R.id.tvIsquickcount);
            tvKecamatan = itemView.findViewById(R.id.tvKecamatan);
            tvKelurahan = itemView.findViewById(R.id.tvKelurahan);
            tvTps = itemView.findViewById(R.id.tvTps);
            rbPilih = itemView.findViewById(R.id.rbPilihTps);
            btHapus = itemView.findViewById(R.id.btHapus);
            btLapor = itemView.findViewById(R.id.btLapor);

        }
    }
}
