/*
 * Shows the surveys fetched from the server through SurveyApi in a vertical list that reloads on
 * swipe, filtered by the search criteria given to newInstance. newInstance fills the fields
 * through the setters. onCreateView builds the adapter over listSurvey, loads once, and wires the
 * swipe to loadSurvey. loadSurvey picks one of three API calls from which criteria are null. Its
 * callback refills listSurvey in place and reports the server's total to the tab listener. An
 * activity result with request code 6969 and RESULT_OK is forwarded to inputSurveyListener.
 */
package com.gallador.progresiopandeglang.menusurvey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentListSurveyTerkirim extends Fragment {
    View root;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * From newInstance, as in the saved list: the adapter loads this list before it is attached.
     */
    Context context;

    ListSurveyAdapter adapter;

    /**
     * The adapter holds this same list instance, so responses clear and refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<DataSurveyItem> listSurvey = new ArrayList<>();
    String username, responden, lokasi, tanggal, tanggalAkhir;
    /**
     * The total the server reported in the last successful response. A failed or rejected call
     * leaves it unchanged, so the tab listener gets the previous total, or 0 before any success.
     */
    int totalSurvey = 0;
    SurveyTabAdapter.OnTabBubbleChanged listener;
    FragmentInputSurvey.InputSurveyListener inputSurveyListener;

    /**
     * The values are kept only in fields, not in an arguments Bundle. A null criterion means that
     * field is not filtered on.
     */
    public static FragmentListSurveyTerkirim newInstance(Context context, String username, String responden,
             String lokasi, String tanggal, String tanggalAkhir,
                                                         SurveyTabAdapter.OnTabBubbleChanged listener,
            FragmentInputSurvey.InputSurveyListener inputSurveyListener){
        FragmentListSurveyTerkirim instance = new FragmentListSurveyTerkirim();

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
        root = inflater.inflate(R.layout.fragment_list_survey_terkirim, container, false);
        refreshLayout = root.findViewById(R.id.surveySwipe);
        recyclerView = root.findViewById(R.id.listSurvey);

        // The second argument is false here, while the saved-list fragment passes true; the
        // adapter also receives this fragment and the username.
        adapter = new ListSurveyAdapter(listSurvey, false, this, username);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The first load runs before the swipe listener is set, but after refreshLayout is found,
        // so the spinner shows during it.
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

    public void loadSurvey() {
        // loadSurvey is public and may run before onCreateView, when refreshLayout is still null.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }

        Log.d("search_test", "loadSurvey: "+responden+" "+lokasi+" "+tanggal+" "+tanggalAkhir);

        Call<DataSurvey> call;

        // With no criteria at all, the plain list for username is fetched. Example:
        // responden="abc" and the rest null goes to the else branch, and with tanggalAkhir null it
        // calls the four-argument getSearchSurvey("abc", null, null, username).
        if (responden==null && lokasi==null && tanggal==null && tanggalAkhir==null){
            call = SurveyApi.Factory.create(context).getListSurvey(username);
        }else {
            // Only a non-null tanggalAkhir selects the five-argument overload that carries an end
            // date.
            if (tanggalAkhir!=null) {
                call = SurveyApi.Factory.create(context).getSearchSurvey(responden, lokasi, tanggal, tanggalAkhir, username);
            }else {
                call = SurveyApi.Factory.create(context).getSearchSurvey(responden, lokasi, tanggal, username);
            }
        }

        call.enqueue(new Callback<DataSurvey>() {
            @Override
            public void onResponse(Call<DataSurvey> call, Response<DataSurvey> response) {
                Log.d("search_test", "onResponse() called with: call = [" + call + "], response = [" + response + "]");
                // The list is replaced only when the response succeeded and both body and data are
                // non-null. Otherwise the old rows stay and a toast is shown.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    totalSurvey = response.body().getTotalData();
                    listSurvey.clear();
                    listSurvey.addAll(response.body().getData());
                    // adapter is null when loadSurvey ran before onCreateView; the data still
                    // lands in listSurvey and shows once the adapter is built over it.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // getContext() is null once the fragment is detached, and the toast is then
                    // skipped.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Terjadi kesalahan, periksa koneksi Anda", Toast.LENGTH_SHORT).show();
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

                // The first argument is 2 when responden, lokasi and tanggal are all null,
                // otherwise 1; tanggalAkhir does not take part. The count is the server total, not
                // listSurvey.size().
                listener.onBubbleChanged(responden == null && lokasi==null
                        && tanggal==null ? 2 : 1, totalSurvey);
            }

            @Override
            public void onFailure(Call<DataSurvey> call, Throwable t) {
                t.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Terjadi kesalahan, periksa koneksi Anda", Toast.LENGTH_SHORT).show();
                }
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

                // Reports the same way as a response, using whatever totalSurvey holds from
                // earlier.
                listener.onBubbleChanged(responden == null && lokasi==null
                        && tanggal==null ? 2 : 1, totalSurvey);
            }
        });
    }
}
