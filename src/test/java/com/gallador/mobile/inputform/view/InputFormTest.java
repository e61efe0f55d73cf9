package com.gallador.mobile.inputform.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallador.mobile.inputform.model.DataPaslon;
import com.gallador.mobile.inputform.model.FormData;
import com.gallador.mobile.inputform.model.FormSubmitListener;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.model.SpinnerChecklistItem;
import com.gallador.mobile.inputform.model.SpinnerGridItem;
import com.gallador.mobile.inputform.viewmodel.InputCheckboxViewModel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 1 to 3 of the form library, run from its demo view.MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h12000dp")
public class InputFormTest {

    static String texts(View row) {
        StringBuilder all = new StringBuilder();
        for (TextView t : Form.all(row, TextView.class)) all.append(t.getText()).append('|');
        return all.toString();
    }

    @Test
    public void showsEveryElementOfTheJsonWithItsTitleAndWidget() {
        Form form = new Form();
        List<InputElement> elements = form.fragment().getAllElements();
        assertEquals(33, elements.size());
        for (InputElement e : elements) {
            View row = form.row(e.getParameterName());
            assertTrue(e.getParameterName(), texts(row).contains(e.getInputType() == InputElementType.SUBMIT ? "Kirim" : e.getTitleText()));
            boolean widget = false;
            for (View v : Form.all(row, View.class)) widget |= v != row && (v.isClickable() || v instanceof EditText || v instanceof AdapterView);
            assertTrue(e.getParameterName(), widget);
        }
    }

    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static void ok(Dialog dialog) {
        (dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(String text, View in) {
        for (TextView t : Form.all(in, TextView.class)) {
            if (!String.valueOf(t.length() > 0 ? t.getText() : t.getHint()).equals(text)) continue;
            View v = t;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            v.performClick();
            return;
        }
        throw new AssertionError(text + " not in " + texts(in));
    }

    @Test
    public void fillsEachKindOfInputAndReadsTheValueBack() throws Exception {
        Form f = new Form();
        f.first("nama", EditText.class).setText("Sate Maranggi");
        f.first("deskripsi", EditText.class).setText("Sate\nsop");
        f.first("jumlah_kursi", EditText.class).setText("40");
        f.first("harga_rata", EditText.class).setText("25000");
        f.first("telepon", EditText.class).setText("08123");
        f.first("telepon", CheckBox.class).performClick();
        List<EditText> range = Form.all(f.row("kisaran_harga"), EditText.class);
        range.get(0).setText("10000");
        range.get(1).setText("50000");
        List<EditText> dana = Form.all(f.row("modal"), EditText.class);
        dana.get(0).setText("Sewa");
        dana.get(1).setText("5000000");
        assertEquals("Sate Maranggi", f.element("nama").getStringValue());
        assertEquals("Sate\nsop", f.element("deskripsi").getStringValue());
        assertEquals(Long.valueOf(40), f.element("jumlah_kursi").getNumberValue());
        assertEquals("25.000", f.first("harga_rata", EditText.class).getText().toString());
        assertEquals(Long.valueOf(25000), f.element("harga_rata").getNumberValue());
        assertEquals("[{\"telp\":\"08123\",\"wa\":true}]", f.element("telepon").getPhoneValue().toJson());
        assertEquals(Long.valueOf(50000), f.element("kisaran_harga").getRangeValue().getMaxValue());
        assertEquals("Sewa", f.element("modal").getDanaValue().get(0).getDeskripsi());
        assertEquals(Long.valueOf(5000000), f.element("modal").getDanaValue().get(0).getJumlah());

        AutoCompleteInputView city = f.first("kota", AutoCompleteInputView.class);
        city.setText("pand");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 100 && city.getAdapter().getCount() == 0; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        ListView dropDown = new ListView(f.activity);
        dropDown.setAdapter(city.getAdapter());
        city.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        assertEquals("Pandeglang", f.element("kota").getValue());

        f.first("kategori", Spinner.class).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kafe", f.element("kategori").getValue());

        pick("Pilih jenis masakan", f.row("masakan"));
        pick("Padang", dialog().getWindow().getDecorView());
        assertEquals("Padang", f.element("masakan").getValue());
        assertTrue(texts(f.row("masakan")).contains("Padang"));

        SpinnerGridItem garden = new Grid(2, "Taman");
        f.element("suasana").setLists(Arrays.asList(new Grid(1, "Keluarga"), garden));
        pick("Pilih suasana", f.row("suasana"));
        pick("Taman", dialog().getWindow().getDecorView());
        assertEquals(garden, f.element("suasana").getSpinnerGridValue());

        f.element("fasilitas").setLists(Arrays.asList(new SpinnerChecklistItem(1, "Parkir", null), new SpinnerChecklistItem(2, "Wifi", null)));
        pick("Pilih fasilitas", f.row("fasilitas"));
        Dialog checklist = dialog();
        pick("Wifi", checklist.getWindow().getDecorView());
        ok(checklist);
        assertEquals("Wifi", f.element("fasilitas").getSpinnerChecklistValue().get(0).getText());
        assertTrue(texts(f.row("fasilitas")).contains("Wifi"));

        Form.all(f.row("halal"), RadioButton.class).get(1).performClick();
        assertTrue(f.element("halal").getStringValue().startsWith("Tidak"));
        Form.all(f.row("pembayaran"), CheckBox.class).get(2).performClick();
        assertEquals(Collections.singletonList("QRIS"), f.element("pembayaran").getCheckboxValue());

        f.first("tanggal_buka", EditText.class).performClick();
        DatePickerDialog date = (DatePickerDialog) dialog();
        date.updateDate(2021, 5, 17);
        ok(date);
        assertEquals("2021-06-17", f.element("tanggal_buka").getStringValue());
        assertEquals("2021-06-17", f.first("tanggal_buka", EditText.class).getText().toString());

        Form.all(f.row("jam_operasional"), Button.class).get(1).performClick();
        TimePickerDialog time = (TimePickerDialog) dialog();
        time.updateTime(9, 30);
        ok(time);
        assertEquals("09:30-17:00", f.element("jam_operasional").getTimeValue().toString());

        f.first("waktu_survei", EditText.class).performClick();
        date = (DatePickerDialog) dialog();
        date.updateDate(2021, 0, 2);
        ok(date);
        time = (TimePickerDialog) dialog();
        time.updateTime(14, 5);
        ok(time);
        assertEquals("2021-01-02 14:05", f.element("waktu_survei").getStringValue());

        pick("Pilih hari", f.row("jam_buka"));
        androidx.appcompat.app.AlertDialog days = (androidx.appcompat.app.AlertDialog) dialog();
        for (int day = 0; day < 3; day++) days.getListView().performItemClick(null, day, day);
        ok(days);
        assertEquals("[{\"day\":[0,1,2],\"hours\":\"08:00-17:00\"}]", f.element("jam_buka").getOpeningHourValue().toJson());
        assertTrue(texts(f.row("jam_buka")).contains("Senin - Rabu"));
    }

    @Test
    public void aStoredObjectChoiceShowsCheckedAndCanBeUnchecked() {
        Form f = new Form();
        InputElement pay = f.element("pembayaran");
        DataPaslon qris = new Gson().fromJson("{\"id\":3,\"text\":\"QRIS\"}", DataPaslon.class);
        pay.setLists(Arrays.asList(new Gson().fromJson("{\"id\":1,\"text\":\"Tunai\"}", DataPaslon.class), qris));
        pay.setValue(qris.toString()); // a draft's stored answer, as the survey restores it
        InputCheckboxViewModel row = new InputCheckboxViewModel(f.fragment(), pay); // as the form's adapter binds the row
        CheckBox box = Form.all(row.getListCheckbox().get(1), CheckBox.class).get(0);
        assertTrue(box.isChecked());
        box.performClick();
        assertNull(pay.getCheckboxValue());
    }

    @Test
    public void submitChecksTheRequiredFieldsThenHandsOverTheFormData() {
        Form f = new Form();
        List<Object> heard = new ArrayList<>();
        f.fragment().viewModel.setSubmitListener(new FormSubmitListener() {
            public void onFormSubmit(FormData data) { heard.add(data); }
            public void onFormCancel(FormData data) { heard.add("cancel"); }
            public void onFormError() { heard.add("error"); }
        });
        Button send = Form.all(f.row("kirim"), Button.class).get(1);
        send.performClick();
        assertEquals(Collections.singletonList("error"), heard);
        assertTrue(f.element("nama").isError() && f.element("kategori").isError() && !f.element("deskripsi").isError());
        assertTrue(texts(f.row("nama")).contains("Harus diisi"));

        f.first("nama", EditText.class).setText("Sate Maranggi");
        f.first("kategori", Spinner.class).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteInputView city = f.first("kota", AutoCompleteInputView.class);
        city.getOnFocusChangeListener().onFocusChange(city, false); // the optional city left empty
        send.performClick();
        assertTrue(!f.element("kota").isError());
        FormData data = (FormData) heard.get(1);
        assertEquals(31, data.getAllElements().size());
        assertEquals("Sate Maranggi", data.getStringValueByParameter("nama"));
        assertEquals("Restoran", data.getValueByParameter("kategori", String.class));
        assertEquals("[{\"day\":[],\"hours\":\"08:00-17:00\"}]", data.getOpeningHourValueByParameter("jam_buka").toJson());
        assertTrue(!texts(f.row("nama")).contains("Harus diisi"));
    }

    static class Grid implements SpinnerGridItem {
        final long id; final String text;
        Grid(long id, String text) { this.id = id; this.text = text; }
        public String getText() { return text; }
        public long getId() { return id; }
        public String getIcon() { return null; }
        public String getColor() { return null; }
    }
}
