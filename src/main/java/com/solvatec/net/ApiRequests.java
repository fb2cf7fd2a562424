/*
 * Wraps every backend endpoint of Api in a static method that turns the adapter's
 * LiveData<Resource<Response<T>>> into LiveData<Response<T>>. Every method goes through api(),
 * which lazily builds one shared Retrofit proxy under the class lock. It then goes through
 * reply(), which maps each Resource with toResponse, so success and every failure arrive as the
 * same envelope type. Several public methods are second names for another method and make exactly
 * the same request. The constants fix the client kind and the order source sent with login, share
 * and prepay calls.
 */
package com.solvatec.net;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.github.leonardoxh.livedatacalladapter.LiveDataCallAdapterFactory;
import com.github.leonardoxh.livedatacalladapter.Resource;
import com.solvatec.net.Bean.SearchRecordsBean;
import com.solvatec.net.Bean.UserAtsbListBean;
import com.solvatec.net.Bean.AgreementBean;
import com.solvatec.net.Bean.ArticleBean;
import com.solvatec.net.Bean.BdCodeBean;
import com.solvatec.net.Bean.CommonInfoBean;
import com.solvatec.net.Bean.CopywritingBean;
import com.solvatec.net.Bean.CopywritingCategoryBean;
import com.solvatec.net.Bean.CopywritingItem;
import com.solvatec.net.Bean.CopywritingOperBean;
import com.solvatec.net.Bean.CopywritingOperRecord;
import com.solvatec.net.Bean.CopywritingTopicBean;
import com.solvatec.net.Bean.CopywritingTopicItem;
import com.solvatec.net.Bean.CopywritingTopicOper;
import com.solvatec.net.Bean.GoodBean;
import com.solvatec.net.Bean.GoodsBean;
import com.solvatec.net.Bean.GoodsDetailBean;
import com.solvatec.net.Bean.GreetingCateItemBean;
import com.solvatec.net.Bean.GreetingCopywritingBean;
import com.solvatec.net.Bean.GreetingTemplateBean;
import com.solvatec.net.Bean.GreetingTemplateItem;
import com.solvatec.net.Bean.HomeBgBean;
import com.solvatec.net.Bean.ImagesBean;
import com.solvatec.net.Bean.LoginBean;
import com.solvatec.net.Bean.OrderBean;
import com.solvatec.net.Bean.OrderDetail;
import com.solvatec.net.Bean.orderNumBean;
import com.solvatec.net.Bean.payVipBeanItem;
import com.solvatec.net.Bean.PersonalityBean;
import com.solvatec.net.Bean.PrivacyBean;
import com.solvatec.net.Bean.SchoolBean;
import com.solvatec.net.Bean.SectionUserAvatarBean;
import com.solvatec.net.Bean.shareBean;
import com.solvatec.net.Bean.TimesBean;
import com.solvatec.net.Bean.UpDataBean;
import com.solvatec.net.Bean.UserAreaItem;
import com.solvatec.net.Bean.UserAvatarItem;
import com.solvatec.net.Bean.UserBeanItem;
import com.solvatec.net.Bean.UserBirthdayItem;
import com.solvatec.net.Bean.UserGenderItem;
import com.solvatec.net.Bean.UserHeaderBgAppBean;
import com.solvatec.net.Bean.UserHeaderBgItem;
import com.solvatec.net.Bean.UserHeaderBgMineBean;
import com.solvatec.net.Bean.UserNicknameItem;
import com.solvatec.net.Bean.UserProfileItem;
import com.solvatec.net.Bean.UserSchoolItem;
import com.solvatec.net.Bean.UserSelfIntroItem;
import com.solvatec.net.Bean.VideoLink;
import com.solvatec.net.Bean.VipComboItem;
import com.solvatec.net.Bean.VipPrivilegeBean;
import com.solvatec.net.Bean.wxPayBean;
import com.solvatec.net.net.Api;
import com.solvatec.net.net.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one way to the backend: each method starts one call of {@link Api} and returns its reply as
 * LiveData (observed with an ApiObserver). A call that gets no envelope back (no connection, an HTTP error, a
 * body that does not parse) still delivers a Response, with a negative code or the HTTP status and a readable msg.
 * <p>
 * The backend's base URL is the system property {@code api.base.url}, else {@link Api#BASE_URL};
 * {@link #setBaseUrl(String)} replaces it for the calls that follow.
 */
public class ApiRequests {
    /** System property naming the backend's base URL. */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    /** The client kind this app reports to the backend (Android). */
    private static final int CLIENT = 1;
    /** Where a payment starts, and the kind of order a topic subscription makes. */
    private static final String PAY_FROM = "app";
    private static final int ORDER_SOURCE_TOPIC = 2;
    /**
     * prepayGoods sends this value and prepayVip sends ORDER_SOURCE_VIP, which is the same number
     * 1.
     */
    private static final int ORDER_SOURCE_GOODS = 1;
    private static final int ORDER_SOURCE_VIP = 1;

    /**
     * One proxy shared by every caller. It is null until api() or setBaseUrl first builds it, and
     * it is read or written only inside those two synchronized methods.
     */
    private static Api api;

    /**
     * Every member is static; the protected constructor leaves no public way to create an
     * instance.
     */
    protected ApiRequests() {
    }

    /** Points every following call at another backend (null: back to the property or Api.BASE_URL). */
    public static synchronized void setBaseUrl(String baseUrl) {
        // Builds the replacement at once; LiveData handed out earlier stays bound to the old
        // proxy. Retrofit rejects a base URL whose path does not end in a slash with
        // IllegalArgumentException, which is thrown here.
        api = build(baseUrl);
    }

    private static synchronized Api api() {
        // This first build is the only time the api.base.url property is read, so changing the
        // property later takes effect only through setBaseUrl(null).
        if (api == null) {
            api = build(null);
        }
        return api;
    }

    private static Api build(String baseUrl) {
        // An explicit argument wins; otherwise the property is used, and with neither set,
        // Api.BASE_URL.
        String url = baseUrl != null ? baseUrl : System.getProperty(BASE_URL_PROPERTY, Api.BASE_URL);
        // Every build creates a new Retrofit with its own default OkHttp client. The LiveData
        // adapter makes Api methods return LiveData of Resource, and Gson fills the Response
        // envelopes.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    private static <T> LiveData<Response<T>> reply(LiveData<Resource<Response<T>>> call) {
        // Transformations.map applies toResponse on the main thread to each value the adapter
        // emits, and the mapped LiveData follows the source only while it has an active observer.
        return Transformations.map(call, ApiRequests::toResponse);
    }

    private static <T> Response<T> toResponse(Resource<Response<T>> resource) {
        // A successful call passes the parsed envelope through unchanged, whatever its own code
        // says.
        if (resource.isSuccess()) {
            Response<T> response = resource.getResource();
            // A success with no body still yields an envelope, with code -1 and a null payload, so
            // observers never have to null-check the Response itself.
            return response != null ? response : new Response<>(-1, "服务器没有返回内容", null);
        }
        Throwable error = resource.getError();
        // The HTTP status becomes the code: a 502 reply gives code 502 and a message that names
        // 502.
        if (error instanceof HttpException) {
            int status = ((HttpException) error).code();
            return new Response<>(status, "服务器出错了（HTTP " + status + "），请稍后再试", null);
        }
        if (error instanceof IOException) {
            // Connection failures also use -1, so -1 alone does not tell an empty body from a
            // failed connection; only msg differs.
            return new Response<>(-1, "网络连接失败，请检查网络后再试（" + error.getMessage() + "）", null);
        }
        // Every other error gets -2, with the exception's message appended.
        return new Response<>(-2, "服务器返回的数据无法识别（" + error.getMessage() + "）", null);
    }

    /**
     * Percent-encodes a value for the query string built in getLinkVideosByUrl, encoding null as
     * an empty value. Every Java platform must support UTF-8, so the catch branch is not reached
     * on a standard runtime.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // account

    public static LiveData<Response<LoginBean>> login2(String account, String password) {
        // CLIENT goes as the third argument, after the credentials; wxLogin sends it the same way
        // after the code.
        return reply(api().login(account, password, CLIENT));
    }

    public static LiveData<Response<LoginBean>> wxLogin(String code) {
        return reply(api().wx_login(code, CLIENT));
    }

    public static LiveData<Response<UserBeanItem>> deleteSet(String token) {
        // Sends only the token to Api.delSet and types the reply as UserBeanItem.
        return reply(api().delSet(token));
    }

    // user and profile

    public static LiveData<Response<UserBeanItem>> getUserInfo(String token, int linkmanId) {
        // Goes to Api.getUser2, a different endpoint from getLinkman further down, though both
        // answer a UserBeanItem.
        return reply(api().getUser2(token, linkmanId));
    }

    public static LiveData<Response<UserProfileItem>> getUserProfile2(String token) {
        return reply(api().getUserProfile(token));
    }

    public static LiveData<Response<UserNicknameItem>> setNickname2(String token, String nickname) {
        // Each profile setter sends one field with the token and gets a reply type specific to
        // that field. Values are forwarded unchanged, so empty strings reach the backend as they
        // are.
        return reply(api().setNickname(token, nickname));
    }

    public static LiveData<Response<UserSelfIntroItem>> setSelfIntro2(String token, String selfIntro) {
        return reply(api().setSelfIntro(token, selfIntro));
    }

    public static LiveData<Response<UserGenderItem>> setGender2(String token, int gender) {
        return reply(api().setGender(token, gender));
    }

    public static LiveData<Response<UserBirthdayItem>> setBirthday2(String token, String birthday) {
        return reply(api().setBirthday(token, birthday));
    }

    public static LiveData<Response<UserAreaItem>> setArea2(String token, String area) {
        return reply(api().setArea(token, area));
    }

    public static LiveData<Response<UserSchoolItem>> setSchool2(String token, String school) {
        return reply(api().setSchool(token, school));
    }

    public static LiveData<Response<Integer>> getNicknameChangeCountThisMonth(String token) {
        // A failed call leaves the envelope's payload null, so unboxing this Integer without a
        // check throws NullPointerException. The self-intro count below behaves the same way.
        return reply(api().getChangeCountOfNicknameThisMonth(token));
    }

    public static LiveData<Response<Integer>> getSelfIntroChangeCountThisMonth(String token) {
        return reply(api().getChangeCountOfSelfIntroThisMonth(token));
    }

    public static LiveData<Response<UserBeanItem>> incExtractRecord2(String token, boolean isSuccessful, int extractNum) {
        // isSuccessful and extractNum are passed straight through; nothing is counted or checked
        // here.
        return reply(api().incExtractRecord(token, isSuccessful, extractNum));
    }

    public static LiveData<Response<TimesBean>> freeTimes2(String token, String action, int times) {
        // changeTimes and updateShareTimes both delegate here, so all three send the same request,
        // with action and times as given.
        return reply(api().freeTimes(token, action, times));
    }

    public static LiveData<Response<TimesBean>> changeTimes(String token, String action, int times) {
        return freeTimes2(token, action, times);
    }

    public static LiveData<Response<TimesBean>> updateShareTimes(String token, String action, int times) {
        return freeTimes2(token, action, times);
    }

    // linkman

    public static LiveData<Response<Boolean>> followLinkman(String token, int linkmanId, int type) {
        // type is forwarded unchanged; followLinkman2 and followUser below are other names for
        // this same request.
        return reply(api().followLinkman(token, linkmanId, type));
    }

    public static LiveData<Response<Boolean>> followLinkman2(String token, int linkmanId, int type) {
        return followLinkman(token, linkmanId, type);
    }

    public static LiveData<Response<Boolean>> followUser(String token, int linkmanId, int type) {
        return followLinkman(token, linkmanId, type);
    }

    public static LiveData<Response<Boolean>> isFellow2(String token, int linkmanId) {
        // Goes to Api.isFellow; the Boolean payload is null on any failure, so check it before
        // unboxing.
        return reply(api().isFellow(token, linkmanId));
    }

    /** A user's page: nickname, intro, avatar, header background, gender, birthday, area, school. */
    public static LiveData<Response<UserBeanItem>> getLinkman(String token, int linkmanId) {
        return reply(api().getLinkman(token, linkmanId));
    }

    /** How many users follow this one. */
    public static LiveData<Response<Integer>> getFansNum(String token, int linkmanId) {
        return reply(api().getFansNum(token, linkmanId));
    }

    /** Users to @-mention: the ones the caller follows first, then the busiest authors. */
    public static LiveData<Response<UserAtsbListBean>> getUserAtsbRecomList(String token, int pageNo, int pageSize) {
        return reply(api().getUserAtsbRecomList(token, pageNo, pageSize));
    }

    /** Users to @-mention whose nickname holds the given text. */
    public static LiveData<Response<UserAtsbListBean>> getUserAtsbSearchList(String token, String nickname, int pageNo,
                                                                             int pageSize) {
        // nickname is sent exactly as passed, an empty one included; getUserAtsbRecomList is the
        // variant without a nickname.
        return reply(api().getUserAtsbSearchList(token, nickname, pageNo, pageSize));
    }

    public static LiveData<Response<Boolean>> checkPersonality(String token, int linkmanId, String type) {
        // Sends one switch name together with another user's id to Api.getPersonality;
        // getPersonalities further down takes no linkmanId.
        return reply(api().getPersonality(token, linkmanId, type));
    }

    // copywriting categories and lists

    public static LiveData<Response<List<CopywritingCategoryBean>>> getCopywritingTopCategoryList2() {
        // No token is sent for category lists; getCopywritingCategories is a second name for this
        // request.
        return reply(api().getCopywritingTopCategoryList());
    }

    public static LiveData<Response<List<CopywritingCategoryBean>>> getCopywritingCategories() {
        return getCopywritingTopCategoryList2();
    }

    public static LiveData<Response<List<CopywritingCategoryBean>>> getCopywritingSecondCategoryList2(int pid) {
        // pid picks the parent entry from the top-level list; getSubCategories makes the same
        // request.
        return reply(api().getCopywritingSecondCategoryList(pid));
    }

    public static LiveData<Response<List<CopywritingCategoryBean>>> getSubCategories(int pid) {
        return getCopywritingSecondCategoryList2(pid);
    }

    public static LiveData<Response<CopywritingBean>> getCopywritingRecoList2(String token, int pageNo, int pageSize) {
        // Paging values go to the backend unchanged; no method in this class checks pageNo or
        // pageSize.
        return reply(api().getCopywritingRecoList(token, pageNo, pageSize));
    }

    public static LiveData<Response<CopywritingBean>> getCopywritingList(String token, int categoryId, int pageNo,
                                                                         int pageSize) {
        // categoryId selects the list. The topic, user and search variants below instead put an id
        // or keyword first and add a type value just before paging.
        return reply(api().getCopywritingList(token, categoryId, pageNo, pageSize));
    }

    public static LiveData<Response<CopywritingBean>> getCopywritingListInTopic(String token, int topicId, int type,
                                                                                int pageNo, int pageSize) {
        return reply(api().getCopywritingListInTopic(token, topicId, type, pageNo, pageSize));
    }

    public static LiveData<Response<CopywritingBean>> getCopywritingListOfMine(String token, int linkmanId, int type,
                                                                               int pageNo, int pageSize) {
        return reply(api().getCopywritingListOfMine(token, linkmanId, type, pageNo, pageSize));
    }

    public static LiveData<Response<CopywritingBean>> getCopywritingSearchList(String token, String keyword, int type,
                                                                               int pageNo, int pageSize) {
        return reply(api().getCopywritingSearchList(token, keyword, type, pageNo, pageSize));
    }

    /** The words searched most often. */
    public static LiveData<Response<List<String>>> getHotCopywritingSearchWords() {
        return reply(api().getHotCopywritingSearchWords());
    }

    /** Earlier searches (of all users) holding the keyword, the most frequent first (type 1: copywriting). */
    public static LiveData<Response<SearchRecordsBean>> getSearchRecordList(String token, int type, String keyword,
                                                                             int pageNo, int pageSize) {
        return reply(api().getSearchRecordList(token, type, keyword, pageNo, pageSize));
    }

    /** Topics that match the caller's earlier searches, then the most popular ones. */
    public static LiveData<Response<CopywritingTopicBean>> getSearchRelatedTopics(String token, int type, int pageNo,
                                                                                   int pageSize) {
        return reply(api().getSearchRelatedTopics(token, type, pageNo, pageSize));
    }

    // one copywriting

    public static LiveData<Response<CopywritingItem>> getCopywritingDetail2(String token, int id) {
        return reply(api().getCopywritingDetail(token, id));
    }

    /** Raw: the callers observe the image URL list under several element types. */
    @SuppressWarnings("rawtypes")
    public static LiveData getCopywritingImages(String token, int id) {
        return reply(api().getCopywritingImages(token, id));
    }

    @SuppressWarnings("rawtypes")
    public static LiveData getCopywritingImages2(String token, int id) {
        // getCopywritingImages2 and getCopywritingShareImages send the same request as
        // getCopywritingImages. Every call builds a new LiveData, and nothing is cached between
        // calls.
        return getCopywritingImages(token, id);
    }

    @SuppressWarnings("rawtypes")
    public static LiveData getCopywritingShareImages(String token, int id) {
        return getCopywritingImages(token, id);
    }

    public static LiveData<Response<ImagesBean>> getCopywritingImagesAndThumbnails(String token, int id) {
        // Unlike the raw image methods this one is fully typed as ImagesBean;
        // getCopywritingImagesAndThumbnails2 repeats it.
        return reply(api().getCopywritingImagesAndThumbnails(token, id));
    }

    public static LiveData<Response<ImagesBean>> getCopywritingImagesAndThumbnails2(String token, int id) {
        return getCopywritingImagesAndThumbnails(token, id);
    }

    public static LiveData<Response<CopywritingOperRecord>> getCopywritingOperRecord(String token, int copywritingId) {
        // Goes to Api.CopywritingOperRecord with only the copywriting id, no author or operation
        // type.
        return reply(api().CopywritingOperRecord(token, copywritingId));
    }

    public static LiveData<Response<CopywritingOperBean>> payCopywritingOper(String token, int copywritingId,
                                                                             int authorId, int operType, String tip) {
        // operType picks the operation and tip is forwarded unchanged; payCopywritingOper2 and
        // operateCopywriting repeat this request.
        return reply(api().payCopywritingOper(token, copywritingId, authorId, operType, tip));
    }

    public static LiveData<Response<CopywritingOperBean>> payCopywritingOper2(String token, int copywritingId,
                                                                              int authorId, int operType, String tip) {
        return payCopywritingOper(token, copywritingId, authorId, operType, tip);
    }

    public static LiveData<Response<CopywritingOperBean>> operateCopywriting(String token, int copywritingId,
                                                                             int authorId, int operType, String tip) {
        return payCopywritingOper(token, copywritingId, authorId, operType, tip);
    }

    public static LiveData<Response<CopywritingOperBean>> payCopywritingOperDetailed(String token, int copywritingId,
                                                                                     String imageUrl, int authorId,
                                                                                     int operType, String tip) {
        // Uses the Api overload that also takes imageUrl, placed between copywritingId and
        // authorId; the remaining arguments match payCopywritingOper.
        return reply(api().payCopywritingOper(token, copywritingId, imageUrl, authorId, operType, tip));
    }

    public static LiveData<Response<CopywritingOperBean>> removeCopywritingOper(String token, int copywritingId,
                                                                                int authorId, int operType) {
        // Takes the payCopywritingOper arguments minus tip; removeCopywritingOper2 and
        // cancelCopywritingOperation are other names for it.
        return reply(api().removeCopywritingOper(token, copywritingId, authorId, operType));
    }

    public static LiveData<Response<CopywritingOperBean>> removeCopywritingOper2(String token, int copywritingId,
                                                                                 int authorId, int operType) {
        return removeCopywritingOper(token, copywritingId, authorId, operType);
    }

    public static LiveData<Response<CopywritingOperBean>> cancelCopywritingOperation(String token, int copywritingId,
                                                                                     int authorId, int operType) {
        return removeCopywritingOper(token, copywritingId, authorId, operType);
    }

    // publishing

    public static LiveData<Response<CopywritingItem>> addCopywriting(String token, String content, String topicIds,
                                                                     String atIds, String cateIds) {
        // topicIds, atIds and cateIds are single strings, so any lists must be joined by the
        // caller; nothing is joined or checked here.
        return reply(api().addCopywriting(token, content, topicIds, atIds, cateIds));
    }

    public static LiveData<Response<CopywritingItem>> addCopywritingWithImages(String token, String content,
                                                                               String cateIds,
                                                                               Map<String, RequestBody> images) {
        // The images map is passed to Api as given, next to the content and cateIds strings.
        return reply(api().addCopywritingWithImages(token, content, cateIds, images));
    }

    public static LiveData<Response<CopywritingItem>> uploadCopywritingImage(String token, int copywritingId,
                                                                             MultipartBody.Part file) {
        return reply(api().uploadCopywritingImage(token, copywritingId, file));
    }

    public static LiveData<Response<CopywritingItem>> uploadCopywritingThumbnail(String token, int fileId, int width,
                                                                                 int height, MultipartBody.Part file) {
        // The thumbnail upload is keyed by fileId rather than copywritingId, with width and height
        // sent as plain ints before the file part.
        return reply(api().uploadCopywritingThumbnail(token, fileId, width, height, file));
    }

    public static LiveData<Response<CopywritingItem>> updateCopywritingImages(String token, int copywritingId) {
        // Sends only the token and the copywriting id; no file part goes with this call.
        return reply(api().updateCopywritingImages(token, copywritingId));
    }

    public static LiveData<Response<BdCodeBean>> getBdCode(String token) {
        // Goes to Api.getBdCodeOfGreeting; getDownloadUrl is another name for this request.
        return reply(api().getBdCodeOfGreeting(token));
    }

    public static LiveData<Response<BdCodeBean>> getDownloadUrl(String token) {
        return getBdCode(token);
    }

    // topics

    public static LiveData<Response<CopywritingTopicBean>> getCopywritingTopicRecoList2(String token, int level,
                                                                                        int pageNo, int pageSize) {
        // level is forwarded unchanged ahead of the paging values.
        return reply(api().getCopywritingTopicRecoList(token, level, pageNo, pageSize));
    }

    public static LiveData<Response<CopywritingTopicOper>> recordCopywritingTopicOper2(String token, int topicId,
                                                                                       int type) {
        return reply(api().recordCopywritingTopicOper(token, topicId, type));
    }

    public static LiveData<Response<orderNumBean>> subscribeTopic2(String token, int topicId, int payWay) {
        // Api.subscribeTopic takes payWay before topicId, so this wrapper swaps the order of its
        // own two parameters. Both are ints, so a wrong order would still compile.
        return reply(api().subscribeTopic(token, payWay, topicId));
    }

    public static LiveData<Response<wxPayBean>> prepayTopic(String token, int payWay, int orderId) {
        // Uses the topic order source, value 2, with PAY_FROM; prepayGoods and prepayVip differ
        // from this only in that source value.
        return reply(api().prepay(token, payWay, orderId, PAY_FROM, ORDER_SOURCE_TOPIC));
    }

    /** Raw: the callers observe the name list under several list types. */
    @SuppressWarnings("rawtypes")
    public static LiveData getMineBoughtTopicNames(String token) {
        // Returns the typed method's LiveData under a raw type, so the request is the same one.
        return getMineBoughtTopicNames2(token);
    }

    public static LiveData<Response<List<String>>> getMineBoughtTopicNames2(String token) {
        return reply(api().getMineBoughtTopicNames(token));
    }

    public static LiveData<Response<CopywritingTopicItem>> getCopywritingTopic(String token, int topicId) {
        return reply(api().getCopywritingTopic(token, topicId));
    }

    /** The topics holding copywritings of one category (0: every topic). */
    public static LiveData<Response<CopywritingTopicBean>> getCopywritingTopicList(String token, int cateId,
                                                                                   int pageNo, int pageSize) {
        return reply(api().getCopywritingTopicList(token, cateId, pageNo, pageSize));
    }

    /** Topics whose name holds the keyword, with at least the given review status. */
    public static LiveData<Response<CopywritingTopicBean>> getCopywritingTopicSearchList(String token, int status,
                                                                                         String keyword, int pageNo,
                                                                                         int pageSize) {
        // Goes to Api.getCopyritingTopicSearchList; status comes before keyword in both
        // signatures.
        return reply(api().getCopyritingTopicSearchList(token, status, keyword, pageNo, pageSize));
    }

    /** Creates a topic of this name with its header image (the part "file"). */
    public static LiveData<Response<CopywritingTopicItem>> addCopywritingTopicWithHeader(String token, String name,
                                                                                         MultipartBody.Part file) {
        return reply(api().addCopywritingTopicWithHeader(token, name, file));
    }

    /** Replaces the header image of a topic the caller created. */
    public static LiveData<Response<CopywritingTopicItem>> updateCopywritingTopicBg(String token, int topicId,
                                                                                    MultipartBody.Part file) {
        return reply(api().updateCopywritingTopicBg(token, topicId, file));
    }

    /** What the caller may do with the topic's header: 1 / 10 its creator without / with an image, 3 / 11 others. */
    public static LiveData<Response<Integer>> getTopicHeaderProfile(String token, int topicId) {
        return reply(api().getTopicHeaderProfile(token, topicId));
    }

    public static LiveData<Response<Float>> getTopicSubscrpPrice(String token, int topicId) {
        // The price arrives as a Float payload that is null on failure, so check it before
        // unboxing.
        return reply(api().getTopicSubscrpPrice(token, topicId));
    }

    /** Whether the caller holds a paid subscription of the topic. */
    public static LiveData<Response<Boolean>> subscriptionInfo(String token, int topicId) {
        return reply(api().subscriptionInfo(token, topicId));
    }

    /** The topics a user created (linkmanId 0: the caller). */
    public static LiveData<Response<CopywritingTopicBean>> getCopywritingTopicsOfMine(String token, int linkmanId,
                                                                                      int pageNo, int pageSize) {
        return reply(api().getCopywritingTopicsOfMine(token, linkmanId, pageNo, pageSize));
    }

    public static LiveData<Response<CopywritingTopicBean>> getCopywritingTopicsOfMineConcern(String token, int pageNo,
                                                                                             int pageSize) {
        // Takes no linkmanId, unlike getCopywritingTopicsOfMine, so the token alone names the
        // user.
        return reply(api().getCopywritingTopicsOfMineConcern(token, pageNo, pageSize));
    }

    /** The topics the caller ordered a subscription of; pay_status 0 while the order is unpaid. */
    public static LiveData<Response<CopywritingTopicBean>> getCopywritingTopicsOfMineBought(String token, int pageNo,
                                                                                            int pageSize) {
        return reply(api().getCopywritingTopicsOfMineBought(token, pageNo, pageSize));
    }

    // goods

    public static LiveData<Response<List<GoodsBean>>> getGoodsTopCategoryList2() {
        // Goods category lists take no token, like the copywriting ones.
        return reply(api().getGoodsTopCategoryList());
    }

    public static LiveData<Response<List<GoodsBean>>> getGoodsSecondCategoryList2(int pid) {
        return reply(api().getGoodsSecondCategoryList(pid));
    }

    public static LiveData<Response<GoodBean>> getGoodsRecoList2(String token, int pageNo, int pageSize) {
        return reply(api().getGoodsRecoList(token, pageNo, pageSize));
    }

    public static LiveData<Response<GoodBean>> getSearchList22(String token, String keyword, int pageNo, int pageSize) {
        // Goes to Api.getSearchList2 with the keyword before paging; getGoodsList2 uses
        // Api.getSearchList, which takes the keyword last.
        return reply(api().getSearchList2(token, keyword, pageNo, pageSize));
    }

    public static LiveData<Response<GoodsDetailBean>> getGoodsDetailPure2(String token, int id) {
        // Goes to Api.getGoodsDetailPure, a separate endpoint from the one getGoodsDetail2 uses
        // below, with the same GoodsDetailBean reply.
        return reply(api().getGoodsDetailPure(token, id));
    }

    public static LiveData<Response<OrderDetail>> getOrderDetail2(String token, int id) {
        return reply(api().getOrderDetail(token, id));
    }

    /** The materials of one category (top or second level; 0: all), optionally matching a keyword. */
    public static LiveData<Response<GoodBean>> getGoodsList2(String token, int categoryId, String keyword, int pageNo,
                                                             int pageSize) {
        // Api.getSearchList takes the keyword after the paging values, so the argument order
        // differs from this method's own.
        return reply(api().getSearchList(token, categoryId, pageNo, pageSize, keyword));
    }

    public static LiveData<Response<List<String>>> getHotSearch2() {
        // No token is sent; the payload is a list of plain strings.
        return reply(api().getHotSearch());
    }

    public static LiveData<Response<GoodsDetailBean>> getGoodsDetail2(String token, int id) {
        return reply(api().getGoodsDetail(token, id));
    }

    /** Likes (true) or un-likes a material; answers its detail with the new count. */
    public static LiveData<Response<GoodsDetailBean>> thumbGoods(String token, int id, boolean thumb) {
        // The ternary evaluates only the chosen branch, so exactly one Api method is called per
        // invocation.
        return reply(thumb ? api().payThumb(token, id) : api().rmThumb(token, id));
    }

    /** Orders an album at the buyer's price (pay_way 1 WeChat, 2 Alipay); the order stays unpaid until paid. */
    public static LiveData<Response<orderNumBean>> buyGoods(String token, int payWay, int goodsId) {
        // This method always passes null as the fourth argument of Api.buy.
        return reply(api().buy(token, payWay, goodsId, null));
    }

    public static LiveData<Response<wxPayBean>> prepayGoods(String token, int payWay, int orderId) {
        // Sends ORDER_SOURCE_GOODS with PAY_FROM; orderId and payWay go through unchanged.
        return reply(api().prepay(token, payWay, orderId, PAY_FROM, ORDER_SOURCE_GOODS));
    }

    // agreements

    public static LiveData<Response<AgreementBean>> getAgreement(String token, int type) {
        // getAgreement2 is another name for this request; signAgreement takes the same type plus
        // an agreementId.
        return reply(api().getAgreement(token, type));
    }

    public static LiveData<Response<AgreementBean>> getAgreement2(String token, int type) {
        return getAgreement(token, type);
    }

    public static LiveData<Response<AgreementBean>> signAgreement(String token, int type, int agreementId) {
        return reply(api().signAgreement(token, type, agreementId));
    }

    public static LiveData<Response<AgreementBean>> signAgreement2(String token, int type, int agreementId) {
        return signAgreement(token, type, agreementId);
    }

    // app content, configuration and feedback

    public static LiveData<Response<UpDataBean>> checkAppVersion() {
        // checkAppVersion and getAppIndex send no token and no arguments.
        return reply(api().getVersion());
    }

    public static LiveData<Response<HomeBgBean>> getAppIndex() {
        return reply(api().appIndex());
    }

    public static LiveData<Response<shareBean>> getShareInfo() {
        // CLIENT is sent as a string, so String.valueOf(1) gives "1"; shareApp is another name for
        // this request.
        return reply(api().share(String.valueOf(CLIENT)));
    }

    public static LiveData<Response<shareBean>> shareApp() {
        return getShareInfo();
    }

    public static LiveData<Response<CommonInfoBean>> getInfo2(String token, String type) {
        // type is a string here, unlike the int types elsewhere; getWebview below takes the same
        // pair.
        return reply(api().getInfo(token, type));
    }

    /** An HTML page the backend keeps (type: its title, e.g. the service agreement). */
    public static LiveData<Response<CommonInfoBean>> getWebview(String token, String type) {
        return reply(api().getWebview(token, type));
    }

    public static LiveData<Response<List<ArticleBean>>> getArticleList2(int cid) {
        // The article list and the article detail take no token; cid and id are forwarded
        // unchanged.
        return reply(api().getArticleList(cid));
    }

    public static LiveData<Response<ArticleBean>> getArticleInfo2(int id) {
        return reply(api().getArticleInfo(id));
    }

    public static LiveData<Response<UserBeanItem>> setFeedback2(String token, int type, int id, String cates,
                                                                String content, String contact) {
        // type and id come before the cates and text fields. cates is a single string, so multiple
        // choices must be joined by the caller.
        return reply(api().setFeedback(token, type, id, cates, content, contact));
    }

    /** Asks the backend's video parser for the video behind a share link. */
    public static LiveData<Response<VideoLink>> getLinkVideosByUrl(String link, int clientId, String clientSecretKey,
                                                                   int userId) {
        // The whole relative path and query are built here. link and clientSecretKey pass through
        // encode, while clientId and userId are appended as decimal ints. Example: link "a b&c"
        // becomes "a+b%26c", so its ampersand cannot split the query.
        return reply(api().getLinkVideos("api/video/parse?url=" + encode(link) + "&client_id=" + clientId
                + "&client_secret_key=" + encode(clientSecretKey) + "&user_id=" + userId));
    }

    // mine tab: profile images, school, settings switches, VIP, the user's lists

    public static LiveData<Response<UserAvatarItem>> changeAvatar(String token, MultipartBody.Part file) {
        // Sends the file part as given; uploadAvatarThumbnail and updateUserAvatar are separate
        // calls keyed by fileId and by id.
        return reply(api().changeAvatar(token, file));
    }

    public static LiveData<Response<UserAvatarItem>> uploadAvatarThumbnail(String token, int fileId,
                                                                         MultipartBody.Part file) {
        // Goes to Api.uploadUserProfileThumbnail, keyed by fileId.
        return reply(api().uploadUserProfileThumbnail(token, fileId, file));
    }

    public static LiveData<Response<UserAvatarItem>> updateUserAvatar(String token, int id) {
        return reply(api().updateUserAvatar(token, id));
    }

    public static LiveData<Response<SectionUserAvatarBean>> getSectionAvatarList(String token, int exceptionId,
                                                                                 int groupType, int pageNo,
                                                                                 int pageSize) {
        // exceptionId and groupType come before the paging values and are forwarded unchanged.
        return reply(api().getSectionAvatarList(token, exceptionId, groupType, pageNo, pageSize));
    }

    public static LiveData<Response<UserHeaderBgItem>> changeHeaderBg(String token, MultipartBody.Part file) {
        // The header background calls mirror the avatar ones: one upload by file part and one
        // update by id.
        return reply(api().changeHeaderBg(token, file));
    }

    public static LiveData<Response<UserHeaderBgItem>> updateUserHeaderBg(String token, int id) {
        return reply(api().updateUserHeaderBg(token, id));
    }

    public static LiveData<Response<UserHeaderBgMineBean>> getMineHeaderBgList(String token, int exceptionId) {
        // getMineHeaderBgList and getAppHeaderBgList use separate endpoints with the same
        // exceptionId argument.
        return reply(api().getMineHeaderBgList(token, exceptionId));
    }

    public static LiveData<Response<UserHeaderBgAppBean>> getAppHeaderBgList(String token, int exceptionId) {
        return reply(api().getAppHeaderBgList(token, exceptionId));
    }

    public static LiveData<Response<SchoolBean>> getSchoolSearchList(String token, String keyword, int pageNo,
                                                                     int pageSize) {
        return reply(api().getSchoolSearchList(token, keyword, pageNo, pageSize));
    }

    public static LiveData<Response<PersonalityBean>> getPersonalities(String token) {
        // Both settings lists take only the token; setPersonality below changes one entry by name.
        return reply(api().getPersonalities(token));
    }

    public static LiveData<Response<PrivacyBean>> getPrivacies(String token) {
        return reply(api().getPrivacies(token));
    }

    /** Turns one personality or privacy switch (type: its name) on or off; answers its new state. */
    public static LiveData<Response<Boolean>> setPersonality(String token, String type, boolean checked) {
        return reply(api().setPersonality(token, type, checked));
    }

    public static LiveData<Response<List<payVipBeanItem>>> getVipKinds(String token) {
        // Goes to Api.lists with only the token; the payload is a list of payVipBeanItem.
        return reply(api().lists(token));
    }

    public static LiveData<Response<List<VipComboItem>>> getVipComboList(String token, int type) {
        // type selects the combo list; getVipPrivileges takes the same type plus a comboId.
        return reply(api().getComboList(token, type));
    }

    public static LiveData<Response<VipPrivilegeBean>> getVipPrivileges(String token, int type, int comboId) {
        return reply(api().getPrivilegesList(token, type, comboId));
    }

    /** Places an order for a VIP combo; the membership starts only once the order is paid. */
    public static LiveData<Response<orderNumBean>> buyVip(String token, int payWay, int comboId) {
        // Goes to Api.vip with payWay before comboId, the same order as this method's parameters.
        return reply(api().vip(token, payWay, comboId));
    }

    public static LiveData<Response<wxPayBean>> prepayVip(String token, int payWay, int orderId) {
        // Same request shape as prepayGoods and prepayTopic; only the order source constant
        // differs.
        return reply(api().prepay(token, payWay, orderId, PAY_FROM, ORDER_SOURCE_VIP));
    }

    public static LiveData<Response<OrderBean>> getOrderList(String token, int pageNo, int pageSize) {
        return reply(api().getOrderList(token, pageNo, pageSize));
    }

    public static LiveData<Response<List<GreetingCateItemBean>>> getGreetingCatelist() {
        // No token is sent for the greeting categories.
        return reply(api().getGreetingCatelist());
    }

    public static LiveData<Response<GreetingTemplateBean>> getGreetingTemplateList(String token, int cateId, int type,
                                                                                  int pageNo, int pageSize) {
        // cateId is an int here, while getGreetingCopywritingList below filters by a category name
        // string.
        return reply(api().getGreetingTemplateList(token, cateId, type, pageNo, pageSize));
    }

    public static LiveData<Response<GreetingCopywritingBean>> getGreetingCopywritingList(String token, String cateName,
                                                                                        int pageNo, int pageSize) {
        return reply(api().getGreetingCopywritingList(token, cateName, pageNo, pageSize));
    }

    // greeting cards

    public static LiveData<Response<GreetingTemplateBean>> getGreetingSampleList2(String token, int pageNo,
                                                                                 int pageSize) {
        return reply(api().getGreetingSampleList(token, pageNo, pageSize));
    }

    public static LiveData<Response<GreetingTemplateItem>> uploadGreetingTemplate2(String token, String cateName,
                                                                                   int tplKey, int type, String bgUri,
                                                                                   String imageUri, String content,
                                                                                   MultipartBody.Part file) {
        // Goes to Api.uploadGreetingTemplate, not Api.uploadGreetingTemplate2, forwarding all
        // eight arguments in this order with the file part last.
        return reply(api().uploadGreetingTemplate(token, cateName, tplKey, type, bgUri, imageUri, content, file));
    }

    public static LiveData<Response<GreetingTemplateItem>> uploadGreetingTemplateSimple(String token, int tplId,
                                                                                        MultipartBody.Part file) {
        // Goes to Api.uploadGreetingTemplate2 with only tplId and the file part, so the names
        // cross over with the method above.
        return reply(api().uploadGreetingTemplate2(token, tplId, file));
    }
}
