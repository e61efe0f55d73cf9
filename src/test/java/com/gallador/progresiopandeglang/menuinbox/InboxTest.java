package com.gallador.progresiopandeglang.menuinbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.gallador.StandIn;
import com.gallador.db.contract.BroadcastMessageContract;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The inbox: the user's messages from the server, one opened, its attachment downloaded and opened. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    private MainScreen app;

    @Before
    public void start() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()); // as on a device
        app = new MainScreen();
        app.logIn();
    }

    @After
    public void stop() throws Exception {
        app.close();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesFromTheServerOpenedAndAnAttachmentDownloadedAndOpened() throws Exception {
        BroadcastMessagesFragmentNew inbox = (BroadcastMessagesFragmentNew) app.open(R.id.nav_inbox);
        ListView list = inbox.getView().findViewById(R.id.message_container);
        inbox.onRefresh(); // the user pulls the list down
        StandIn.await(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        Dialog opened = ShadowDialog.getLatestDialog();
        assertEquals("Admin", text(opened, R.id.message_sender_TV));
        assertEquals("Selamat datang", text(opened, R.id.message_subject_TV));

        // a message with a file, stored as the push service stores it
        new BroadcastMessageContract().insert(MainScreen.db(), "99", "Dinas", "warga", "Panduan", "Unduh panduan", "1",
                "0", "0", "", "upload/doc/panduan.pdf");
        inbox.onRefresh();
        StandIn.await(() -> list.getCount() == 2);
        for (int i = 0; i < list.getCount(); i++) {
            if (((com.gallador.db.model.Message) list.getItemAtPosition(i)).getUrlImage().endsWith(".pdf")) list.performItemClick(null, i, i);
        }
        Dialog message = ShadowDialog.getLatestDialog();
        message.findViewById(R.id.ibFileButton).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("http://127.0.0.1:" + app.server.port() + "/upload/doc/panduan.pdf", request.getUri().toString());

        // the download host saves the file and says so
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Progresio/panduan.pdf");
        file.delete(); // Robolectric's public directory call made it a folder
        new java.io.FileOutputStream(file).close();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        StandIn.await(() -> "panduan.pdf".equals(text(message, R.id.textFileName)));

        message.findViewById(R.id.ibFileButton).performClick();
        Intent view = shadowOf(app.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.gallador.progresiopandeglang.provider", view.getData().getAuthority());
    }
}
