package com.gallador.progresiopandeglang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallador.login.LoginWithHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Starts the app as its user does: SplashActivity under Robolectric, pointed at the server
 * (-Dserver=host:port, or a stand-in started here), and prints the screen it reaches; with
 * -Dusername and -Dpassword it logs in there and prints the main screen. Run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = Harness.start();
        String address = System.getProperty("server");
        if (address != null) {
            server.stop();
            Harness.point(address);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.await(() -> shadowOf(splash).peekNextStartedActivity() != null || shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(splash).peekNextStartedActivityForResult() == null ? null : shadowOf(splash).getNextStartedActivityForResult().intent;
        Activity screen = show(request != null ? request : shadowOf(splash).getNextStartedActivity());
        if (screen instanceof LoginWithHostActivity && System.getProperty("username") != null) {
            LoginTest.logIn((LoginWithHostActivity) screen, System.getProperty("username"), System.getProperty("password", ""));
            Harness.await(screen::isFinishing);
            shadowOf(splash).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            Harness.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            show(shadowOf(splash).getNextStartedActivity());
        }
        Harness.stop(server);
    }

    private static Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Harness.await(() -> true);
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + type.getSimpleName() + " \"" + activity.getTitle() + "\"" + texts);
        return activity;
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
