/*
 * Lists the progress feedback for one report, whose number comes in the "NomorLaporan" extra, and
 * opens a photo pager for a tapped entry. onCreate wires the toolbar, the RecyclerView adapter and
 * the swipe-refresh layout, then calls showInProgress, which enqueues a Retrofit getDetailLaporan
 * request. The response callback rebuilds dataListFeedback, hands it to the adapter through
 * getData and switches between the list and the empty-text view. Pull-to-refresh calls the
 * adapter's refreshData and repeats the request. onProgressSelected is called back by the adapter;
 * it gathers the photo paths of the chosen feedback and starts ShowDetailProgressActivity with
 * them under "LIST_PHOTO".
 */
package com.gallador.progresiopandeglang;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelShowInProgress.Data;
import com.gallador.api.retrofit.model.modelLogin.modelShowInProgress.Feedback;
import com.gallador.api.retrofit.model.modelLogin.modelShowInProgress.Photo;
import com.gallador.api.retrofit.model.modelLogin.modelShowInProgress.ShowLIstProgress;
import com.gallador.progresiopandeglang.adapter.ShowInProgressAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowInProgressActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, ShowInProgressAdapter.OnProgressDetail{

    private Toolbar mToolBar;
    private TextView tvNoData;
    private RecyclerView rvShowInProgress;
    private ShowInProgressAdapter showInProgressAdapter;
    String nomorLaporan, nameMakerLaporan;
    private PilkadaJatimApi pilkadaJatimApi;
    private SwipeRefreshLayout srlShowProgress;
    /**
     * Holds the same Data object once per feedback entry, so a row position doubles as a feedback
     * index; it stays null until the first successful response.
     */
    private ArrayList<Data> dataListFeedback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_in_progress);
        nomorLaporan = (String) getIntent().getSerializableExtra("NomorLaporan");
        nameMakerLaporan = (String) getIntent().getSerializableExtra("name_maker_laporan");
        pilkadaJatimApi = ApiUtils.getAPIService(this);
        mToolBar = (Toolbar) findViewById(R.id.showInToolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvShowInProgress = (RecyclerView) findViewById(R.id.rv_show_in_progress);
        // The activity passes itself as the OnProgressDetail listener, so row taps come back to
        // onProgressSelected.
        showInProgressAdapter = new ShowInProgressAdapter(getApplicationContext(), this, nameMakerLaporan);
        srlShowProgress = (SwipeRefreshLayout) findViewById(R.id.srl_progress);
        tvNoData = (TextView) findViewById(R.id.textview_empty_notification);
        rvShowInProgress.setAdapter(showInProgressAdapter);
        // The first load runs from onCreate, while later loads come only from a user pull through
        // onRefresh.
        showInProgress(nomorLaporan);
        srlShowProgress.setOnRefreshListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen and returns to the one below it.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showInProgress(String nomor_laporan) {
        Log.d("test", "cekk nomor laporan : " + nomor_laporan);
        pilkadaJatimApi.getDetailLaporan(nomor_laporan).enqueue(new Callback<ShowLIstProgress>() {
            @Override
            public void onResponse(Call<ShowLIstProgress> call, Response<ShowLIstProgress> response) {
                // A fresh list is built on each response, so rows are replaced rather than
                // appended.
                dataListFeedback = new ArrayList<Data>();
                srlShowProgress.setRefreshing(false);

                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getFeedback() != null) {
                    // The loop adds the whole Data once per feedback item, so three feedback items
                    // give three references to one Data, and row i lines up with feedback i.
                    for (int i = 0; i < response.body().getData().getFeedback().size(); i++) {
                        dataListFeedback.add(response.body().getData());
                    }
                }
                // An empty list covers a null body, null data, a null feedback list or an empty
                // one; each of these shows the no-data text instead of the list.
                if (dataListFeedback.size() > 0) {
                    rvShowInProgress.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    rvShowInProgress.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
                showInProgressAdapter.getData(dataListFeedback);
            }

            @Override
            public void onFailure(Call<ShowLIstProgress> call, Throwable t) {
                // On failure the refresh spinner is stopped and the previous rows are shown again.
                srlShowProgress.setRefreshing(false);
                // The null check covers a failure that arrives before any response has set the
                // list.
                if (dataListFeedback != null) {
                    showInProgressAdapter.getData(dataListFeedback);
                }
                t.printStackTrace();
                Log.d("cekkk", "onFailure cek error list " + t.getMessage());
            }
        });
    }


    @Override
    public void onRefresh() {
        // refreshData runs before the request goes out again, and the callback later passes the
        // new list back through getData.
        showInProgressAdapter.refreshData();
        showInProgress(nomorLaporan);
    }

    @Override
    public void onProgressSelected(int position) {
        // Position indexes both the row list and that Data's feedback list; because every row
        // holds the same Data, position 2 picks feedback.get(2).
        System.out.println("ISI PHOTO " + ((Feedback) dataListFeedback.get(position).getFeedback().get(position)).getPhoto());
        final ArrayList<String> listPhoto = new ArrayList<>();
        if (((Feedback) dataListFeedback.get(position).getFeedback().get(position)).getPhoto() != null) {
            for (int i = 0; i < ((Feedback) dataListFeedback.get(position).getFeedback().get(position)).getPhoto().size(); i++) {
                // A photo whose path cannot be read is printed and skipped, so the list may be
                // shorter than the photo count.
                try {
                    listPhoto.add(((Photo) ((Feedback) dataListFeedback.get(position).getFeedback().get(position))
                            .getPhoto().get(i)).getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The pager opens even when the photo list exists but is empty, and in that case it
            // shows no download hint.
            Intent showDetailProgress = new Intent(getApplicationContext(), ShowDetailProgressActivity.class);
            showDetailProgress.putExtra("LIST_PHOTO", listPhoto);
            startActivity(showDetailProgress);

        } else {
            // A feedback with a null photo list shows only this toast and opens no pager.
            Toast.makeText(getApplicationContext(), "Tidak Ada Foto", Toast.LENGTH_SHORT).show();
        }
    }
}
