/*
 * Lets the user type a vote count for each candidate pair and keeps the typed values in
 * dataJmlSuaraList. That list holds PaslonReal entries parallel to the candidate list, and callers
 * read it back through getDataJmlSuaraList. getDataList must be called once the candidates are
 * known. It fills the parallel list from the constructor's count strings in MENU_EDIT_DRAFT mode
 * and with blank entries otherwise. During binding each EditText gets a new TextWatcher that
 * writes every edit into the entry at the bound position, and the watcher from the previous bind
 * is removed first.
 */
package com.gallador.progresiopandeglang.menurealcount.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gallador.api.util.IpGenerator;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.RealCountActivity;
import com.gallador.progresiopandeglang.menurealcount.listener.ListenerRealCount;
import com.gallador.progresiopandeglang.menurealcount.model.PaslonReal;

import java.util.ArrayList;

public class AdapterRealCount extends RecyclerView.Adapter<AdapterRealCount.RealCountHolder> {
    private Context mContext;
    private ArrayList<PaslonReal> dataListPaslonAdapter;
    private ArrayList<PaslonReal> dataJmlSuaraList;
    /**
     * Starts as an empty string so equals can be called on it when the one-argument constructor
     * leaves it unset.
     */
    private String mStatusMenu = "";
    private ArrayList<String> mJumlahSuaraList;
    private ListenerRealCount mListenerRealCount;

    public class RealCountHolder extends RecyclerView.ViewHolder{
        private TextView tvPaslon;
        private EditText etHasilSuara;
        private ImageView nvPaslon;
        private TextWatcher textWatcher;


        public RealCountHolder(View itemView) {
            super(itemView);
            nvPaslon = itemView.findViewById(R.id.NetworkImagePaslon);
            tvPaslon = itemView.findViewById(R.id.textViewPaslonTitle);
            etHasilSuara = itemView.findViewById(R.id.etRealCount);
        }
    }

    /**
     * The new empty list is replaced at once by the caller's list. That list must be non-null,
     * because its size is logged. In draft mode it must also hold at least one count per
     * candidate, because getDataList and binding read it by position.
     */
    public AdapterRealCount(Context context, String statusMenu, ArrayList<String> jumlahSuaraList){
        mContext = context;
        dataListPaslonAdapter = new ArrayList<>();
        dataJmlSuaraList = new ArrayList<>();
        mJumlahSuaraList = new ArrayList<>();
        this.mStatusMenu = statusMenu;
        this.mJumlahSuaraList = jumlahSuaraList;
        Log.d("manaaa","AdapterRealCount databung "+mJumlahSuaraList.size());
    }
    /**
     * Leaves the mode empty, so getDataList creates blank entries and binding never takes the
     * draft path.
     */
    public AdapterRealCount(Context context){
        mContext = context;
        dataListPaslonAdapter = new ArrayList<>();
        dataJmlSuaraList = new ArrayList<>();
        mJumlahSuaraList = new ArrayList<>();
    }

    /**
     * Entries are appended to dataJmlSuaraList without clearing it first, so the parallel list
     * matches the candidates by index only when this method runs once per adapter.
     */
    public void getDataList(ArrayList<PaslonReal> dataListPaslon){
        this.dataListPaslonAdapter = dataListPaslon;
        PaslonReal paslonReal;
        // When editing a draft, prefill with the saved vote counts; otherwise start empty
        if(mStatusMenu.equals(RealCountActivity.MENU_EDIT_DRAFT)){
            for(int i=0; i<dataListPaslonAdapter.size(); i++)
            {
                // Example: names ["A","B"] with counts ["12","7"] give the entries (A,"12") and
                // (B,"7"). A count list shorter than the candidate list throws
                // IndexOutOfBoundsException here.
                PaslonReal mPaslon = new PaslonReal(dataListPaslonAdapter.get(i).getNama(), mJumlahSuaraList.get(i));
                dataJmlSuaraList.add(mPaslon);
            }
        }
        else{
            for (int i=0; i<dataListPaslonAdapter.size(); i++){
                paslonReal = new PaslonReal("", "");
                getDataJmlSuaraList().add(paslonReal);
            }
        }

        Log.d("cekkk","Tesssssssss");
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RealCountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_real_count_layout,parent,false);
        return new RealCountHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RealCountHolder holder, final int position) {

        holder.tvPaslon.setText(dataListPaslonAdapter.get(position).getNama());

        Log.d("cekkk","manaDaddddd "+dataListPaslonAdapter.get(position).getUrlImagePaslon());


        Glide.with(mContext)
                .load(new IpGenerator(mContext).getIp()+ "/" + dataListPaslonAdapter.get(position).getUrlImagePaslon())
                .thumbnail(0.5f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.nvPaslon);

        // The old watcher must be removed before setText. Otherwise setting the text would fire it
        // and overwrite the count of the row this holder showed before.
        if(holder.textWatcher != null){
            holder.etHasilSuara.removeTextChangedListener(holder.textWatcher);
        }

        // In draft mode the input is prefilled with the saved count; otherwise it shows the count
        // kept for this position.
        if(mStatusMenu.equals(RealCountActivity.MENU_EDIT_DRAFT)){
            // This log reads mJumlahSuaraList at the position, so in draft mode that list must
            // reach every row position.
            Log.d("where","masukAtuh "+mJumlahSuaraList.size()+" isi :"+mJumlahSuaraList.get(position));
            if(dataJmlSuaraList != null && dataJmlSuaraList.size()>0){
                Log.d("mana","jumlah suara "+mJumlahSuaraList.size());
                holder.etHasilSuara.setText(dataJmlSuaraList.get(position).getJumlahSuara());
            }

        }
        else if(position < dataJmlSuaraList.size()){
            holder.etHasilSuara.setText(dataJmlSuaraList.get(position).getJumlahSuara());
        }

        // On every change the watcher copies the candidate name and the full current text into the
        // entry at the captured position. The list therefore always holds the latest text,
        // including "" after the field is cleared.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try{
                    dataJmlSuaraList.get(position).setNama(dataListPaslonAdapter.get(position).getNama());
                    dataJmlSuaraList.get(position).setJumlahSuara(charSequence.toString());
                }catch(Exception ea){
                    ea.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.etHasilSuara.addTextChangedListener(holder.textWatcher);

    }

    /**
     * Returns the live list, not a copy. Callers see later edits, and any changes they make show
     * in the rows when they bind again.
     */
    public ArrayList<PaslonReal> getDataJmlSuaraList() {
        return dataJmlSuaraList;
    }

    @Override
    public int getItemCount() {
        // With a null candidate list the adapter shows no rows instead of throwing.
        if(dataListPaslonAdapter != null){
            Log.d("cekkk","masukkkData"+dataListPaslonAdapter.size());
            return dataListPaslonAdapter.size();
        }else {
            Log.d("cekkk","yahhhh ga masukk");
            return 0;
        }

    }
}
