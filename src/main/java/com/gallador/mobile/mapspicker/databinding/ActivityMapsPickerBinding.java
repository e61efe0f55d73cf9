package com.gallador.mobile.mapspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.mapspicker.R;
import com.gallador.mobile.mapspicker.viewmodel.MapsPickerViewModel;
import com.google.android.gms.maps.MapView;

/**
 * Base binding for layout activity_maps_picker: the map, the search field and button, the picked
 * position and address, the radius slider and the cancel and choose buttons.
 */
public abstract class ActivityMapsPickerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMapSearch;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageButton bSearch;

  @NonNull
  public final Button bGetAddress;

  @NonNull
  public final SeekBar mapRadiusSlider;

  @Bindable
  protected MapsPickerViewModel mViewModel;

  protected ActivityMapsPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMapSearch,
      Button bCancel,
      Button bSubmit,
      MapView map,
      ImageButton bSearch,
      Button bGetAddress,
      SeekBar mapRadiusSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMapSearch = etMapSearch;
    this.bCancel = bCancel;
    this.bSubmit = bSubmit;
    this.map = map;
    this.bSearch = bSearch;
    this.bGetAddress = bGetAddress;
    this.mapRadiusSlider = mapRadiusSlider;
  }

  public abstract void setViewModel(@Nullable MapsPickerViewModel viewModel);

  @Nullable
  public MapsPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMapsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapsPickerBinding>inflateInternal(inflater, R.layout.activity_maps_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapsPickerBinding>inflateInternal(inflater, R.layout.activity_maps_picker, null, false, component);
  }

  public static ActivityMapsPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapsPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMapsPickerBinding)bind(component, view, R.layout.activity_maps_picker);
  }
}
