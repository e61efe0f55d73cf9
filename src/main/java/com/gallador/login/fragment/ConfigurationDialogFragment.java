/*
 * Shows an alert dialog that lets the user view and change a saved target IP address. On creation
 * it opens a private preferences file and fills the text field with the stored value or a default.
 * The save button writes the trimmed text back under the same key, but only when checkForm finds
 * it non-empty; cancel just closes the dialog.
 */
package com.gallador.login.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gallador.login.R;

public class ConfigurationDialogFragment extends DialogFragment {
    private EditText mEditTextIpAddress;
    private EditText mEditTextDocRoot;
    private SharedPreferences mSharedPref;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Kept in a field so the save listener, which runs after onCreateDialog returns, can write
        // to the same preferences file.
        mSharedPref = getActivity().getSharedPreferences(getString(R.string.preference_config_file),
                Context.MODE_PRIVATE);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_configuration, null);

        mEditTextIpAddress = view.findViewById(R.id.etIpAddress);

        SharedPreferences saved_target = getContext().getSharedPreferences(getContext().getString(R.string.preference_config_file),
                Context.MODE_PRIVATE);

        // Falls back to the default string resource when the key has never been saved, e.g. on
        // first launch.
        String targetIpAddress   = saved_target.getString(getContext().getString(R.string.preference_target_key),getContext().getResources().getString(R.string.ip_address_default));
        mEditTextIpAddress.setText(targetIpAddress);

        builder.setTitle(getString(R.string.dialog_title_configuratiion))
                .setView(view)
                .setPositiveButton(R.string.button_dialog_positive_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (checkForm()) {
                            String ipAddress = mEditTextIpAddress.getText().toString().trim();
                            SharedPreferences.Editor editor = mSharedPref.edit();
                            editor.putString(getString(R.string.preference_target_key), ipAddress);
                            // commit writes synchronously and blocks until the value is stored,
                            // unlike apply.
                            editor.commit();
                        }
                    }
                })
                .setNegativeButton(R.string.button_dialog_negative_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfigurationDialogFragment.this.getDialog().cancel();
                    }
                });

        return builder.create();
    }

    /**
     * Returns true only when the trimmed field has at least one character; input "  " trims to
     * length 0, so it sets an error on the field, returns false, and the save is skipped.
     */
    private boolean checkForm() {
        int count = 0;

        int ipNum  = mEditTextIpAddress.getText().toString().trim().length();
        if (ipNum == 0) {
            mEditTextIpAddress.setError(getString(R.string.et_error_ipaddress_empty));
        }
        count += ipNum;
        return count > 0;
    }
}
