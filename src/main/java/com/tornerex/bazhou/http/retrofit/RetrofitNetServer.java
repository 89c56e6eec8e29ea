/*
 * Carries out the app's HTTP requests with Retrofit and OkHttp and reports the results to
 * INetCallback objects. Most public methods build a Retrofit Call from one of several cached
 * service proxies, hand it to one of four private runner helpers, and return the Call so the
 * caller can cancel it. Each runner is an AsyncTask that executes the Call synchronously on the
 * shared thread pool. It unwraps the NetResponseObject or NetResponseObjectArray envelope, or a
 * raw String, and lets the callback transform the data on that background thread. A 401 marks the
 * login as expired through UserManager, and on the main thread the runner calls onSuc or onError
 * and then onEnd, unless the owner check fails. A url equal to "test" in the generic get/post
 * methods skips the network and runs a delayed fake task instead.
 */
package com.tornerex.bazhou.http.retrofit;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.beans.ReportBean;
import com.briberen.generalibrary.utils.GeneraLifeObser;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.ADynamicsItem;
import com.tornerex.bazhou.beans.AFileItem;
import com.tornerex.bazhou.beans.AHomePageItem;
import com.tornerex.bazhou.beans.ARecomdList;
import com.tornerex.bazhou.beans.AdPicItem;
import com.tornerex.bazhou.beans.AddrInfo;
import com.tornerex.bazhou.beans.AddrInfoItem;
import com.tornerex.bazhou.beans.AdvertDataVo;
import com.tornerex.bazhou.beans.AnchorList;
import com.tornerex.bazhou.beans.AttitudesBean;
import com.tornerex.bazhou.beans.BranchBean;
import com.tornerex.bazhou.beans.ChatItem;
import com.tornerex.bazhou.beans.ChooseCityVo;
import com.tornerex.bazhou.beans.ContentImage;
import com.tornerex.bazhou.beans.ConvertRecordBean;
import com.tornerex.bazhou.beans.FCityItem;
import com.tornerex.bazhou.beans.FCityState;
import com.tornerex.bazhou.beans.FComment;
import com.tornerex.bazhou.beans.FLive;
import com.tornerex.bazhou.beans.FLiveDy;
import com.tornerex.bazhou.beans.FNews;
import com.tornerex.bazhou.beans.FOrganDetail;
import com.tornerex.bazhou.beans.FProgram;
import com.tornerex.bazhou.beans.FRebellion;
import com.tornerex.bazhou.beans.FScribeState;
import com.tornerex.bazhou.beans.FSubscribe;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.FVersionInfo;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.Gallery;
import com.tornerex.bazhou.beans.GalleryBean;
import com.tornerex.bazhou.beans.GoodsBeanInfo;
import com.tornerex.bazhou.beans.GovBean;
import com.tornerex.bazhou.beans.GovDetailBean;
import com.tornerex.bazhou.beans.HighRiseBean;
import com.tornerex.bazhou.beans.HomeIconBean;
import com.tornerex.bazhou.beans.HomePopular;
import com.tornerex.bazhou.beans.IntegralAddBean;
import com.tornerex.bazhou.beans.InvitationRuleVo;
import com.tornerex.bazhou.beans.LicenseKeyItem;
import com.tornerex.bazhou.beans.LiveAdvance;
import com.tornerex.bazhou.beans.LiveItem;
import com.tornerex.bazhou.beans.LookBackBean;
import com.tornerex.bazhou.beans.LookBackDateBean;
import com.tornerex.bazhou.beans.MessageListVo;
import com.tornerex.bazhou.beans.MessageStateBean;
import com.tornerex.bazhou.beans.NewsClickBean;
import com.tornerex.bazhou.beans.NewsDate;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.NewsListClickVo;
import com.tornerex.bazhou.beans.PrizeImage;
import com.tornerex.bazhou.beans.RebllionCommitResult;
import com.tornerex.bazhou.beans.ReplyDetail;
import com.tornerex.bazhou.beans.ResidualIntegral;
import com.tornerex.bazhou.beans.SearchKeyWords;
import com.tornerex.bazhou.beans.SearchResult;
import com.tornerex.bazhou.beans.ServiceCityListVo;
import com.tornerex.bazhou.beans.ServiceConfigBean;
import com.tornerex.bazhou.beans.ServiceVo;
import com.tornerex.bazhou.beans.SignInfo;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.beans.SpecialInfo;
import com.tornerex.bazhou.beans.TodayNews;
import com.tornerex.bazhou.beans.TopicVo;
import com.tornerex.bazhou.beans.TvLivingList;
import com.tornerex.bazhou.beans.UserInfoBean;
import com.tornerex.bazhou.beans.VoteInfo;
import com.tornerex.bazhou.beans.VoteOption;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdBean;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.beans.featuredad.HomeTypeBean;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.beans.featuredad.ListBean;
import com.tornerex.bazhou.beans.featuredad.ListObject;
import com.tornerex.bazhou.beans.featuredad.ListObjects;
import com.tornerex.bazhou.beans.featuredad.ShopBean;
import com.tornerex.bazhou.captcha.model.CaptchaCheckIt;
import com.tornerex.bazhou.captcha.model.CaptchaGetIt;
import com.tornerex.bazhou.http.INetAdapter;
import com.tornerex.bazhou.http.INetCallback;
import com.tornerex.bazhou.http.IPage;
import com.tornerex.bazhou.http.NetResponseObject;
import com.tornerex.bazhou.http.NetResponseObjectArray;
import com.tornerex.bazhou.http.NetServer;
import com.tornerex.bazhou.http.Params;
import com.tornerex.bazhou.http.retrofit.inf.AdsNetRetrofitInfs;
import com.tornerex.bazhou.http.retrofit.inf.NetRetrofitInfs;
import com.tornerex.bazhou.ui.entity.ZSBean;
import com.tornerex.bazhou.utils.UserManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements both NetServer and INetAdapter. The only instance state is the lazily built Retrofit
 * instances and service proxies. Per-request state lives in the fields of each anonymous task
 * object, so concurrent requests do not share result variables.
 */
public class RetrofitNetServer implements NetServer, INetAdapter {

    /**
     * All three base URLs are currently the same Constances.HOST value, so the main, mall and log
     * Retrofit instances reach one host. Changing one field reroutes only the requests made
     * through that instance's getters and its matching getHoleUrl variant.
     */
    private final String baseUrl = Constances.HOST;
    private final String mallBaseUrl = Constances.HOST;


    private final String logBaseUrl = Constances.HOST;

    /**
     * getPageUrl inserts a page number only into URLs ending with this suffix. URLs without it are
     * requested unchanged whatever page is passed.
     */
    public static final String LIST_URL_END = ".json";
    /**
     * The generic getObj, getArray, getObjPost, getArrayPostPage and getArrayPost compare the url
     * with this value using exact, case-sensitive equals. On a match they run a fake task and
     * return a null Call, so callers of those methods must handle a null return.
     */
    private final String TEST_TAG = "test";

    /**
     * Prefix put on errorMsg when a runner catches an exception, followed by a space and the
     * exception's toString. A callback can tell an exception-driven failure from a server-reported
     * one by this prefix together with the non-null throwable.
     */
    public final String ERROR_CATCH = "catch_error";
    public final String ERROR_FAILD = "faild_error";

    /**
     * Each Retrofit field stays null until its getter first runs. The main instance also backs the
     * ads service proxy.
     */
    private Retrofit retrofit;
    private Retrofit mallRetrofit;
    private Retrofit logRetrofit;

    /**
     * Cached proxies, built at most once per field by the getters below. The mall and log fields
     * hold the same NetRetrofitInfs interface bound to different Retrofit instances, so each one
     * resolves relative paths against its own base URL.
     */
    private NetRetrofitInfs netRetrofitInfs;
    private NetRetrofitInfs mallNetRetrofitInfs;

    private NetRetrofitInfs logNetRetrofitInfs;


    private AdsNetRetrofitInfs adsNetRetrofitInfs;

