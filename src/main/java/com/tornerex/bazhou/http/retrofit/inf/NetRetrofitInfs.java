/*
 * Declares the Retrofit service the app uses to reach its backend, where each method describes one
 * HTTP request and Retrofit generates the implementation at runtime. Requests take three shapes:
 * GETs whose whole address is passed in through @Url, form-encoded POSTs to a path relative to the
 * base URL, and JSON POSTs that send a caller-built RequestBody under fixed JSON headers. Most
 * replies are wrapped in NetResponseObject for one payload or NetResponseObjectArray for a list. A
 * caller runs the returned Call with execute or enqueue, and a Call runs only once, so a retry
 * needs clone().
 */
package com.tornerex.bazhou.http.retrofit.inf;

import com.briberen.generalibrary.beans.ReportBean;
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
import com.tornerex.bazhou.beans.LiveDynamic;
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
import com.tornerex.bazhou.http.NetResponseObject;
import com.tornerex.bazhou.http.NetResponseObjectArray;
import com.tornerex.bazhou.ui.entity.ZSBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Instances come from Retrofit.create, and Retrofit requires a base URL that ends in a slash. The
 * relative paths below, such as checkCode or ext/politick/list, resolve under that base URL.
 */
public interface NetRetrofitInfs {

    /**
     * There is no fixed path here, so the caller supplies the full address, including any query
     * string. An absolute url replaces the base URL completely, and a relative one is resolved
     * against it.
     */
    @GET
    Call<NetResponseObject<HomePopular>> getHomePopular(@Url String url);

    /**
     * The map is sent as the form body to checkCode. Retrofit rejects a null map, a null key or a
     * null value while building the request, so callers must drop empty entries first.
     */
    @POST("checkCode")
    @FormUrlEncoded
    Call<NetResponseObject<SingleResult>> checkInvitationCode(@FieldMap Map<String, Object> fields);

    @GET()
    Call<NetResponseObject<ChooseCityVo>> getCityList(@Url String url);

    /**
     * Uses the array envelope, so the payload is a list of NewsDate rather than one object.
     */
    @GET()
    Call<NetResponseObjectArray<NewsDate>> getNewsDate(@Url String url);

    /**
     * Unlike getNewsDate, this reply wraps a single LookBackDateBean in the object envelope.
     */
    @GET()
    Call<NetResponseObject<LookBackDateBean>> getLookBackNewsDate(@Url String url);

    @GET()
    Call<NetResponseObject<Gallery>> getGallery(@Url String url);

    @GET()
    Call<NetResponseObject<SpecialInfo>> getSpecial(@Url String url);


    /**
     * Fetches a single AnchorList object. getLiveArray below uses the array envelope for LiveItem
     * elements instead.
     */
    @GET()
    Call<NetResponseObject<AnchorList>> getAnchorList(@Url String url);

    @GET()
    Call<NetResponseObjectArray<LiveItem>> getLiveArray(@Url String url);

    /**
     * Chat entries come back as a list, and any page index has to be encoded in the url by the
     * caller.
     */
    @GET()
    Call<NetResponseObjectArray<ChatItem>> getChatPage(@Url String url);

    @GET()
    Call<NetResponseObjectArray<FSubscribe>> getSubscribeListPage(@Url String url);

    @GET()
    Call<NetResponseObjectArray<LiveDynamic>> getLivePage(@Url String url);

    @GET()
    Call<NetResponseObjectArray<ADynamicsItem>> getDynamicsPage(@Url String url);

    /**
     * getAdList and getAdInfo both take a full url, and they differ only in the payload type they
     * decode.
     */
    @GET()
    Call<NetResponseObject<AdPicItem>> getAdList(@Url String url);

    @GET()
    Call<NetResponseObject<AdvertDataVo>> getAdInfo(@Url String url);

    /**
     * Returns the columns as a FocusColumn list in the array envelope.
     */
    @GET()
    Call<NetResponseObjectArray<FocusColumn>> getChannelArray(@Url String url);

    @GET()
    Call<NetResponseObject<ARecomdList>> getRecommList(@Url String url);

