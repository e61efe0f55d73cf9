/*
 * Shows a swipeable full-screen gallery of the photo URLs passed in the "LIST_PHOTO" extra, with a
 * circle indicator for the current page. It opens at the "POSITION" extra, or at the first photo
 * when that extra is missing.
 */
package com.gallador.progresiopandeglang.menurealcount;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.adapter.DetailImageAdapterTps;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class PreviewMediaTps extends AppCompatActivity {

    private CirclePageIndicator mIndicator;
    private ViewPager mViewPager;
    private DetailImageAdapterTps detailImageAdapterTps;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preview_media_activity_layout);
        mViewPager = (ViewPager) findViewById(R.id.slider_image_url_detail);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator_detail);

        Intent intent = getIntent();
        ArrayList<String> listUrl = intent.getStringArrayListExtra("LIST_PHOTO");
        detailImageAdapterTps = new DetailImageAdapterTps(PreviewMediaTps.this, listUrl);
        mViewPager.setAdapter(detailImageAdapterTps);
        // This call comes after setAdapter so the pager has pages to jump to; without an adapter
        // the starting position would not apply.
        mViewPager.setCurrentItem(getIntent().getIntExtra("POSITION", 0));
        // The indicator is bound after the adapter and starting page are set, so it reads the page
        // count and the current page from the pager.
        mIndicator.setViewPager(mViewPager);
        mIndicator.setSnap(true);



    }
}
