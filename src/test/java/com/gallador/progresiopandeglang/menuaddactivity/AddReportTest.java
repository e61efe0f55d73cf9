package com.gallador.progresiopandeglang.menuaddactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickPaslonDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.gallador.progresiopandeglang.menuaddactivity.menupicklocation.PickLocationActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.isas.module.getmedia.GetMediaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AddReportTest extends AddBase {

    @Test
    public void fillReportFromMainScreen() throws Exception {
        AddActivity add = openAdd();

        // a new report opens with the pickers: media type, then category, then candidate pair
        shown(PickMediaDialog.class).findViewById(R.id.btnDialogAddPhoto).performClick();
        shown(PickSourceMediaDialog.class).findViewById(R.id.btn_camera_resource).performClick();
        Intent camera = answer(add, Activity.RESULT_OK, new Intent().putExtra("byteImages", jpeg()).putExtra("cameraId", 0));
        assertEquals(GetMediaActivity.class.getName(), camera.getComponent().getClassName());
        pickFirst(shown(CategoryDialog.class));
        assertEquals("Infrastruktur", ((TextView) add.findViewById(R.id.textViewCategoryTitle)).getText().toString());
        pickFirst(shown(PickPaslonDialog.class));
        assertFalse(((TextView) add.findViewById(R.id.textViewPaslonTitle)).getText().toString().isEmpty());

        // a second photo from the gallery
        add.findViewById(R.id.ll_add_media_photo).performClick();
        shown(PickSourceMediaDialog.class).findViewById(R.id.btn_galery_resource).performClick();
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(photoFile("gallery.jpg").getPath()));
        Intent gallery = answer(add, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        assertEquals(AlbumSelectActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, media(add).getChildCount());

        // the place picked on the map, named by the geocode
        add.findViewById(R.id.btn_pick_location).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        PickLocationActivity picker = Robolectric.buildActivity(PickLocationActivity.class, pick).setup().get();
        picker.onCameraChange(new CameraPosition(new LatLng(-6.3094, 106.1089), 15, 0, 0)); // the map (host) panned there
        picker.confirmPickLocation(null);
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TextView location = add.findViewById(R.id.textViewLocation);
        Harness.await(() -> location.getText().toString().contains("Kabayan"));
        assertTrue(location.getText().toString().startsWith("-6.30940, 106.10890"));

        // the title is required
        ((EditText) add.findViewById(R.id.edittext_description)).setText("Lubang besar di jalan");
        add.findViewById(R.id.btnSendAndSave).performClick();
        assertEquals(add.getString(R.string.toast_fill_title), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void mediaPickedBeforeTheScreenTurnsStayWithTheOnesAfter() throws Exception {
        AddActivity add = openAddWithAPhoto("Sampah menumpuk");
        Bundle state = new Bundle();
        add.onSaveInstanceState(state);
        AddActivity turned = Robolectric.buildActivity(AddActivity.class, add.getIntent()).setup(state).get();
        settle();
        turned.findViewById(R.id.ll_add_media_photo).performClick();
        shown(PickSourceMediaDialog.class).findViewById(R.id.btn_camera_resource).performClick();
        answer(turned, Activity.RESULT_OK, new Intent().putExtra("byteImages", jpeg()).putExtra("cameraId", 0));
        assertEquals(2, media(turned).getChildCount());
    }

    @Test
    public void addOpensWhileItsCategoriesAreStillOnTheirWay() throws Exception {
        MainScreen.db().delete("category", null, null); // a first start: none stored yet
        AddActivity add = openAdd();
        Harness.await(() -> Harness.rows("category") > 0);
        assertFalse(add.isFinishing());
    }

    @Test
    public void addOpensASecondTimeWithEachCategoryStoredOnce() throws Exception {
        AddActivity first = openAdd();
        Field fetched = AddActivity.class.getDeclaredField("dataListKategori"); // the screen's own fetch of the categories
        fetched.setAccessible(true);
        Harness.await(() -> !((List<?>) fetched.get(first)).isEmpty());
        openAdd();
        for (Dialog picker : ShadowDialog.getShownDialogs()) {
            if (picker instanceof CategoryDialog) {
                GridView grid = picker.findViewById(R.id.gridview_category);
                assertEquals(3, grid.getCount()); // the three main categories, each with its image
                for (int i = 0; i < grid.getCount(); i++) grid.getAdapter().getView(i, null, grid);
            }
        }
        assertEquals(8, Harness.rows("category"));
    }
}
