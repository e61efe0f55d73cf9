/*
 * Fetches a status history for a requested id and exposes the list and any error message as
 * LiveData. getData pushes the id into a query LiveData. While observed, a map turns each id into
 * one RemoteResult from HistoryStatusRepository, built with a fresh MyRepository listener whose
 * Retrofit callback fills that request's own result and error LiveData. Two switchMaps then follow
 * the newest RemoteResult, so observers see only the latest request. The constructor is private,
 * so instances come from the factory returned by getProvider, which builds the repository from the
 * API and the database from DB.buildDb.
 */
package com.gallador.progresiopandeglang.menudetail.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.HistoryStatus;
import com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.HistoryStatusRepository;
import com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.StatusHistoryResult;
import com.gallador.api.room.DB;
import com.gallador.api.util.RemoteResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusResultViewModel extends AndroidViewModel {
    /**
     * Declared as LiveData but created as MutableLiveData, which getData relies on when it casts
     * in order to set a value.
     */
    private final LiveData<String> queryLiveDataList;
    private final LiveData<String> errorLiveData;
    private final LiveData<List<HistoryStatus>> resultLiveData;
    private final HistoryStatusRepository historyStatusRepository;
    
    private StatusResultViewModel(@NonNull Application application, HistoryStatusRepository historyStatusRepository) {
        super(application);
        
        queryLiveDataList = new MutableLiveData<>();
        this.historyStatusRepository = historyStatusRepository;
        // A single mapped LiveData feeds both switchMaps, so one id triggers one repository call,
        // not one per output.
        LiveData<RemoteResult<List<HistoryStatus>>> liveDataRemoteResult =
                Transformations.map(queryLiveDataList, new Function<String, RemoteResult<List<HistoryStatus>>>() {
                    @Override
                    public RemoteResult<List<HistoryStatus>> apply(String input) {
                        MyRepository repository = new MyRepository();
                        return StatusResultViewModel.this.historyStatusRepository.getHistoryStatus(input, repository);
                    }
                });
        // When a new RemoteResult arrives, switchMap stops forwarding the previous result's
        // LiveData, so a late reply to an older id is not shown.
        resultLiveData = Transformations.switchMap(liveDataRemoteResult, new Function<RemoteResult<List<HistoryStatus>>, LiveData<List<HistoryStatus>>>() {
            @Override
            public LiveData<List<HistoryStatus>> apply(RemoteResult<List<HistoryStatus>> resultRemote) {
                return resultRemote.getLiveDataResult();
            }
        });
        errorLiveData = Transformations.switchMap(liveDataRemoteResult, new Function<RemoteResult<List<HistoryStatus>>, LiveData<String>>() {
            @Override
            public LiveData<String> apply(RemoteResult<List<HistoryStatus>> resultRemote) {
                return resultRemote.getLiveDataErrorMessage();
            }
        });
    }
    
    public LiveData<List<HistoryStatus>> getResultLiveData() {
        return resultLiveData;
    }
    
    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }
    
    public void getData(String id) {
        // setValue must run on the main thread; each call, even with a repeated id, starts a new
        // fetch while the result is observed.
        MutableLiveData<String> mutableLiveData = MutableLiveData.class.cast(queryLiveDataList);
        mutableLiveData.setValue(id);
    }
    
    public static ViewModelProvider.NewInstanceFactory getProvider(final Application application, final PilkadaJatimApi pilkadaJatimApi) {
        return new ViewModelProvider.NewInstanceFactory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // isAssignableFrom accepts this class or any supertype requested, so the unchecked
                // cast to T holds.
                if (modelClass.isAssignableFrom(StatusResultViewModel.class)) {
                    HistoryStatusRepository historyStatusRepository = HistoryStatusRepository.createInstance(pilkadaJatimApi, DB.buildDb(application));
                    return (T) new StatusResultViewModel(application, historyStatusRepository);
                }
                // Requests for any other ViewModel class fail here.
                throw new IllegalArgumentException("Unknown class name");
            }
        };
    }
    
    private class MyRepository implements HistoryStatusRepository.RepositoryHistoryStatusListener {
        /**
         * Per-request outputs: the callback writes into these, and the getters below return these
         * same objects.
         */
        final MutableLiveData<List<HistoryStatus>> resultLiveData = new MutableLiveData<>();
        final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
        
        @Override
        public Callback<StatusHistoryResult> getCallBack() {
            return new Callback<StatusHistoryResult>() {
                @Override
                public void onResponse(Call<StatusHistoryResult> call, Response<StatusHistoryResult> response) {
                    // An unsuccessful response or a null body is reported through the error LiveData.
                    if (response.isSuccessful() && response.body() != null) {
                        // The body's data is set as-is, so a body without a data list emits null.
                        resultLiveData.setValue(response.body().getData());
                    } else {
                        // Example: a 404 reply with the message Not Found emits "HTTP 404 Not
                        // Found".
                        errorLiveData.setValue("HTTP " + response.code() + " " + response.message());
                    }
                }
                
                @Override
                public void onFailure(Call<StatusHistoryResult> call, Throwable t) {
                    // Failures that produced no HTTP response land here; the throwable's message
                    // may itself be null.
                    errorLiveData.setValue(t.getMessage());
                }
            };
        }
        
        @Override
        public LiveData<List<HistoryStatus>> getSuccessMutableLivedata() {
            return resultLiveData;
        }
        
        @Override
        public LiveData<String> getErrorMutableLivedata() {
            return errorLiveData;
        }
    }
    
}
