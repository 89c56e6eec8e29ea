/*
 * Declares the network operations the app can request, each returning a retrofit2 Call and
 * reporting its outcome through the INetCallback passed last. The calls come in a few shapes.
 * Generic getObj, getArray and their post forms are typed by the caller. Fixed-type methods use a
 * NetResponseObject envelope for one payload or a NetResponseObjectArray envelope for a list.
 * RequestBody methods take a body the caller has already built. Request input arrives as a Map
 * (for some methods an ArrayMap), a url with an int page, separate String fields, or a
 * RequestBody. The interface holds no state and declares no required order between its methods.
 */
package com.tornerex.bazhou.http;

import android.support.v4.util.ArrayMap;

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
import com.tornerex.bazhou.ui.entity.ZSBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Every method takes an INetCallback last. getObj, getObjPost, getArray, getArrayPost and
 * getArrayPostPage take the request url first; the others take the owner's name first (no
 * callback once that owner has died) and, where the caller gives the request url, that url
 * next. The returned retrofit2 Call can be kept by the caller to stop the request with
 * Call.cancel(). Where the Call is typed with NetResponseObject or NetResponseObjectArray, the
 * callback is typed with the payload (a single item or a List), not with that envelope.
 */
public interface INetAdapter {

    <T> Call<?> getArrayPost(String url, Map<String, Object> params, INetCallback<List<T>> callback);

    <T> Call<?> getArrayPostPage(String url, Map<String, Object> params, final INetCallback<NetResponseObjectArray<T>> callback);

    <T> Call<NetResponseObjectArray<T>> getArray(String url, boolean isFullUrl, final INetCallback<List<T>> callback);

    /**
     * The callback receives the content at url as a plain String.
     */
    Call<String> getStringContent(String owner, String url, final INetCallback<String> callback);

    /**
     * Takes the url, a token String, an int page and an order String, with no owner argument. The
     * url and token are adjacent Strings, so passing them in the wrong order still compiles.
     */
    Call<NetResponseObjectArray<ConvertRecordBean>> getOrderList(String url, String token, int page, String order,
                                                                 final INetCallback<List<ConvertRecordBean>> callback);

    <T> Call<NetResponseObject<T>> getObj(String url, boolean isFullUrl, final INetCallback<T> callback);

    <T> Call<NetResponseObject<T>> getObjPost(String url, Map<String, Object> params, final INetCallback<T> callback);

    /**
     * The only request input beside owner is the params map; there is no url argument.
     * getServiceConfigData below is the reverse: a url and no map.
     */
    Call<NetResponseObject<ServiceVo>> getServiceData(String owner, Map<String, Object> params, final INetCallback<ServiceVo> callback);

    /**
     * With no map argument, any query values for this request must already be inside the url
     * String.
     */
    Call<NetResponseObject<ServiceConfigBean>> getServiceConfigData(String owner, String url, final INetCallback<ServiceConfigBean> callback);

    /**
     * The payload is a typed GoodsBeanInfo, not a String, despite the name. Like getOrderList it
     * takes url then token and has no owner argument.
     */
    Call<NetResponseObject<GoodsBeanInfo>> getMallStringData(String url, String token, final INetCallback<GoodsBeanInfo> callback);

    /**
     * Returns the whole list in one response with no page argument. getNewsPage returns the same
     * NewsItem element type but takes an int page.
     */
    Call<NetResponseObjectArray<NewsItem>> getNewsArray(String owner, String url, final INetCallback<List<NewsItem>> callback);

    /**
     * The envelope is NetResponseObject, so the callback gets one SpecialInfo object rather than a
     * List.
     */
    Call<NetResponseObject<SpecialInfo>> getSpecial(String owner, String url, final INetCallback<SpecialInfo> callback);

    /**
     * A map-only post whose single payload is a UserInfoBean. Any user identification has to
     * travel inside the params map.
     */
    Call<NetResponseObject<UserInfoBean>> postGetUserData(String owner, Map<String, Object> params, final INetCallback<UserInfoBean> callback);

