/*
 * Declares an activity that satisfies the dialog click listener and the pager adapter's picture
 * listener with fixed answers: each state query returns false and each setter or click handler
 * does nothing.
 */
package com.gallador.progresiopandeglang.util;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gallador.progresiopandeglang.adapter.ImageFragmentPagerAdapter;

public class DetailActivityNew extends AppCompatActivity implements DialogInterface.OnClickListener, ImageFragmentPagerAdapter.OnPictureSelectedListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the base setup runs; no layout is set, so the screen shows nothing of its own.
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isSent() {
        return false;
    }

    @Override
    public boolean isUpdatingOnline() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean selectedItemsSize) {

    }

    @Override
    public void setSelectAllVisibility(int visibility) {

    }

    @Override
    public void setDiscardVisibility(int visibility) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
