/*
 * Shows the surveys stored in the local SurveyDatabase in a list that reloads on swipe, filtered
 * by the criteria given to newInstance. loadSurvey runs one SurveyDao query on an AsyncTask's
 * background thread, chosen by which of responden, tanggal and tanggalAkhir are set. onPostExecute
 * then filters the rows by lokasi in memory and refills listSurvey, which the adapter shares. It
 * finally reports the row count to the tab listener. Set-up through the setters and the forwarding
 * of a 6969/RESULT_OK activity result go as in the sent-survey list.
 */
package com.gallador.progresiopandeglang.menusurvey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.ListSurveyAdapter;
import com.gallador.progresiopandeglang.adapter.SurveyTabAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FragmentListSurveyTersimpan extends Fragment {
    View root;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    Context context;
    ListSurveyAdapter adapter;

    List<DataSurveyItem> listSurvey = new ArrayList<>();

    String username, responden, lokasi, tanggal, tanggalAkhir;
    SurveyTabAdapter.OnTabBubbleChanged listener;
    FragmentInputSurvey.InputSurveyListener inputSurveyListener;

    public static FragmentListSurveyTersimpan newInstance(Context context, String username, String responden,
                                                     String lokasi, String tanggal, String tanggalAkhir,
                                                          SurveyTabAdapter.OnTabBubbleChanged listener,
                                                          FragmentInputSurvey.InputSurveyListener inputSurveyListener){
        FragmentListSurveyTersimpan instance = new FragmentListSurveyTersimpan();

        instance.setContext(context);
        instance.setUsername(username);
        instance.setResponden(responden);
        instance.setLokasi(lokasi);
        instance.setTanggal(tanggal);
        instance.setTanggalAkhir(tanggalAkhir);
        instance.setListener(listener);
        instance.setInputSurveyListener(inputSurveyListener);

        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setResponden(String responden) {
        this.responden = responden;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTanggalAkhir(String tanggalAkhir) {
        this.tanggalAkhir = tanggalAkhir;
    }

    public void setListener(SurveyTabAdapter.OnTabBubbleChanged listener) {
        this.listener = listener;
    }

    public void setInputSurveyListener(FragmentInputSurvey.InputSurveyListener inputSurveyListener) {
        this.inputSurveyListener = inputSurveyListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_list_survey_tersimpan, container, false);
        refreshLayout = root.findViewById(R.id.surveySwipe);
        recyclerView = root.findViewById(R.id.listSurvey);

        // The second argument is true here, while the sent-survey list passes false.
        adapter = new ListSurveyAdapter(listSurvey, true, this, username);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        loadSurvey();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSurvey();
            }
        });

        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 6969 && resultCode==Activity.RESULT_OK){
            inputSurveyListener.onInputSurvey();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void loadSurvey(){
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }

        // The list is cleared in onPostExecute, together with the adapter notification.

        final SurveyDao dao = SurveyDatabase.getInstance(context).getSurveyDao();

        // doInBackground runs off the main thread; onPostExecute runs back on it, where listSurvey
        // and the adapter are touched.
        new AsyncTask<Void,Void, List<DataSurveyItem>>(){

            @Override
            protected List<DataSurveyItem> doInBackground(Void... voids) {
                // responden and a lone tanggal are wrapped in % on both sides, while range bounds
                // are passed as given. lokasi is never sent to the DAO. Example: responden="abc",
                // tanggal="x", tanggalAkhir=null gives loadListSurvey("%abc%", "%x%").
                if (responden==null && tanggal==null && tanggalAkhir==null ){
                    return dao.loadListSurvey();
                }else if (responden!=null && tanggal==null && tanggalAkhir==null){
                    return dao.loadListSurveyByResponden("%"+responden+"%");
                }else if (responden==null && tanggal!=null && tanggalAkhir==null){
                    return dao.loadListSurveyByTanggal("%"+tanggal+"%");
                }else if (responden==null && tanggal!=null && tanggalAkhir!=null){
                    return dao.loadListSurveyByTanggalRange(tanggal,tanggalAkhir);
                }else if (responden!=null && tanggal!=null && tanggalAkhir==null){
                    return dao.loadListSurvey("%"+responden+"%","%"+tanggal+"%");
                }else {
                    return dao.loadListSurveyRange("%"+responden+"%",tanggal,tanggalAkhir);
                }
            }

            @Override
            protected void onPostExecute(List<DataSurveyItem> dataSurveyItems) {
                // Cleared before the null check, so a null result empties the list rather than
                // keeping old rows.
                listSurvey.clear();
                if (dataSurveyItems != null) {
                    // lokasi is inserted quoted into a regular expression and matched against
                    // the input_q13 detail. An item is added once for each detail that matches.
                    if (lokasi!=null) {
                        // Details whose parameter is not input_q13 are ignored, and items with no
                        // matching detail are dropped. Pattern.quote keeps characters such as '.'
                        // literal. Because '.' does not match line terminators by default, a value
                        // containing a newline will not match.
                        for (DataSurveyItem item : dataSurveyItems){
                            for (DataSurveyItem.Detail detail : item.getDetail()){
                                if (detail.getParameter().equals("input_q13") &&
                                        detail.getValue().toString().matches(".*"+Pattern.quote(lokasi)+".*")){
                                    listSurvey.add(item);
                                }
                            }
                        }
                    }else {
                        listSurvey.addAll(dataSurveyItems);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // The first argument is 1 when all four criteria are null, otherwise 0. The count
                // is listSurvey.size() after the lokasi filter, so an item added twice counts
                // twice.
                if (listener != null) {
                    listener.onBubbleChanged(responden == null && lokasi==null
                            && tanggal==null && tanggalAkhir==null ? 1 : 0, listSurvey.size());
                }
            }
        }.execute();
    }
}
