package com.gallador.mobile.inputform.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gallador.mobile.inputform.model.FormData;
import com.gallador.mobile.inputform.model.FormSubmitListener;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.OpeningHourValue;
import com.gallador.mobile.inputform.model.PhoneValue;
import com.gallador.mobile.inputform.model.RadioCheckboxValue;
import com.gallador.mobile.inputform.model.TimeValue;
import com.gallador.mobile.inputform.util.InterfaceAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The submit rules of InputFormViewModel and the value serialisation the form's users send on. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    private final List<Object> heard = new ArrayList<>();
    private final InputFormViewModel form = new InputFormViewModel(null, "[{\"parameter_name\":\"nama\",\"input_type\":\"text\",\"required\":true},"
            + "{\"parameter_name\":\"email\",\"input_type\":\"email\"},{\"parameter_name\":\"jam\",\"input_type\":\"opening_hour\",\"required\":true},"
            + "{\"parameter_name\":\"bagian\",\"input_type\":\"separator\",\"required\":true},{\"input_type\":\"submit\"}]", new ArrayList<>(),
            new FormSubmitListener() {
                public void onFormSubmit(FormData data) { heard.add(data); }
                public void onFormCancel(FormData data) { heard.add("cancel"); }
                public void onFormError() { heard.add("error"); }
            });

    private InputElement el(String name) {
        return form.getElementByParameter(name);
    }

    private Object submit() {
        form.onFormSubmit();
        return heard.get(heard.size() - 1);
    }

    @Test
    public void requiredEmailAndOpeningHourRules() {
        assertEquals("error", submit());
        assertTrue(el("nama").isError() && el("jam").isError());
        assertFalse(el("email").isError() || el("bagian").isError());

        el("nama").setValue("   ");
        el("nama").setError(false);
        assertEquals("error", submit());
        assertTrue(el("nama").isError());

        el("nama").setValue("Sate");
        el("nama").setError(false);
        el("email").setValue("bukan email");
        el("jam").setValue(new OpeningHourValue(Collections.singletonList(new OpeningHourValue.Item(new ArrayList<>(), new TimeValue("08:00", "17:00")))));
        el("jam").setError(false);
        assertEquals("error", submit());
        assertTrue(el("email").isError() && el("jam").isError() && !el("nama").isError());

        el("email").setValue("sate@contoh.id");
        el("email").setError(false);
        el("jam").getOpeningHourValue().getItems().get(0).getDays().add(5);
        assertEquals("error", submit());
        el("jam").setError(false);
        form.onFormCancel();
        assertEquals("cancel", heard.get(heard.size() - 1));
        FormData data = (FormData) submit();
        assertFalse(el("jam").isError());
        assertEquals(3, data.getAllElements().size());
        assertEquals("sate@contoh.id", data.getStringValueByParameter("email"));
        assertNull(data.findElementByParameter("bagian"));
    }

    @Test
    public void valuesSerialiseAsTheServerTakesThem() {
        OpeningHourValue week = OpeningHourValue.fromWeekdayText(Arrays.asList("Senin: 08.00 \u2013 17.00", "Selasa: 08.00 \u2013 17.00",
                "Rabu: Tutup", "Kamis: Buka 24 jam", "Jumat: 09.00 \u2013 15.00"));
        assertEquals("[{\"day\":[0,1],\"hours\":\"08.00-17.00\"},{\"day\":[3],\"hours\":\"24\"},{\"day\":[4],\"hours\":\"09.00-15.00\"}]", week.toJson());
        assertEquals("[{\"telp\":\"\",\"wa\":false}]", new PhoneValue(null, false).toJson());

        Gson gson = new GsonBuilder().registerTypeAdapter(RadioCheckboxValue.class, new InterfaceAdapter()).create();
        RadioCheckboxValue choice = new Choice();
        String json = gson.toJson(choice, RadioCheckboxValue.class);
        assertEquals("{\"CLASSNAME\":\"" + Choice.class.getName() + "\",\"DATA\":{\"id\":7,\"text\":\"Ya\"}}", json);
        assertEquals("Ya", gson.fromJson(json, RadioCheckboxValue.class).getText());
        try {
            gson.fromJson("{\"CLASSNAME\":\"no.such.Choice\",\"DATA\":{}}", RadioCheckboxValue.class);
            fail();
        } catch (JsonParseException expected) {
        }

        InputElement price = new Gson().fromJson("{\"input_type\":\"currency\"}", InputElement.class);
        price.setValue("1.250.000");
        assertEquals(Long.valueOf(1250000), price.getNumberValue());
        try {
            price.getRangeValue();
            fail();
        } catch (ClassCastException expected) {
        }
    }

    static class Choice implements RadioCheckboxValue {
        int id = 7;
        String text = "Ya";
        public String getText() { return text; }
        public int getId() { return id; }
        public String getImage() { return null; }
    }
}