    /**
     * Returns a MessageListVo object rather than a List, so any paging data travels in that
     * object's fields, not in the envelope.
     */
    Call<NetResponseObject<MessageListVo>> postGetMessageList(String owner, Map<String, Object> params, final INetCallback<MessageListVo> callback);

    /**
     * Url-first like getOrderList and without an owner argument, but its input is a params map.
     * The payload is a ResidualIntegral object, not the SingleResult that most post calls return.
     */
    Call<NetResponseObject<ResidualIntegral>> addGoodsOrder(String url, Map<String, Object> params, final INetCallback<ResidualIntegral> callback);

    /**
     * The userId and token arrive as two Strings rather than a map.
     */
    Call<NetResponseObjectArray<AddrInfo>> getAddrList(String owner, String userId, String token, final INetCallback<List<AddrInfo>> callback);

    /**
     * The result type is SingleResult, the single-result type shared by postCleanMessage,
     * postGetSingle, postGetCode, the upload calls and addUserOperate.
     */
    Call<NetResponseObject<SingleResult>> checkInvitationCode(String owner, Map<String, Object> params, final INetCallback<SingleResult> callback);

    /**
     * The parameter type is ArrayMap, not Map, so a caller holding a HashMap must move its entries
     * into an ArrayMap first. postAnchor, postWenzheng, postRebellion and modifyAvatar have the
     * same restriction.
     */
    Call<NetResponseObjectArray<FCityState>> getUserOrganList(String owner, ArrayMap<String, Object> params, final INetCallback<List<FCityState>> callback);

    /**
     * Same owner-plus-map shape as postSetReadMessage, and both return SingleResult, so the
     * compiler cannot tell the two apart if one is called in place of the other.
     */
    Call<NetResponseObject<SingleResult>> postCleanMessage(String owner, Map<String, Object> params, final INetCallback<SingleResult> callback);

    /**
     * The payload is a MessageStateBean, separate from the MessageListVo of postGetMessageList,
     * though both take the same owner-and-map arguments.
     */
    Call<NetResponseObject<MessageStateBean>> postGetMessageState(String owner, Map<String, Object> params, final INetCallback<MessageStateBean> callback);

    /**
     * Takes the url separately from the params map, unlike the map-only calls such as
     * postGetUserData. postGetCode has the same shape.
     */
    Call<NetResponseObject<SingleResult>> postGetSingle(String owner, String url, Map<String, Object> params, final INetCallback<SingleResult> callback);

    Call<NetResponseObject<SingleResult>> postGetCode(String owner, String url, Map<String, Object> params, final INetCallback<SingleResult> callback);

    /**
     * Url-only GET shape; the callback receives one HomePopular object.
     */
    Call<NetResponseObject<HomePopular>> getHomePopular(String owner, String url, final INetCallback<HomePopular> callback);


    // 政务公告
    Call<NetResponseObject<GovBean>> getGovList(String owner, Map<String, Object> params, INetCallback<GovBean> callback);

    //获取分公司
    Call<NetResponseObject<BranchBean>> getBranch(String owner, Map<String, Object> params, INetCallback<BranchBean> callback);

    /**
     * Takes a list of plain Strings, whereas uploadImages takes ContentImage objects. Both report
     * through a single SingleResult for the whole list, not one result per item.
     */
    Call<NetResponseObject<SingleResult>> uploadImages1(String owner, List<String> list, final INetCallback<SingleResult> callback);

    /**
     * Map-based like getGovList, but the payload type is GovDetailBean rather than GovBean.
     */
    Call<NetResponseObject<GovDetailBean>> getOrgInfos(String owner, Map<String, Object> params, final INetCallback<GovDetailBean> callback);

    /**
     * The envelope is NetResponseObject, so despite the List in the name the callback receives one
     * HighRiseBean object.
     */
    Call<NetResponseObject<HighRiseBean>> getHighRiseList(String owner, String url, final INetCallback<HighRiseBean> callback);

