/*
 * Fetches hot words through a HotWordRepository, switching between two of its fetch methods on
 * successive calls, and exposes the repository's LiveData of HotWordShowBean for display.
 */
package com.tallalix.swipedownsearch.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;

import com.tallalix.swipedownsearch.bean.hotwordbean.HotWordShowBean;
import com.tallalix.swipedownsearch.repository.HotWordRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotWordViewModel extends AndroidViewModel {

    public HotWordRepository hotWordRepository;

    public static int HotWordSourceForTouTiao = 1;
    public static int HotWordSourceForBaidu = 2;
    /**
     * Static, so the alternation is shared by all instances and outlives each ViewModel; it starts
     * at 1.
     */
    public static int mHotWordSource = HotWordSourceForTouTiao;

    public HotWordViewModel(@NonNull @NotNull Application application) {
        super(application);
        hotWordRepository = new HotWordRepository();
    }

    /**
     * With the flag at 1 this calls getHotWorldFromBaidu and sets 2; at 2, or any other value, it
     * calls getHotTalk and sets 1, so calls alternate starting with getHotWorldFromBaidu.
     */
    public void getHotTalk() {
        if (mHotWordSource == HotWordSourceForTouTiao) {
            hotWordRepository.getHotWorldFromBaidu(getApplication());
            mHotWordSource = HotWordSourceForBaidu;
        } else if (mHotWordSource == HotWordSourceForBaidu) {
            hotWordRepository.getHotTalk(getApplication());
            mHotWordSource = HotWordSourceForTouTiao;
        } else {
            hotWordRepository.getHotTalk(getApplication());
            mHotWordSource = HotWordSourceForTouTiao;
        }
    }

    public LiveData<List<HotWordShowBean>> getHotWord() {
        return hotWordRepository.getHotWord();
    }
}
