/*
 * Backs a list of checkboxes, one per label, taking the checked and disabled state for each box
 * from two boolean arrays by index. Ticking or unticking a box reports its index and new state to
 * the listener. getView builds a new checkbox on each call and ignores the view passed in for
 * reuse.
 */
package com.gallador.mobile.inputform.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.gallador.mobile.inputform.R;

public class InputOpeningHourItemHariAdapter extends BaseAdapter {

  private CharSequence[] list;
  /**
   * These arrays may be shorter than the label array: an index past the end of checked counts as
   * unchecked, and one past the end of disabled counts as enabled.
   */
  private boolean []checked;
  private boolean []disabled;

  private ItemHariClickListener listener;

  public InputOpeningHourItemHariAdapter(CharSequence[] list,
                                         boolean []checked,
                                         boolean []disabled,
                                         ItemHariClickListener listener) {
    this.list = list;
    this.checked = checked;
    this.disabled = disabled;
    this.listener = listener;
  }

  public interface ItemHariClickListener {
    void onHariClick(int hari, boolean value);
  }

  @Override
  public int getCount() {
    return list.length;
  }

  @Override
  public Object getItem(int i) {
    return list[i];
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    AppCompatCheckBox checkBox = new AppCompatCheckBox(viewGroup.getContext());
    checkBox.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    checkBox.setText(list[position]);
    // This guard keeps labels that have no entry in checked from throwing; they stay unchecked.
    if (position < checked.length) {
      checkBox.setChecked(checked[position]);
    }

    // The dimension resource is converted to pixels and cut to an int, then used as the same
    // padding on all four sides.
    int paddind =  (int) viewGroup.getResources().
        getDimension(R.dimen.opening_hour_item_hari_padding_ver);

    checkBox.setPadding(
        paddind,
        paddind,
        paddind,
        paddind);

    // The listener is attached after setChecked, so setting the initial state does not report a
    // click.
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        if (listener != null) {
          listener.onHariClick(position, value);
        }
      }
    });

    // isEnabled drives both the checkbox and the list's own clickability for that row.
    checkBox.setEnabled(isEnabled(position));

    TypedValue outValue = new TypedValue();
    // Resolves the theme's selectable background so the box shows the standard press feedback.
    viewGroup.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
    checkBox.setBackgroundResource(outValue.resourceId);

    return checkBox;
  }

  @Override
  public boolean isEnabled(int position) {
    // For example, with disabled = {true}, position 0 is disabled while position 3, past the
    // array's end, is enabled.
    return !(position < disabled.length && disabled[position]);
  }
}