    /**
     * The parameter order is owner, userId, token. All three are Strings, so a swapped call still
     * compiles.
     */
    Call<NetResponseObject<SignInfo>> getSignInfo(String owner, String userId, String token, final INetCallback<SignInfo> callback);

    //搜索关键词
    Call<NetResponseObject<SearchKeyWords>> getHotKeyWords(String owner, Map<String, Object> params, final INetCallback<SearchKeyWords> callback);

    //搜索结果
    Call<NetResponseObject<SearchResult>> getSearchResult(String owner, Map<String, Object> params, final INetCallback<SearchResult> callback);

    /**
     * Shares the SearchResult payload with getSearchResult, so code that reads a SearchResult can
     * handle either response. Only the method and the map contents differ.
     */
    Call<NetResponseObject<SearchResult>> keywordOptionSearchFulltext(String owner, Map<String, Object> params, final INetCallback<SearchResult> callback);

    /**
     * Each element is a ContentImage rather than a path String. The whole list yields one
     * SingleResult.
     */
    Call<NetResponseObject<SingleResult>> uploadImages(String owner, List<ContentImage> list, final INetCallback<SingleResult> callback);
    /**
     * Takes one path String for a single video, not a list, and yields one SingleResult.
     */
    Call<NetResponseObject<SingleResult>> uploadVideo(String owner, String videoPath, final INetCallback<SingleResult> callback);

    /**
     * Paged by an int beside the url. The element type is LookBackBean, whereas the similarly
     * named getLookBackNewsPage yields FProgram.
     */
    Call<NetResponseObjectArray<LookBackBean>> getLookBackNewsProgramList(String owner, String url, int page,
                                                                          final INetCallback<List<LookBackBean>> callback);

    /**
     * The page is an int beside the url, and the result is a List of FProgram. getProgramList
     * returns the same element type.
     */
    Call<NetResponseObjectArray<FProgram>> getLookBackNewsPage(String owner, String url, int page, final INetCallback<List<FProgram>> callback);


    /**
     * Reads click data as a NewsClickBean. addNewOrLivingClick takes the same owner-and-map shape
     * but returns only a SingleResult.
     */
    Call<NetResponseObject<NewsClickBean>> getNewOrLivingClick(String owner, Map<String, Object> params, final INetCallback<NewsClickBean> callback);

    /**
     * Takes an okhttp3 RequestBody instead of a map, so the caller must build the body, including
     * its media type, before calling.
     */
    Call<NetResponseObject<NewsListClickVo>> getViewsList(String owner, RequestBody params, final INetCallback<NewsListClickVo> callback);


    /**
     * Paged by an int, yet the envelope is NetResponseObject, so each page arrives as one
     * AHomePageItem object rather than a List. getRecommList and getOrganList follow the same
     * pattern.
     */
    Call<NetResponseObject<AHomePageItem>> getAHomePageList(String owner, String url, int page, final INetCallback<AHomePageItem> callback);

    /**
     * Map-based list of ADynamicsItem. getDynamicsPage and getTimelineList return the same element
     * type, so one list adapter type can show results from any of the three.
     */
    Call<NetResponseObjectArray<ADynamicsItem>> getMyAnchorDynamicList(String owner, Map<String, Object> params, final INetCallback<List<ADynamicsItem>> callback);

    /**
     * Despite the List in the name, the envelope is single-object, so the callback receives one
     * AnchorList.
     */
    Call<NetResponseObject<AnchorList>> getAnchorList(String owner, String url, final INetCallback<AnchorList> callback);

    /**
     * Takes a page int but returns one ARecomdList object per page, not a List.
     */
    Call<NetResponseObject<ARecomdList>> getRecommList(String owner, String url, int page, final INetCallback<ARecomdList> callback);

    /**
     * Unpaged form; getLiveListPage returns the same LiveItem elements one page at a time.
     */
    Call<NetResponseObjectArray<LiveItem>> getLiveArray(String owner, String url, final INetCallback<List<LiveItem>> callback);


