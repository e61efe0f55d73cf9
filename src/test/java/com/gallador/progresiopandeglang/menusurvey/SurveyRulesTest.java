package com.gallador.progresiopandeglang.menusurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.view.InputFormFragment;
import com.gallador.progresiopandeglang.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The rules the survey jobs rest on: where a survey may be sent from, working without the server, search. */
public class SurveyRulesTest extends SurveyBase {

    @Test
    public void placeOutsideTheCityIsNotSent() throws Exception {
        InputFormFragment form = form((FragmentInputSurvey) tab(openSurvey(), 0));
        fill(form, "Siti", -7.5, "Jl. Jauh", null);
        press(form, true);
        assertEquals(app.getString(R.string.toast_not_in_location) + " Pandeglang", toast());
        assertTrue(sentList().isEmpty());
    }

    @Test
    public void withoutTheServerTheStoredFormOpensAndSendingSaysSo() throws Exception {
        form((FragmentInputSurvey) tab(openSurvey(), 0));
        server.stop();
        InputFormFragment form = form((FragmentInputSurvey) tab(openSurvey(), 0));
        assertEquals(6, form.getAllElements().size());
        fill(form, "Siti", -6.3094, "Jl. Raya", null);
        press(form, true);
        await(() -> app.getString(R.string.toast_survey_not_sent_connection).equals(toast()));
        assertEquals("Siti", form.findElementByParameter("input_nama").getStringValue());
    }

    @Test
    public void searchNeedsACriterionAndFiltersSavedByNamePlaceAndDay() throws Exception {
        SurveyActivity survey = openSurvey();
        InputFormFragment form = form((FragmentInputSurvey) tab(survey, 0));
        String[][] drafts = {{"Rina", "Jl. Raya"}, {"Rini", "Jl. Baru"}, {"Budi", "Jl. Raya"}};
        for (int i = 0; i < drafts.length; i++) {
            fill(form, drafts[i][0], -6.3094, drafts[i][1], null);
            Thread.sleep(1100); // a draft's id is the second it is saved in
            press(form, false);
            String count = String.valueOf(i + 1);
            await(() -> count.equals(bubble(survey, 1)));
            form = form((FragmentInputSurvey) tab(survey, 0));
        }

        shadowOf(survey).clickMenuItem(R.id.menu_survey_search);
        SearchSurveyActivity search = started(survey, SearchSurveyActivity.class);
        press(search.inputFormFragment, true);
        assertEquals("Mohon isi salah satu kriteria pencarian", toast());
        assertNull(shadowOf(search).peekNextStartedActivity());

        answer(search.inputFormFragment, "q_responden", "rin");
        answer(search.inputFormFragment, "q_lokasi", "Raya");
        answer(search.inputFormFragment, "q_tanggal", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        press(search.inputFormFragment, true);
        SurveyActivity found = started(search, SurveyActivity.class);
        Fragment saved = tab(found, 0);
        await(() -> "1".equals(bubble(found, 0)) && list(saved).getChildCount() == 1);
        assertEquals("Rina", name(saved, 0));
    }
}
