package com.gallador.login;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gallador.login.fragment.ConfigurationDialogFragment;
import com.gallador.login.fragment.LoginWithHostFragment;

/**
 * The log-in screen that SplashActivity opens for a result: it hosts LoginWithHostFragment, which
 * puts the account on this activity's intent and finishes with RESULT_OK. Extras given to this
 * activity (a social-media account handed over) go to the fragment. Its menu opens the server
 * address setting; when that closes, the fragment is refreshed so its calls go to the address set.
 */
public class LoginWithHostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.containerLoginWithHost, LoginWithHostFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof ConfigurationDialogFragment && !isFinishing()) {
                    ((LoginWithHostFragment) fm.findFragmentById(R.id.containerLoginWithHost)).onRefreshMenu(true);
                }
            }
        }, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_configuration) {
            new ConfigurationDialogFragment().show(getSupportFragmentManager(), "configuration");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
