package com.gallador.progresiopandeglang.menusurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.mobile.inputform.model.DataPaslon;
import com.gallador.mobile.inputform.model.MapValue;
import com.gallador.mobile.inputform.view.InputFormFragment;
import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.MainActivity;
import com.gallador.progresiopandeglang.SplashActivity;
import com.gallador.progresiopandeglang.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** Base of the survey tests: a logged-in session, the stand-in, and the survey screens opened as a user opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public abstract class SurveyBase {
    final Application app = RuntimeEnvironment.getApplication();
    StandInServer server;

    @Before
    public void loggedIn() throws Exception {
        server = Harness.start();
        new SessionContract().insert(DatabaseHelper.getInstance(app, RegisterTable.getInstance().getContracts()).getWritableDatabase(),
                "warga", "warga123", "", "", "", "", "", "", "", "", "normal", "public");
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
        // the survey database would outlive this test's application
        Field f = SurveyDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The program's start with the stored session (Splash syncs master data, opens the main screen), its drawer's survey entry chosen. */
    SurveyActivity openSurvey() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 150 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        MainActivity main = started(splash, MainActivity.class);
        shadowOf(main).getNextStartedActivity(); // the host's screen for the permissions it asks for, left unanswered
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_survey, 0);
        return started(main, SurveyActivity.class);
    }

    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static Fragment tab(SurveyActivity survey, int position) {
        ViewPager pager = survey.findViewById(R.id.surveyViewPager);
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The form of the survey's input tab, once loaded. */
    static InputFormFragment form(FragmentInputSurvey input) throws Exception {
        await(() -> input.inputFormFragment != null && input.inputFormFragment.getView() != null);
        return input.inputFormFragment;
    }

    static String bubble(SurveyActivity survey, int position) {
        return ((TextView) survey.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tabBubble)).getText().toString();
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.listSurvey);
    }

    static void await(Callable<Boolean> condition) throws Exception {
        Harness.await(condition);
    }

    /** Answers the stand-in's survey form (name, choice, place, photo) as its rows do when a user answers. */
    static void fill(InputFormFragment form, String name, double lat, String street, File photo) {
        answer(form, "input_nama", name);
        answer(form, "input_q0", new Gson().fromJson("{\"id\":1,\"text\":\"Ya\"}", DataPaslon.class));
        answer(form, "input_q13", new MapValue(lat, 106.1089, street));
        answer(form, "input_foto", photo);
        form.refreshAllElement();
    }

    static void answer(InputFormFragment form, String parameter, Object value) {
        form.findElementByParameter(parameter).setValue(value);
        form.findElementByParameter(parameter).setError(false);
    }

    /** Clicks the form's cancel (save) or submit (send) button. */
    static void press(InputFormFragment form, boolean submit) {
        ShadowLooper.idleMainLooper();
        RecyclerView rows = form.getView().findViewById(R.id.inputFormList);
        View row = rows.findViewHolderForAdapterPosition(form.getAllElements().indexOf(form.getSubmitButton())).itemView;
        List<Button> buttons = buttons(row, new ArrayList<>());
        buttons.get(submit ? 1 : 0).performClick();
    }

    private static List<Button> buttons(View view, List<Button> found) {
        if (view instanceof Button) found.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    static File photo() throws Exception {
        File f = File.createTempFile("survey", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        return f;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A survey sent straight to the stand-in (as another session of the app would). */
    void sent(String uuid, String name, String place) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("username", "warga");
        p.put("uuid", uuid);
        p.put("input_nama", name);
        p.put("input_q0", "1");
        p.put("input_q13", place);
        assertTrue(SurveyApi.Factory.create(app).postSurvey(p).execute().body().isSuccess());
    }

    List<DataSurveyItem> sentList() throws Exception {
        return SurveyApi.Factory.create(app).getListSurvey("warga").execute().body().getData();
    }

    /** The respondent's name shown in a survey list's row. */
    static String name(Fragment list, int row) {
        return ((TextView) list(list).getChildAt(row).findViewById(R.id.surveyJudul)).getText().toString();
    }
}
