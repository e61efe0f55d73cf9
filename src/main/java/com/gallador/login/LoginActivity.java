package com.gallador.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gallador.login.fragment.LoginFragment;
import com.gallador.login.fragment.RegisterActivityFragment;
import com.gallador.login.interfaces.Register;

/**
 * Log-in with a host, Facebook or Google account (LoginFragment); its register button opens the
 * host registration form (RegisterActivityFragment). Both finish with RESULT_OK for the caller.
 */
public class LoginActivity extends AppCompatActivity implements Register {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.containerLoginWithHost, LoginFragment.newInstance(getIntent().getAction()))
                    .commit();
        }
    }

    @Override
    public void onClickRegister(View v) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerLoginWithHost, RegisterActivityFragment.instances(null))
                .addToBackStack(null)
                .commit();
    }
}