    /**
     * Url-only call returning a List of NewsDate, with no page argument.
     */
    Call<NetResponseObjectArray<NewsDate>> getNewsDateArray(String owner, String url, final INetCallback<List<NewsDate>> callback);

    /**
     * Single-object envelope; the callback receives one TodayNews.
     */
    Call<NetResponseObject<TodayNews>> getTodayNews(String owner, String url, final INetCallback<TodayNews> callback);

    //查询广告
    Call<NetResponseObject<AdPicItem>> getAdList(String owner, String url, final INetCallback<AdPicItem> callback);


    /**
     * Returns the channel entries as a List of FocusColumn in one response.
     */
    Call<NetResponseObjectArray<FocusColumn>> getChannelArray(String owner, String url, final INetCallback<List<FocusColumn>> callback);


    // 登录
    Call<NetResponseObject<FUsers>> postLogin(String owner, Map<String, Object> params, INetCallback<FUsers> callback);

    // 获取首页关注
    Call<NetResponseObjectArray<FSubscribe>> getSubscribeListPage(String owner, String url, int page, final INetCallback<List<FSubscribe>> callback);

    /**
     * Paged counterpart for ADynamicsItem: the url plus an int page replace the params map used by
     * getMyAnchorDynamicList.
     */
    Call<NetResponseObjectArray<ADynamicsItem>> getDynamicsPage(String owner, String url, int page, final INetCallback<List<ADynamicsItem>> callback);

    //获取订阅状态
    Call<NetResponseObject<FScribeState>> getSubscribeState(String owner, Map<String, Object> params, final INetCallback<FScribeState> callback);


    // 获取直播列表
    Call<NetResponseObjectArray<LiveItem>> getLiveListPage(String owner, String url, int page, final INetCallback<List<LiveItem>> callback);

    //广告
    Call<NetResponseObject<AdvertDataVo>> getAdInfo(String owner, String url, final INetCallback<AdvertDataVo> callback);

    /**
     * Requires an ArrayMap like getUserOrganList and answers with one SingleResult.
     */
    Call<NetResponseObject<SingleResult>> postAnchor(String owner, ArrayMap<String, Object> map, final INetCallback<SingleResult> callback);

    /**
     * Single-object call; the dates come back inside one LookBackDateBean rather than as a List.
     */
    Call<NetResponseObject<LookBackDateBean>> getLookBackNewsDateObj(String owner, String url, final INetCallback<LookBackDateBean> callback);

    /**
     * Paged by an int, but each page is one FOrganDetail object rather than a List.
     */
    Call<NetResponseObject<FOrganDetail>> getOrganList(String owner, String url, int page, final INetCallback<FOrganDetail> callback);


    /**
     * After owner the order is newsId, commentType, pageSize, page. The three ints sit side by
     * side, so swapping them compiles. For example, getCommentList(owner, id, type, 20, 1, cb)
     * passes 20 as pageSize and 1 as page.
     */
    Call<NetResponseObjectArray<FComment>> getCommentList(String owner, String newsId, int commentType, int pageSize, int page, final INetCallback<List<FComment>> callback);

    /**
     * This overload posts to the url given before newsId. Both forms page by pageSize and page
     * rather than by a single page number.
     */
    Call<NetResponseObjectArray<FComment>> getCommentList(String owner, String url, String newsId, int commentType, int pageSize, int page, final INetCallback<List<FComment>> callback);


    //点赞提交的跟取消也一致
    Call<NetResponseObject<AttitudesBean>> getAttitudes(String owner, Map<String, Object> params, final INetCallback<AttitudesBean> callback);

    /**
     * Map-based read of one ReplyDetail object.
     */
    Call<NetResponseObject<ReplyDetail>> getReplyDetail(String owner, Map<String, Object> params, final INetCallback<ReplyDetail> callback);

