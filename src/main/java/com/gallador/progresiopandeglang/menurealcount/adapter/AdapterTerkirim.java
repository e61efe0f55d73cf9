/*
 * Shows each sent or drafted vote-count record as a card in a list, with its TPS, region, three
 * candidate names and vote totals, invalid votes, a relative timestamp and one photo.
 * getDataTerkirim swaps in three parallel lists (records, photos, candidates) and redraws. A photo
 * belongs to a record when its getIdVoteCount equals the record's getIdTerkirim. The status string
 * given to the constructor selects one of two modes. When it equals
 * DataTerkirimActivity.MENU_KIRIM_ACTIVITY, times are parsed as "yyyy-MM-dd HH:mm:ss" text, photos
 * load from the server address and a tap opens DetailTpsActivity. Otherwise times are epoch
 * seconds, photos load from local files and a tap opens RealCountActivity to edit the draft.
 */
package com.gallador.progresiopandeglang.menurealcount.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gallador.api.util.IpGenerator;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.DataTerkirimActivity;
import com.gallador.progresiopandeglang.menurealcount.DetailTpsActivity;
import com.gallador.progresiopandeglang.menurealcount.RealCountActivity;
import com.gallador.progresiopandeglang.menurealcount.model.PaslonReal;
import com.gallador.progresiopandeglang.menurealcount.model.PhotoTerkirim;
import com.gallador.progresiopandeglang.menurealcount.model.Terkirim;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdapterTerkirim extends RecyclerView.Adapter<AdapterTerkirim.TerkirimHolder> {
    private Context mContext;
    private ArrayList<Terkirim> dataListterkirim;
    private ArrayList<PhotoTerkirim> dataPhotoTerkirim;
    private ArrayList<PaslonReal> dataPaslonterkirim;
    /**
     * Compared with equals in onBindViewHolder and clickDetail, so the status passed to the
     * constructor must not be null.
     */
    private String mStatusMenu = "";
    /**
     * Rebuilt on every clickDetail call; holds the photo paths of the last record tapped in the
     * server mode.
     */
    private ArrayList<String> listPhoto;
    /**
     * Replaced on every bind that has vote counts, so it refers only to the most recently bound
     * row's nested adapter.
     */
    private AdapterJmlVotePaslon adapterJmlVotePaslon;

    public AdapterTerkirim(Context mContext,String status) {
        this.mContext = mContext;
        dataListterkirim = new ArrayList<>();
        dataPhotoTerkirim = new ArrayList<>();
        dataPaslonterkirim = new ArrayList<>();
        this.mStatusMenu = status;
    }
    /**
     * Keeps the caller's lists by reference, not copies, so all three must be non-null (their
     * sizes are logged here). Later changes to them show up only after another notify call.
     */
    public void getDataTerkirim(ArrayList<Terkirim> mDataTerkirim,ArrayList<PhotoTerkirim> mDataPhotoTerkirim,ArrayList<PaslonReal> mDataPaslonTerkirim){
        this.dataListterkirim = mDataTerkirim;
        this.dataPhotoTerkirim = mDataPhotoTerkirim;
        this.dataPaslonterkirim = mDataPaslonTerkirim;
        Log.d("kepanggil", "ceksize List "+ dataListterkirim.size() +" "+ dataPaslonterkirim.size() +" "+ dataPhotoTerkirim.size());
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public TerkirimHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_terkrim_layout, parent, false);
        return new TerkirimHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TerkirimHolder holder, int position) {


        // A fresh two-column grid is set on each bind, replacing whatever layout manager a
        // recycled holder carried.
        GridLayoutManager mGrid = new GridLayoutManager(mContext,2);
        holder.rvJmlVote.setLayoutManager(mGrid);

        holder.tvTps.setText("TPS "+dataListterkirim.get(position).getTps());
        holder.tvKabKota.setText(dataListterkirim.get(position).getKabKota() +", "+ dataListterkirim.get(position).getKecamatan() +", "+ dataListterkirim.get(position).getKelurahan());
        // When a record has vote counts, both the candidate list and the count list must hold at
        // least three entries, or get(2) throws IndexOutOfBoundsException.
        if(dataListterkirim.get(position).getListJmlSuara().size() > 0) {
            holder.tvKandidat1.setText(dataPaslonterkirim.get(0).getNama());
            holder.tvKandidat2.setText(dataPaslonterkirim.get(1).getNama());
            holder.tvKandidat3.setText(dataPaslonterkirim.get(2).getNama());

            holder.jml_suara1.setText(dataListterkirim.get(position).getListJmlSuara().get(0).toString());
            holder.jml_suara2.setText(dataListterkirim.get(position).getListJmlSuara().get(1).toString());
            holder.jml_suara3.setText(dataListterkirim.get(position).getListJmlSuara().get(2).toString());

            // Five admin colours are gathered in order and handed to the nested vote adapter
            // together with the counts and candidates.
            ArrayList<String> arrayListColorAdm = new ArrayList<String>();
            arrayListColorAdm.add(dataListterkirim.get(position).getColorAdm1());
            arrayListColorAdm.add(dataListterkirim.get(position).getColorAdm2());
            arrayListColorAdm.add(dataListterkirim.get(position).getColorAdm3());
            arrayListColorAdm.add(dataListterkirim.get(position).getColorAdm4());
            arrayListColorAdm.add(dataListterkirim.get(position).getColorAdm5());


            adapterJmlVotePaslon = new AdapterJmlVotePaslon(mContext,dataListterkirim.get(position).getListJmlSuara(),dataPaslonterkirim,arrayListColorAdm);
            holder.rvJmlVote.setAdapter(adapterJmlVotePaslon);
        } else {
            // Holders are recycled, so an empty vote list must blank every field and detach the
            // nested adapter, or the previous record's numbers would remain visible.
            holder.tvKandidat1.setText("");
            holder.tvKandidat2.setText("");
            holder.tvKandidat3.setText("");
            holder.jml_suara1.setText("");
            holder.jml_suara2.setText("");
            holder.jml_suara3.setText("");
            holder.rvJmlVote.setAdapter(null);
        }

        // The thumbnail shows the first photo that belongs to this item
        String pathPhotoTerkirim = "";
        // cekId latches on the first match. Later matching photos are still scanned but ignored.
        // With no match, the path stays empty.
        boolean cekId = false;
        for (int i = 0; i < dataPhotoTerkirim.size(); i++) {
            if(dataPhotoTerkirim.get(i).getIdVoteCount().equals(dataListterkirim.get(position).getIdTerkirim())) {
                    if (!cekId) {
                        pathPhotoTerkirim = dataPhotoTerkirim.get(i).getPath();
                        cekId = true;
                    }
            }
        }
        Log.d("cekkk", "manaDataSuaraTidak sah " + dataListterkirim.get(position).getSuaraTidakSah());
        // The invalid-vote count is inserted as-is between the fixed "Tidak sah : " label and "
        // suara".
        holder.tvTidakSah.setText("Tidak sah : "+ dataListterkirim.get(position).getSuaraTidakSah()+" suara");

        Log.d("cekkk", "logPhotoRealCount "+ mContext.getString(R.string.ip_address_real_count)+"/"+ pathPhotoTerkirim);
        // Default options for both Glide calls below: no_image shows while loading and again if
        // the load fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.no_image);
        requestOptions.error(R.drawable.no_image);


        if(mStatusMenu.equals(DataTerkirimActivity.MENU_KIRIM_ACTIVITY)){

            // getDataTimeStamp returns null when the server text does not match its pattern.
            holder.tvDateTime.setText(getDataTimeStamp(dataListterkirim.get(position).getCreatedTime()));

            // The URL is the configured real-count base address, then "/", then the photo path:
            // base B and path P give "B/P". The 0.5 thumbnail loads a half-size copy first, and
            // the result is centre-cropped with 20-pixel rounded corners.
            Glide.with(mContext).setDefaultRequestOptions(requestOptions)
                    .load(IpGenerator.getApiAddress(mContext, R.string.preference_real_count_key, R.string.ip_address_real_count) + "/" + pathPhotoTerkirim)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                    .thumbnail(0.5f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivTerkirim);
        }else{
            Log.d("mana", "mana url path poto" + pathPhotoTerkirim);
            // Draft times are stored as epoch seconds in a string and multiplied into
            // milliseconds. For example, "1000" becomes 1000000 ms. A non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            String tanggal = getDate(Long.parseLong(dataListterkirim.get(position).getCreatedTime())*1000);

            holder.tvDateTime.setText(tanggal);

            // Drafts keep their photos on the device, so the path is loaded as a local file
            // instead of a URL.
            Glide.with(mContext).setDefaultRequestOptions(requestOptions)
                    .load(new File(pathPhotoTerkirim))
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                    .thumbnail(0.5f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivTerkirim);
        }



        // The listener keeps the position from bind time and passes it to clickDetail.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDetail(position);
            }
        });

        // The nested grid would otherwise swallow taps on its cells. Returning true for every
        // event keeps the gesture here, so ACTION_DOWN is accepted and the following ACTION_UP
        // opens the same detail as tapping the card.
        holder.rvJmlVote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){

                    case MotionEvent.ACTION_DOWN :
                        break;
                    case MotionEvent.ACTION_UP :
                        clickDetail(position);
                        break;
                }

                return true;
            }
        });

    }

    /**
     * Opens the screen for one record. Unlike the thumbnail, which uses only the first photo, both
     * branches gather every photo whose vote-count id matches the record.
     */
    private void clickDetail(int position){

        if(mStatusMenu.equals(DataTerkirimActivity.MENU_KIRIM_ACTIVITY)){
            // Server mode passes plain path strings, which the detail screen's image pagers turn
            // into server URLs.
            listPhoto = new ArrayList<>();

            for (int i = 0; i <  dataPhotoTerkirim.size(); i++) {
                    if(dataPhotoTerkirim.get(i).getIdVoteCount().equals(dataListterkirim.get(position).getIdTerkirim())){
                        listPhoto.add(dataPhotoTerkirim.get(i).getPath());
                    }
            }

            for (int i = 0; i < listPhoto.size(); i++) {
                Log.d("cekkk", "listPhotoBung"+listPhoto.get(i));
            }

            Intent detailTps = new Intent(mContext, DetailTpsActivity.class);
            detailTps.putExtra("dataDetail", dataListterkirim.get(position));
            detailTps.putExtra("listPaslon", dataPaslonterkirim);
            detailTps.putExtra("listPhoto", listPhoto);
            mContext.startActivity(detailTps);
        }else{
            listPhoto = new ArrayList<>();
            // Draft mode passes whole PhotoTerkirim objects rather than paths, together with the
            // region fields and TPS as separate extras.
            ArrayList<PhotoTerkirim> arrayListPhoto = new ArrayList<>();
            for (int i = 0; i <  dataPhotoTerkirim.size(); i++) {
                if(dataPhotoTerkirim.get(i).getIdVoteCount().equals(dataListterkirim.get(position).getIdTerkirim())){
                    Log.d("cekk", "id vc photo "+ dataPhotoTerkirim.get(i).getIdVoteCount() + " id terkirim "+ dataListterkirim.get(position).getIdTerkirim());
                    arrayListPhoto.add(dataPhotoTerkirim.get(i));
                }
            }
            Log.d("cekkk", "manaIsisnya "+ dataListterkirim.get(position).getListJmlSuara().size());

            Intent realCount = new Intent(mContext, RealCountActivity.class);
            // The MENU_EDIT_DRAFT flag tells RealCountActivity to open the record as an editable
            // draft.
            realCount.putExtra("statusMenuTps", RealCountActivity.MENU_EDIT_DRAFT);
            realCount.putExtra("kotaKab",dataListterkirim.get(position).getKabKota());
            realCount.putExtra("kecamatan",dataListterkirim.get(position).getKecamatan());
            realCount.putExtra("kelurahan",dataListterkirim.get(position).getKelurahan());
            realCount.putExtra("dataDraft",dataListterkirim.get(position));

            Log.d("manaIsiFoto", "cobaCekFoto "+ arrayListPhoto.size());

            realCount.putExtra("fotoDraft",arrayListPhoto);
            realCount.putExtra("tps",dataListterkirim.get(position).getTps());
            mContext.startActivity(realCount);
        }

    }

    /**
     * Builds a Date only for logging. The result is the time relative to now with one-second
     * resolution: a timestamp 90 s in the past gives a "1 minute ago" style text.
     */
    private String getDate(long timeStamp){
        Date myDate = new Date(timeStamp);
        Log.d("", myDate.toString());

        return (String) DateUtils.getRelativeTimeSpanString(timeStamp,new Date().getTime(),DateUtils.SECOND_IN_MILLIS);
    }

    /**
     * Parses with the device's default locale and time zone. On a ParseException it prints the
     * stack trace and returns null instead of a string.
     */
    public static String getDataTimeStamp(String tanggalWaktu) {
        DateFormat dateFromat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date myDate = null;
        try {
            myDate = dateFromat.parse(tanggalWaktu);
            System.out.println("Today is "+ myDate.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // Formats the same way as getDate, relative to the current time with one-second
        // resolution.
        return (String) DateUtils.getRelativeTimeSpanString(Long.valueOf(myDate.getTime()), new Date().getTime(), DateUtils.SECOND_IN_MILLIS);
    }

    @Override
    public int getItemCount() {
        // Only the record list sets the row count; the photo and candidate lists are lookups
        // shared by all rows.
        return dataListterkirim.size();
    }

    /**
     * Caches the card's view lookups once per inflated row so binding does not search the
     * hierarchy again.
     */
    public class TerkirimHolder extends RecyclerView.ViewHolder {
        private ImageView ivTerkirim;
        private TextView tvTps, tvKabKota, tvKandidat1, tvKandidat2, tvKandidat3, tvTidakSah,tvTerkirim,tvDateTime, jml_suara2, jml_suara1, jml_suara3;
        private CardView cvTerkirim;
        private RecyclerView rvJmlVote;
        public TerkirimHolder(@NonNull View itemView) {
            super(itemView);

            ivTerkirim = itemView.findViewById(R.id.iv_lapor);
            tvTps = itemView.findViewById(R.id.tvTps);
            tvKabKota = itemView.findViewById(R.id.tv_kab_kota);
            tvKandidat1 = itemView.findViewById(R.id.tvKandidat1);
            tvKandidat2 = itemView.findViewById(R.id.tvKandidat2);
            tvKandidat3 = itemView.findViewById(R.id.tvKandidat3);

            tvTidakSah = itemView.findViewById(R.id.tvTidakSah);

            tvDateTime = itemView.findViewById(R.id.tvDateTime);

            jml_suara2 = itemView.findViewById(R.id.jml_suara2);
            jml_suara1 = itemView.findViewById(R.id.jml_suara1);
            jml_suara3 = itemView.findViewById(R.id.jml_suara3);

            rvJmlVote = itemView.findViewById(R.id.rvJmVote);

            cvTerkirim = itemView.findViewById(R.id.cvTerkirim);

        }
    }
}