    @GET("{uu}")
    <T> Call<NetResponseObjectArray<T>> getArrayNullParamP(@Path("uu") String path);

    //https//xxx/{uu}&aa={aa}  with  @Path("aa") ,  NOT SUPPORT

    @POST("{uu}")
    <T> Call<NetResponseObjectArray<T>> postArrayNullParam(@Path("uu") String path);

    /**
     * Counterpart of getArrayNullParamP that takes a whole address, so query parameters can be
     * embedded in the string.
     */
    @GET()
    <T> Call<NetResponseObjectArray<T>> getArrayNullParam(@Url String url);

    /**
     * Same template as getArrayNullParamP, but the reply is read as a single-object envelope.
     */
    @GET("{uu}")
    <T> Call<NetResponseObject<T>> getObjNullParamP(@Path("uu") String path);

    /**
     * POST to the templated path with no fields. Retrofit sends an empty body because POST needs
     * one.
     */
    @POST("{uu}")
    <T> Call<NetResponseObject<T>> postObjNullParam(@Path("uu") String path);

    /**
     * Object-envelope GET by full address, the counterpart of getObjNullParamP.
     */
    @GET()
    <T> Call<NetResponseObject<T>> getObjNullParam(@Url String url);

    //https//xxx/{uu}&aa={aa}  with  @Path("aa") ,  NOT SUPPORT