    /**
     * Two-String form: owner then id, with no url. The three-String overload below inserts a url
     * between them.
     */
    Call<NetResponseObjectArray<FLiveDy>> getLiveDynamicList(String owner, String id, final INetCallback<List<FLiveDy>> callback);

    /**
     * This overload posts the id to the url given before it, while the two-argument form above
     * takes only the id. Every argument is a String, so picking the wrong arity or order
     * compiles without complaint.
     */
    Call<NetResponseObjectArray<FLiveDy>> getLiveDynamicList(String owner, String url, String id, final INetCallback<List<FLiveDy>> callback);

    /**
     * Two-String form taking owner and id only. The result elements are ChatItem, where
     * getLiveDynamicList yields FLiveDy.
     */
    Call<NetResponseObjectArray<ChatItem>> getLiveChatList(String owner, String id, final INetCallback<List<ChatItem>> callback);

    /**
     * As with getLiveDynamicList, the three-String form adds a url before id. The compiler
     * does not check which String goes where.
     */
    Call<NetResponseObjectArray<ChatItem>> getLiveChatList(String owner, String url, String id, final INetCallback<List<ChatItem>> callback);


    /**
     * Sends no request data besides owner, and the payload is typed only as Object, so the caller
     * must cast or inspect it itself.
     */
    Call<NetResponseObject<Object>> switcher(String owner, final INetCallback<Object> callback);


    /**
     * Unpaged FProgram list. getProgramList below adds an int page for the same element type.
     */
    Call<NetResponseObjectArray<FProgram>> getProgramArray(String owner, String url, final INetCallback<List<FProgram>> callback);

    /**
     * Paged by an int. The result elements are FProgram, the same type getLookBackNewsPage
     * returns.
     */
    Call<NetResponseObjectArray<FProgram>> getProgramList(String owner, String url, int page, final INetCallback<List<FProgram>> callback);

    /**
     * Map-based call returning a List of AFileItem.
     */
    Call<NetResponseObjectArray<AFileItem>> getRadioHostDoc(String owner, Map<String, Object> params, final INetCallback<List<AFileItem>> callback);

    /**
     * The payload is one TopicVo object, not a List, so any topic entries are held inside it.
     */
    Call<NetResponseObject<TopicVo>> getTopicList(String owner, Map<String, Object> params, final INetCallback<TopicVo> callback);

    /**
     * Returns a ChooseCityVo. getServiceCityList and getStateList each return a different
     * city-related type, so their results are not interchangeable.
     */
    Call<NetResponseObject<ChooseCityVo>> getCityList(String owner, String url, final INetCallback<ChooseCityVo> callback);

    /**
     * Map-based NewsItem list, in contrast to getNewsPage, which takes a url and an int page.
     */
    Call<NetResponseObjectArray<NewsItem>> getAnchorRelateNewsList(String owner, Map<String, Object> params,
                                                                   final INetCallback<List<NewsItem>> callback);

    /**
     * Paged form for NewsItem: the url plus an int page, with the result delivered as a List.
     */
    Call<NetResponseObjectArray<NewsItem>> getNewsPage(String owner, String url, int page,
                                                       final INetCallback<List<NewsItem>> callback);

    /**
     * The elements are NewsItem, the same type the news lists use, so code written for NewsItem
     * lists can take these results.
     */
    Call<NetResponseObjectArray<NewsItem>> getShortVideos(String owner, Map<String, Object> params,
                                                          final INetCallback<List<NewsItem>> callback);

    //获取反馈信息
    Call<NetResponseObjectArray<FRebellion>> getWenzheng(String owner, Map<String, Object> params, final INetCallback<List<FRebellion>> callback);
    /**
     * Same arguments and element type as getWenzheng. Only the method chosen decides which list is
     * asked for.
     */
    Call<NetResponseObjectArray<FRebellion>> getTopiciscloseList(String owner, Map<String, Object> params, final INetCallback<List<FRebellion>> callback);


    /**
     * Two-String form taking keyword then newsId. Because both are Strings, swapping them
     * compiles.
     */
    Call<NetResponseObjectArray<NewsItem>> getRelateNews(String owner, String keyword,
                                                         String newsId,
                                                         final INetCallback<List<NewsItem>> callback);

