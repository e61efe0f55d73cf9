package com.gallador.progresiopandeglang.menudetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallador.StandIn;
import com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.HistoryStatus;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menudetail.components.StatusHistoryBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StatusTest extends ReportFixture {

    @Test
    public void theStatusAndItsHistoryShowAndTheReportCanBeReported() throws Exception {
        DetailActivity detail = openDetail().get();
        detail.findViewById(R.id.btn_status_history).performClick();
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(detail.findViewById(R.id.layout_history_status_activity));
        RecyclerView history = detail.findViewById(R.id.rv_history_status);
        StandIn.await(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED && history.getChildCount() == 1);
        assertEquals("Catatan: report received", ((TextView) history.getChildAt(0).findViewById(R.id.tv_notes)).getText().toString());

        detail.findViewById(R.id.tv_response_stat_act).performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("No : " + nomorLaporan, ((TextView) status.findViewById(R.id.tv_dialog_no_laporan)).getText().toString());
        assertEquals(app.getString(R.string.string_lbl_waiting), ((TextView) status.findViewById(R.id.tv_dialog_status)).getText().toString());
        status.findViewById(R.id.dissmissDialog).performClick();

        shadowOf(detail).clickMenuItem(R.id.action_report);
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.text_send_report).performClick();
        assertEquals(app.getString(R.string.report_fill_message), ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.edit_text_message_report)).setText("Foto bukan lokasi ini");
        report.findViewById(R.id.text_send_report).performClick();
        assertEquals(app.getString(R.string.report_choose_type), ShadowToast.getTextOfLatestToast());
        ((RadioButton) report.findViewById(R.id.wrongPictureButton)).setChecked(true);
        report.findViewById(R.id.text_send_report).performClick();
        StandIn.await(() -> !report.isShowing());
        assertEquals(app.getString(R.string.report_end_report), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHistoryTheServerCannotGiveShowsEmpty() throws Exception {
        DetailActivity detail = openDetail().get();
        screen.server.stop();
        detail.findViewById(R.id.btn_status_history).performClick();
        View empty = detail.findViewById(R.id.tv_empty_history_status);
        StandIn.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.connection_time_out), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) detail.findViewById(R.id.rv_history_status)).getAdapter());
    }

    @Test
    public void aRowReusedForANeutralStatusLosesThePreviousColour() throws Exception {
        DetailActivity detail = openDetail().get();
        HistoryStatus rejected = new HistoryStatus();
        rejected.setStatusName("Ditolak");
        HistoryStatus waiting = new HistoryStatus();
        waiting.setStatusName("Belum Diverifikasi");
        new StatusHistoryBottomSheet(detail).setDataStatusHistories(Arrays.asList(rejected, waiting));
        RecyclerView rows = detail.findViewById(R.id.rv_history_status);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        rows.getAdapter().bindViewHolder(row, 1);
        assertEquals(((TextView) row.itemView.findViewById(R.id.tv_date)).getCurrentTextColor(),
                ((TextView) row.itemView.findViewById(R.id.tv_status)).getCurrentTextColor());
    }
}
