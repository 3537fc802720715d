/*
 * Abstract base for swipe-down search panels. It resolves the host context and activity at
 * construction, builds a SearchHelper on demand, and declares the show, move, close and
 * back-animation hooks that each subclass implements. A static initializer looks up a
 * SearchLibraryCallBack through ServiceLoader and registers it with SearchLibraryRepository once,
 * when the class is first initialized.
 */
package com.tallalix.swipedownsearch;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.repository.SearchLibraryRepository;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.List;
import java.util.ServiceLoader;

import com.tallalix.swipedownsearch.callback.SearchLibraryCallBack;

abstract public class BaseSearchView extends ConstraintLayout {
    public Context context;
    public SearchHelper searchHelper;
    public Activity activity;

    static {

        try {
            // Uses this class's own loader, so provider entries packaged alongside it are visible;
            // only the first provider returned by the iterator is registered.
            ServiceLoader<SearchLibraryCallBack> searchLibraryCallBacks = ServiceLoader.load(SearchLibraryCallBack.class, BaseSearchView.class.getClassLoader());
            SearchLibraryCallBack searchLibraryCallBack = searchLibraryCallBacks.iterator().next();
            SearchLibraryRepository.setSearchLibraryCallBack(searchLibraryCallBack);
            Log.e("BaseSearchView", "find  SearchLibraryCallBack "+searchLibraryCallBack);
        } catch (Throwable throwable) {
            // With no provider present, next() throws NoSuchElementException; catching Throwable
            // keeps class initialization from failing, and setSearchLibraryCallBack is simply not
            // called.
            Log.e("BaseSearchView", " not find  SearchLibraryCallBack ", throwable);
        }
    }

    public BaseSearchView(Context context) {
        super(context);
        initContextAndActivity();
    }

    public BaseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContextAndActivity();
    }

    public BaseSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContextAndActivity();

    }

    /**
     * Every constructor calls this, so context and activity are set before any subclass code runs.
     */
    public void initContextAndActivity() {
        context = getContext();
        activity = Utils.findActivity(context);
    }

    /**
     * Relies on context already set by initContextAndActivity; loading of search data starts as
     * soon as the helper is obtained.
     */
    public void initHelper() {
        searchHelper = SearchHelper.getHelper(context);
        searchHelper.loadSearchData();
    }




    /**
     * Returns whether the close request was handled; how slideMode is read is up to the subclass.
     */
    abstract public boolean closeSearchView(int slideMode);

    abstract public void slideIn();

    abstract public void moveIn();

    abstract public void move(float x);

    abstract public void moveOut();


    abstract public void backOnAnimationStart(Animator animation);

    abstract public void backOnAnimationEnd(Animator animation);

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Plain holder that pairs a list of package names with an int index and has no logic of its
     * own.
     */
    public static class GetPkg {
        public List<String> packages;
        public int index;

        public List<String> getPackages() {
            return packages;
        }

        public void setPackages(List<String> packages) {
            this.packages = packages;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
