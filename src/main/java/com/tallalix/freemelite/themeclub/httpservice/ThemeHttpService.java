/*
 * Builds JSON request messages for a theme and wallpaper server, DES-encrypts them, posts them
 * with OkHttp and maps the decrypted replies onto Gson model classes. Each request method follows
 * one path: a build*Request method combines a "head" string from buildHead with a "body" string
 * holding buildCommonParams plus the call's own fields. The UTF-8 bytes are encrypted with
 * DESUtil, wrapped in a POST by buildRequest and enqueued. The reply passes through
 * decodeResponseBody and a parse* method and is handed to a new ThemeSubject, WallpaperSubject or
 * AuthorSubject, which also receives failures. Calls share no state but the log tag.
 */
package com.tallalix.freemelite.themeclub.httpservice;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.DESUtil;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.common.util.WallpaperUtils;
import com.tallalix.freemelite.themeclub.model.AuthorListModel;
import com.tallalix.freemelite.themeclub.model.ThemeListModel;
import com.tallalix.freemelite.themeclub.model.ThemeModel;
import com.tallalix.freemelite.themeclub.model.ThemePackageListModel;
import com.tallalix.freemelite.themeclub.model.WallpaperListModel;
import com.tallalix.freemelite.themeclub.model.WallpaperModel;
import com.tallalix.freemelite.themeclub.subject.AuthorSubject;
import com.tallalix.freemelite.themeclub.subject.ThemeSubject;
import com.tallalix.freemelite.themeclub.subject.WallpaperSubject;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeHttpService {
    /**
     * Log tag for every DebugUtil message here; getClass() means a subclass logs under its own
     * simple name.
     */
    public String tag = getClass().getSimpleName();

    /**
     * A new client is made for every request and never reused, so no connection pool or dispatcher
     * is shared between calls; retryOnConnectionFailure lets OkHttp retry quietly when a
     * connection fails.
     */
    public final OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Wraps bytes that are already encrypted in a POST to the fixed server URL. Content-Length is
     * the byte count of content, so this must receive the final encrypted array and not the JSON
     * text; a null array throws before any request is built. "Connection: close" asks the server
     * not to keep the connection open.
     */
    public final Request buildRequest(byte[] content) {
        return new Request.Builder()
                .header("contentType", "utf-8")
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Content-Length", String.valueOf(content.length))
                .addHeader("Connection", "close")
                .url("http://themeclub.example:3275")
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), content))
                .build();
    }

    /**
     * Builds the message that reports one download; the body carries id, type and the common
     * params, and the returned outer JSON text is what the caller encrypts.
     */
    public final String buildDownloadDataRequest(int id, int type) {
        JSONObject dataRequest = new JSONObject();
        JSONObject totalRequest = new JSONObject();
        try {
            dataRequest.put("id", id);
            dataRequest.put("common", buildCommonParams());
            dataRequest.put("type", type);

            // "head" and "body" are stored as JSON text rather than nested objects, so the outer
            // message carries them as escaped strings, e.g.
            // {"head":"{\"ver\":1,\"type\":1,\"mcd\":7}","body":"{...}"} for message code 7 (key
            // order may vary); the receiver has to parse each field a second time.
            totalRequest.put("head", buildHead(ThemeClubConfig.HTTP.RequestMessageCode.MESSAGE_CODE_DOWNLOAD_DATA));
            totalRequest.put("body", dataRequest.toString());

        } catch (JSONException e) {
            // org.json put only throws for a null name or a non-finite number, so with these int,
            // String and JSONObject values this catch is not expected to run; if it did, the
            // partly filled object would still be serialised and returned.
            e.printStackTrace();
        }
        // Logs the complete plain request text, so the log shows exactly what is about to be
        // encrypted.
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService DownloadDataRequest = " + totalRequest.toString());

        return totalRequest.toString();
    }

    /**
     * Main theme page request; type and quantity are passed to the server unchanged under the main
     * theme message code.
     */
    public final String buildMainThemeRequest(int type, int quantity) {
        JSONObject dataRequest = new JSONObject();
        JSONObject totalRequest = new JSONObject();
        try {
            dataRequest.put("common", buildCommonParams());
            dataRequest.put("type", type);
            dataRequest.put("quantity", quantity);

            totalRequest.put("head", buildHead(ThemeClubConfig.HTTP.RequestMessageCode.MESSAGE_CODE_MAIN_THEME));
            totalRequest.put("body", dataRequest.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService MainThemeRequest = " + totalRequest.toString());

        return totalRequest.toString();
    }

    /**
     * Page request for themes that share a subject, identified by subjectId.
     */
    public final String buildSameSubjectThemeRequest(int subjectId, int offset, int count) {
        JSONObject bodyRequest = new JSONObject();
        JSONObject totalRequest = new JSONObject();
        try {
            bodyRequest.put("common", buildCommonParams());
            bodyRequest.put("subjectId", subjectId);
            // offset is sent as "from" and count as "to", so offset 20 with count 10 sends from 20
            // and to 10.
            bodyRequest.put("from", offset);
            bodyRequest.put("to", count);

            totalRequest.put("head", buildHead(ThemeClubConfig.HTTP.RequestMessageCode.MESSAGE_CODE_SAME_SUBJECT_THEME));
            totalRequest.put("body", bodyRequest.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService createSameSubjectThemeRequest Request = " + totalRequest.toString());
        return totalRequest.toString();
    }

    /**
     * Same shape as buildMainThemeRequest; only the message code in the head differs.
     */
    public final String buildMainWallpaperRequest(int type, int quantity) {
        JSONObject dataRequest = new JSONObject();
        JSONObject totalRequest = new JSONObject();
        try {
            dataRequest.put("common", buildCommonParams());
            dataRequest.put("type", type);
            dataRequest.put("quantity", quantity);

            totalRequest.put("head", buildHead(ThemeClubConfig.HTTP.RequestMessageCode.MESSAGE_CODE_MAIN_WALLPAPER));
            totalRequest.put("body", dataRequest.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService MainWallpaperRequest = " + totalRequest.toString());

        return totalRequest.toString();
    }

    /**
     * Wallpaper counterpart of buildSameSubjectThemeRequest, with the same offset-to-"from" and
     * count-to-"to" mapping.
     */
    public final String buildSameSubjectWallpaperRequest(int subjectId, int offset, int count) {
        JSONObject bodyRequest = new JSONObject();
        JSONObject totalRequest = new JSONObject();
        try {
            bodyRequest.put("common", buildCommonParams());
            bodyRequest.put("subjectId", subjectId);
            bodyRequest.put("from", offset);
            bodyRequest.put("to", count);

            totalRequest.put("head", buildHead(ThemeClubConfig.HTTP.RequestMessageCode.MESSAGE_CODE_SAME_SUBJECT_WALLPAPER));
            totalRequest.put("body", bodyRequest.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService SameSubjectWallpaperRequest = " + totalRequest.toString());
        return totalRequest.toString();
    }

    public final String buildAuthorThemeRequest(String authorName, int type, int offset, int count) {
        JSONObject bodyRequest = new JSONObject();
        JSONObject totalRequest = new JSONObject();
        try {
            bodyRequest.put("common", buildCommonParams());
            // Android's JSONObject.put removes the key when the value is null, so a null
            // authorName produces a body without an "author" field rather than an error.
            bodyRequest.put("author", authorName);
            bodyRequest.put("type", type);
            bodyRequest.put("from", offset);
            bodyRequest.put("to", count);

            totalRequest.put("head", buildHead(ThemeClubConfig.HTTP.RequestMessageCode.MESSAGE_CODE_AUTHOR_THEME));
            totalRequest.put("body", bodyRequest.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService AuthorThemeRequest = " + totalRequest.toString());
        return totalRequest.toString();
    }

    /**
     * Looks up a single theme by its package name; the body carries nothing else besides the
     * common params.
     */
    public final String buildPackageNameThemeRequest(String packageName) {
        JSONObject bodyRequest = new JSONObject();
        JSONObject totalRequest = new JSONObject();
        try {
            bodyRequest.put("common", buildCommonParams());
            bodyRequest.put("packageName", packageName);

            totalRequest.put("head", buildHead(ThemeClubConfig.HTTP.RequestMessageCode.MESSAGE_CODE_PACKAGENAME_THEME));
            totalRequest.put("body", bodyRequest.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService PackageNameThemeRequest = " + totalRequest.toString());
        return totalRequest.toString();
    }

    /**
     * Fields included in every request body: the language string resource, the resolution from
     * ThemeClubUtil.getLCD with its flag set to true, and the app version. All three read
     * ThemeClubApplication.getGlobalContext(), so the application must be set up before any
     * request is built. A fresh object is returned on each call.
     */
    public final JSONObject buildCommonParams() {
        JSONObject common = new JSONObject();
        try {
            common.put("language", ThemeClubApplication.getGlobalContext().getString(R.string.theme_club_language));
            common.put("resolution", ThemeClubUtil.getLCD(ThemeClubApplication.getGlobalContext(), true));
            common.put("appVersion", ThemeClubUtil.getVersion(ThemeClubApplication.getGlobalContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return common;
    }

    /**
     * Message header in which ver and type are always 1 and only mcd, the message code, differs
     * between requests; mcd 7 gives {"ver":1,"type":1,"mcd":7}.
     */
    public final String buildHead(int mcd) {
        JSONObject head = new JSONObject();
        try {
            head.put("ver", 1);
            head.put("type", 1);
            head.put("mcd", mcd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return head.toString();
    }
    //====================================================================================
    // Decode http body.
    //====================================================================================

    public final String decodeResponseBody(Response response) throws Exception {
        // bytes() reads the whole response body and closes it, so a response can be decoded only
        // once. The data is decrypted with the same key used for encryption, and any decryption
        // error is thrown to the caller.
        byte[] data = DESUtil.decrypt(response.body().bytes(), "DES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
        String body = new String(data);
        // The decrypted text is an envelope object; only its "body" field, which is itself JSON
        // text, is returned, and getString throws JSONException when that field is missing.
        JSONObject responseStr = new JSONObject(body);
        return responseStr.getString("body");
    }


    //====================================================================================
    // Parse data in response to bean.
    //====================================================================================

    public final ThemeListModel parseThemeListResponse(Response response) throws Exception {
        // Each parse method follows one pattern: decode the envelope, then let Gson map the inner
        // JSON onto a model class. Decryption, JSON and Gson errors are thrown on to the
        // onResponse handler, which reports them as a failure.
        String body = decodeResponseBody(response);
        Gson gson = new Gson();
        // The decrypted body is logged in full before mapping, so the log shows exactly what Gson
        // receives.
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService ThemeListResponse body = " + body);
        // Gson returns null for an empty body instead of throwing, so callers must allow for a
        // null model.
        return gson.fromJson(body, ThemeListModel.class);
    }

    public final WallpaperListModel parseWallpaperListResponse(Response response) throws Exception {
        String body = decodeResponseBody(response);
        Gson gson = new Gson();
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService WallpaperListResponse body = " + body);
        return gson.fromJson(body, WallpaperListModel.class);
    }

    public final ThemeModel parseThemeResponse(Response response) throws Exception {
        String body = decodeResponseBody(response);
        Gson gson = new Gson();
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService MainThemeResponse body = " + body);
        return gson.fromJson(body, ThemeModel.class);
    }

    public final WallpaperModel parseWallpaperResponse(Response response) throws Exception {
        String body = decodeResponseBody(response);
        Gson gson = new Gson();
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService MainWallpaperResponse body = " + body);
        return gson.fromJson(body, WallpaperModel.class);
    }

    public final AuthorListModel parseAuthorListResponse(Response response) throws Exception {
        String body = decodeResponseBody(response);
        Gson gson = new Gson();
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService AuthorListResponse body = " + body);
        return gson.fromJson(body, AuthorListModel.class);
    }

    public final ThemePackageListModel parsePackageListResponse(Response response) throws Exception {
        String body = decodeResponseBody(response);
        Gson gson = new Gson();
        DebugUtil.debugTheme(tag, ">>>>>ThemeHttpService PackageNameThemeListResponse body = " + body);
        return gson.fromJson(body, ThemePackageListModel.class);
    }

    //====================================================================================
    // Request http.
    //====================================================================================

    /**
     * Reports a theme or wallpaper download; the response is ignored.
     */
    public void reportThemeAndWallpaperDownloadData(int id, int type) {
        // Reports the download and does not wait for an answer: failures are only logged, and no
        // subject is notified, whether the error comes from building the request or from the
        // network.
        OkHttpClient httpClient = createHttpClient();
        try {
            // Encryption happens before the call exists; if building the JSON or DESUtil throws,
            // the outer catch logs it and nothing is sent.
            byte[] encryptRequest = DESUtil.encrypt(buildDownloadDataRequest(id, type).getBytes(StandardCharsets.UTF_8),
                    "DES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
            Call call = httpClient.newCall(buildRequest(encryptRequest));
            // enqueue returns at once, and OkHttp runs the callback later on one of its own worker
            // threads, not on the caller's thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService reportThemeAndWallpaperDownloadData onFailure = " + e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is never read here, so closing the response is what releases its
                    // connection.
                    response.close();
                }
            });
        } catch (Exception e) {
            DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService reportThemeAndWallpaperDownloadData e = " + e);
        }
    }

    /**
     * Fetches the main theme page. Errors before sending, network failures and decode or parse
     * errors are all reported as MAIN_THEME_FAILURE through a new ThemeSubject.
     */
    public void requestMainThemeData(final int type, final int quantity) {
        OkHttpClient httpClient = createHttpClient();
        try {
            byte[] encryptRequest = DESUtil.encrypt(buildMainThemeRequest(type, quantity).getBytes(StandardCharsets.UTF_8),
                    "DES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
            Call call = httpClient.newCall(buildRequest(encryptRequest));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestMainThemeData onFailure = " + e);
                    // A new ThemeSubject is created for each notification; this class keeps no
                    // subject instance between calls.
                    ThemeSubject themeSubject = new ThemeSubject();
                    themeSubject.handleThemeFailure(ThemeClubConfig.ThemeTag.MAIN_THEME_FAILURE, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        ThemeModel themeData = parseThemeResponse(response);
                        // If Gson yields null, neither the success nor the failure handler runs,
                        // so no result is delivered for this request.
                        if (themeData != null) {
                            ThemeSubject themeSubject = new ThemeSubject();
                            themeSubject.handleMainThemeLoadSuccessful(themeData);
                        }
                    } catch (Exception e) {
                        // Decryption, envelope and Gson errors land here and are reported with the
                        // same tag as network failures, so listeners cannot tell them apart.
                        DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestMainThemeData response theme_club_load_error = " + e);
                        ThemeSubject themeSubject = new ThemeSubject();
                        themeSubject.handleThemeFailure(ThemeClubConfig.ThemeTag.MAIN_THEME_FAILURE, e);
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or encrypting the request throws, before anything is queued;
            // unlike the callback paths, this runs on the caller's thread.
            DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestMainThemeData request theme_club_load_error = " + e);
            ThemeSubject themeSubject = new ThemeSubject();
            themeSubject.handleThemeFailure(ThemeClubConfig.ThemeTag.MAIN_THEME_FAILURE, e);
        }
    }

    /**
     * Wallpaper counterpart of requestMainThemeData that reports errors as MAIN_WALLPAPER_FAILURE
     * through WallpaperSubject.
     */
    public void requestMainWallpaperData(final int type, final int quantity) {

        OkHttpClient httpClient = createHttpClient();
        try {
            byte[] encryptRequest = DESUtil.encrypt(buildMainWallpaperRequest(type, quantity).getBytes(StandardCharsets.UTF_8),
                    "DES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
            Call call = httpClient.newCall(buildRequest(encryptRequest));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestMainWallpaperData onFailure = " + e);
                    new WallpaperSubject().handleWallpaperFailure(ThemeClubConfig.WallpaperTag.MAIN_WALLPAPER_FAILURE, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        WallpaperModel wallpaperData = parseWallpaperResponse(response);
                        // The recommended list is replaced by the output of
                        // WallpaperUtils.addWallpaperFlag before delivery; a null model makes this
                        // line throw inside the try, so the request ends as a failure report.
                        wallpaperData.setRecommendWallPapers(WallpaperUtils.addWallpaperFlag(wallpaperData.getRecommendWallPapers()));
                        new WallpaperSubject().handleMainWallpaperLoadSuccessful(wallpaperData);
                    } catch (Exception e) {
                        DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestMainWallpaperData response theme_club_load_error = " + e);
                        new WallpaperSubject().handleWallpaperFailure(ThemeClubConfig.WallpaperTag.MAIN_WALLPAPER_FAILURE, e);
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestMainWallpaperData request theme_club_load_error = " + e);
            new WallpaperSubject().handleWallpaperFailure(ThemeClubConfig.WallpaperTag.MAIN_WALLPAPER_FAILURE, e);
        }
    }

    /**
     * requestType is never sent to the server; it only travels through the callbacks so the
     * WallpaperSubject can tell which request a success or failure belongs to.
     */
    public void requestSameSubjectWallpaper(final int subjectId, final int offset, final int count, final int requestType) {

        OkHttpClient httpClient = createHttpClient();
        try {
            byte[] encryptRequest = DESUtil.encrypt(buildSameSubjectWallpaperRequest(subjectId, offset, count).getBytes(StandardCharsets.UTF_8),
                    "DES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
            Call call = httpClient.newCall(buildRequest(encryptRequest));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestSameSubjectWallpaper onFailure = " + e);
                    new WallpaperSubject().handleWallpaperFailure(requestType, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        WallpaperListModel wallpaperList = parseWallpaperListResponse(response);
                        // Flags the page the same way as the main wallpaper list; a null model or
                        // a throwing addWallpaperFlag ends in handleWallpaperFailure with the same
                        // requestType.
                        wallpaperList.setWallPapers(WallpaperUtils.addWallpaperFlag(wallpaperList.getWallPapers()));
                        new WallpaperSubject().handleSameSubjectWallpaperLoadSuccessful(requestType, wallpaperList);
                    } catch (Exception e) {
                        DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestSameSubjectWallpaper response theme_club_load_error = " + e);
                        new WallpaperSubject().handleWallpaperFailure(requestType, e);
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestSameSubjectWallpaper requset theme_club_load_error = " + e);
            new WallpaperSubject().handleWallpaperFailure(requestType, e);
        }
    }

    /**
     * Theme counterpart of requestSameSubjectWallpaper; requestType reaches only the failure
     * handler, because handleSameSubjectThemeLoadSuccessful receives just the list.
     */
    public void requestSameSubjectTheme(final int subjectId, final int offset, final int count, final int requestType) {

        OkHttpClient httpClient = createHttpClient();
        try {
            byte[] encryptRequest = DESUtil.encrypt(buildSameSubjectThemeRequest(subjectId, offset, count).getBytes(StandardCharsets.UTF_8),
                    "DES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
            Call call = httpClient.newCall(buildRequest(encryptRequest));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestSameSubjectWallpaper onFailure = " + e);
                    new ThemeSubject().handleThemeFailure(requestType, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        ThemeListModel themeList = parseThemeListResponse(response);
                        // Whatever Gson returns, null included, is passed straight to the subject.
                        new ThemeSubject().handleSameSubjectThemeLoadSuccessful(themeList);
                    } catch (Exception e) {
                        DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestSameSubjectWallpaper response theme_club_load_error = " + e);
                        new ThemeSubject().handleThemeFailure(requestType, e);
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestSameSubjectWallpaper requset theme_club_load_error = " + e);
            new ThemeSubject().handleThemeFailure(requestType, e);
        }
    }

    /**
     * Request theme by pack name.
     */
    public void requestThemeDataByPackageName(String packageName) {

        // Looks up a theme by package name; errors from any stage are reported under
        // THEME_DETAIL_PACKAGE, and the parsed ThemePackageListModel goes to
        // handlePackNameThemeLoadSuccessful.
        OkHttpClient httpClient = createHttpClient();
        try {
            byte[] encryptRequest = DESUtil.encrypt(buildPackageNameThemeRequest(packageName).getBytes(StandardCharsets.UTF_8),
                    "DES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
            Call call = httpClient.newCall(buildRequest(encryptRequest));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestThemeDataByPackageName onFailure = " + e);
                    new ThemeSubject().handleThemeFailure(ThemeClubConfig.ThemeTag.THEME_DETAIL_PACKAGE, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        ThemePackageListModel themePackageList = parsePackageListResponse(response);
                        new ThemeSubject().handlePackNameThemeLoadSuccessful(themePackageList);
                    } catch (Exception e) {
                        DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestThemeDataByPackageName onResponse theme_club_load_error = " + e);
                        new ThemeSubject().handleThemeFailure(ThemeClubConfig.ThemeTag.THEME_DETAIL_PACKAGE, e);
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestThemeDataByPackageName e = " + e);
            new ThemeSubject().handleThemeFailure(ThemeClubConfig.ThemeTag.THEME_DETAIL_PACKAGE, e);
        }
    }

    /**
     * requestType has two roles: it is sent to the server as the body's "type" field and is also
     * passed to handleAuthorFailure on error; successful results arrive through AuthorSubject.
     */
    public void requestAuthorThemeData(String authorName, final int requestType, final int offset, final int count) {

        OkHttpClient httpClient = createHttpClient();
        try {
            byte[] encryptRequest = DESUtil.encrypt(buildAuthorThemeRequest(authorName, requestType, offset, count).getBytes(StandardCharsets.UTF_8),
                    "DES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
            Call call = httpClient.newCall(buildRequest(encryptRequest));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestAuthorThemeData onFailure: = " + e);
                    // handleAuthorFailure takes the exception first and the request type second,
                    // the reverse of the theme and wallpaper failure handlers.
                    new AuthorSubject().handleAuthorFailure(e, requestType);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        AuthorListModel authorList = parseAuthorListResponse(response);
                        // An author reply may carry no wallpaper list, so flags are added only
                        // when one is present, and the model is delivered in both cases.
                        if (authorList.getWallPapers() != null) {
                            authorList.setWallPapers(WallpaperUtils.addWallpaperFlag(authorList.getWallPapers()));
                        }
                        new AuthorSubject().handleAuthorThemeLoadSuccessful(authorList);
                    } catch (Exception e) {
                        DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestAuthorThemeData response theme_club_load_error: = " + e);
                        new AuthorSubject().handleAuthorFailure(e, requestType);
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.debugThemeE(tag, ">>>>>ThemeHttpService requestAuthorThemeData request theme_club_load_error: = " + e);
            new AuthorSubject().handleAuthorFailure(e, requestType);
        }
    }
}
