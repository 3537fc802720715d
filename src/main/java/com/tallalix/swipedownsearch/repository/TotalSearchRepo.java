/*
 * Runs the remote total search for a keyword and publishes the outcome through two LiveData
 * streams. searchResult carries a successful response body, and searchCompleteState carries true
 * when a search finished or was skipped and false when the request failed. doSearchTask builds the
 * request body, enqueues the Retrofit call and returns at once; the callback later asks
 * modelCallBack for the current key and ignores the answer for any older key. Values are sent with
 * postValue, so the callbacks can run off the main thread, and each callback reports the elapsed
 * time as an event.
 */
package com.tallalix.swipedownsearch.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tallalix.swipedownsearch.bean.SearchTotalRequest;
import com.tallalix.swipedownsearch.bean.SearchTotalResponse;
import com.tallalix.swipedownsearch.network.RetrofitBase;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TotalSearchRepo {

    /**
     * Supplies the key the UI currently holds; each callback compares its own key against it to
     * drop stale results.
     */
    private TotalSearchModelCallBack modelCallBack;

    private MutableLiveData<SearchTotalResponse> searchResult = new MutableLiveData<>();
    private MutableLiveData<Object> searchCompleteState = new MutableLiveData<>();

    /**
     * Carries the start time and key of one request into its anonymous callback, where searchTime
     * gives the reported duration.
     */
    public abstract class ReportCallback<T> implements Callback<T> {

        public String searchKey;
        public long searchTime;

        public ReportCallback(long searchTime, String searchKey) {
            this.searchTime = System.currentTimeMillis();
            this.searchTime = searchTime;
            this.searchKey = searchKey;
        }
    }

    public TotalSearchRepo(TotalSearchModelCallBack modelCallBack) {
        this.modelCallBack = modelCallBack;
    }

    public void doSearchTask(final String searchKey) {

        // In oversea mode no request is sent: completion is posted as true with no new result, and
        // no time event is reported.
        if (OverseaStatic.get().isOverSea()) {
            searchCompleteState.postValue(true);
            Log.e("wfh", "doSearchTask oversea return");
            return;
        }


        SearchTotalRequest searchRequest = new SearchTotalRequest(searchKey);
        RequestBody requestBody = RetrofitBase.getRequestBody(searchRequest);
        Call<SearchTotalResponse> call = RetrofitBase.searchApi().getSearchResult(requestBody);

        call.enqueue(new ReportCallback<SearchTotalResponse>(System.currentTimeMillis(), searchKey) {

            @Override
            public void onResponse(Call<SearchTotalResponse> call, Response<SearchTotalResponse> response) {

                // Results of an outdated search key are dropped, but the timing is still reported
                if (TextUtils.equals(searchKey, modelCallBack.getNowSearchKey())) {
                    // A result is posted only for an HTTP success whose body has code 0 and
                    // non-null data. For example, a body with code 1 posts no result, but
                    // completion is still posted as true.
                    if (response != null && response.isSuccessful()) {
                        if (response.body() != null && response.body().code == 0) {
                            if (response.body().data != null) {
                                SearchTotalResponse result = response.body();
                                searchResult.postValue(result);
                            }
                        }
                    }
                    searchCompleteState.postValue(true);
                }

                Map<String, String> timeMap = new HashMap<>();
                // Duration in milliseconds as a string; for example, a start of 1000 and a finish
                // of 1350 gives "350".
                timeMap.put("time", "" + (System.currentTimeMillis() - searchTime));
                EventConstantStaticV2.clickEventReport("search_result_time_event", timeMap);
            }

            @Override
            public void onFailure(Call<SearchTotalResponse> call, Throwable t) {

                Log.e("wfh", "total search onFailure:" + t.getMessage());

                // Like onResponse, failure posts false only while the key is still current.
                if (TextUtils.equals(searchKey, modelCallBack.getNowSearchKey())) {
                    searchCompleteState.postValue(false);
                }

                Map<String, String> timeMap = new HashMap<>();
                timeMap.put("time", "" + (System.currentTimeMillis() - searchTime));
                EventConstantStaticV2.clickEventReport("search_result_time_event", timeMap);
            }
        });
    }

    public LiveData<Object> getSearchComplete() {
        return this.searchCompleteState;
    }

    public LiveData<SearchTotalResponse> getTotalSearchResopnse() {
        return searchResult;
    }


    public interface TotalSearchModelCallBack{
        String getNowSearchKey();
    }
}
