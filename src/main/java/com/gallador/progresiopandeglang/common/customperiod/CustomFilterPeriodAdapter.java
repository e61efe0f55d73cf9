/*
 * Pages a two-step period filter in which position 1 is the custom date-time picker and any other
 * position is the base period view. As the pager instantiates each fragment, the adapter records
 * it by position and drops it again on destroy. getRegisteredFragment therefore returns the live
 * instance, or null.
 */
package com.gallador.progresiopandeglang.common.customperiod;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class CustomFilterPeriodAdapter extends FragmentStatePagerAdapter {

  SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
  /**
   * Read only when page 1 is created, so a later change affects only pickers created after it.
   */
  boolean timeIsActive = true;

  public CustomFilterPeriodAdapter(FragmentManager fm) {
    super(fm);
  }

  public void setTimeIsActive(boolean timeIsActive) {
    this.timeIsActive = timeIsActive;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // super either returns a fragment it already holds or calls getItem, so registering here
    // covers both cases.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    registeredFragments.put(position, fragment);
    return fragment;
  }

  @Override
  public Fragment getItem(int position) {
    if (position == 1) {
      return FragmentCustomDatetimeView.newInstance(timeIsActive);
    } else {
      return new FragmentBaseFilterPeriodTime();
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    registeredFragments.remove(position);
    super.destroyItem(container, position, object);
  }

  public Fragment getRegisteredFragment(int position) {
    return registeredFragments.get(position);
  }

  @Override
  public int getCount() {
    return 2;
  }
}
