package com.gallador.progresiopandeglang.menuaddactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.EditText;

import com.darsh.multipleimageselect.models.Image;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The rules the add screen's jobs rest on: what it refuses, and how its media list behaves. */
public class AddRulesTest extends AddBase {

    private static Location fused(boolean mock) {
        Location fix = new Location("fused");
        fix.setLatitude(-6.31);
        fix.setLongitude(106.1);
        fix.setMock(mock);
        return fix;
    }

    @Test
    public void sendAndDraftRefuseWhatTheCodeRefuses() throws Exception {
        AddActivity add = openAdd(); // no fix known yet
        ((EditText) add.findViewById(R.id.edittext_caption)).setText("Jalan berlubang");
        add.findViewById(R.id.btnSendAndSave).performClick();
        assertEquals("Maaf Lokasi tidak tersedia. Silahkan periksa atau aktifkan GPS!", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.btn_draft_detail).performClick(); // a draft needs no place, but media
        assertEquals(add.getString(R.string.toast_add_one_media), ShadowToast.getTextOfLatestToast());

        // a cancelled camera adds nothing
        shown(PickMediaDialog.class).findViewById(R.id.btnDialogAddPhoto).performClick();
        shown(PickSourceMediaDialog.class).findViewById(R.id.btn_camera_resource).performClick();
        answer(add, Activity.RESULT_CANCELED, null);
        assertEquals(0, media(add).getChildCount());

        // the location listener's fixes, as the fused provider (host) delivers them: a mock one is refused
        add.onLocationChanged(fused(true));
        add.findViewById(R.id.btnSendAndSave).performClick();
        assertEquals("FakeGPS terdeteksi, silakan nonaktifkan FakeGPS anda", ShadowToast.getTextOfLatestToast());
        add.onLocationChanged(fused(false));
        add.findViewById(R.id.btnSendAndSave).performClick();
        assertEquals(add.getString(R.string.toast_add_one_media), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void photosUpToFiveSelectedAndDiscardedThenOneVideoFillsTheList() throws Exception {
        AddActivity add = openAdd();
        shown(PickMediaDialog.class).findViewById(R.id.btnDialogAddPhoto).performClick();
        shown(PickSourceMediaDialog.class).findViewById(R.id.btn_galery_resource).performClick();
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(photoFile("a.jpg").getPath()));
        images.add(new Image(photoFile("b.jpg").getPath()));
        assertEquals(5, answer(add, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images)).getIntExtra("limit", 0));
        assertEquals(2, media(add).getChildCount());

        // a long press selects a picture; discard removes the selected
        media(add).getChildAt(0).findViewById(R.id.view_overlay_list_select).performLongClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.imageViewDiscardSelected).getVisibility());
        add.findViewById(R.id.imageViewDiscardSelected).performClick();
        assertEquals(1, media(add).getChildCount());

        // video instead: the photos go; one video reaches the limit and hides the add buttons
        add.findViewById(R.id.ll_add_media_video).performClick();
        settle();
        assertEquals(0, media(add).getChildCount());
        videoFromGallery(add);
        assertEquals(1, media(add).getChildCount());
        assertEquals(View.INVISIBLE, add.findViewById(R.id.buttonAddPhoto).getVisibility());
    }
}
