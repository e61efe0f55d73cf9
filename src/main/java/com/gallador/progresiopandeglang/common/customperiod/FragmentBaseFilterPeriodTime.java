/*
 * Shows the start and end fields of a period and reports the user's choice to whichever parent
 * fragment or activity implements BaseFilterPeriodeListener. The view model's live integer is
 * forwarded as onGetData. The confirm button hands back the Periode filled by setPeriodeStart, and
 * cancel hands back null. setPeriodeStart writes into period and binding, which are only set up
 * once the view is created, so it must be called after that.
 */
package com.gallador.progresiopandeglang.common.customperiod;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.gallador.progresiopandeglang.common.customperiod.models.CustomDatetime;
import com.gallador.progresiopandeglang.common.customperiod.models.Periode;
import com.gallador.progresiopandeglang.common.customperiod.viewmodels.BaseFilterPeriodTimeVM;
import com.gallador.progresiopandeglang.databinding.BaseFilterPeriodTimeViewBinding;

public class FragmentBaseFilterPeriodTime extends Fragment {

  private static final String TAG = "FragmentBaseFilterPeriodTime";

  private BaseFilterPeriodeListener pagerListener;
  private BaseFilterPeriodTimeViewBinding binding;

  private Periode period;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The parent fragment takes priority over the activity. If neither implements the listener,
    // attaching fails with ClassCastException.
    if (getParentFragment() instanceof BaseFilterPeriodeListener) {
      this.pagerListener = (BaseFilterPeriodeListener) getParentFragment();
    } else if (context instanceof BaseFilterPeriodeListener) {
      this.pagerListener = (BaseFilterPeriodeListener) context;
    } else {
      throw new ClassCastException("Parent fragment / Activity must be implement BaseFilterPeriodeListener");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = BaseFilterPeriodTimeViewBinding.inflate(inflater, container, false);
    // With no key listener, the fields take no typed input and change only through
    // setPeriodeStart.
    binding.etStart.setKeyListener(null);
    binding.etEnd.setKeyListener(null);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    BaseFilterPeriodTimeVM viewModel = new BaseFilterPeriodTimeVM();
    binding.setViewModel(viewModel);
    // The fragment itself is the lifecycle owner. Null ids are ignored.
    viewModel.getPeriodeTimeLiveData().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(@Nullable Integer id) {
        if (id != null) pagerListener.onGetData(id);
      }
    });

    binding.btnGetTime.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pagerListener.onFinish(period);
      }
    });

    binding.btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pagerListener.onFinish(null);
      }
    });

    // The null check keeps an existing period when the view is recreated for the same fragment
    // instance.
    if (period == null) this.period = new Periode();
  }

  public void setPeriodeStart(int type, CustomDatetime value) {
    StringBuilder builder = new StringBuilder();
    builder.append(value.getDate()).append(" ").append(value.getTime());
    // Type 0 sets the start and type 1 the end, and any other value changes nothing. The field
    // shows the date and time joined by a space, while period stores the value from getFullDate.
    if (type == 0) {
      period.setStartTime(value.getFullDate());
      binding.etStart.setText(builder);
    } else if (type == 1) {
      period.setEndTime(value.getFullDate());
      binding.etEnd.setText(builder);
    }
  }

  public Periode getPeriod() {
    return period;
  }

  public interface BaseFilterPeriodeListener {
    void onFinish(@Nullable Periode period);
    void onGetData(int id);
  }
}
