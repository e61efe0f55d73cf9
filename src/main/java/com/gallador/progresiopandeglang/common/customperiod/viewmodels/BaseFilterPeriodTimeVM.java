package com.gallador.progresiopandeglang.common.customperiod.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.gallador.progresiopandeglang.common.customperiod.helpers.PeriodTimeType;

public class BaseFilterPeriodTimeVM {

    /**
     * Period time types
     */
    public Integer typeStart;
    public Integer typeEnd;

    /**
     * Live Datas
     */
    private MutableLiveData<Integer> periodeTimeLiveData;

    /**
     * Constructor
     */
    public BaseFilterPeriodTimeVM() {
        // The types are exposed as public Integer fields so the layout can pass them back through
        // onClickData: the start icon sends typeStart and the end icon sends typeEnd.
        typeStart = PeriodTimeType.START_TIME;
        typeEnd = PeriodTimeType.END_TIME;
        periodeTimeLiveData = new MutableLiveData<>();
    }

    /**
     * Publishes the clicked period time type
     * @param type start or end time type
     */
    public void onClickData(int type){
        // LiveData.setValue must run on the main thread. Clicks arrive there, but a background
        // caller would need postValue.
        periodeTimeLiveData.setValue(type);
    }


    /**
     * This returns the mutable instance itself, so any holder can publish a type, not just
     * observe.
     */
    public MutableLiveData<Integer> getPeriodeTimeLiveData() {
        return periodeTimeLiveData;
    }
}
