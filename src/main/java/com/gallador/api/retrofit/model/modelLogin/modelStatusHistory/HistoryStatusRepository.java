/*
 * Fetches a user's status history over the API and hands it back as LiveData. The caller supplies
 * a listener that owns the Retrofit callback as well as the success and error LiveData.
 * getHistoryStatus starts the request with that callback and returns the listener's LiveData
 * straight away. Values therefore appear only when the callback later writes into them.
 */
package com.gallador.api.retrofit.model.modelLogin.modelStatusHistory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.room.DB;
import com.gallador.api.util.RemoteResult;

import java.util.List;

import retrofit2.Callback;

public class HistoryStatusRepository {

    private static HistoryStatusRepository instance;

    /**
     * Lazy singleton: the arguments are used only on the first call. Later calls return that first
     * instance and ignore the api and db passed in.
     */
    public static HistoryStatusRepository createInstance(@NonNull PilkadaJatimApi api, @NonNull DB db){
        if (instance == null){
            instance = new HistoryStatusRepository(api, db);
        }

        return instance;
    }

    private PilkadaJatimApi api;

    private DB appDB;

    private HistoryStatusRepository(@NonNull PilkadaJatimApi api, @NonNull DB appDB){
        this.api = api;
        this.appDB = appDB;
    }

    public RemoteResult<List<HistoryStatus>> getHistoryStatus(String userId, RepositoryHistoryStatusListener listener){
        api.getHistoryStatus(userId).enqueue(
                listener.getCallBack()
        );

        RemoteResult<List<HistoryStatus>> result = new RemoteResult<>(
                listener.getSuccessMutableLivedata(),
                listener.getErrorMutableLivedata()

        );

        return result;
    }


    interface StatusListener<RESULT> {
        void onResult(RESULT result);

        void onFailed(String message);
    }

    public interface RepositoryHistoryStatusListener{
        Callback<StatusHistoryResult> getCallBack();

        LiveData<List<HistoryStatus>> getSuccessMutableLivedata();

        LiveData<String> getErrorMutableLivedata();
    }


}
