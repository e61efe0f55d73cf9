package com.gallador.progresiopandeglang.menudetail;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.model.modelLogin.modelSendProgress.Feedback;
import com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.HistoryStatus;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.MainActivity;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.SendProgressActivity;
import com.gallador.progresiopandeglang.ShowInProgressActivity;
import com.gallador.progresiopandeglang.constant.RequestCode;
import com.gallador.progresiopandeglang.dialog.ReportActivityDialog;
import com.gallador.progresiopandeglang.menudetail.components.StatusHistoryBottomSheet;
import com.gallador.progresiopandeglang.menudetail.viewmodels.StatusResultViewModel;
import com.gallador.progresiopandeglang.util.DetailActivityNew;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.List;

/**
 * A report's detail: DetailFragment and ProgressFragment in two tabs, with the comment and status
 * history sheets. The list passes every extra; the map and the notifications pass only
 * id_activity, so a missing extra is read from that report's row in the local activity table.
 * Pictures in the detail tab are picked through this activity (DetailActivityNew), so their
 * results (4) and the progress screen's (15) are handed on to DetailFragment; the progress
 * tab reloads its list on 15.
 */
public class DetailActivity extends DetailActivityNew implements OnClickListenerComment,
        OnClickListenerSubmitProgress, OnClickListenerUpdateDetail, StatusHistoryBottomSheet.OnClickListener {

    private ContentValues record = new ContentValues();
    private String idActivity, nomorLaporan, activityMaker, statusRes;
    private DetailFragment detailFragment;
    private ProgressFragment progressFragment;
    private StatusHistoryBottomSheet statusHistoryBottomSheet;
    private StatusResultViewModel statusResultViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.detailToolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        idActivity = getIntent().getStringExtra("id_activity");
        Cursor cursor = DatabaseHelper.getInstance(this, RegisterTable.getInstance().getContracts()).getReadableDatabase()
                .rawQuery("select * from activity where id_activity = ?", new String[]{String.valueOf(idActivity)});
        if (cursor.moveToFirst()) {
            DatabaseUtils.cursorRowToContentValues(cursor, record);
        }
        cursor.close();

        nomorLaporan = extra("nomor_laporan", "no_laporan");
        activityMaker = extra("activityMaker", "creator_name");
        statusRes = extra("statusRes", "id_status_activity");
        String parentName = extra("parent_name_category", "parent_Category");
        String nameCategory = extra("name_category", "category_name");

        detailFragment = DetailFragment.newInstance(idActivity, parentName, extra("id_category", "id_category"),
                nameCategory, extra("image_category", "image_category"), extra("desc_activity", "description_activity"),
                nameCategory, nameCategory, parentName, extra("status_verifikasi", "status_laporan"),
                extra("status_verifikasi_color", "status_laporan_color"), this, this);
        progressFragment = ProgressFragment.newInstance(nomorLaporan, activityMaker, statusRes, idActivity, this);
        final Fragment[] pages = {detailFragment, progressFragment};
        final String[] titles = {getString(R.string.tab_detail), getString(R.string.tab_progress)};

        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_detail);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs_detail)).setupWithViewPager(viewPager);

        statusHistoryBottomSheet = new StatusHistoryBottomSheet(this);
        statusResultViewModel = new ViewModelProvider(this,
                StatusResultViewModel.getProvider(getApplication(), ApiUtils.getAPIService(this)))
                .get(StatusResultViewModel.class);
        statusResultViewModel.getResultLiveData().observe(this, new Observer<List<HistoryStatus>>() {
            @Override
            public void onChanged(List<HistoryStatus> histories) {
                statusHistoryBottomSheet.setDataStatusHistories(histories);
            }
        });
        statusResultViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                statusHistoryBottomSheet.setDataStatusHistories(null);
                Toast.makeText(DetailActivity.this, getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The caller's extra, else the report's column in the local table, else "" (never null, as
     * the fragments compare these values).
     */
    private String extra(String key, String column) {
        String value = getIntent().getStringExtra(key);
        if (value == null) {
            value = record.getAsString(column);
        }
        return value == null ? "" : value;
    }

    /**
     * Opens the comment sheet of the detail tab.
     */
    @Override
    public void onclickComment() {
        BottomSheetBehavior.from(findViewById(R.id.layout_comment_activity)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Opens the status history sheet and asks the server for this report's history.
     */
    @Override
    public void onClick() {
        statusHistoryBottomSheet.getmBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        statusResultViewModel.getData(idActivity);
    }

    /**
     * A progress sent from the progress tab updates the detail tab's status, and the list that
     * opened this screen reloads when it gets the result.
     */
    @Override
    public void OnClickSubmit(File mFileEvidence, Feedback feedback) {
        OnClickSubmitUpdateDetail(mFileEvidence, feedback);
    }

    @Override
    public void OnClickSubmitUpdateDetail(File mFileEvidence, Feedback feedback) {
        detailFragment.updateProgress(feedback, mFileEvidence);
        Intent result = new Intent();
        result.putExtra("dataFeedBackProgress", feedback);
        result.putExtra("pathPhoto", mFileEvidence);
        setResult(RESULT_OK, result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4: a picture edited in PreviewPhotoActivity; 15: SendProgressActivity's feedback.
        if (requestCode == RequestCode.EDIT_PHOTO || requestCode == RequestCode.SEND_PROGRESS_FEEDBACK) {
            detailFragment.onActivityResult(requestCode, resultCode, data);
            if (requestCode == RequestCode.SEND_PROGRESS_FEEDBACK && data != null) {
                setResult(RESULT_OK, data);
                progressFragment.onRefresh();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_send_progress:
                Intent send = new Intent(this, SendProgressActivity.class);
                send.putExtra("NomorLaporan", nomorLaporan);
                send.putExtra("IdActivity", idActivity);
                send.putExtra("status", statusRes);
                startActivityForResult(send, RequestCode.SEND_PROGRESS_FEEDBACK);
                return true;
            case R.id.action_show_progress:
                Intent show = new Intent(this, ShowInProgressActivity.class);
                show.putExtra("NomorLaporan", nomorLaporan);
                show.putExtra("name_maker_laporan", activityMaker);
                startActivity(show);
                return true;
            case R.id.action_report:
                new ReportActivityDialog(this, idActivity, MainActivity.sUsername).show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