    @FormUrlEncoded
    @POST("{uu}")
    <T> Call<NetResponseObject<T>> postObjParam(@Path("uu") String path, @FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("{uu}")
    <T> Call<NetResponseObjectArray<T>> postArrayParam(@Path("uu") String path, @FieldMap Map<String, Object> fields);

    /**
     * The body is sent exactly as the caller built it, so its media type, for example a hand-built
     * multipart body, comes from the RequestBody rather than from this declaration.
     */
    @POST("{uu}")
    Call<NetResponseObject<SingleResult>> uploading(@Path("uu") String path, @Body RequestBody file);

    @POST("{uu}")
    @Multipart
    Call<NetResponseObject<SingleResult>> uploading2(@Path("uu") String path, @QueryMap Map<String, Object> options,
                                                     @Part MultipartBody.Part file);


    /**
     * Single news detail fetched by full url.
     */
    @GET()
    Call<NetResponseObject<FNews>> getNewsInfo(@Url String url);

    @GET()
    Call<NetResponseObject<FLive>> getLiveInfo(@Url String url);

    @GET()
    Call<NetResponseObject<FOrganDetail>> getOrganList(@Url String url);

    /**
     * Version info arrives as one FVersionInfo inside the object envelope.
     */
    @GET()
    Call<NetResponseObject<FVersionInfo>> getVersion(@Url String url);

    @GET()
    Call<NetResponseObject<HighRiseBean>> getHighRiseList(@Url String url);

    @GET()
    Call<NetResponseObject<GoodsBeanInfo>> getCommodityInfo(@Url String url);

    /**
     * News and comments arrive as lists, and paging is encoded in the url by the caller.
     */
    @GET()
    Call<NetResponseObjectArray<NewsItem>> getNewsArray(@Url String url);

    @GET()
    Call<NetResponseObjectArray<FComment>> getCommentArray(@Url String url);


    @GET()
    Call<NetResponseObject<ServiceCityListVo>> getServiceCityList(@Url String url);

    @GET()
    Call<NetResponseObject<ServiceConfigBean>> getServiceConfig(@Url String url);

    /**
     * getRebellionArray lists records by url, while getWenzheng and getTopiciscloseList further
     * down fetch the same FRebellion type by form POST.
     */
    @GET()
    Call<NetResponseObjectArray<FRebellion>> getRebellionArray(@Url String url);

    @GET()
    Call<NetResponseObjectArray<FProgram>> getProgramArray(@Url String url);

    /**
     * Declares String as the result instead of an envelope, so the body is handed back as text for
     * the caller to interpret.
     */
    @GET()
    Call<String> getStringContent(@Url String url);

    @GET()
    Call<NetResponseObjectArray<GalleryBean>> getGalleryArray(@Url String url);

    @GET()
    Call<NetResponseObject<AHomePageItem>> getAHomePageList(@Url String url);

    /**
     * getCommentPage and getCommentArray share the same signature and payload, and differ only in
     * the url each caller passes.
     */
    @GET()
    Call<NetResponseObjectArray<FComment>> getCommentPage(@Url String url);

    @GET()
    Call<NetResponseObjectArray<FProgram>> getProgramList(@Url String url);

    /**
     * The reply is decoded as FProgram items, the same element type used by getProgramArray and
     * getProgramList.
     */
    @GET()
    Call<NetResponseObjectArray<FProgram>> getLookBackNewsArray(@Url String url);

    @GET()
    Call<NetResponseObjectArray<LookBackBean>> getLookBackNewsProgramList(@Url String url);

    @GET()
    Call<NetResponseObjectArray<LiveItem>> getLiveListPage(@Url String url);

    /**
     * Returns the raw ResponseBody without conversion. The caller must read and close it, or the
     * underlying connection is not released.
     */
    @GET()
    Call<ResponseBody> getImage(@Url String url);

    /* ----------------- post net request -------------------*/

    @POST("{method}")
    Call<NetResponseObject<SingleResult>> postGetCode(@Path("method") String method, @QueryMap() Map<String, Object> map); //use QueryMap

    /**
     * Uses the same {method} template as postGetCode, but here the map is sent as a form body
     * instead of the query string.
     */
    @POST("{method}")
    @FormUrlEncoded
    Call<NetResponseObject<SingleResult>> postGetSingle(@Path("method") String method, @FieldMap() Map<String, Object> fields);

    /**
     * Login fields travel in the form body to accountLogin, and the user record comes back as
     * FUsers.
     */
    @POST("accountLogin")
    @FormUrlEncoded
    Call<NetResponseObject<FUsers>> postLogin(@FieldMap() Map<String, Object> fields);

    /**
     * Despite the get prefix, this is a form POST, and the timeline entries come back as a list.
     */
    @POST("getMyAnchorTimeLines")
    @FormUrlEncoded
    Call<NetResponseObjectArray<ADynamicsItem>> getMyAnchorDynamicList(@FieldMap() Map<String, Object> fields);

    /**
     * The fields identify the user, and the profile arrives as one UserInfoBean.
     */
    @POST("getUserInfo")
    @FormUrlEncoded
    Call<NetResponseObject<UserInfoBean>> postGetUserData(@FieldMap Map<String, Object> fields);

    /**
     * postGetMessageList, postCleanMessage, postGetMessageState and postSetReadMessage all take
     * free-form maps, so the keys each endpoint expects are set by the callers.
     */
    @POST("getMsgList")
    @FormUrlEncoded
    Call<NetResponseObject<MessageListVo>> postGetMessageList(@FieldMap Map<String, Object> fields);

    @POST("clearMsgList")
    @FormUrlEncoded
    Call<NetResponseObject<SingleResult>> postCleanMessage(@FieldMap Map<String, Object> fields);

    @POST("getTopicList")
    @FormUrlEncoded
    Call<NetResponseObject<TopicVo>> getTopicList(@FieldMap Map<String, Object> fields);

    @POST("getIfNews")
    @FormUrlEncoded
    Call<NetResponseObject<MessageStateBean>> postGetMessageState(@FieldMap Map<String, Object> fields);

    @POST("setMsgRead")
    @FormUrlEncoded
    Call<NetResponseObject<SingleResult>> postSetReadMessage(@FieldMap Map<String, Object> fields);

    /**
     * A null userId or token is left out of the form rather than sent empty. pageIndex is an int,
     * so it is always sent as its decimal text, for example 2 becomes "2".
     */
    @POST("getOrderList")
    @FormUrlEncoded
    Call<NetResponseObjectArray<ConvertRecordBean>> getOrderList(@Field("userId") String userId, @Field("pageIndex") int pageIndex, @Field("token") String token);//兑换记录

    /**
     * Sends only userId and token, and a null in either is omitted from the form.
     */
    @POST("getSignInfo")
    @FormUrlEncoded
    Call<NetResponseObject<SignInfo>> getSignInfo(@Field("userId") String userId, @Field("token") String token);//签到记录

    /**
     * The path string is setDefalutUserAddress as written, so changing its spelling would point
     * the call at a different endpoint.
     */
    @POST("setDefalutUserAddress")
    @FormUrlEncoded
    Call<NetResponseObject<SingleResult>> setDefaultAddr(@FieldMap Map<String, Object> fields);//设置默认地址

    @POST("getAddrList")
    @FormUrlEncoded
    Call<NetResponseObjectArray<AddrInfo>> getAddrList(@Field("userId") String userId, @Field("token") String token);//地址列表

    /**
     * The reply returns the stored address as one AddrInfoItem.
     */
    @POST("addAddrInfo")
    @FormUrlEncoded
    Call<NetResponseObject<AddrInfoItem>> addAddrInfo(@FieldMap() Map<String, Object> fields);

    /**
     * getNewOrLivingClick reads counts from getViews, while addNewOrLivingClick further down posts
     * to addViews.
     */
    @POST("getViews")
    @FormUrlEncoded
    Call<NetResponseObject<NewsClickBean>> getNewOrLivingClick(@FieldMap() Map<String, Object> fields);

    @POST("getAttitudes")
    @FormUrlEncoded
    Call<NetResponseObject<AttitudesBean>> getAttitudes(@FieldMap() Map<String, Object> fields);

    /**
     * Not form-encoded, so the caller builds the whole avatar body and its content type. The
     * endpoint path is fixed.
     */
    @POST("reviseUserAvatar")
    Call<NetResponseObject<SingleResult>> modifyAvatar(@Body RequestBody file);

    //上传直播帖子
    @POST("sendAnchorTimeLine")
    @FormUrlEncoded
    Call<NetResponseObject<SingleResult>> postAnchor(@FieldMap() Map<String, Object> fields);

    /**
     * keywordOptionSearch and keywordOptionSearchFulltext take the same field map and decode the
     * same SearchResult type.
     */
    @POST("keywordOptionSearch")
    @FormUrlEncoded
    Call<NetResponseObject<SearchResult>> getSearchResult(@FieldMap() Map<String, Object> fields);

    @POST("keywordOptionSearchFulltext")
    @FormUrlEncoded
    Call<NetResponseObject<SearchResult>> keywordOptionSearchFulltext(@FieldMap() Map<String, Object> fields);

    /**
     * A form POST that returns one LicenseKeyItem.
     */
    @POST("getLicensekey")
    @FormUrlEncoded
    Call<NetResponseObject<LicenseKeyItem>> getLicensekey(@FieldMap() Map<String, Object> fields);

    /**
     * sendDiscloseInfo and ext/politick/submit both reply with RebllionCommitResult, so submit
     * results are read the same way for either endpoint.
     */
    @POST("sendDiscloseInfo")
    @FormUrlEncoded
    Call<NetResponseObject<RebllionCommitResult>> postRebellion(@FieldMap() Map<String, Object> fields);

    @POST("ext/politick/submit")
    @FormUrlEncoded
    Call<NetResponseObject<RebllionCommitResult>> postWenzheng(@FieldMap() Map<String, Object> fields);

    /**
     * The fixed path contains slashes, and it still resolves relative to the base URL.
     */
    @POST("ext/politick/list")
    @FormUrlEncoded
    Call<NetResponseObjectArray<FRebellion>> getWenzheng(@FieldMap() Map<String, Object> fields);

    @POST("findTopicDiscloseInfo")
    @FormUrlEncoded
    Call<NetResponseObjectArray<FRebellion>> getTopiciscloseList(@FieldMap() Map<String, Object> fields);

    /**
     * Branch data comes back as one BranchBean object, not a list.
     */
    @POST("ext/politick/branchList")
    @FormUrlEncoded
    Call<NetResponseObject<BranchBean>> getBranch(@FieldMap() Map<String, Object> fields);

    /**
     * The reply detail is read as a single ReplyDetail.
     */
    @POST("ext/politick/detail")
    @FormUrlEncoded
    Call<NetResponseObject<ReplyDetail>> getReplyDetail(@FieldMap() Map<String, Object> fields);

    @POST("finPrizeImage")
    @FormUrlEncoded
    Call<NetResponseObject<PrizeImage>> getPrizeImg(@FieldMap() Map<String, Object> fields);

    /**
     * The reply reports the outcome as an IntegralAddBean.
     */
    @POST("addIntegral")
    @FormUrlEncoded
    Call<NetResponseObject<IntegralAddBean>> postAddIntegral(@FieldMap() Map<String, Object> fields);

    /**
     * getGovList returns a GovBean from getOrgInfoList, while getOrgInfos returns the
     * GovDetailBean for one entry.
     */
    @POST("getOrgInfoList")
    @FormUrlEncoded
    Call<NetResponseObject<GovBean>> getGovList(@FieldMap() Map<String, Object> fields);

    @POST("getOrgInfos")
    @FormUrlEncoded
    Call<NetResponseObject<GovDetailBean>> getOrgInfos(@FieldMap() Map<String, Object> fields);

    /**
     * The subscription state is read from accountSubscibed, with the path spelled as written.
     */
    @POST("accountSubscibed")
    @FormUrlEncoded
    Call<NetResponseObject<FScribeState>> getSubscribeState(@FieldMap Map<String, Object> fields);

    @POST("attitudes")
    @FormUrlEncoded
    Call<NetResponseObject<SingleResult>> doUp(@FieldMap Map<String, Object> fields);

    /**
     * Returns a list of FCityState records.
     */
    @POST("getAccountInstitutions")
    @FormUrlEncoded
    Call<NetResponseObjectArray<FCityState>> getUserOrganList(@FieldMap() Map<String, Object> fields);

    /**
     * Unlike the form POSTs around it, this one sends a caller-built body under fixed JSON
     * Content-Type and Accept headers, so that body must hold JSON.
     */
    @POST("getViewsList")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Call<NetResponseObject<NewsListClickVo>> getViewsList(@Body RequestBody body);

    /**
     * Counterpart of getNewOrLivingClick that records a view through addViews.
     */
    @POST("addViews")
    @FormUrlEncoded
    Call<NetResponseObject<SingleResult>> addNewOrLivingClick(@FieldMap() Map<String, Object> fields);

    /**
     * addUserOperate and addUserOnline return only a SingleResult, so callers learn success or
     * failure from the envelope.
     */
    @POST("addUserOperate")
    @FormUrlEncoded
    Call<NetResponseObject<SingleResult>> addUserOperate(@FieldMap() Map<String, Object> fields);

    @POST("addUserOnline")
    @FormUrlEncoded
    Call<NetResponseObject<SingleResult>> addUserOnline(@FieldMap() Map<String, Object> fields);

    /**
     * Full-url GET returning one FCityItem.
     */
    @GET
    Call<NetResponseObject<FCityItem>> getStateList(@Url String url);

    /**
     * The order reply carries ResidualIntegral as its payload.
     */
    @FormUrlEncoded
    @POST("addGoodsOrder")
    Call<NetResponseObject<ResidualIntegral>> addGoodsOrder(@FieldMap() Map<String, Object> fields);

    /**
     * Returns a list of AFileItem entries.
     */
    @POST("getRadioHostDoc")
    @FormUrlEncoded
    Call<NetResponseObjectArray<AFileItem>> getRadioHostDoc(@FieldMap() Map<String, Object> fields);

    @POST("getHotKeyword")
    @FormUrlEncoded
    Call<NetResponseObject<SearchKeyWords>> getHotKeyword(@FieldMap() Map<String, Object> fields);

    /**
     * Despite the name getServiceData, this posts to getThirdServiceList.
     */
    @POST("getThirdServiceList")
    @FormUrlEncoded
    Call<NetResponseObject<ServiceVo>> getServiceData(@FieldMap() Map<String, Object> fields);

    /**
     * Invitation rules are fetched by full url as one InvitationRuleVo.
     */
    @GET
    Call<NetResponseObject<InvitationRuleVo>> getInvitationRuleList(@Url String url);

    @POST("getTimelineList")
    @FormUrlEncoded
    Call<NetResponseObjectArray<ADynamicsItem>> getTimelineList(@FieldMap() Map<String, Object> fields);

    @POST
    @FormUrlEncoded
    Call<NetResponseObjectArray<NewsItem>> getRelateNews(@Url String url, @Field("keyword") String keyword, @Field("newsId") String newsId, @Field("siteNumber") String siteNumber);

    /**
     * Uses a field map, unlike the getRelateNews overloads that take three named fields.
     */
    @POST("getAnchorRelateNews")
    @FormUrlEncoded
    Call<NetResponseObjectArray<NewsItem>> getAnchorRelateNewsList(@FieldMap() Map<String, Object> fields);

    @POST("getRelateNewsList")
    @FormUrlEncoded
    Call<NetResponseObjectArray<NewsItem>> getRelateNews(@Field("keyword") String keyword, @Field("newsId") String newsId, @Field("siteNumber") String siteNumber);

    /**
     * getShortVideos posts to getMoreVideos and decodes NewsItem elements.
     */
    @POST("getMoreVideos")
    @FormUrlEncoded
    Call<NetResponseObjectArray<NewsItem>> getShortVideos(@FieldMap() Map<String, Object> fields);

    /**
     * The vote reply is a list of VoteOption.
     */
    @POST("accountVote")
    @FormUrlEncoded
    Call<NetResponseObjectArray<VoteOption>> accountVote(@FieldMap() Map<String, Object> fields);

    /**
     * This overload takes its address from the caller, and the other overload is fixed to
     * getVoteListInfo. Both decode VoteInfo.
     */
    @POST
    @FormUrlEncoded
    Call<NetResponseObject<VoteInfo>> getVoteInfo(@Url String url, @FieldMap() Map<String, Object> fields);

    @POST("getVoteListInfo")
    @FormUrlEncoded
    Call<NetResponseObject<VoteInfo>> getVoteInfo(@FieldMap() Map<String, Object> fields);

    /**
     * capacity and index are ints, so both are always sent, while a null sourceId is omitted from
     * the form.
     */
    @POST("getCommentList")
    @FormUrlEncoded
    Call<NetResponseObjectArray<FComment>> getCommentList(@Field("sourceId") String sourceId, @Field("requestType") int requestType, @Field("capacity") int capacity, @Field("index") int index);

    @POST
    @FormUrlEncoded
    Call<NetResponseObjectArray<FComment>> getCommentList(@Url String url, @Field("sourceId") String sourceId, @Field("requestType") int requestType, @Field("capacity") int capacity, @Field("index") int index);

    /**
     * Sends only sourceId and requestType, with no paging fields.
     */
    @POST("getNewestCommentList")
    @FormUrlEncoded
    Call<NetResponseObjectArray<FComment>> getNewCommentList(@Field("sourceId") String sourceId, @Field("requestType") int requestType);

    /**
     * getTodayNews and getTvLivingList each decode one object from a full url.
     */
    @GET()
    Call<NetResponseObject<TodayNews>> getTodayNews(@Url String url);

    @GET()
    Call<NetResponseObject<TvLivingList>> getTvLivingList(@Url String url);

    /**
     * The live configuration comes back as one LiveAdvance.
     */
    @FormUrlEncoded
    @POST("liveurl")
    Call<NetResponseObject<LiveAdvance>> getLiveConfig(@FieldMap Map<String, Object> fields);

    /**
     * This overload takes a url and a liveId. Its fixed-path twin below posts to
     * getChatCommentList.
     */
    @FormUrlEncoded
    @POST
    Call<NetResponseObjectArray<ChatItem>> getLiveChatList(@Url String url, @Field("liveId") String liveId);

    /**
     * The roomid form field carries the id argument. The fixed-path twin below posts to liveroom.
     */
    @FormUrlEncoded
    @POST
    Call<NetResponseObjectArray<FLiveDy>> getLiveDynamicList(@Url String url, @Field("roomid") String id);

    @FormUrlEncoded
    @POST("getChatCommentList")
    Call<NetResponseObjectArray<ChatItem>> getLiveChatList(@Field("liveId") String liveId);

    @FormUrlEncoded
    @POST("liveroom")
    Call<NetResponseObjectArray<FLiveDy>> getLiveDynamicList(@Field("roomid") String id);

    /**
     * The JSON reply nests the ReportBean list inside a ListObjects wrapper within the envelope.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("report-manage-class/find")
    Call<NetResponseObject<ListObjects<ReportBean>>> getReportList(@Body RequestBody body);

    /**
     * The payload type is Object, so callers can read only the envelope fields by type.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("report-manage/insert")
    Call<NetResponseObject<Object>> report(@Body RequestBody body);


    /**
     * advertisement/list and advertisement/find both decode FeaturedAdBean inside a ListObject
     * wrapper.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("advertisement/list")
    Call<NetResponseObject<ListObject<FeaturedAdBean>>> getFeaturedAd(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("advertisement/find")
    Call<NetResponseObject<ListObject<FeaturedAdBean>>> getFeaturedAdBanner(@Body RequestBody body);

    /**
     * The food/list payload is untyped Object, so the caller must interpret the data itself.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("food/list")
    Call<NetResponseObject<Object>> foodList(@Body RequestBody body);

    /**
     * foodOnClick posts to advertisement/click, not to a food path.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("advertisement/click")
    Call<NetResponseObject<Object>> foodOnClick(@Body RequestBody body);

    /**
     * Insert and update both return the stored FeaturedAdItem, while remove returns an untyped
     * payload.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("advertisement/insert")
    Call<NetResponseObject<FeaturedAdItem>> addFood(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("advertisement/update")
    Call<NetResponseObject<FeaturedAdItem>> adUpdate(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("advertisement/remove")
    Call<NetResponseObject<Object>> adDelete(@Body RequestBody body);

    /**
     * The payload is itself a NetResponseObject, so the caller unwraps two envelopes to reach the
     * ZSBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("politics/getOne")
    Call<NetResponseObject<NetResponseObject<ZSBean>>> getPoliticsLookOne(@Body RequestBody body);

    /**
     * Paged politics entries are nested three levels deep: ListObject, then ListBean, then ZSBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("politics/page")
    Call<NetResponseObject<ListObject<ListBean<ZSBean>>>> getPolitics(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("politics/lookMore")
    Call<NetResponseObject<ListObjects<NewsItem>>> getPoliticsMore(@Body RequestBody body);

    /**
     * The column list arrives as HomeTypeBean items inside ListObjects.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("column/find")
    Call<NetResponseObject<ListObjects<HomeTypeBean>>> homePage(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("column-icon/find")
    Call<NetResponseObject<HomeIconBean>> iconFind(@Body RequestBody body);

    /**
     * The ListObject here wraps a List of ShopBean, not a ListBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("shop/find")
    Call<NetResponseObject<ListObject<List<ShopBean>>>> getShopFind(@Body RequestBody body);

    /**
     * Same ListObject and ListBean nesting as getPolitics, but with JobBean elements.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("job/list")
    Call<NetResponseObject<ListObject<ListBean<JobBean>>>> jobList(@Body RequestBody body);

    /**
     * jobInsert and jobUpdate both return the resulting JobBean, and jobRemove returns an untyped
     * payload.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("job/insert")
    Call<NetResponseObject<JobBean>> jobInsert(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("job/update")
    Call<NetResponseObject<JobBean>> jobUpdate(@Body RequestBody body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("job/remove")
    Call<NetResponseObject<Object>> jobRemove(@Body RequestBody body);

    /**
     * job/find uses the ListObjects wrapper, unlike job/list above.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("job/find")
    Call<NetResponseObject<ListObjects<JobBean>>> jobFind(@Body RequestBody body);


    /**
     * Form POST under captcha/, the same prefix that checkCaptcha uses. Both take free-form maps,
     * so the required keys are set by the callers.
     */
    @POST("captcha/get")
    @FormUrlEncoded
    Call<NetResponseObject<CaptchaGetIt>> getCaptcha(@FieldMap Map<String, Object> fields);

    /**
     * The check result is decoded as CaptchaCheckIt inside the object envelope.
     */
    @POST("captcha/check")
    @FormUrlEncoded
    Call<NetResponseObject<CaptchaCheckIt>> checkCaptcha(@FieldMap Map<String, Object> fields);

}
