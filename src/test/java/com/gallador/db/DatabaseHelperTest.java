package com.gallador.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.gallador.db.contract.BroadcastMessageContract;
import com.gallador.db.model.Message;
import com.gallador.db.util.RegisterTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void registeredContractRoundTripsThroughTheOneDatabase() {
        DatabaseHelper helper = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication(), RegisterTable.getInstance().getContracts());
        assertSame(helper, DatabaseHelper.getInstance(RuntimeEnvironment.getApplication(), RegisterTable.getInstance().getContracts()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.database_name), helper.getDatabaseName());
        SQLiteDatabase db = helper.getWritableDatabase();
        BroadcastMessageContract contract = new BroadcastMessageContract();

        contract.insert(db, "m1", "admin", "budi", "Rapat", "Besok pagi", "2026-12-01 08:00");
        contract.insert(db, "m1", "admin", "budi", "Rapat", "again", "2026-12-01 08:00");
        List<Message> messages = contract.getListMessage(db, "budi");
        assertEquals(1, messages.size());
        Message message = messages.get(0);
        assertEquals("Rapat", message.getSubject());
        assertFalse(message.isRead());
        assertEquals(1, contract.countUnreadMessages(db, "budi"));

        assertTrue(contract.updateIsRead(db, message.getId()));
        assertTrue(contract.getListMessage(db, "budi").get(0).isRead());
        assertEquals(0, contract.countUnreadMessages(db, "budi"));
    }
}
