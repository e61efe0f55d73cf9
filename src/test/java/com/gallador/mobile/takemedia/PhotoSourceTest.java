package com.gallador.mobile.takemedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallador.mobile.inputform.view.Form;
import com.isas.module.getmedia.GetMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Job 5: the photo source sheet leads, through the getmedia stand-in, to the picture the image input keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h12000dp")
public class PhotoSourceTest {

    @Test
    public void galleryPictureReachesTheImageInput() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Form form = new Form();
        ImageView photo = form.first("foto_depan", ImageView.class);
        ActionSourcePhotoPickerBottomSheetDialogFragment sheet = ActionSourcePhotoPickerBottomSheetDialogFragment.newInstance(
                new ActionSourcePhotoPickerBottomSheetDialogViewModel.ActionSourcePhotoPickerBottomSheetDialogViewModelListener() {
                    public void dispatchCamera() { }
                    public void pickImageFromGallery() { photo.performClick(); }
                });
        sheet.show(form.activity.getSupportFragmentManager(), "source");
        shadowOf(Looper.getMainLooper()).idle();
        Form.all(sheet.getView(), TextView.class).get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(form.activity.getSupportFragmentManager().findFragmentByTag("source"));

        ShadowActivity.IntentForResult asked = shadowOf(form.activity).getNextStartedActivityForResult();
        assertEquals(GetMediaActivity.class.getName(), asked.intent.getComponent().getClassName());
        GetMediaActivity media = Robolectric.buildActivity(GetMediaActivity.class, asked.intent).setup().get();
        media.findViewById(android.R.id.button2).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(media).getNextStartedActivityForResult();
        File picture = new File(media.getCacheDir(), "warung.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(media).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(Activity.RESULT_OK, shadowOf(media).getResultCode());

        shadowOf(form.activity).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(media).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picture, form.element("foto_depan").getFileValue());
    }
}