    /**
     * The extra url argument comes before keyword, and all are Strings, so their order is not
     * checked at compile time.
     */
    Call<NetResponseObjectArray<NewsItem>> getRelateNews(String owner, String url,
                                                         String keyword,
                                                         String newsId,
                                                         final INetCallback<List<NewsItem>> callback);

    /**
     * The payload is a ServiceCityListVo object rather than a List.
     */
    Call<NetResponseObject<ServiceCityListVo>> getServiceCityList(String owner, String url, final INetCallback<ServiceCityListVo> callback);

    /**
     * Returns one Gallery object, whereas getGalleryArray returns a List of GalleryBean.
     */
    Call<NetResponseObject<Gallery>> getGallery(String owner, String url, final INetCallback<Gallery> callback);


    /**
     * Requires an ArrayMap and returns a RebllionCommitResult, the same payload type as
     * postRebellion.
     */
    Call<NetResponseObject<RebllionCommitResult>> postWenzheng(String owner, ArrayMap<String, Object> params, final INetCallback<RebllionCommitResult> callback);

    /**
     * Map-based List of ADynamicsItem, sharing its element type with getDynamicsPage.
     */
    Call<NetResponseObjectArray<ADynamicsItem>> getTimelineList(String owner, Map<String, Object> params, final INetCallback<List<ADynamicsItem>> callback);

    /**
     * The payload is one InvitationRuleVo object, not a List.
     */
    Call<NetResponseObject<InvitationRuleVo>> getInvitationRuleList(String owner, String url, final INetCallback<InvitationRuleVo> callback);


    /**
     * Map-only post whose answer is a SingleResult.
     */
    Call<NetResponseObject<SingleResult>> postSetReadMessage(String owner, Map<String, Object> params, final INetCallback<SingleResult> callback);

    /**
     * The answer type is CaptchaCheckIt, distinct from the CaptchaGetIt that getCaptcha returns,
     * though both methods take owner plus a params map.
     */
    Call<NetResponseObject<CaptchaCheckIt>> checkCaptcha(String owner, Map<String, Object> params, final INetCallback<CaptchaCheckIt> callback);

    /**
     * Writes a click and gets back only a SingleResult. getNewOrLivingClick reads click data as a
     * NewsClickBean.
     */
    Call<NetResponseObject<SingleResult>> addNewOrLivingClick(String owner, Map<String, Object> params, final INetCallback<SingleResult> callback);

    /**
     * Returns a CaptchaGetIt for the params map given. The checkCaptcha result is a different
     * type, so the two results cannot be mixed up at compile time.
     */
    Call<NetResponseObject<CaptchaGetIt>> getCaptcha(String owner, Map<String, Object> params, final INetCallback<CaptchaGetIt> callback);


    //反馈提交
    Call<NetResponseObject<RebllionCommitResult>> postRebellion(String owner, ArrayMap<String, Object> params,
                                                                final INetCallback<RebllionCommitResult> callback);


    /**
     * Map-based call whose payload type is LiveAdvance.
     */
    Call<NetResponseObject<LiveAdvance>> getLiveConfig(String owner, Map<String, Object> params, final INetCallback<LiveAdvance> callback);


    /**
     * Paged by an int and returns FRebellion elements, the type getWenzheng returns from a map.
     */
    Call<NetResponseObjectArray<FRebellion>> getRebellionPage(String owner, String url, int page, final INetCallback<List<FRebellion>> callback);

    /**
     * Map-based call returning one PrizeImage object.
     */
    Call<NetResponseObject<PrizeImage>> getPrizeImg(String owner, Map<String, Object> params,
                                                    final INetCallback<PrizeImage> callback);

    /**
     * The payload is an IntegralAddBean, a separate type from the ResidualIntegral that
     * addGoodsOrder returns.
     */
    Call<NetResponseObject<IntegralAddBean>> postAddIntegral(String owner, Map<String, Object> params,
                                                             final INetCallback<IntegralAddBean> callback);