    /**
     * Builds the main Retrofit instance on first use and returns the cached one afterwards. The
     * scalars converter is registered before Gson, and Retrofit tries converters in order. A
     * Call<String> such as getStringContent's therefore receives the raw body text, while envelope
     * types are parsed by Gson. The RxJava2 adapter lets the service interface declare reactive
     * return types, although this class only uses Call.
     */
    private Retrofit getRetrofit() {
        if (retrofit == null) {

            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

            // At BODY level full request and response bodies go to the log when
            // Constances.IS_TESTING is set. NONE suppresses all interceptor output.
            httpLoggingInterceptor.setLevel(Constances.IS_TESTING ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            //定制OkHttp
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);


            // Only read and write timeouts are set, at 30 seconds each, so the connect timeout is
            // OkHttp's default. A read stalled past 30 seconds makes call.execute() throw, and the
            // runners turn that into onError through their catch block.
            OkHttpClient httpClient = httpClientBuilder.build();
            //定制Retrofit
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        return retrofit;
    }

    /**
     * Same configuration as getRetrofit but with its own OkHttpClient, so mall requests keep a
     * separate connection pool and interceptor. It is used by getMallNetAdapterService for the
     * message, integral, address, order and invitation endpoints.
     */
    private Retrofit getMallRetrofit() {
        if (mallRetrofit == null) {

            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

            httpLoggingInterceptor.setLevel(Constances.IS_TESTING ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            //定制OkHttp
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);


            OkHttpClient httpClient = httpClientBuilder.build();
            //定制Retrofit
            mallRetrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(mallBaseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        return mallRetrofit;
    }

    /**
     * Third copy of the same setup, bound to logBaseUrl. It serves only getLogNetAdapterService,
     * which addUserOperate and addUserOnline use.
     */
    private Retrofit getLogRetrofit() {
        if (logRetrofit == null) {

            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

            httpLoggingInterceptor.setLevel(Constances.IS_TESTING ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            //定制OkHttp
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);


            OkHttpClient httpClient = httpClientBuilder.build();
            //定制Retrofit
            logRetrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(logBaseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        return logRetrofit;
    }


    /**
     * Joins url to baseUrl and, when page is positive and the joined URL ends with ".json", puts
     * "_" plus the page before the suffix. Example: a joined ".../list.json" with page 2 gives
     * ".../list_2.json", while page 0 or a negative page leaves ".../list.json" unchanged.
     * lastIndexOf finds the dot of the suffix itself. The lastIndex > 0 guard leaves a bare
     * ".json" (index 0) untouched.
     */
    private String getPageUrl(String url, int page) {
        String fullUrl = getHoleUrl(url);
        if (fullUrl.endsWith(LIST_URL_END) && page > 0) {
            int lastIndex = fullUrl.lastIndexOf(".");
            if (lastIndex > 0) {
                fullUrl = fullUrl.substring(0, lastIndex) + "_" + page + LIST_URL_END;
            }
        }
        return fullUrl;
    }


    /**
     * Relative paths from callers become absolute URLs here before being passed to service methods
     * that take a full URL. getPageUrl builds on it, so paged and unpaged requests share the same
     * joining rule.
     */
    private String getHoleUrl(String url) {
        return UrlUtils.linkUrls(baseUrl, url);
    }

    /**
     * Same joining as getHoleUrl but against mallBaseUrl. It is used by the mall endpoints that
     * take a url, such as getMallStringData, getInvitationRuleList and getServiceCityList.
     */
    private String getMallHoleUrl(String url) {
        return UrlUtils.linkUrls(mallBaseUrl, url);
    }

    /**
     * Retrofit.create builds a new dynamic proxy on each call, so the proxy is cached after the
     * first request. Later requests reuse it together with the Retrofit instance underneath.
     */
    private NetRetrofitInfs getNetAdapterService() {
        if (netRetrofitInfs == null) {
            netRetrofitInfs = getRetrofitService(NetRetrofitInfs.class);
        }
        return netRetrofitInfs;
    }

    /**
     * Uses getRetrofitService and therefore the main Retrofit instance and baseUrl. It differs
     * from getNetAdapterService only in the interface it binds.
     */
    private AdsNetRetrofitInfs getAdsNetAdapterService() {
        if (adsNetRetrofitInfs == null) {
            adsNetRetrofitInfs = getRetrofitService(AdsNetRetrofitInfs.class);
        }
        return adsNetRetrofitInfs;
    }


    /**
     * Binds an interface to the main Retrofit instance, building that instance first if needed.
     */
    private <T> T getRetrofitService(Class<T> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    /**
     * Mall proxy: the same NetRetrofitInfs interface as the main proxy, but requests run through
     * mallRetrofit's client and base URL.
     */
    private NetRetrofitInfs getMallNetAdapterService() {
        if (mallNetRetrofitInfs == null) {
            mallNetRetrofitInfs = getMallRetrofitService(NetRetrofitInfs.class);
        }
        return mallNetRetrofitInfs;
    }

    private <T> T getMallRetrofitService(Class<T> serviceClass) {
        return getMallRetrofit().create(serviceClass);
    }

    /**
     * Log proxy: the same NetRetrofitInfs interface bound to logRetrofit.
     */
    private NetRetrofitInfs getLogNetAdapterService() {
        if (logNetRetrofitInfs == null) {
            logNetRetrofitInfs = getLogRetrofitService(NetRetrofitInfs.class);
        }
        return logNetRetrofitInfs;
    }

    private <T> T getLogRetrofitService(Class<T> serviceClass) {
        return getLogRetrofit().create(serviceClass);
    }

    /**
     * Runner for list responses, which hands the callback only the inner list. requestUrlTemp is
     * used just as the label in the JLog lines. On the main thread the callback ends with
     * onSuc(list) or onError followed by onEnd, or receives nothing if the owner check fails.
     */
    private <T> void doNetAsync(String ownerString, Call<NetResponseObjectArray<T>> call, INetCallback<List<T>> callbackTemp, String requestUrlTemp) {
        (new NetAsync<NetResponseObjectArray<T>, List<T>>(ownerString, call, callbackTemp) {
            // These fields carry results from doInBackground to onPostExecute. AsyncTask makes
            // values written in the background step visible on the main thread. netCode starts at
            // 32 and is reported unchanged when call.execute() throws before any assignment.
            NetResponseObjectArray<T> netResponse;
            String errorMsg;
            int netCode = 32;
            Throwable throwable;


            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Blocking execute on the pool thread. A Retrofit Call can run only once, so
                    // the returned Call must not be executed again by the caller. Cancelling it
                    // makes execute throw, which the catch block turns into an error result.
                    Response<NetResponseObjectArray<T>> response = call.execute();

                    if (response == null) {
                        errorMsg = "can't get response";
                        netCode = 30;
                    } else {
                        // For a non-2xx status errorMsg is the HTTP reason phrase. When that
                        // phrase is empty, as over HTTP/2, the error body text is used instead.
                        // netCode becomes the HTTP status, for example 404 or 500.
                        if (!response.isSuccessful()) {
                            errorMsg = response.message();
                            if (TextUtils.isEmpty(errorMsg))
                                errorMsg = response.errorBody().string();
                            netCode = response.code();
                        } else {
                            netResponse = response.body();
                            // Runs before the null check, so an IPage callback receives the
                            // envelope even when it is null or reports a server error.
                            setPageResponse(callbackTemp, netResponse);
                            if (netResponse == null) {
                                errorMsg = "response is return null body";
                                netCode = response.code();
                            } else if (netResponse.isNetOk() && GeneraLifeObser.isOwnerLife(ownerString)) {
                                // The callback's doInBackground runs on the pool thread and may
                                // return a replacement list, for example a filtered one. A
                                // non-null result is written back with setList, so onSuc later
                                // receives the processed list.
                                List<T> tempData = callbackTemp.doInBackground(netResponse.getData().getList());
                                if (tempData != null && tempData != netResponse.getData())
                                    netResponse.getData().setList(tempData);

                                netResponse.whenSucdoOthers(netResponse);
                                // netCode comes from the envelope's rs rather than the HTTP
                                // status. Success in onPostExecute therefore needs rs to equal
                                // NetResponseObject.RS_OK even after an HTTP 200.
                                netCode = netResponse.getRs();
                            } else {
                                errorMsg = netResponse.getError();
                                netCode = netResponse.getRs();
                            }
                        }
                        // 401 may come from either the HTTP status or the envelope's rs. The
                        // expired flag is set right away on the background thread. Main-thread
                        // handling through publishProgress runs only when the callback's
                        // whenLoginExpiredBackGround returns true. onError still receives the 401
                        // afterwards.
                        if (netCode == 401) {
                            UserManager.getInstance().setLoginExpired(true);
                            JLog.e("====NET_CODE_USER_ERROR=======", "netcode=" + netCode);
                            //登陆过期处理在onProgressUpdate中处理
                            if (callbackTemp.whenLoginExpiredBackGround())
                                publishProgress();
                        }
                    }
                } catch (Exception e) {
                    // errorMsg becomes for example "catch_error java.net.SocketTimeoutException:
                    // timeout", and throwable is handed to onError. netCode keeps whatever value
                    // it had when the exception was thrown.
                    e.printStackTrace();
                    throwable = e;
                    errorMsg = ERROR_CATCH + " " + e.toString();
                }
                return null;
            }


            //主线程中调用，可执行UI操作
            @Override
            protected void onProgressUpdate(Void... values) {
                // Runs on the main thread once for each publishProgress call, which doInBackground
                // makes only after a 401.
                UserManager.onUserExpired();
            }

            // The owner check is repeated on the main thread. If it fails, no callback method runs
            // at all, not even onEnd. Success requires an empty errorMsg, a non-null envelope and
            // netCode equal to RS_OK. Any other combination goes to onError.
            @Override
            protected void onPostExecute(Void aVoid) {
                if (!GeneraLifeObser.isOwnerLife(ownerString))
                    return;
                if (TextUtils.isEmpty(errorMsg)
                        && netResponse != null
                        && netCode == NetResponseObject.RS_OK) {
                    JLog.e(requestUrlTemp + " $ in onSuc :" + " " + " msg:" + netResponse.getData().getList());
                    callbackTemp.onSuc(netResponse.getData().getList());
                } else {
                    JLog.e(requestUrlTemp + " $ in error :" + " " + " msg:" + errorMsg + "  nr:" + netResponse);
                    // throwable is null unless an exception was caught. netCode is the HTTP
                    // status, the envelope rs, 30 for a null Response, or the untouched 32.
                    callbackTemp.onError(throwable, errorMsg, netCode);
                }


                // onEnd follows both onSuc and onError, so callers can put shared cleanup such as
                // hiding a loading view there.
                callbackTemp.onEnd();
            }

        }).ex();
    }


    /**
     * Runner for callers that need the whole list envelope rather than just its list. It follows
     * the same flow as doNetAsync with three differences. It does not call setPageResponse. The
     * callback's doInBackground receives and may replace the entire envelope. A 401 always posts
     * progress, without asking whenLoginExpiredBackGround.
     */
    private <T> void doNetPageAsync(String ownerString, Call<NetResponseObjectArray<T>> call, INetCallback<NetResponseObjectArray<T>> callbackTemp) {
        (new NetAsync<NetResponseObjectArray<T>, NetResponseObjectArray<T>>(ownerString, call, callbackTemp) {
            NetResponseObjectArray<T> netResponse;
            String errorMsg;
            int netCode = 32;
            Throwable throwable;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Response<NetResponseObjectArray<T>> response = call.execute();

                    if (response == null) {
                        errorMsg = "can't get response";
                        netCode = 30;
                    } else {
                        if (!response.isSuccessful()) {
                            errorMsg = response.message();
                            if (TextUtils.isEmpty(errorMsg))
                                errorMsg = response.errorBody().string();
                            netCode = response.code();
                        } else {
                            netResponse = response.body();

                            if (netResponse == null) {
                                errorMsg = "response is return null body";
                                netCode = response.code();
                            } else if (netResponse.isNetOk() && GeneraLifeObser.isOwnerLife(ownerString)) {
                                // A non-null envelope returned by the callback replaces the parsed
                                // one. whenSucdoOthers and the rs that decides success are then
                                // read from the replacement.
                                NetResponseObjectArray<T> tempData = callbackTemp.doInBackground(netResponse);
                                if (tempData != null && netResponse != tempData)
                                    netResponse = tempData;
                                netResponse.whenSucdoOthers(netResponse);
                                netCode = netResponse.getRs();
                            } else {
                                errorMsg = netResponse.getError();
                                netCode = netResponse.getRs();
                            }
                        }
                        // Unlike the list and object runners, this path always calls
                        // publishProgress on 401, so UserManager.onUserExpired runs on the main
                        // thread whenever the code is 401.
                        if (netCode == 401) {
                            JLog.e("====NET_CODE_USER_ERROR=======", "netcode=" + netCode);
                            UserManager.getInstance().setLoginExpired(true);
                            //登陆过期处理在onProgressUpdate中处理
                            publishProgress();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throwable = e;
                    errorMsg = ERROR_CATCH + " " + e.toString();
                }
                return null;
            }


            //主线程中调用，可执行UI操作
            @Override
            protected void onProgressUpdate(Void... values) {
                UserManager.onUserExpired();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Same delivery rule as doNetAsync. A failed owner check suppresses onSuc, onError
                // and onEnd. Success passes the full envelope, including its paging fields, to
                // onSuc.
                if (!GeneraLifeObser.isOwnerLife(ownerString))
                    return;
                if (TextUtils.isEmpty(errorMsg)
                        && netResponse != null
                        && netCode == NetResponseObject.RS_OK)
                    callbackTemp.onSuc(netResponse);
                else
                    callbackTemp.onError(throwable, errorMsg, netCode);


                callbackTemp.onEnd();
            }

        }).ex();

    }

    /**
     * Runner for single-object envelopes, used by most public methods. The callback's
     * doInBackground receives the envelope's data on the pool thread, and onSuc receives getData()
     * of the envelope on the main thread.
     */
    private <T> void doNetObjAsync(String ownerString, Call<NetResponseObject<T>> call, INetCallback<T> callbackTemp) {
        (new NetAsync<NetResponseObject<T>, T>(ownerString, call, callbackTemp) {
            NetResponseObject<T> netResponse;
            String errorMsg;
            int netCode = 32;
            Throwable throwable;

            @Override
            protected Void doInBackground(Void... voids) {

                try {
                    Response<NetResponseObject<T>> response = call.execute();

                    if (response == null) {
                        errorMsg = "can't get response";
                        netCode = 30;
                    } else {
                        if (!response.isSuccessful()) {
                            errorMsg = response.message();
                            if (TextUtils.isEmpty(errorMsg))
                                errorMsg = response.errorBody().string();
                            netCode = response.code();
                        } else {
                            netResponse = response.body();

                            if (netResponse == null) {
                                errorMsg = "response is return null body";
                                netCode = response.code();
                            } else if (netResponse.isNetOk() && GeneraLifeObser.isOwnerLife(ownerString)) {
                                // A non-null object returned by the callback is stored with
                                // setData. onSuc then delivers the processed object instead of the
                                // parsed one.
                                T tempData = callbackTemp.doInBackground(netResponse.getData());
                                if (tempData != null && tempData != netResponse.getData()) {
                                    netResponse.setData(tempData);
                                }
                                netResponse.whenSucdoOthers(netResponse);
                                netCode = netResponse.getRs();
                            } else {
                                errorMsg = netResponse.getError();
                                netCode = netResponse.getRs();
                            }
                        }
                        // Same 401 handling as doNetAsync. The expired flag is always set, and the
                        // main-thread hook runs only when whenLoginExpiredBackGround returns true.
                        if (netCode == 401) {
                            JLog.e("====NET_CODE_USER_ERROR=======", "netcode=" + netCode);
                            UserManager.getInstance().setLoginExpired(true);
                            //登陆过期处理在onProgressUpdate中处理
                            if (callbackTemp.whenLoginExpiredBackGround())
                                publishProgress();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throwable = e;
                    errorMsg = ERROR_CATCH + " " + e.toString();
                }
                return null;
            }

            //主线程中调用，可执行UI操作
            @Override
            protected void onProgressUpdate(Void... values) {
                UserManager.onUserExpired();
            }

            @Override
            protected void onPostExecute(Void aVoid) {

                // A failed owner check returns before onEnd, so a caller whose owner is gone never
                // gets a completion signal.
                if (!GeneraLifeObser.isOwnerLife(ownerString))
                    return;

                // Success again depends on rs equal to RS_OK from the envelope. An HTTP 200 whose
                // envelope carries another rs goes to onError with that rs as netCode.
                if (TextUtils.isEmpty(errorMsg)
                        && netResponse != null
                        && netCode == NetResponseObject.RS_OK)
                    callbackTemp.onSuc(netResponse.getData());
                else
                    callbackTemp.onError(throwable, errorMsg, netCode);


                callbackTemp.onEnd();
            }
        }
        ).ex();
    }

    /**
     * Runner for plain-text responses, which the scalars converter produces with no envelope.
     * Success is judged by the HTTP status alone. Before anything else, the callback is given the
     * URL of the request that actually ran.
     */
    private void doNetStringAsync(String ownerString, Call<String> call, INetCallback<String> callbackTemp) {
        (new NetAsync<String, String>(ownerString, call, callbackTemp) {
            String netResponse;
            String errorMsg;
            int netCode = 32;
            Throwable throwable;

            @Override
            protected Void doInBackground(Void... voids) {

                try {
                    Response<String> response = call.execute();

                    if (response == null) {
                        errorMsg = "can't get response";
                        netCode = 30;
                    } else {
                        if (!response.isSuccessful()) {
                            // Records the final request URL even for error responses. It can
                            // differ from the URL passed in when OkHttp followed a redirect.
                            setRequestUrl(callbackTemp, response);
                            errorMsg = response.message();
                            if (TextUtils.isEmpty(errorMsg))
                                errorMsg = response.errorBody().string();
                            netCode = response.code();
                        } else {
                            setRequestUrl(callbackTemp, response);
                            netResponse = response.body();
                            // netCode holds the HTTP status here, since there is no rs to read.
                            // onPostExecute compares it with 200 directly.
                            netCode = response.code();
                            if (netResponse == null) {
                                errorMsg = "response is return null body";
                                netCode = response.code();
                            } else if (GeneraLifeObser.isOwnerLife(ownerString)) {

                                String tempData = callbackTemp.doInBackground(netResponse);
                                // TextUtils.equals compares content, so the text is replaced only
                                // when the callback returns a different non-null string.
                                if (tempData != null && !TextUtils.equals(tempData, netResponse)) {
                                    netResponse = tempData;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throwable = e;
                    errorMsg = ERROR_CATCH + " " + e.toString();
                }
                return null;
            }


            //主线程中调用，可执行UI操作
            @Override
            protected void onProgressUpdate(Void... values) {
                UserManager.onUserExpired();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (!GeneraLifeObser.isOwnerLife(ownerString))
                    return;
                if (TextUtils.isEmpty(errorMsg)
                        && netResponse != null
                        && netCode == 200) {
                    callbackTemp.onSuc(netResponse);
                }

                else {
                    callbackTemp.onError(throwable, errorMsg, netCode);
                }

                callbackTemp.onEnd();
            }

        }).ex();
    }

    /**
     * Base task for the four runners. Its result type is Void, so subclasses keep results in their
     * own fields. T is the body type of the Call and E is the data type the callback accepts. The
     * constructor only stores references, and nothing runs until ex().
     */
    public static class NetAsync<T, E> extends AsyncTask<Void, Void, Void> {
        protected Call<T> call;
        protected INetCallback<E> callbackTemp;
        protected String ownerString;

        public NetAsync(String ownerString, Call<T> call, INetCallback<E> callbackTemp) {
            this.call = call;
            this.ownerString = ownerString;
            this.callbackTemp = callbackTemp;
        }

        public void ex() {
            // Runs on AsyncTask's shared thread pool instead of the default serial executor, so
            // several requests can be in flight at once rather than queuing behind each other.
            executeOnExecutor(THREAD_POOL_EXECUTOR);
        }

        /**
         * Placeholder that the anonymous subclasses in the runners replace with the real request
         * logic.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }

    /**
     * Generic GET for a single-object envelope. Its url is not joined with baseUrl. isFullUrl only
     * chooses which of two service methods receives the url.
     */
    @Override
    public <T> Call<NetResponseObject<T>> getObj(String url, boolean isFullUrl, INetCallback<T> callbackTemp) {
        if (TEST_TAG.equals(url)) {
            doTestObjAsync(callbackTemp);
            return null;
        }

        Call<NetResponseObject<T>> createCall;
        if (isFullUrl)
            createCall = getNetAdapterService().getObjNullParam(url);
        else
            createCall = getNetAdapterService().getObjNullParamP(url);
        // The owner string is empty here. Delivery then depends on how GeneraLifeObser.isOwnerLife
        // treats "".
        doNetObjAsync("", createCall, callbackTemp);
        return createCall;
    }

    /**
     * Generic GET for a list envelope. Like getObj it skips getHoleUrl, passes an empty owner, and
     * labels its log lines with the raw url.
     */
    @Override
    public <T> Call<NetResponseObjectArray<T>> getArray(String url, boolean isFullUrl, INetCallback<List<T>> callbackTemp) {
        if (TEST_TAG.equals(url)) {
            doTestAsync(callbackTemp);
            return null;
        }


        Call<NetResponseObjectArray<T>> createCall;
        if (isFullUrl)
            createCall = getNetAdapterService().getArrayNullParam(url);
        else
            createCall = getNetAdapterService().getArrayNullParamP(url);
        doNetAsync("", createCall, callbackTemp, url);
        return createCall;
    }


    /**
     * Generic POST returning one object. A null or empty param map selects the no-parameter
     * service method, so the map is passed to the service only when it has at least one entry.
     */
    @Override
    public <T> Call<NetResponseObject<T>> getObjPost(String url, Map<String, Object> param, INetCallback<T> callbackTemp) {
        if (TEST_TAG.equals(url)) {
            doTestObjAsync(callbackTemp);
            return null;
        }
        Call<NetResponseObject<T>> createObj;

        if (param == null || param.size() == 0) {
            createObj = getNetAdapterService().postObjNullParam(url);
        } else {

            createObj = getNetAdapterService().postObjParam(url, param);
        }
        doNetObjAsync("", createObj, callbackTemp);

        return createObj;
    }

    /**
     * Paged counterpart of getArrayPost that delivers the whole NetResponseObjectArray through
     * doNetPageAsync. A "test" url runs doTestPageAsync, which also hands over a whole envelope.
     */
    @Override
    public <T> Call<?> getArrayPostPage(String url, Map<String, Object> param, INetCallback<NetResponseObjectArray<T>> callbackTemp) {
        if (TEST_TAG.equals(url)) {
            doTestPageAsync(callbackTemp);
            return null;
        }
        Call<NetResponseObjectArray<T>> createCall;

        if (param == null || param.size() == 0) {
            createCall = getNetAdapterService().postArrayNullParam(url);
        } else {
            createCall = getNetAdapterService().postArrayParam(url, param);
        }
        doNetPageAsync("", createCall, callbackTemp);

        return createCall;
    }

    /**
     * Same request as getArrayPostPage, including the null-or-empty param rule, but doNetAsync
     * hands the callback only the inner list. An IPage callback still receives the full envelope
     * through setPageResponse.
     */
    @Override
    public <T> Call<?> getArrayPost(String url, Map<String, Object> param, INetCallback<List<T>> callbackTemp) {
        if (TEST_TAG.equals(url)) {
            doTestAsync(callbackTemp);
            return null;
        }
        Call<NetResponseObjectArray<T>> createCall;

        if (param == null || param.size() == 0) {
            createCall = getNetAdapterService().postArrayNullParam(url);
        } else {
            createCall = getNetAdapterService().postArrayParam(url, param);
        }
        doNetAsync("", createCall, callbackTemp, url);
        return createCall;
    }


    /**
     * Typical url-based list method: the relative url is joined with baseUrl for the request, the
     * caller's owner gates delivery, and the unjoined url labels the log output.
     */
    @Override
    public Call<NetResponseObjectArray<FocusColumn>> getChannelArray(String owner, String url, INetCallback<List<FocusColumn>> callTemp) {
        Call<NetResponseObjectArray<FocusColumn>> call = getNetAdapterService().getChannelArray(getHoleUrl(url));
        doNetAsync(owner, call, callTemp, url);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<NewsItem>> getNewsArray(String owner, String url, INetCallback<List<NewsItem>> callbackTemp) {
        Call<NetResponseObjectArray<NewsItem>> call = getNetAdapterService().getNewsArray(getHoleUrl(url));
        doNetAsync(owner, call, callbackTemp, url);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<NewsDate>> getNewsDateArray(String owner, String url, INetCallback<List<NewsDate>> callbackTemp) {
        Call<NetResponseObjectArray<NewsDate>> call = getNetAdapterService().getNewsDate(getHoleUrl(url));
        doNetAsync(owner, call, callbackTemp, url);
        return call;
    }

    /**
     * Paged list request. getPageUrl turns page 3 of "x.json" into "x_3.json", while page 0
     * requests the unnumbered file, which acts as the first page.
     */
    @Override
    public Call<NetResponseObjectArray<NewsItem>> getNewsPage(String owner, String url, int page, INetCallback<List<NewsItem>> callbackTemp) {
        Call<NetResponseObjectArray<NewsItem>> call = getNetAdapterService().getNewsArray(getPageUrl(url, page));
        doNetAsync(owner, call, callbackTemp, url);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<LiveItem>> getLiveArray(String owner, String url, INetCallback<List<LiveItem>> callbackTemp) {
        Call<NetResponseObjectArray<LiveItem>> call = getNetAdapterService().getLiveArray(getHoleUrl(url));
        doNetAsync(owner, call, callbackTemp, url);
        return call;
    }

    /**
     * Object-envelope counterpart of the url methods: the joined url goes to the service and
     * doNetObjAsync delivers a single HighRiseBean.
     */
    @Override
    public Call<NetResponseObject<HighRiseBean>> getHighRiseList(String owner, String url, INetCallback<HighRiseBean> callbackTemp) {
        Call<NetResponseObject<HighRiseBean>> call = getNetAdapterService().getHighRiseList(getHoleUrl(url));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<FProgram>> getProgramArray(String owner, String url, INetCallback<List<FProgram>> callbackTemp) {
        Call<NetResponseObjectArray<FProgram>> call = getNetAdapterService().getProgramArray(getHoleUrl(url));
        doNetAsync(owner, call, callbackTemp, url);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<ADynamicsItem>> getDynamicsPage(String owner, String url, int page, INetCallback<List<ADynamicsItem>> callTemp) {
        Call<NetResponseObjectArray<ADynamicsItem>> call = getNetAdapterService().getDynamicsPage(getPageUrl(url, page));
        doNetAsync(owner, call, callTemp, url);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<FRebellion>> getRebellionPage(String owner, String url, int page, INetCallback<List<FRebellion>> callbackTemp) {
        Call<NetResponseObjectArray<FRebellion>> call = getNetAdapterService().getRebellionArray(getPageUrl(url, page));
        doNetAsync(owner, call, callbackTemp, url);
        return call;
    }

    @Override
    public Call<NetResponseObject<TvLivingList>> getTvLivingList(String owner, String url, INetCallback<TvLivingList> callbackTemp) {
        Call<NetResponseObject<TvLivingList>> call = getNetAdapterService().getTvLivingList(getHoleUrl(url));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<FLive>> getLiveInfo(String owner, String url, INetCallback<FLive> callbackTemp) {
        Call<NetResponseObject<FLive>> call = getNetAdapterService().getLiveInfo(getHoleUrl(url));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<AnchorList>> getAnchorList(String owner, String url, INetCallback<AnchorList> callbackTemp) {
        Call<NetResponseObject<AnchorList>> call = getNetAdapterService().getAnchorList(getHoleUrl(url));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }


    /**
     * Uses the paged URL like the list methods but expects a single-object envelope. The page
     * number changes only the file requested, not how the result is delivered.
     */
    @Override
    public Call<NetResponseObject<AHomePageItem>> getAHomePageList(String owner, String url, int page, INetCallback<AHomePageItem> callbackTemp) {
        Call<NetResponseObject<AHomePageItem>> call = getNetAdapterService().getAHomePageList(getPageUrl(url, page));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ARecomdList>> getRecommList(String owner, String url, int page, INetCallback<ARecomdList> callbackTemp) {
        Call<NetResponseObject<ARecomdList>> call = getNetAdapterService().getRecommList(getPageUrl(url, page));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<FProgram>> getProgramList(String owner, String url, int page, INetCallback<List<FProgram>> callbackTemp) {
        Call<NetResponseObjectArray<FProgram>> call = getNetAdapterService().getProgramList(getPageUrl(url, page));
        doNetAsync(owner, call, callbackTemp, url);
        return call;
    }


    @Override
    public Call<NetResponseObject<FCityItem>> getStateList(String owner, String url, INetCallback<FCityItem> callbackTemp) {
        Call<NetResponseObject<FCityItem>> call = getNetAdapterService().getStateList(getHoleUrl(url));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    /**
     * Paged URL with an object result. Page handling follows getPageUrl's suffix rule, so a url
     * without ".json" ignores page.
     */
    @Override
    public Call<NetResponseObject<FOrganDetail>> getOrganList(String owner, String url, int page, INetCallback<FOrganDetail> callbackTemp) {
        Call<NetResponseObject<FOrganDetail>> call = getNetAdapterService().getOrganList(getPageUrl(url, page));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<TodayNews>> getTodayNews(String owner, String url, INetCallback<TodayNews> callbackTemp) {
        Call<NetResponseObject<TodayNews>> call = getNetAdapterService().getTodayNews(getHoleUrl(url));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<SpecialInfo>> getSpecial(String owner, String url, INetCallback<SpecialInfo> callbackTemp) {
        Call<NetResponseObject<SpecialInfo>> call = getNetAdapterService().getSpecial(getHoleUrl(url));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<FSubscribe>> getSubscribeListPage(String owner, String url, int page, INetCallback<List<FSubscribe>> callbackTemp) {
        Call<NetResponseObjectArray<FSubscribe>> call = getNetAdapterService().getSubscribeListPage(getPageUrl(url, page));
        doNetAsync(owner, call, callbackTemp, url);
        return call;
    }

    /**
     * Here the url is handed to the service exactly as given, not joined with baseUrl, along with
     * the form parameters. The same holds for postGetCode below.
     */
    @Override
    public Call<NetResponseObject<SingleResult>> postGetSingle(String owner, String url, Map<String, Object> param, INetCallback<SingleResult> callTemp) {
        Call<NetResponseObject<SingleResult>> call = getNetAdapterService().postGetSingle(url, param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<SingleResult>> postGetCode(String owner, String url, Map<String, Object> param, INetCallback<SingleResult> callTemp) {
        Call<NetResponseObject<SingleResult>> call = getNetAdapterService().postGetCode(url, param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * Login request. The parameter map goes to the main service and the FUsers result arrives
     * through onSuc. A 401 here also runs the login-expired handling.
     */
    @Override
    public Call<NetResponseObject<FUsers>> postLogin(String owner, Map<String, Object> param, INetCallback<FUsers> callTemp) {
        Call<NetResponseObject<FUsers>> call = getNetAdapterService().postLogin(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }


    /**
     * Takes an ArrayMap of text fields and passes it straight to the service method, so the
     * interface declaration decides how the fields are encoded.
     */
    @Override
    public Call<NetResponseObject<RebllionCommitResult>> postRebellion(String owner, ArrayMap<String, Object> textMap, INetCallback<RebllionCommitResult> callTemp) {
        Call<NetResponseObject<RebllionCommitResult>> call = getNetAdapterService().postRebellion(textMap);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<SingleResult>> postAnchor(String owner, ArrayMap<String, Object> param, INetCallback<SingleResult> callTemp) {
        Call<NetResponseObject<SingleResult>> call = getNetAdapterService().postAnchor(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * The caller prepares the request body, so its content type and JSON layout are chosen outside
     * this class. The same applies to the other RequestBody-taking methods.
     */
    @Override
    public Call<NetResponseObject<HomeIconBean>> iconFind(String owner, RequestBody body, INetCallback<HomeIconBean> callbackTemp) {
        Call<NetResponseObject<HomeIconBean>> call = getNetAdapterService().iconFind(body);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ListObject<ListBean<ZSBean>>>> getPolitics(String owner, RequestBody body, INetCallback<ListObject<ListBean<ZSBean>>> callbackTemp) {
        Call<NetResponseObject<ListObject<ListBean<ZSBean>>>> call = getNetAdapterService().getPolitics(body);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    /**
     * Sends the fields and the avatar image as one multipart form. The text parts come first, in
     * ArrayMap order, followed by the file part named "avatar".
     */
    @Override
    public Call<NetResponseObject<SingleResult>> modifyAvatar(String owner, ArrayMap<String, Object> param, String avatarPath, INetCallback<SingleResult> callTemp) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        // String concatenation turns each value into text, and a null value becomes the text
        // "null" rather than being skipped.
        for (int i = 0; i < param.size(); i++) {//遍历map中所有参数到builder
            builder.addFormDataPart(param.keyAt(i), "" + param.valueAt(i));
        }

        String key = "avatar";
        // The file is not checked here. OkHttp reads it while writing the request inside
        // call.execute(), so a missing file surfaces in the runner's catch block and reaches
        // onError.
        File file = new File(avatarPath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
        //"avatar"为后台的参数名
        builder.addFormDataPart(key, file.getName(), imageBody);
        //执行请求操作

        Call<NetResponseObject<SingleResult>> call = getNetAdapterService().modifyAvatar(builder.build());
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * The second-to-last argument is only a log label. The parameters go to the service unchanged.
     */
    @Override
    public Call<NetResponseObjectArray<FCityState>> getUserOrganList(String owner, ArrayMap<String, Object> param, INetCallback<List<FCityState>> callTemp) {
        Call<NetResponseObjectArray<FCityState>> call = getNetAdapterService().getUserOrganList(param);
        doNetAsync(owner, call, callTemp, "getUserOrganList");
        return call;
    }

    @Override
    public Call<NetResponseObject<FScribeState>> getSubscribeState(String owner, Map<String, Object> param, INetCallback<FScribeState> callTemp) {
        Call<NetResponseObject<FScribeState>> call = getNetAdapterService().getSubscribeState(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<AdPicItem>> getAdList(String owner, String url, INetCallback<AdPicItem> callTemp) {
        Call<NetResponseObject<AdPicItem>> call = getNetAdapterService().getAdList(getHoleUrl(url));
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<FVersionInfo>> getVersion(String owner, String url, INetCallback<FVersionInfo> callTemp) {
        Call<NetResponseObject<FVersionInfo>> call = getNetAdapterService().getVersion(getHoleUrl(url));
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<AdvertDataVo>> getAdInfo(String owner, String url, INetCallback<AdvertDataVo> callTemp) {
        Call<NetResponseObject<AdvertDataVo>> call = getNetAdapterService().getAdInfo(getHoleUrl(url));
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<SearchResult>> getSearchResult(String owner, Map<String, Object> param, INetCallback<SearchResult> callTemp) {
        Call<NetResponseObject<SearchResult>> call = getNetAdapterService().getSearchResult(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<SearchResult>> keywordOptionSearchFulltext(String owner, Map<String, Object> param, INetCallback<SearchResult> callTemp) {
        Call<NetResponseObject<SearchResult>> call = getNetAdapterService().keywordOptionSearchFulltext(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<LiveAdvance>> getLiveConfig(String owner, Map<String, Object> param, INetCallback<LiveAdvance> callTemp) {
        Call<NetResponseObject<LiveAdvance>> call = getNetAdapterService().getLiveConfig(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<LicenseKeyItem>> getLicensekey(String owner, Map<String, Object> param, INetCallback<LicenseKeyItem> callTemp) {
        Call<NetResponseObject<LicenseKeyItem>> call = getNetAdapterService().getLicensekey(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * url is replaced by its joined form before use. setGivenUrl records it up front, and later
     * setRequestUrl records the URL that actually ran. The two can differ after a redirect. The
     * callback is required, because doNetStringAsync calls it unconditionally.
     */
    @Override
    public Call<String> getStringContent(String owner, String url, INetCallback<String> callbackTemp) {
        url = getHoleUrl(url);
        Call<String> call = getNetAdapterService().getStringContent(url);
        if (callbackTemp != null) callbackTemp.setGivenUrl(url);
        doNetStringAsync(owner, call, callbackTemp);
        return call;
    }


    @Override
    public Call<NetResponseObject<VoteInfo>> getVoteInfo(String owner, Map<String, Object> param, INetCallback<VoteInfo> callbackTemp) {
        Call<NetResponseObject<VoteInfo>> call = getNetAdapterService().getVoteInfo(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    /**
     * Overload that also passes an id to the service together with the parameter map. Delivery is
     * the same single-object flow.
     */
    @Override
    public Call<NetResponseObject<VoteInfo>> getVoteInfo(String owner, String id, Map<String, Object> param, INetCallback<VoteInfo> callbackTemp) {
        Call<NetResponseObject<VoteInfo>> call = getNetAdapterService().getVoteInfo(id, param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }


    @Override
    public Call<NetResponseObject<FNews>> getNewsInfo(String owner, String url, INetCallback<FNews> callbackTemp) {
        Call<NetResponseObject<FNews>> call = getNetAdapterService().getNewsInfo(getHoleUrl(url));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<HomePopular>> getHomePopular(String owner, String url, INetCallback<HomePopular> callbackTemp) {
        Call<NetResponseObject<HomePopular>> call = getNetAdapterService().getHomePopular(getHoleUrl(url));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }


    @Override
    public Call<NetResponseObject<CaptchaGetIt>> getCaptcha(String owner, Map<String, Object> param, INetCallback<CaptchaGetIt> callTemp) {
        Call<NetResponseObject<CaptchaGetIt>> call = getNetAdapterService().getCaptcha(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<CaptchaCheckIt>> checkCaptcha(String owner, Map<String, Object> param, INetCallback<CaptchaCheckIt> callTemp) {
        Call<NetResponseObject<CaptchaCheckIt>> call = getNetAdapterService().checkCaptcha(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * Paging here is by explicit pageSize and page values sent to the service, not by getPageUrl's
     * file-name suffix.
     */
    @Override
    public Call<NetResponseObjectArray<FComment>> getCommentList(String owner, String newsId, int commentType, int pageSize, int page, INetCallback<List<FComment>> callTemp) {
        Call<NetResponseObjectArray<FComment>> call = getNetAdapterService().getCommentList(newsId, commentType, pageSize, page);
        doNetAsync(owner, call, callTemp, "getCommentList");
        return call;
    }

    /**
     * Variant whose url is passed to the service as given, without getHoleUrl, ahead of the same
     * paging values.
     */
    @Override
    public Call<NetResponseObjectArray<FComment>> getCommentList(String owner, String url, String newsId, int commentType, int pageSize, int page, INetCallback<List<FComment>> callbackTemp) {
        Call<NetResponseObjectArray<FComment>> call = getNetAdapterService().getCommentList(url, newsId, commentType, pageSize, page);
        doNetAsync(owner, call, callbackTemp, "getCommentList");
        return call;
    }


    @Override
    public Call<NetResponseObjectArray<LiveItem>> getLiveListPage(String owner, String url, int page, INetCallback<List<LiveItem>> callTemp) {
        Call<NetResponseObjectArray<LiveItem>> call = getNetAdapterService().getLiveListPage(getPageUrl(url, page));
        doNetAsync(owner, call, callTemp, "getLiveListPage");
        return call;
    }

    /**
     * Chat list selected by id alone. The overload below also forwards a url unchanged.
     */
    @Override
    public Call<NetResponseObjectArray<ChatItem>> getLiveChatList(String owner, String id, INetCallback<List<ChatItem>> callbackTemp) {
        Call<NetResponseObjectArray<ChatItem>> call = getNetAdapterService().getLiveChatList(id);
        doNetAsync(owner, call, callbackTemp, "getLiveChatList");
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<ChatItem>> getLiveChatList(String owner, String url, String id, INetCallback<List<ChatItem>> callbackTemp) {
        Call<NetResponseObjectArray<ChatItem>> call = getNetAdapterService().getLiveChatList(url, id);
        doNetAsync(owner, call, callbackTemp, "getLiveChatList");
        return call;
    }


    /**
     * Voting returns the updated option list through the list runner, so onSuc receives the List
     * of VoteOption rather than an envelope.
     */
    @Override
    public Call<NetResponseObjectArray<VoteOption>> accountVOte(String owner, Map<String, Object> param, INetCallback<List<VoteOption>> callTemp) {
        Call<NetResponseObjectArray<VoteOption>> call = getNetAdapterService().accountVote(param);
        doNetAsync(owner, call, callTemp, "accountVote");
        return call;
    }


    /**
     * Builds a multipart form from local file paths: a fixed "siteNumber" field first, then one
     * "imageData" part per non-empty path, all sent to the "uploadingPictures" endpoint.
     */
    @Override
    public Call<NetResponseObject<SingleResult>> uploadImages1(String owner, List<String> imagPathList, INetCallback<SingleResult> callTemp) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型


        builder.addFormDataPart("siteNumber", "405");

        RequestBody imgBody;

        for (int i = 0; i < imagPathList.size(); i++) {
            String path = imagPathList.get(i);
            // Null or empty paths are skipped. A list of only empty paths still sends a form with
            // just the siteNumber field.
            if (TextUtils.isEmpty(path))
                continue;
            File file = new File(path);
            imgBody = RequestBody.create(MediaType.parse("image/*"), file);

            //imageData为后台的参数名
            builder.addFormDataPart("imageData", file.getName(), imgBody);
        }

        Call<NetResponseObject<SingleResult>> call = getNetAdapterService().uploading("uploadingPictures",  builder.build());
        doNetObjAsync(owner, call, callTemp);
        return call;
    }



    /**
     * Same upload as uploadImages1, but each path is read from ContentImage.getImageUrl. That
     * value must therefore be a local file path, not a remote address.
     */
    @Override
    public Call<NetResponseObject<SingleResult>> uploadImages(String owner, List<ContentImage> images, INetCallback<SingleResult> callTemp) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型


        builder.addFormDataPart("siteNumber", "405");

        RequestBody imgBody;

        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getImageUrl();
            if (TextUtils.isEmpty(path))
                continue;
            File file = new File(path);
            imgBody = RequestBody.create(MediaType.parse("image/*"), file);

            //imageData为后台的参数名
            builder.addFormDataPart("imageData", file.getName(), imgBody);

        }


        Call<NetResponseObject<SingleResult>> call = getNetAdapterService().uploading("uploadingPictures",  builder.build());
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * Sends one video file as a separate MultipartBody.Part named "videoData". siteNumber is
     * passed through a parameter map, and the service method uploading2 decides how the two parts
     * are combined.
     */
    @Override
    public Call<NetResponseObject<SingleResult>> uploadVideo(String owner, String videoPath, INetCallback<SingleResult> callTemp) {
        RequestBody requestBody = null;
        MultipartBody.Part requestBodyPart;

        File file = new File(videoPath);
        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        requestBodyPart = MultipartBody.Part.createFormData("videoData", file.getName(), requestBody);

        // siteNumber goes in as a map entry here, whereas the image uploads add it as a form part.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("siteNumber", "405");
        Call<NetResponseObject<SingleResult>> call = getNetAdapterService().uploading2("uploadingVideos", param, requestBodyPart);
        JLog.e("vvav  call is " + call);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }


    @Override
    public Call<NetResponseObject<SearchKeyWords>> getHotKeyWords(String owner, Map<String, Object> param, INetCallback<SearchKeyWords> callbackTemp) {
        Call<NetResponseObject<SearchKeyWords>> call = getNetAdapterService().getHotKeyword(param);
        doNetObjAsync(owner, call, callbackTemp);

        return call;
    }

    /**
     * Related-news lookup by keyword and news id, with the site number fixed to "405" by this
     * method.
     */
    @Override
    public Call<NetResponseObjectArray<NewsItem>> getRelateNews(String owner, String keyword, String newsId, INetCallback<List<NewsItem>> callbackTemp) {
        Call<NetResponseObjectArray<NewsItem>> call = getNetAdapterService().getRelateNews(keyword, newsId, "405");
        doNetAsync(owner, call, callbackTemp, "getRelateNews");
        return call;
    }


    @Override
    public Call<NetResponseObjectArray<NewsItem>> getRelateNews(String owner, String url, String keyword, String newsId, INetCallback<List<NewsItem>> callback) {
        Call<NetResponseObjectArray<NewsItem>> call = getNetAdapterService().getRelateNews(url, keyword, newsId, "405");
        doNetAsync(owner, call, callback, "getRelateNews");
        return call;
    }

    /**
     * Dynamic list for a live item by id. The next overload also forwards a url unchanged to the
     * service.
     */
    @Override
    public Call<NetResponseObjectArray<FLiveDy>> getLiveDynamicList(String owner, String id, INetCallback<List<FLiveDy>> callbackTemp) {
        Call<NetResponseObjectArray<FLiveDy>> call = getNetAdapterService().getLiveDynamicList(id);
        doNetAsync(owner, call, callbackTemp, "getLiveDynamicList");
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<FLiveDy>> getLiveDynamicList(String owner, String url, String id, INetCallback<List<FLiveDy>> callback) {
        Call<NetResponseObjectArray<FLiveDy>> call = getNetAdapterService().getLiveDynamicList(url, id);
        doNetAsync(owner, call, callback, "getLiveDynamicList");
        return call;
    }


    @Override

    public Call<NetResponseObjectArray<ADynamicsItem>> getTimelineList(String owner, Map<String, Object> param, INetCallback<List<ADynamicsItem>> callbackTemp) {
        Call<NetResponseObjectArray<ADynamicsItem>> call = getNetAdapterService().getTimelineList(param);
        doNetAsync(owner, call, callbackTemp, "getTimelineList");
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<NewsItem>> getAnchorRelateNewsList(String owner, Map<String, Object> param, INetCallback<List<NewsItem>> callbackTemp) {
        Call<NetResponseObjectArray<NewsItem>> call = getNetAdapterService().getAnchorRelateNewsList(param);
        doNetAsync(owner, call, callbackTemp, "getAnchorRelateNews");
        return call;
    }


    @Override
    public Call<NetResponseObjectArray<AFileItem>> getRadioHostDoc(String owner, Map<String, Object> param, INetCallback<List<AFileItem>> callbackTemp) {
        Call<NetResponseObjectArray<AFileItem>> call = getNetAdapterService().getRadioHostDoc(param);
        doNetAsync(owner, call, callbackTemp, "getRadioHostDoc");
        return call;
    }


    /**
     * The parameters go to the service's doUp method, and the SingleResult reply arrives through
     * the object runner.
     */
    @Override
    public Call<NetResponseObject<SingleResult>> doUpForDynamics(String owner, Map<String, Object> param, INetCallback<SingleResult> callbackTemp) {
        Call<NetResponseObject<SingleResult>> call = getNetAdapterService().doUp(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }


    @Override
    public Call<NetResponseObjectArray<ADynamicsItem>> getMyAnchorDynamicList(String owner, Map<String, Object> param, INetCallback<List<ADynamicsItem>> callbackTemp) {
        Call<NetResponseObjectArray<ADynamicsItem>> call = getNetAdapterService().getMyAnchorDynamicList(param);
        doNetAsync(owner, call, callbackTemp, "getRelateNews");
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<NewsItem>> getShortVideos(String owner, Map<String, Object> param, INetCallback<List<NewsItem>> callbackTemp) {
        Call<NetResponseObjectArray<NewsItem>> call = getNetAdapterService().getShortVideos(param);
        doNetAsync(owner, call, callbackTemp, "getShortVideos");
        return call;
    }

    @Override
    public Call<NetResponseObject<NewsClickBean>> getNewOrLivingClick(String owner, Map<String, Object> param, INetCallback<NewsClickBean> callbackTemp) {
        Call<NetResponseObject<NewsClickBean>> call = getNetAdapterService().getNewOrLivingClick(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }


    @Override
    public Call<NetResponseObject<SingleResult>> addNewOrLivingClick(String owner, Map<String, Object> param, INetCallback<SingleResult> callbackTemp) {
        Call<NetResponseObject<SingleResult>> call = getNetAdapterService().addNewOrLivingClick(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }


    /**
     * From here on several methods use the mall proxy, so their paths resolve against mallBaseUrl
     * and use the mall OkHttpClient.
     */
    @Override
    public Call<NetResponseObject<MessageStateBean>> postGetMessageState(String owner, Map<String, Object> param, INetCallback<MessageStateBean> callTemp) {
        Call<NetResponseObject<MessageStateBean>> call = getMallNetAdapterService().postGetMessageState(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * Joins the url with mallBaseUrl and fetches through the mall proxy. The result is a
     * GoodsBeanInfo object, not a raw string.
     */
    @Override
    public Call<NetResponseObject<GoodsBeanInfo>> getMallStringData(String owner, String url, INetCallback<GoodsBeanInfo> callTemp) {
        Call<NetResponseObject<GoodsBeanInfo>> call = getMallNetAdapterService().getCommodityInfo(getMallHoleUrl(url));
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * Unlike its mall neighbours, this uses the main service and getHoleUrl.
     */
    @Override
    public Call<NetResponseObject<ServiceConfigBean>> getServiceConfigData(String owner, String url, INetCallback<ServiceConfigBean> callTemp) {
        Call<NetResponseObject<ServiceConfigBean>> call = getNetAdapterService().getServiceConfig(getHoleUrl(url));
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<MessageListVo>> postGetMessageList(String owner, Map<String, Object> param, INetCallback<MessageListVo> callTemp) {
        Call<NetResponseObject<MessageListVo>> call = getMallNetAdapterService().postGetMessageList(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<SingleResult>> postCleanMessage(String owner, Map<String, Object> param, INetCallback<SingleResult> callTemp) {
        Call<NetResponseObject<SingleResult>> call = getMallNetAdapterService().postCleanMessage(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<SingleResult>> postSetReadMessage(String owner, Map<String, Object> param, INetCallback<SingleResult> callTemp) {
        Call<NetResponseObject<SingleResult>> call = getMallNetAdapterService().postSetReadMessage(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<IntegralAddBean>> postAddIntegral(String owner, Map<String, Object> param, INetCallback<IntegralAddBean> callTemp) {
        Call<NetResponseObject<IntegralAddBean>> call = getMallNetAdapterService().postAddIntegral(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<UserInfoBean>> postGetUserData(String owner, Map<String, Object> param, INetCallback<UserInfoBean> callTemp) {
        Call<NetResponseObject<UserInfoBean>> call = getMallNetAdapterService().postGetUserData(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * Mall order list. userId, page and sign are passed as separate arguments, so paging is by
     * value rather than by URL suffix.
     */
    @Override
    public Call<NetResponseObjectArray<ConvertRecordBean>> getOrderList(String owner, String userId, int page, String sign, INetCallback<List<ConvertRecordBean>> callbackTemp) {
        Call<NetResponseObjectArray<ConvertRecordBean>> call = getMallNetAdapterService().getOrderList(userId, page, sign);
        doNetAsync(owner, call, callbackTemp, "getOrderList");
        return call;
    }

    /**
     * userId and token are forwarded as plain arguments. The mall service declaration decides
     * whether they travel as query or form fields.
     */
    @Override
    public Call<NetResponseObject<SignInfo>> getSignInfo(String owner, String userId, String token, INetCallback<SignInfo> callbackTemp) {
        Call<NetResponseObject<SignInfo>> call = getMallNetAdapterService().getSignInfo(userId, token);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<AddrInfo>> getAddrList(String owner, String userId, String token, INetCallback<List<AddrInfo>> callbackTemp) {
        Call<NetResponseObjectArray<AddrInfo>> call = getMallNetAdapterService().getAddrList(userId, token);
        doNetAsync(owner, call, callbackTemp, "getAddrList");
        return call;
    }

    @Override
    public Call<NetResponseObject<AddrInfoItem>> addAddrInfo(String owner, Map<String, Object> param, INetCallback<AddrInfoItem> callTemp) {
        Call<NetResponseObject<AddrInfoItem>> call = getMallNetAdapterService().addAddrInfo(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<SingleResult>> setDefaultAddr(String owner, Map<String, Object> param, INetCallback<SingleResult> callTemp) {
        Call<NetResponseObject<SingleResult>> call = getMallNetAdapterService().setDefaultAddr(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ResidualIntegral>> addGoodsOrder(String owner, Map<String, Object> param, INetCallback<ResidualIntegral> callTemp) {
        Call<NetResponseObject<ResidualIntegral>> call = getMallNetAdapterService().addGoodsOrder(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<InvitationRuleVo>> getInvitationRuleList(String owner, String url, INetCallback<InvitationRuleVo> callTemp) {
        Call<NetResponseObject<InvitationRuleVo>> call = getMallNetAdapterService().getInvitationRuleList(getMallHoleUrl(url));
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ServiceCityListVo>> getServiceCityList(String owner, String url, INetCallback<ServiceCityListVo> callTemp) {
        Call<NetResponseObject<ServiceCityListVo>> call = getMallNetAdapterService().getServiceCityList(getMallHoleUrl(url));
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<SingleResult>> checkInvitationCode(String owner, Map<String, Object> param, INetCallback<SingleResult> callTemp) {
        Call<NetResponseObject<SingleResult>> call = getMallNetAdapterService().checkInvitationCode(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ChooseCityVo>> getCityList(String owner, String url, INetCallback<ChooseCityVo> callTemp) {
        Call<NetResponseObject<ChooseCityVo>> call = getNetAdapterService().getCityList(getHoleUrl(url));
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ServiceVo>> getServiceData(String owner, Map<String, Object> param, INetCallback<ServiceVo> callbackTemp) {
        Call<NetResponseObject<ServiceVo>> call = getMallNetAdapterService().getServiceData(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<NewsListClickVo>> getViewsList(String owner, RequestBody param, INetCallback<NewsListClickVo> callbackTemp) {
        Call<NetResponseObject<NewsListClickVo>> call = getNetAdapterService().getViewsList(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    /**
     * Uses the log proxy, so this request runs on logRetrofit's client and base URL. addUserOnline
     * below does the same.
     */
    @Override
    public Call<NetResponseObject<SingleResult>> addUserOperate(String owner, Map<String, Object> param, INetCallback<SingleResult> callTemp) {
        Call<NetResponseObject<SingleResult>> call = getLogNetAdapterService().addUserOperate(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<SingleResult>> addUserOnline(String owner, Map<String, Object> param, INetCallback<SingleResult> callTemp) {
        Call<NetResponseObject<SingleResult>> call = getLogNetAdapterService().addUserOnline(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<AttitudesBean>> getAttitudes(String owner, Map<String, Object> param, INetCallback<AttitudesBean> callbackTemp) {
        Call<NetResponseObject<AttitudesBean>> call = getNetAdapterService().getAttitudes(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<FRebellion>> getTopiciscloseList(String owner, Map<String, Object> param, INetCallback<List<FRebellion>> callbackTemp) {
        Call<NetResponseObjectArray<FRebellion>> call = getNetAdapterService().getTopiciscloseList(param);
        doNetAsync(owner, call, callbackTemp, "getTimelineList");
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<FRebellion>> getWenzheng(String owner, Map<String, Object> param, INetCallback<List<FRebellion>> callbackTemp) {
        Call<NetResponseObjectArray<FRebellion>> call = getNetAdapterService().getWenzheng(param);
        doNetAsync(owner, call, callbackTemp, "getTimelineList");
        return call;
    }

    @Override
    public Call<NetResponseObject<RebllionCommitResult>> postWenzheng(String owner, ArrayMap<String, Object> param, INetCallback<RebllionCommitResult> callTemp) {
        Call<NetResponseObject<RebllionCommitResult>> call = getNetAdapterService().postWenzheng(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<PrizeImage>> getPrizeImg(String owner, Map<String, Object> param, INetCallback<PrizeImage> callTemp) {
        Call<NetResponseObject<PrizeImage>> call = getNetAdapterService().getPrizeImg(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ReplyDetail>> getReplyDetail(String owner, Map<String, Object> param, INetCallback<ReplyDetail> callTemp) {
        Call<NetResponseObject<ReplyDetail>> call = getNetAdapterService().getReplyDetail(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<BranchBean>> getBranch(String owner, Map<String, Object> param, INetCallback<BranchBean> callTemp) {
        Call<NetResponseObject<BranchBean>> call = getNetAdapterService().getBranch(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<GovDetailBean>> getOrgInfos(String owner, Map<String, Object> param, INetCallback<GovDetailBean> callTemp) {
        Call<NetResponseObject<GovDetailBean>> call = getNetAdapterService().getOrgInfos(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<TopicVo>> getTopicList(String owner, Map<String, Object> param, INetCallback<TopicVo> callTemp) {
        Call<NetResponseObject<TopicVo>> call = getNetAdapterService().getTopicList(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<GovBean>> getGovList(String owner, Map<String, Object> param, INetCallback<GovBean> callTemp) {
        Call<NetResponseObject<GovBean>> call = getNetAdapterService().getGovList(param);
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * Gallery detail from a joined url, delivered as one object. The paged list version follows.
     */
    @Override
    public Call<NetResponseObject<Gallery>> getGallery(String owner, String url, INetCallback<Gallery> callTemp) {
        Call<NetResponseObject<Gallery>> call = getNetAdapterService().getGallery(getHoleUrl(url));
        doNetObjAsync(owner, call, callTemp);
        return call;
    }

    /**
     * Paged gallery list. The page goes into the file name through getPageUrl, and the raw url
     * labels the log output.
     */
    @Override
    public Call<NetResponseObjectArray<GalleryBean>> getGalleryArray(String owner, String url, int page, INetCallback<List<GalleryBean>> callTemp) {
        Call<NetResponseObjectArray<GalleryBean>> call = getNetAdapterService().getGalleryArray(getPageUrl(url, page));
        doNetAsync(owner, call, callTemp, url);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<FProgram>> getLookBackNewsPage(String owner, String url, int page, INetCallback<List<FProgram>> callbackTemp) {
        Call<NetResponseObjectArray<FProgram>> call = getNetAdapterService().getLookBackNewsArray(getHoleUrl(url));
        doNetAsync(owner, call, callbackTemp, url);
        return call;
    }

    @Override
    public Call<NetResponseObjectArray<LookBackBean>> getLookBackNewsProgramList(String owner, String url, int page, INetCallback<List<LookBackBean>> callbackTemp) {
        Call<NetResponseObjectArray<LookBackBean>> call = getNetAdapterService().getLookBackNewsProgramList(getPageUrl(url, page));
        doNetAsync(owner, call, callbackTemp, url);
        return call;
    }

    /**
     * Fetches a LookBackDateBean from a joined url through the object runner.
     */
    @Override
    public Call<NetResponseObject<LookBackDateBean>> getLookBackNewsDateObj(String owner, String url, INetCallback<LookBackDateBean> callbackTemp) {
        Call<NetResponseObject<LookBackDateBean>> call = getNetAdapterService().getLookBackNewsDate(getHoleUrl(url));
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    /**
     * The only caller of the ads proxy. The switcher request has no parameters, and the data comes
     * back as an untyped Object, which the callback has to interpret.
     */
    @Override
    public Call<NetResponseObject<Object>> switcher(String owner, INetCallback<Object> callbackTemp) {
        Call<NetResponseObject<Object>> call = getAdsNetAdapterService().switcher();
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ListObject<FeaturedAdBean>>> getFeaturedAd(String owner, RequestBody param, INetCallback<ListObject<FeaturedAdBean>> callbackTemp) {
        Call<NetResponseObject<ListObject<FeaturedAdBean>>> call = getNetAdapterService().getFeaturedAd(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ListObject<FeaturedAdBean>>> getFeaturedAdBanner(String owner, RequestBody param, INetCallback<ListObject<FeaturedAdBean>> callbackTemp) {
        Call<NetResponseObject<ListObject<FeaturedAdBean>>> call = getNetAdapterService().getFeaturedAdBanner(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<FeaturedAdItem>> addFood(String owner, RequestBody param, INetCallback<FeaturedAdItem> callbackTemp) {
        Call<NetResponseObject<FeaturedAdItem>> call = getNetAdapterService().addFood(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<Object>> foodList(String owner, RequestBody param, INetCallback<Object> callbackTemp) {
        Call<NetResponseObject<Object>> call = getNetAdapterService().foodList(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<Object>> foodOnClick(String owner, RequestBody param, INetCallback<Object> callbackTemp) {
        Call<NetResponseObject<Object>> call = getNetAdapterService().foodOnClick(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<FeaturedAdItem>> adUpdate(String owner, RequestBody param, INetCallback<FeaturedAdItem> callbackTemp) {
        Call<NetResponseObject<FeaturedAdItem>> call = getNetAdapterService().adUpdate(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<Object>> adDelete(String owner, RequestBody param, INetCallback<Object> callbackTemp) {
        Call<NetResponseObject<Object>> call = getNetAdapterService().adDelete(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }


    /**
     * The shop search result nests a List inside ListObject, and Gson builds that structure from
     * the generic types the service method declares.
     */
    @Override
    public Call<NetResponseObject<ListObject<List<ShopBean>>>> getShopFind(String owner, RequestBody param, INetCallback<ListObject<List<ShopBean>>> callbackTemp) {
        Call<NetResponseObject<ListObject<List<ShopBean>>>> call = getNetAdapterService().getShopFind(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<JobBean>> jobInsert(String owner, RequestBody param, INetCallback<JobBean> callbackTemp) {
        Call<NetResponseObject<JobBean>> call = getNetAdapterService().jobInsert(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }


    @Override
    public Call<NetResponseObject<JobBean>> jobUpdate(String owner, RequestBody param, INetCallback<JobBean> callbackTemp) {
        Call<NetResponseObject<JobBean>> call = getNetAdapterService().jobUpdate(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ListObject<ListBean<JobBean>>>> jobList(String owner, RequestBody param, INetCallback<ListObject<ListBean<JobBean>>> callbackTemp) {
        Call<NetResponseObject<ListObject<ListBean<JobBean>>>> call = getNetAdapterService().jobList(param);
        doNetObjAsync(owner, call, callbackTemp);
        return null;
    }

    @Override
    public Call<NetResponseObject<ListObjects<JobBean>>> jobFind(String owner, RequestBody param, INetCallback<ListObjects<JobBean>> callbackTemp) {
        Call<NetResponseObject<ListObjects<JobBean>>> call = getNetAdapterService().jobFind(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<Object>> jobRemove(String owner, RequestBody param, INetCallback<Object> callbackTemp) {
        Call<NetResponseObject<Object>> call = getNetAdapterService().jobRemove(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    /**
     * Builds the request body itself instead of taking one from the caller. Gson serializes the
     * one-entry map to JSON.
     */
    @Override
    public Call<NetResponseObject<ListObjects<HomeTypeBean>>> homePage(String owner, INetCallback<ListObjects<HomeTypeBean>> callbackTemp) {
        Map<String, Object> m = new HashMap<>();
        Gson gson = new Gson();
        // With this single entry the body sent is {"isShow":0}, as application/json in UTF-8.
        m.put("isShow", 0);

        String jsonObj = gson.toJson(m);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj);
        Call<NetResponseObject<ListObjects<HomeTypeBean>>> call = getNetAdapterService().homePage(requestBody);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<ListObjects<NewsItem>>> getPoliticsMore(String owner, RequestBody param, INetCallback<ListObjects<NewsItem>> callbackTemp) {
        Call<NetResponseObject<ListObjects<NewsItem>>> call = getNetAdapterService().getPoliticsMore(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }


    /**
     * The data is itself a NetResponseObject. doNetObjAsync checks only the outer rs, so the
     * callback must check the inner envelope's own status.
     */
    @Override
    public Call<NetResponseObject<NetResponseObject<ZSBean>>> getPoliticsLookOne(String owner, RequestBody param, INetCallback<NetResponseObject<ZSBean>> callbackTemp) {
        Call<NetResponseObject<NetResponseObject<ZSBean>>> call = getNetAdapterService().getPoliticsLookOne(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }


    /**
     * An empty HashMap serializes to "{}", so the report list is requested with an empty JSON
     * object as its body.
     */
    @Override
    public Call<NetResponseObject<ListObjects<ReportBean>>> getReportList(String owner, INetCallback<ListObjects<ReportBean>> callbackTemp) {
        Map<String, Object> m = new HashMap<>();
        Gson gson = new Gson();
        String jsonObj = gson.toJson(m);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj);

        Call<NetResponseObject<ListObjects<ReportBean>>> call = getNetAdapterService().getReportList(requestBody);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    @Override
    public Call<NetResponseObject<Object>> report(String owner, RequestBody param, INetCallback<Object> callbackTemp) {
        Call<NetResponseObject<Object>> call = getNetAdapterService().report(param);
        doNetObjAsync(owner, call, callbackTemp);
        return call;
    }

    /**
     * Copies the URL of the request OkHttp finally sent onto the callback. Each missing link in
     * the chain from callback to HttpUrl simply returns without recording anything.
     */
    private void setRequestUrl(INetCallback callTemp, Response response) {
        if (callTemp == null || response == null) return;
        okhttp3.Response rawResponse = response.raw();
        if (rawResponse == null) return;
        Request request = rawResponse.request();
        if (request == null) return;
        HttpUrl httpUrl = request.url();
        if (httpUrl == null) return;
        String url = httpUrl.toString();
        callTemp.setRequestUrl(url);
    }


    /**
     * Passes the raw envelope to callbacks that also implement IPage. A failure inside
     * setPageResponse is logged and swallowed, so it cannot abort the request that is running.
     */
    private void setPageResponse(INetCallback callbackTemp, Object netResponse) {
        try {
            if (callbackTemp instanceof IPage) {
                ((IPage) callbackTemp).setPageResponse(netResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Fake list request with no network. After a random delay the callback's doInBackground(null)
     * supplies the data, which goes straight to onSuc and then onEnd. No owner check is made and
     * onError is never reached.
     */
    private <T> void doTestAsync(INetCallback<List<T>> callbackTemp) {
        (new NetTestAsync<Void, List<T>>(null, callbackTemp) {

            @Override
            protected List<T> doInBackground(Void... voids) {
                try {
                    // The delay is (long)(random × 9950) + 50 ms, which lies between 50 and 9999
                    // ms. For example, random 0.5 gives 4975 + 50 = 5025 ms.
                    Thread.sleep((long) (Math.random() * 9950) + 50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The callback gets null as input and must build the test data itself. Whatever it
                // returns, including null, is handed to onSuc.
                return callbackTemp.doInBackground(null);
            }

            @Override
            protected void onPostExecute(List<T> ts) {
                callbackTemp.onSuc(ts);
                callbackTemp.onEnd();
            }
        }).ex();
    }

    /**
     * Object-result version of the fake task, with the same random delay. The callback's
     * doInBackground(null) result goes to onSuc.
     */
    private <T> void doTestObjAsync(INetCallback<T> callbackTemp) {
        (new NetTestAsync<Void, T>(null, callbackTemp) {

            @Override
            protected T doInBackground(Void... voids) {
                try {
                    Thread.sleep((long) (Math.random() * 9950) + 50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return callbackTemp.doInBackground(null);
            }

            @Override
            protected void onPostExecute(T t) {
                // AsyncTask's own onPostExecute does nothing, so this super call has no effect on
                // the order in which the callbacks run.
                super.onPostExecute(t);
                callbackTemp.onSuc(t);
                callbackTemp.onEnd();
            }
        }).ex();
    }

    /**
     * Envelope-result version used by getArrayPostPage's "test" branch. The callback has to build
     * the whole NetResponseObjectArray itself.
     */
    private <T> void doTestPageAsync(INetCallback<NetResponseObjectArray<T>> callbackTemp) {
        (new NetTestAsync<Void, NetResponseObjectArray<T>>(null, callbackTemp) {

            @Override
            protected NetResponseObjectArray<T> doInBackground(Void... voids) {
                try {
                    Thread.sleep((long) (Math.random() * 9950) + 50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return callbackTemp.doInBackground(null);
            }

            @Override
            protected void onPostExecute(NetResponseObjectArray<T> t) {
                super.onPostExecute(t);
                callbackTemp.onSuc(t);
                callbackTemp.onEnd();
            }
        }).ex();
    }

    /**
     * Base for the fake tasks. Its result type is E, so doInBackground returns the data that
     * AsyncTask then passes to onPostExecute. The test helpers always construct it with a null
     * Call.
     */
    private static class NetTestAsync<T, E> extends AsyncTask<Void, Void, E> {
        protected Call<T> call;
        protected INetCallback<E> callbackTemp;

        public NetTestAsync(Call<T> call, INetCallback<E> callbackTemp) {
            this.call = call;
            this.callbackTemp = callbackTemp;
        }

        public void ex() {
            // Same parallel thread pool as NetAsync, so fake tasks overlap with each other and
            // with real requests.
            executeOnExecutor(THREAD_POOL_EXECUTOR);
        }

        @Override
        protected E doInBackground(Void... voids) {
            return null;
        }
    }


    @Override
    public <T> void get(String owner, INetCallback<T> callTemp) {

    }

    @Override
    public <T> void post(String owner, Params params, INetCallback<T> callTemp) {

    }

    @Override
    public boolean hasSetContext() {
        return false;
    }

    @Override
    public void setContext(Context activity) {

    }


}
