package com.gallador.progresiopandeglang.menusurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.view.InputFormFragment;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.databinding.FragmentLaporQuisionerBinding;
import com.gallador.progresiopandeglang.databinding.FragmentQuisionerBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The survey jobs, each from the main screen's drawer after log-in, against the server stand-in. */
public class SurveyJobsTest extends SurveyBase {

    @Test
    public void listsSentSurveysAndOpensOneReadOnly() throws Exception {
        sent("warga-1", "Budi", "-6.3,106.1;Jl. A");
        SurveyActivity survey = openSurvey();
        assertEquals(3, survey.tabLayout.getTabCount());
        Fragment terkirim = tab(survey, 2);
        await(() -> "1".equals(bubble(survey, 2)) && list(terkirim).getChildCount() == 1);
        assertEquals("Budi", name(terkirim, 0));

        list(terkirim).getChildAt(0).performClick();
        EditSurveyActivity edit = started(survey, EditSurveyActivity.class);
        await(() -> edit.inputFormFragment != null && edit.inputFormFragment.getView() != null);
        InputElement name = edit.inputFormFragment.findElementByParameter("input_nama");
        assertEquals("Budi", name.getStringValue());
        assertFalse(name.isEnabled());
    }

    @Test
    public void fillsAndSendsWithPhotoAfterRefusingMissingAnswers() throws Exception {
        SurveyActivity survey = openSurvey();
        InputFormFragment form = form((FragmentInputSurvey) tab(survey, 0));
        press(form, true);
        assertEquals(app.getString(R.string.toast_form_not_complete), toast());
        assertTrue(sentList().isEmpty());

        fill(form, "Siti", -6.3094, "Jl. Raya", photo());
        press(form, true);
        await(() -> app.getString(R.string.toast_survey_sent).equals(toast()));
        DataSurveyItem sent = sentList().get(0);
        assertEquals("Siti", sent.getActor());
        assertTrue(sent.getDetail().stream().anyMatch(d -> d.getParameter().equals("input_foto") && d.getValue().toString().startsWith("upload/survey/")));
        await(() -> "1".equals(bubble(survey, 2)));
    }

    @Test
    public void anAnswerThatComesAfterTheScreenIsLeftIsDropped() throws Exception {
        SurveyActivity survey = openSurvey();
        Fragment input = tab(survey, 0);
        fill(form((FragmentInputSurvey) input), "Siti", -6.3094, "Jl. Raya", photo());
        press(form((FragmentInputSurvey) input), true);
        survey.getSupportFragmentManager().beginTransaction().remove(input).commitNow(); // the user goes back
        await(() -> sentList().size() == 1);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void sendsAndSavesAfterTheScreenIsRecreated() throws Exception {
        ActivityController<SurveyActivity> rotated = Robolectric.buildActivity(SurveyActivity.class, openSurvey().getIntent()).setup();
        rotated.recreate(); // e.g. the screen turned
        SurveyActivity survey = rotated.get();
        FragmentInputSurvey input = (FragmentInputSurvey) survey.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentInputSurvey).findFirst().get();
        fill(form(input), "Siti", -6.3094, "Jl. Raya", null);
        press(form(input), true);
        await(() -> app.getString(R.string.toast_survey_sent).equals(toast()));
        assertTrue(sentList().get(0).getId().startsWith("warga-"));

        fill(form(input), "Rina", -6.3094, "Jl. Raya", null);
        press(form(input), false);
        await(() -> app.getString(R.string.toast_survey_saved).equals(toast()));
    }

    @Test
    public void savesDraftThenEditsAndSendsIt() throws Exception {
        SurveyActivity survey = openSurvey();
        InputFormFragment form = form((FragmentInputSurvey) tab(survey, 0));
        fill(form, "Rina", -6.3094, "Jl. Raya", null);
        press(form, false);
        await(() -> app.getString(R.string.toast_survey_saved).equals(toast()));
        Fragment tersimpan = tab(survey, 1);
        await(() -> "1".equals(bubble(survey, 1)) && list(tersimpan).getChildCount() == 1);
        assertTrue(sentList().isEmpty());

        list(tersimpan).getChildAt(0).performClick();
        android.content.Intent opened = shadowOf(survey).peekNextStartedActivityForResult().intent;
        EditSurveyActivity edit = started(survey, EditSurveyActivity.class);
        await(() -> edit.inputFormFragment != null && edit.inputFormFragment.getView() != null);
        assertEquals("Rina", edit.inputFormFragment.findElementByParameter("input_nama").getStringValue());
        answer(edit.inputFormFragment, "input_nama", "Rina Wati");
        press(edit.inputFormFragment, true);
        await(edit::isFinishing);
        assertEquals("Rina Wati", sentList().get(0).getActor());
        shadowOf(survey).receiveResult(opened, shadowOf(edit).getResultCode(), null);
        await(() -> "0".equals(bubble(survey, 1)) && "1".equals(bubble(survey, 2)));
    }

    @Test
    public void searchesSentSurveys() throws Exception {
        sent("warga-1", "Budi", "-6.3,106.1;Jl. A");
        sent("warga-2", "Ani", "-6.3,106.1;Jl. B");
        SurveyActivity survey = openSurvey();
        Fragment terkirim = tab(survey, 2);
        await(() -> list(terkirim).getChildCount() == 2);

        shadowOf(survey).clickMenuItem(R.id.menu_survey_search);
        SearchSurveyActivity search = started(survey, SearchSurveyActivity.class);
        answer(search.inputFormFragment, "q_responden", "budi");
        press(search.inputFormFragment, true);
        SurveyActivity found = started(search, SurveyActivity.class);
        assertEquals(app.getString(R.string.menu_survey_search), found.getSupportActionBar().getTitle());
        assertEquals(2, found.tabLayout.getTabCount());
        Fragment foundSent = tab(found, 1);
        await(() -> "1".equals(bubble(found, 1)) && list(foundSent).getChildCount() == 1);
        assertEquals("Budi", name(foundSent, 0));
    }

    @Test
    public void questionnaireLayoutsBindThroughTheirBindings() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(openSurvey());
        FragmentQuisionerBinding page = DataBindingUtil.inflate(inflater, R.layout.fragment_quisioner, null, false);
        assertEquals(R.id.wvQuisioner, page.wvQuisioner.getId());
        assertEquals(page.wvError, page.bRefreshWV.getParent());
        FragmentLaporQuisionerBinding menu = FragmentLaporQuisionerBinding.inflate(inflater);
        assertEquals(R.id.bQuisioner, menu.bQuisioner.getId());
        assertEquals(R.id.ivStatusAkun, menu.ivStatusAkun.getId());
    }
}