    //============= 投票 =======
    Call<NetResponseObject<VoteInfo>> getVoteInfo(String owner, Map<String, Object> params, final INetCallback<VoteInfo> callback);

    //投票登陆后
    Call<NetResponseObjectArray<VoteOption>> accountVOte(String owner, Map<String, Object> params, final INetCallback<List<VoteOption>> callback);

    /**
     * Overload taking an id String before the params map. The two-argument form above takes only
     * the map; both return one VoteInfo.
     */
    Call<NetResponseObject<VoteInfo>> getVoteInfo(String owner, String id, Map<String, Object> params, final INetCallback<VoteInfo> callback);

    /**
     * Single-object call; the callback receives one TvLivingList.
     */
    Call<NetResponseObject<TvLivingList>> getTvLivingList(String owner, String url, final INetCallback<TvLivingList> callback);


    /**
     * The int here is the page, as in the other paged calls in this interface.
     */
    Call<NetResponseObjectArray<GalleryBean>> getGalleryArray(String owner, String url, int page, final INetCallback<List<GalleryBean>> callback);


    /**
     * Despite the List in the name, the envelope is single-object and the payload is one
     * FCityItem.
     */
    Call<NetResponseObject<FCityItem>> getStateList(String owner, String url, final INetCallback<FCityItem> callback);

    /**
     * Returns the created entry as one AddrInfoItem. setDefaultAddr below returns only a
     * SingleResult.
     */
    Call<NetResponseObject<AddrInfoItem>> addAddrInfo(String owner, Map<String, Object> params, final INetCallback<AddrInfoItem> callback);

    /**
     * Same owner-and-map shape as addAddrInfo, but the answer is a SingleResult.
     */
    Call<NetResponseObject<SingleResult>> setDefaultAddr(String owner, Map<String, Object> params, final INetCallback<SingleResult> callback);

    //新闻
    Call<NetResponseObject<FNews>> getNewsInfo(String owner, String url, final INetCallback<FNews> callback);

    /**
     * Url-only call returning one FLive object, the live counterpart of getNewsInfo's FNews.
     */
    Call<NetResponseObject<FLive>> getLiveInfo(String owner, String url, final INetCallback<FLive> callback);

    /**
     * Url-only call; the callback receives one FVersionInfo.
     */
    Call<NetResponseObject<FVersionInfo>> getVersion(String owner, String url, final INetCallback<FVersionInfo> callback);

    //上报接口
    Call<NetResponseObject<SingleResult>> addUserOperate(String owner, Map<String, Object> params, final INetCallback<SingleResult> callback);

    /**
     * Same shape and SingleResult answer as addUserOperate, so the compiler cannot catch one being
     * used in place of the other.
     */
    Call<NetResponseObject<SingleResult>> addUserOnline(String owner, Map<String, Object> params, final INetCallback<SingleResult> callback);

    //点赞提交的跟取消也一致
    Call<NetResponseObject<SingleResult>> doUpForDynamics(String owner, Map<String, Object> params, final INetCallback<SingleResult> callback);

    //修改头像
    Call<NetResponseObject<SingleResult>> modifyAvatar(String owner, ArrayMap<String, Object> params, String avatarPath,
                                                       final INetCallback<SingleResult> callback);

    /**
     * Like getOrderList and addGoodsOrder, this has no owner argument: the url comes first, then
     * the params map.
     */
    Call<NetResponseObject<LicenseKeyItem>> getLicensekey(String url, Map<String, Object> params,
                                                          final INetCallback<LicenseKeyItem> callback);


    //获取政民圈聊天
    Call<NetResponseObject<ListObject<ListBean<ZSBean>>>> getPolitics(String owner, RequestBody requestBody, final INetCallback<ListObject<ListBean<ZSBean>>> callback);

