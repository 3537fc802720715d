/*
 * Supplies the search-word list read by HotWordOpUtil.getHotwordOpListSp to observers: callers
 * observe getGuessLike and call getRequestLikeData to load it.
 */
package com.tallalix.swipedownsearch.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.newview.getdata.HotWordOpUtil;

import java.util.List;

public class GuessLikeViewModel extends AndroidViewModel {
    public LiveData<List<SearchConfig.DataDTO.SearchWordsDTO>> guessLike;

    public MutableLiveData<List<SearchConfig.DataDTO.SearchWordsDTO>> guessLikeData;

    public GuessLikeViewModel(@NonNull Application application) {
        super(application);
        // Both fields name one MutableLiveData, so values posted through guessLikeData reach
        // observers of guessLike.
        guessLike = guessLikeData = new MutableLiveData<>();
    }

    public LiveData<List<SearchConfig.DataDTO.SearchWordsDTO>> getGuessLike() {
        return guessLike;
    }

    public void getRequestLikeData() {
        List<SearchConfig.DataDTO.SearchWordsDTO> result = HotWordOpUtil.getHotwordOpListSp(getApplication());
        // postValue may be called off the main thread; if several posts land before delivery,
        // observers get only the last.
        guessLikeData.postValue(result);
    }
}
