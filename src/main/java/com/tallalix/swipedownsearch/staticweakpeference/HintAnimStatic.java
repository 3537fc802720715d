/*
 * Supplies the search-box hint words. get picks the host's HintAnimInterface only when one is
 * installed and it reports isGetHotwordsDefault as false; otherwise it picks the built-in default.
 * The default's getHotwords posts an asynchronous Retrofit request whose body HintDataUtils
 * builds. On a response, the hotword titles are handed to HintAnimUtils; on a failure, or on an
 * error while building the request, the problem is only logged.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.content.Context;
import android.util.Log;

import com.tallalix.swipedownsearch.bean.SearchResponsePayload;
import com.tallalix.swipedownsearch.callback.HintAnimInterface;
import com.tallalix.swipedownsearch.hintanim.HintAnimUtils;
import com.tallalix.swipedownsearch.hintanim.HintDataUtils;
import com.tallalix.swipedownsearch.hintanim.SearchRequestPayload;
import com.tallalix.swipedownsearch.network.RetrofitBase;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HintAnimStatic {
    public static final String TAG = "HintAnimStatic";

    public static HintAnimInterface reference;

    public static HintAnimInterface defaultReference = new HintAnimInterface() {
        @Override
        public void getHotwords(Context context) {
            requestHotwords(context);
        }

        @Override
        public boolean isGetHotwordsDefault() {
            return true;
        }
    };

    public static void requestHotwords(Context context){
        fetchHotwords(context);
    }
    /**
     * Exceptions thrown while building the body or the call are caught and logged, so callers
     * never see them; errors after enqueue arrive through the callback instead.
     */
    public static void fetchHotwords(Context context) {
        try {
            SearchRequestPayload body = HintDataUtils.buildHotwordsRequestbody(context);
            Call<SearchResponsePayload> hotwordsCall = RetrofitBase.hintHotWordApi().getHotwords(RetrofitBase.getRequestBody(body));
            hotwordsCall.enqueue(new Callback<SearchResponsePayload>() {
                @Override
                public void onResponse(Call<SearchResponsePayload> call, Response<SearchResponsePayload> response) {
                    // body() is null for an unsuccessful HTTP status. In that case, as with
                    // missing data or an empty hotword list, an empty list is still delivered to
                    // HintAnimUtils.
                    SearchResponsePayload payload = response.body();
                    List<String> newHintList = new ArrayList<>();
                    if (payload != null && payload.getData() != null) {
                        List<SearchResponsePayload.DataBean.SearchHotwordsBean> hotwordsBeans = payload.getData().getSearchHotwords();
                        if (hotwordsBeans != null && !hotwordsBeans.isEmpty()) {
                            for (SearchResponsePayload.DataBean.SearchHotwordsBean bean : hotwordsBeans) {
                                // Titles are copied in server order without filtering, so a null
                                // title is added as is.
                                newHintList.add(bean.getTitle());
                            }
                        }
                    }
                    HintAnimUtils.getInstance().onGetHotwordsSuccessful(newHintList);
                }

                @Override
                public void onFailure(Call<SearchResponsePayload> call, Throwable t) {
                    // HintAnimUtils is not called at all on failure.
                    Log.e(TAG, ">>>>>>>>>>>>>>>>>>get hotwords error:"+t);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>build hotwords request body error:"+e);
        }
    }

    /**
     * A host that returns true from isGetHotwordsDefault is bypassed, and the built-in request is
     * used even though reference is set.
     */
    public static HintAnimInterface get(){
        if(reference!=null && !reference.isGetHotwordsDefault()){
            return reference;
        }else{
            return defaultReference;
        }
    }
}
