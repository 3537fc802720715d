/*
 * Each loader enqueues an asynchronous Retrofit call and turns every usable entry into a
 * HotWordShowBean whose title is the word and whose bean keeps the source details. Both post into
 * the same LiveData, so whichever call answers last sets what observers see.
 */
package com.tallalix.swipedownsearch.repository;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tallalix.swipedownsearch.bean.hotwordbean.HotWordInfoBean;
import com.tallalix.swipedownsearch.bean.hotwordbean.HotWordResBean;
import com.tallalix.swipedownsearch.bean.hotwordbean.HotWordShowBean;
import com.tallalix.swipedownsearch.bean.hotwordbean.HotWorldResponse;
import com.tallalix.swipedownsearch.network.RetrofitBase;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.MD5Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the hot-word card's list, from the Toutiao hot board (getHotTalk) or from the Baidu hot
 * list (getHotWorldFromBaidu), into one LiveData of display beans. A failed or empty answer posts
 * an empty list, so the card shows its network-error view.
 */
public class HotWordRepository {
    public static final String TAG = "HotWordRepository";

    /**
     * Shared by both loaders; each answer replaces the previous list rather than adding to it.
     */
    private final MutableLiveData<List<HotWordShowBean>> hotWord = new MutableLiveData<>();

    public HotWordRepository() {
    }

    public LiveData<List<HotWordShowBean>> getHotWord() {
        return hotWord;
    }

    public void getHotTalk(Context context) {
        // Auth header: a SHA-256 over the package name and the current minute.
        String auth = MD5Util.getSHA256StrJava(context.getPackageName() + (System.currentTimeMillis() / 60000));
        RetrofitBase.hotWordApi().getHotTalk(auth).enqueue(new Callback<HotWordResBean>() {
            @Override
            public void onResponse(Call<HotWordResBean> call, Response<HotWordResBean> response) {
                List<HotWordShowBean> list = new ArrayList<>();
                HotWordResBean body = response.body();
                // A non-2xx status, a missing body or missing data all fall through to posting an
                // empty list.
                if (response.isSuccessful() && body != null && body.getData() != null) {
                    for (HotWordInfoBean bean : body.getData()) {
                        // Entries without a label are skipped, since the label becomes the shown
                        // title.
                        if (TextUtils.isEmpty(bean.getLabel())) {
                            continue;
                        }
                        // An empty text count is filled from the numeric click_cnt, e.g. 1532
                        // becomes "1532"; this changes the response bean in place.
                        if (TextUtils.isEmpty(bean.getClickCount())) {
                            bean.setClickCount(String.valueOf(bean.getClick_cnt()));
                        }
                        list.add(showBean(bean.getLabel(), bean));
                    }
                }
                hotWord.postValue(list);
            }

            @Override
            public void onFailure(Call<HotWordResBean> call, Throwable t) {
                LogUtil.e(TAG, "hot talk failed: " + t.getMessage());
                hotWord.postValue(new ArrayList<>());
            }
        });
    }

    public void getHotWorldFromBaidu(Context context) {
        RetrofitBase.hotWordApi().getHotWorld().enqueue(new Callback<HotWorldResponse>() {
            @Override
            public void onResponse(Call<HotWorldResponse> call, Response<HotWorldResponse> response) {
                List<HotWordShowBean> list = new ArrayList<>();
                HotWorldResponse body = response.body();
                // errno is compared as the string "0"; any other code gives an empty list even
                // when data is present.
                if (response.isSuccessful() && body != null && "0".equals(body.getErrno()) && body.getData() != null) {
                    for (HotWorldResponse.DataBean data : body.getData()) {
                        if (TextUtils.isEmpty(data.getText())) {
                            continue;
                        }
                        // Baidu entries are mapped onto HotWordInfoBean so the card handles both
                        // sources alike: text as label, href as link, heat as click count.
                        HotWordInfoBean bean = new HotWordInfoBean();
                        bean.setLabel(data.getText());
                        bean.setLink(data.getHref());
                        bean.setClickCount(data.getHeat());
                        list.add(showBean(data.getText(), bean));
                    }
                }
                hotWord.postValue(list);
            }

            @Override
            public void onFailure(Call<HotWorldResponse> call, Throwable t) {
                LogUtil.e(TAG, "baidu hot words failed: " + t.getMessage());
                hotWord.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Pairs a shown title with its source bean for the card.
     */
    private static HotWordShowBean showBean(String title, HotWordInfoBean bean) {
        HotWordShowBean showBean = new HotWordShowBean();
        showBean.setTitle(title);
        showBean.setBean(bean);
        return showBean;
    }
}
