package com.gallador.progresiopandeglang.menuaddactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DraftTest extends AddBase {

    private static long rows(String table, String where) {
        return DatabaseUtils.queryNumEntries(MainScreen.db(), table, where);
    }

    /** My data, saved tab: the draft's row tapped, as the user reopens it. */
    private AddActivity reopen() throws Exception {
        Fragment dataku = screen.open(R.id.nav_dataku);
        ViewPager pages = dataku.getView().findViewById(R.id.viewPagerDataku);
        pages.setCurrentItem(1);
        settle();
        Fragment saved = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        GridView grid = ((PullToRefreshGridView) saved.getView().findViewById(R.id.gridViewContainer)).getRefreshableView();
        Harness.await(() -> grid.getCount() == 1);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.view_overlay_list_select).performClick();
        Intent open = shadowOf(screen.main).getNextStartedActivityForResult().intent;
        AddActivity draft = Robolectric.buildActivity(AddActivity.class, open).setup().get();
        settle();
        return draft;
    }

    @Test
    public void draftIsSavedReopenedEditedAndDeleted() throws Exception {
        AddActivity add = openAddWithAPhoto("Sampah menumpuk");
        add.findViewById(R.id.btn_draft_detail).performClick();
        Harness.await(add::isFinishing);
        assertEquals(1, rows("activity", "caption_activity = 'Sampah menumpuk' AND is_draft_activity = '1' AND is_sent_activity = '0'"));
        assertEquals(1, rows("photos", null));
        assertEquals(1, pairStored(add));

        // reopened and edited: the same draft is updated, its photo kept
        AddActivity draft = reopen();
        EditText caption = draft.findViewById(R.id.edittext_caption);
        assertEquals("Sampah menumpuk", caption.getText().toString());
        assertEquals(1, media(draft).getChildCount());
        caption.setText("Sampah menumpuk di pasar");
        draft.findViewById(R.id.btn_draft_detail).performClick();
        Harness.await(draft::isFinishing);
        assertEquals(1, rows("activity", null));
        assertEquals(1, rows("activity", "caption_activity = 'Sampah menumpuk di pasar'"));
        assertEquals(1, rows("photos", null));

        // reopened and deleted from the menu
        AddActivity again = reopen();
        shadowOf(again).clickMenuItem(R.id.menu_delete_activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(again.isFinishing());
        assertEquals(0, rows("activity", null));
        assertEquals(0, rows("photos", null));
    }
}
