/*
 * Holds search-screen state as MutableLiveData fields with fixed starting values, plus a focus
 * callback slot; with no logic of its own, meaning comes from the code that reads and writes them.
 */
package com.tallalix.swipedownsearch.viewmodel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ViewModel {

    public EditTextFocusCallBack editTextFocusCallBack;

    /**
     * inputText, searchText and intentSearchkey start null, while the other String fields start
     * empty, so their observers must handle null.
     */
    public MutableLiveData<String> inputText = new MutableLiveData<>(null);

    public MutableLiveData<String> searchText = new MutableLiveData<>(null);

    public MutableLiveData<String> currentTitle = new MutableLiveData<>("");

    public MutableLiveData<String> toPagerTitle = new MutableLiveData<>("");

    public MutableLiveData<Boolean> inputMethodStatus = new MutableLiveData<>(false);

    /**
     * Starts as an empty string with an empty list, so observers get a non-null pair before any
     * update.
     */
    public MutableLiveData<Pair<String, List<Object>>> localAppItems = new MutableLiveData<>(new Pair("", new ArrayList()));

    public MutableLiveData<String> intentSearchkey = new MutableLiveData<>(null);

    public MutableLiveData<String> editGoPackageName = new MutableLiveData<>("");

    public SearchViewModel() {
    }

    public interface EditTextFocusCallBack {
        void hasFocus();
    }

}
