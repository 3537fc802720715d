/*
 * Passes app search text and the application context to an AppSearchRepository and exposes that
 * repository's result LiveData.
 */
package com.tallalix.swipedownsearch.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;

import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.repository.AppSearchRepository;

import java.util.List;

public class SearchAppViewModel extends AndroidViewModel {

    public AppSearchRepository appSearchRepository;

    public SearchAppViewModel(@NonNull Application application) {
        super(application);
        appSearchRepository = new AppSearchRepository();
    }

    /**
     * Returns nothing; results arrive only through the LiveData from getAppSearchResult, so
     * observe that.
     */
    public void searchApp(String searchContent) {
        appSearchRepository.searchApp(getApplication(), searchContent);
    }

    public LiveData<List<SearchAppBean>> getAppSearchResult() {
        return appSearchRepository.getAppSearchResult();
    }
}
