/*
 * Starts keyword searches through a TotalSearchRepo and exposes its response and completion
 * LiveData; the repo gets a callback that reads this model's searchKey, so it can see which key is
 * current.
 */
package com.tallalix.swipedownsearch.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.tallalix.swipedownsearch.bean.SearchTotalResponse;
import com.tallalix.swipedownsearch.repository.TotalSearchRepo;

public class TotalSearchModel extends ViewModel {

    public TotalSearchRepo totalSearchRepo;
    public String searchKey;

    public TotalSearchModel() {
        totalSearchRepo = new TotalSearchRepo(new TotalSearchRepo.TotalSearchModelCallBack() {
            @Override
            public String getNowSearchKey() {
                return TotalSearchModel.this.searchKey;
            }
        });
    }

    public void searchKeyword(String searchKey) {
        // Stored before doSearchTask so the callback already reports this key while the task runs.
        this.searchKey = searchKey;
        totalSearchRepo.doSearchTask(searchKey);
    }

    public LiveData<SearchTotalResponse> getSearchTotalResponse() {
        return totalSearchRepo.getTotalSearchResopnse();
    }

    public LiveData<Object> getSearchComplete() {
        return totalSearchRepo.getSearchComplete();
    }
}
