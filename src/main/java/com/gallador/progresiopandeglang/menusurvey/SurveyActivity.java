/*
 * Shows surveys in a tabbed pager whose tabs and pages come from SurveyTabAdapter, optionally
 * filtered by a respondent, a location and a date or date range passed as intent extras. onCreate
 * reads those extras into fields, uses them to pick the toolbar title and passes them to the
 * adapter. The toolbar's search action, which opens SearchSurveyActivity, is only offered when the
 * respondent, location and start date are all unset. Tab icons and titles are tinted with the
 * primary colour when selected and grey when not, and the adapter reports per-tab counts back
 * through onBubbleChanged to fill each tab's bubble.
 */
package com.gallador.progresiopandeglang.menusurvey;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.SurveyTabAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * Passed to the adapter as its OnTabBubbleChanged listener in onCreate, so count updates arrive in
 * onBubbleChanged.
 */
public class SurveyActivity extends AppCompatActivity implements SurveyTabAdapter.OnTabBubbleChanged {
	/* Layout Stuffs */
	Toolbar toolbar;
	TabLayout tabLayout;
	ViewPager viewPager;

	/* Value */
	String username, q_responden, q_lokasi, q_tanggal, q_tanggal_akhir;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_survey);

		toolbar = findViewById(R.id.surveyToolbar);
		tabLayout = findViewById(R.id.surveyTab);
		viewPager = findViewById(R.id.surveyViewPager);

		// Get Value
		Bundle data = getIntent().getExtras();
		// A field stays null when its extra is absent, and null is what the title and menu checks
		// below read as "no filter".
		if (data != null) {
			if (data.containsKey("username")) username = data.getString("username");
			if (data.containsKey("q_responden")) q_responden = data.getString("q_responden");
			if (data.containsKey("q_lokasi")) q_lokasi = data.getString("q_lokasi");
			if (data.containsKey("q_tanggal")) q_tanggal = data.getString("q_tanggal");
			if (data.containsKey("q_tanggal_akhir")) q_tanggal_akhir = data.getString("q_tanggal_akhir");
		}

		// Set Toolbar
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		String titleMenu = "";
		// Any one filter value switches the title to the search variant, so a screen opened with
		// only q_tanggal set still shows menu_survey_search.
		if (q_responden == null && q_lokasi == null && q_tanggal == null && q_tanggal_akhir == null) {
			titleMenu = getString(R.string.menu_survey);
		} else {
			titleMenu = getString(R.string.menu_survey_search);
		}
		getSupportActionBar().setTitle(titleMenu);

		// Set Tab
		SurveyTabAdapter adapter = new SurveyTabAdapter(this, username, q_responden, q_lokasi, q_tanggal, q_tanggal_akhir, getSupportFragmentManager(), this);
		viewPager.setAdapter(adapter);
		// This creates the tabs from the adapter's pages, so it must run before the loop below,
		// which would otherwise find no tabs to give custom views.
		tabLayout.setupWithViewPager(viewPager);
		for (int x = 0; x < tabLayout.getTabCount(); x++) {
			// Setting tab view
			TabLayout.Tab tab = tabLayout.getTabAt(x);
			tab.setCustomView(adapter.getTabView(x));

			// Set color
			if (x == 0) {
				// The first tab starts out selected, and the listener is added only after this
				// loop, so it never receives that first selection; the colours are set here by
				// hand instead.
				View tabView = tab.getCustomView();
				ImageView icon = tabView.findViewById(R.id.tabIcon);
				TextView title = tabView.findViewById(R.id.tabTitle);
				icon.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
				title.setTextColor(getResources().getColor(R.color.primary));
			}
		}
		// Both callbacks read the custom view set in the loop above, so every tab must have one,
		// or getCustomView returns null and findViewById fails.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				View tabView = tab.getCustomView();
				ImageView icon = tabView.findViewById(R.id.tabIcon);
				TextView title = tabView.findViewById(R.id.tabTitle);
				icon.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
				title.setTextColor(getResources().getColor(R.color.primary));
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				View tabView = tab.getCustomView();
				ImageView icon = tabView.findViewById(R.id.tabIcon);
				TextView title = tabView.findViewById(R.id.tabTitle);
				icon.setColorFilter(getResources().getColor(android.R.color.tertiary_text_dark), PorterDuff.Mode.SRC_ATOP);
				title.setTextColor(getResources().getColor(android.R.color.tertiary_text_dark));
			}

			// A reselected tab already has the selected colours, so nothing needs to change.
			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (q_responden == null && q_lokasi == null && q_tanggal == null) {
			getMenuInflater().inflate(R.menu.activity_survey, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home is the up arrow enabled in onCreate and simply closes this screen; the search item
		// passes the username under the key uname rather than username.
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == R.id.menu_survey_search) {
			Intent searchIntent = new Intent(this, SearchSurveyActivity.class);
			searchIntent.putExtra("uname", username);
			startActivity(searchIntent);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBubbleChanged(int position, int total) {
		// Counts of 20000 or more become a fixed label: a total of 250 shows as "250", while 25000
		// shows as "19999+".
		String total_str = (total < 20000) ? total + "" : "19999+";
		// The position has to match a tab created in onCreate, because the bubble sits inside that
		// tab's custom view.
		View tabView = tabLayout.getTabAt(position).getCustomView();
		TextView bubble = tabView.findViewById(R.id.tabBubble);
		bubble.setText(total_str);
	}
}
