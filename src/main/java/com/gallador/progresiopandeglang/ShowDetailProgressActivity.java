/*
 * Shows a swipeable pager of photos whose paths arrive as a string list under the "LIST_PHOTO"
 * intent extra. onCreate hands that list to a DetailImageAdapter, together with an ImageFetcher
 * sized to the thumbnail dimension, and sets the adapter on the ViewPager. It then links a
 * snapping circle indicator to the same pager. When at least one photo is present, a toast tells
 * the user to hold a picture to download it.
 */
package com.gallador.progresiopandeglang;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.gallador.progresiopandeglang.adapter.DetailImageAdapter;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class ShowDetailProgressActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    private DetailImageAdapter mPictureAdapter;
    private CirclePageIndicator mIndicator;
    ArrayList<String> listPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail_progress);
        // The launching intent must carry a list under this key, because the adapter constructor
        // reads its size at once.
        final ArrayList<String> listPhoto = (ArrayList<String>) getIntent().getSerializableExtra("LIST_PHOTO");
        mPictureAdapter = new DetailImageAdapter(this, listPhoto, new ImageFetcher(getApplicationContext(),
                getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size)));
        mViewPager = (ViewPager) findViewById(R.id.vp_preview_photo_progress);
        mViewPager.setAdapter(mPictureAdapter);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator_preview_photo);
        // The indicator is bound to the pager after the adapter is set, so it can draw one circle
        // per page.
        mIndicator.setViewPager(mViewPager);
        // Snap mode moves the highlighted circle only when a page is fully selected, not during a
        // drag.
        mIndicator.setSnap(true);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPictureAdapter.notifyDataSetChanged();
        // An empty list opens a blank pager with no hint toast.
        if (listPhoto.size() > 0) {
            Toast.makeText(getApplicationContext(), "HOLD PICTURE TO DOWNLOAD", Toast.LENGTH_SHORT).show();
        }
    }
}
