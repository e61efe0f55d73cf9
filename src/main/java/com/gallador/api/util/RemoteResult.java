package com.gallador.api.util;

import androidx.lifecycle.LiveData;

/**
 * Class to hold statuses for Http requests that has transformations
 * during responses (such as Room or Map Transformations)
 * This will hold the LiveData of the Entity Result
 * and another LiveData to hold the Error Message
 * @param <T>
 */
public class RemoteResult <T> {

    LiveData<T> liveDataResult;
    LiveData<String> liveDataErrorMessage;

    public RemoteResult(LiveData<T> liveDataResult, LiveData<String> liveDataErrorMessage) {
        this.liveDataResult = liveDataResult;
        this.liveDataErrorMessage = liveDataErrorMessage;
    }

    public LiveData<T> getLiveDataResult() {
        return liveDataResult;
    }

    public LiveData<String> getLiveDataErrorMessage() {
        return liveDataErrorMessage;
    }
}