    /**
     * The envelope is nested. The outer NetResponseObject is unwrapped for the callback, which
     * still receives a NetResponseObject<ZSBean> and must open that to reach the ZSBean.
     */
    Call<NetResponseObject<NetResponseObject<ZSBean>>> getPoliticsLookOne(String owner, RequestBody requestBody, final INetCallback<NetResponseObject<ZSBean>> callback);

    //政民圈回复
    Call<NetResponseObject<ListObjects<NewsItem>>> getPoliticsMore(String owner, RequestBody requestBody, final INetCallback<ListObjects<NewsItem>> callback);

    //广场 生活首页获取职业
    Call<NetResponseObject<ListObjects<HomeTypeBean>>> homePage(String owner, final INetCallback<ListObjects<HomeTypeBean>> callback);

    /**
     * The ListObject here wraps a plain List<ShopBean>, whereas getPolitics and jobList wrap a
     * ListBean.
     */
    Call<NetResponseObject<ListObject<List<ShopBean>>>> getShopFind(String owner, RequestBody requestBody, final INetCallback<ListObject<List<ShopBean>>> callback);

    //职业
    Call<NetResponseObject<ListObject<ListBean<JobBean>>>> jobList(String owner, RequestBody requestBody, final INetCallback<ListObject<ListBean<JobBean>>> callback);

    //添加职业
    Call<NetResponseObject<JobBean>> jobInsert(String owner, RequestBody requestBody, final INetCallback<JobBean> callback);

    //修改职业
    Call<NetResponseObject<JobBean>> jobUpdate(String owner, RequestBody requestBody, final INetCallback<JobBean> callback);

    //删除职业
    Call<NetResponseObject<Object>> jobRemove(String owner, RequestBody requestBody, final INetCallback<Object> callback);

    //查询我的职业
    Call<NetResponseObject<ListObjects<JobBean>>> jobFind(String owner, RequestBody requestBody, final INetCallback<ListObjects<JobBean>> callback);

    /**
     * The payload is typed only as Object, as with foodList, jobRemove, adDelete and report, so
     * the caller must check its runtime type before use.
     */
    Call<NetResponseObject<Object>> foodOnClick(String owner, RequestBody requestBody, final INetCallback<Object> callback);

    //获取我的商品列表
    Call<NetResponseObject<Object>> foodList(String owner, RequestBody requestBody, final INetCallback<Object> callback);

    //变更我的商品
    Call<NetResponseObject<FeaturedAdItem>> adUpdate(String owner, RequestBody requestBody, final INetCallback<FeaturedAdItem> callback);

    /**
     * The body is built by the caller, and the Object payload carries no declared shape.
     */
    Call<NetResponseObject<Object>> adDelete(String owner, RequestBody requestBody, final INetCallback<Object> callback);

    //投诉详情页
    Call<NetResponseObject<ListObjects<ReportBean>>> getReportList(String owner, final INetCallback<ListObjects<ReportBean>> callback);

    /**
     * Takes a caller-built RequestBody and yields an untyped Object. The ReportBean entries come
     * from getReportList instead.
     */
    Call<NetResponseObject<Object>> report(String owner, RequestBody requestBody, final INetCallback<Object> callback);

    /**
     * RequestBody-based call returning one HomeIconBean.
     */
    Call<NetResponseObject<HomeIconBean>> iconFind(String owner, RequestBody requestBody, final INetCallback<HomeIconBean> callback);

    //新增物品
    Call<NetResponseObject<FeaturedAdItem>> addFood(String owner, RequestBody requestBody, final INetCallback<FeaturedAdItem> callback);

    //获取广告详情页
    Call<NetResponseObject<ListObject<FeaturedAdBean>>> getFeaturedAd(String owner, RequestBody requestBody, final INetCallback<ListObject<FeaturedAdBean>> callback);

    //获取广告详情页的轮播
    Call<NetResponseObject<ListObject<FeaturedAdBean>>> getFeaturedAdBanner(String owner, RequestBody requestBody, final INetCallback<ListObject<FeaturedAdBean>> callback);

}
