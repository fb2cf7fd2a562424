/*
 * Declares the app's HTTP service for Retrofit: each abstract method stands for one request, and
 * its annotations give the verb, path, headers, query values, form fields or multipart parts.
 * Every method returns a LiveData that delivers a Resource wrapping this package's Response
 * envelope around a typed payload. Account-bound calls take the session value as a "token" header
 * argument, so callers need it before calling them; others, such as category lists, app config and
 * version, take no token parameter. Methods with an @Url parameter send to an address the caller
 * supplies rather than a fixed path. Paged lists share the page_no and page_size query pair, and
 * the interface itself holds no state between calls.
 */
package com.solvatec.net.net;

import androidx.lifecycle.LiveData;

import com.github.leonardoxh.livedatacalladapter.Resource;
import com.google.gson.JsonObject;
import com.solvatec.net.Bean.AgreementBean;
import com.solvatec.net.Bean.All_Bean;
import com.solvatec.net.Bean.AppConfigBean;
import com.solvatec.net.Bean.ArticleBean;
import com.solvatec.net.Bean.BannerBean;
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
import com.solvatec.net.Bean.CreateBean;
import com.solvatec.net.Bean.GoodBean;
import com.solvatec.net.Bean.GoodBeanItem;
import com.solvatec.net.Bean.GoodsBean;
import com.solvatec.net.Bean.GoodsDetailBean;
import com.solvatec.net.Bean.GreetingCateItemBean;
import com.solvatec.net.Bean.GreetingCopywritingBean;
import com.solvatec.net.Bean.GreetingTemplateBean;
import com.solvatec.net.Bean.GreetingTemplateItem;
import com.solvatec.net.Bean.HomeBgBean;
import com.solvatec.net.Bean.ImagesBean;
import com.solvatec.net.Bean.KuKuBean;
import com.solvatec.net.Bean.KuaishouBean;
import com.solvatec.net.Bean.LinkBean;
import com.solvatec.net.Bean.ListPageBean;
import com.solvatec.net.Bean.LoginBean;
import com.solvatec.net.Bean.Navcontrol;
import com.solvatec.net.Bean.OrderAliBean;
import com.solvatec.net.Bean.OrderBean;
import com.solvatec.net.Bean.OrderDetail;
import com.solvatec.net.Bean.OrderInofBean;
import com.solvatec.net.Bean.OrderItemBean;
import com.solvatec.net.Bean.OssConfigInfo;
import com.solvatec.net.Bean.PayRulsetBean;
import com.solvatec.net.Bean.PersonalityBean;
import com.solvatec.net.Bean.PrivacyBean;
import com.solvatec.net.Bean.QueryBean_oss;
import com.solvatec.net.Bean.ReportItem;
import com.solvatec.net.Bean.SchoolBean;
import com.solvatec.net.Bean.SearchRecordsBean;
import com.solvatec.net.Bean.SectionUserAvatarBean;
import com.solvatec.net.Bean.SectionUserHeaderBgBean;
import com.solvatec.net.Bean.ThumbRecordBean;
import com.solvatec.net.Bean.TimesBean;
import com.solvatec.net.Bean.TokenBean;
import com.solvatec.net.Bean.UpDataBean;
import com.solvatec.net.Bean.UserAreaItem;
import com.solvatec.net.Bean.UserAtsbListBean;
import com.solvatec.net.Bean.UserAvatarDetailsItem;
import com.solvatec.net.Bean.UserAvatarItem;
import com.solvatec.net.Bean.UserBeanItem;
import com.solvatec.net.Bean.UserBirthdayItem;
import com.solvatec.net.Bean.UserGenderItem;
import com.solvatec.net.Bean.UserHeaderBgAppBean;
import com.solvatec.net.Bean.UserHeaderBgItem;
import com.solvatec.net.Bean.UserHeaderBgMineBean;
import com.solvatec.net.Bean.UserMineHeaderBgItem;
import com.solvatec.net.Bean.UserMobileItem;
import com.solvatec.net.Bean.UserNicknameItem;
import com.solvatec.net.Bean.UserProfileItem;
import com.solvatec.net.Bean.UserSchoolItem;
import com.solvatec.net.Bean.UserSelfIntroItem;
import com.solvatec.net.Bean.VideoLink;
import com.solvatec.net.Bean.VipComboItem;
import com.solvatec.net.Bean.VipPrivilegeBean;
import com.solvatec.net.Bean.getVideoLink;
import com.solvatec.net.Bean.orderNumBean;
import com.solvatec.net.Bean.payVipBeanItem;
import com.solvatec.net.Bean.shareBean;
import com.solvatec.net.Bean.wxPayBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds a proxy for this interface and checks a method's annotations lazily, on that
 * method's first call, throwing IllegalArgumentException for combinations it rejects. Response in
 * these signatures is this package's own Response type, not retrofit2.Response, because only the
 * package type is in scope.
 */
public interface Api {
    /**
     * Interface fields are implicitly public static final. The address has no path, so when it
     * serves as a Retrofit base URL, a path with a leading slash and one without (such as
     * "api/order/lists") both resolve under the host root.
     */
    String BASE_URL = "https://taosucai.belvitix.com";


    @Headers("Content-Type: application/json")
    @POST
    LiveData<Resource<Response<JsonObject>>> QueryKuKu(@Url String url,@Body RequestBody body);

    /**
     * page_no and page_size are primitive ints, so both are sent on every call, and 0 goes out as
     * "0" rather than being left out. Retrofit skips a null header value, so a null token sends
     * the request without a "token" header instead of failing locally.
     */
    @GET("/api/linkman/getRecomList")
    LiveData<Resource<Response<UserAtsbListBean>>> getUserAtsbRecomList(@Header("token") String token,
                                                                   @Query("page_no") int page_no,
                                                                   @Query("page_size") int page_size);

    //搜索接口
    @GET("/api/linkman/getSearchList")
    LiveData<Resource<Response<UserAtsbListBean>>> getUserAtsbSearchList(@Header("token") String token,
                                                                    @Query("nickname") String nickname,
                                                                    @Query("page_no") int page_no,
                                                                    @Query("page_size") int page_size);

    //首页推荐文案搜索接口
    @GET("/api/copywriting/getCopywritingSearchList")
    LiveData<Resource<Response<CopywritingBean>>> getCopywritingSearchList(@Header("token") String token,
                                                                      @Query("keyword") String keyword,
                                                                      @Query("type") int mode,
                                                                      @Query("page_no") int page_no,
                                                                      @Query("page_size") int page_size);

    //文案热门搜索词
    @GET("/api/copywriting/hotSearchWords")
    LiveData<Resource<Response<List<String>>>> getHotCopywritingSearchWords();


    //小程序 视频下载解析接口 v2版本
    @POST("video-crack/v2/parse")
    LiveData<Resource<Response<All_Bean>>> QueryOrderbyBackground(@Body okhttp3.FormBody formBody);

    @POST("video-crack/douyin/parse")
    LiveData<Resource<Response<KuKuBean>>> QueryOrderbyNetDYBody(@Body okhttp3.FormBody formBody);

    /**
     * Same caller-built form body as the parse call above. Only the path and the reply type
     * (KuaishouBean) differ.
     */
    @POST("video-crack/douyin/getApiInfo")
    LiveData<Resource<Response<KuaishouBean>>> QueryOrderbyNetDY(@Body okhttp3.FormBody formBody);

    /**
     * Mirrors the parse call two methods up with a different path segment and the same KuKuBean
     * reply. Which form fields to put in the body is left entirely to the caller.
     */
    @POST("video-crack/kuaishou/parse")
    LiveData<Resource<Response<KuKuBean>>> QueryOrderbyNetKSBody(@Body okhttp3.FormBody formBody);

    /**
     * Counterpart of the getApiInfo call above for the other path segment, again returning
     * KuaishouBean from a caller-built FormBody.
     */
    @POST("video-crack/kuaishou/getApiInfo")
    LiveData<Resource<Response<KuaishouBean>>> QueryOrderbyNetKS(@Body okhttp3.FormBody formBody);


    //支付宝支付
    @POST("/videotorch2/ali_pay")
    LiveData<Resource<Response<OrderAliBean>>> Ali_Pay(@Body okhttp3.FormBody formBody);


    //微信支付
    @POST("/videotorch2/wechat_pay")
    LiveData<Resource<Response<OrderInofBean>>> Wechat_pay(@Body okhttp3.FormBody formBody);

    //查询订单
    @POST("/videotorch2/queryOrder")
    LiveData<Resource<Response<PayRulsetBean>>> QueryOrder(@Body okhttp3.FormBody formBody);

    /**
     * One of two getPersonality overloads on the same path. Java picks between them by argument
     * list, and this one sends only "type", skipping it when type is null.
     */
    @GET("api/personality/getPersonality")
    LiveData<Resource<Response<Boolean>>> getPersonality(@Header("token") String token,
                                                               @Query("type") String type);

    /**
     * checked is a boxed Boolean, so passing null leaves that field out of the form body and the
     * request carries only type. A true or false value is encoded as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/personality/setPersonality")
    LiveData<Resource<Response<Boolean>>> setPersonality(@Header("token") String token,
                                                    @Field("type") String type,
                                                    @Field("checked") Boolean checked);

    /**
     * Takes only the token and returns the privacy settings as a single PrivacyBean instead of one
     * boolean per type.
     */
    @GET("api/personality/getPrivacies")
    LiveData<Resource<Response<PrivacyBean>>> getPrivacies(@Header("token") String token);

    /**
     * linkman_id is a boxed Integer. With null, Retrofit omits it and the request becomes
     * identical to the two-argument overload above; with a value, the same setting is asked for
     * that linkman.
     */
    @GET("api/personality/getPersonality")
    LiveData<Resource<Response<Boolean>>> getPersonality(@Header("token") String token,
                                                    @Query("linkman_id") Integer linkman_id,
                                                    @Query("type") String type);

    /**
     * Returns every personality setting at once in a PersonalityBean, as opposed to the per-type
     * Boolean lookups above.
     */
    @GET("api/personality/getPersonalities")
    LiveData<Resource<Response<PersonalityBean>>> getPersonalities(@Header("token") String token);

    //登录
    @FormUrlEncoded
    @POST("api/account/login")
    LiveData<Resource<Response<LoginBean>>> login(@Field("account") String account,
                                             @Field("password") String password,
                                             @Field("client") int client);

    /**
     * Form login with a single code field plus the client number. It returns the same LoginBean
     * type as the account/password login, so callers can process both results the same way.
     */
    @FormUrlEncoded
    @POST("/api/account/oplogin")
    LiveData<Resource<Response<LoginBean>>> wx_login(@Field("code") String code,
                                                @Field("client") int client);



    //文案分类列表
    @GET("/api/copywriting_category/lists")
    LiveData<Resource<Response<List<CopywritingCategoryBean>>>> getCopywritingCategoryList();

    //文案二级分类列表
    @GET("/api/copywriting_category/secondlist")
    LiveData<Resource<Response<List<CopywritingCategoryBean>>>> getCopywritingSecondCategoryList(
            @Query("pid") int pid);

    //文案推荐列表（推荐）
    @GET("/api/copywriting/getRecoList")
    LiveData<Resource<Response<CopywritingBean>>> getCopywritingRecoList(
            @Header("token") String token,
            @Query("page_no") int page_no,
            @Query("page_size") int page_size);

    //文案推荐列表（分类）
    @GET("/api/copywriting/getCopywritingList")
    LiveData<Resource<Response<CopywritingBean>>> getCopywritingList(@Header("token") String token,
                                                                @Query("category_id") int category_id,
                                                                @Query("page_no") int page_no,
                                                                @Query("page_size") int page_size);

    /**
     * id is a primitive int, so it is always present in the query. The reply is one OrderDetail.
     */
    @GET("api/order/detail")
    LiveData<Resource<Response<OrderDetail>>> getOrderDetail(@Header("token") String token,
                                                        @Query("id") int id);

    @FormUrlEncoded
    @POST("api/order/del2")
    LiveData<Resource<Response<OrderItemBean>>> deleteAlbumOrder(@Header("token") String token,
                                                       @Field("id") int id

    );

    /**
     * Same request shape as the delete call above: token header plus one id field. Only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("api/order/cancel2")
    LiveData<Resource<Response<OrderItemBean>>> cancelAlbumOrder(@Header("token") String token,
                                                       @Field("id") int id

    );

    /**
     * The Java parameter page is sent under the query name page_no, so it lines up with the other
     * paged lists.
     */
    @GET("api/order/lists")
    LiveData<Resource<Response<OrderBean>>> getOrderList(@Header("token") String token,
                                                    @Query("page_no") int page,
                                                    @Query("page_size") int page_size

    );


    /**
     * Needs no token and no parameters. Hot goods search terms come back as a plain list of
     * strings.
     */
    @GET("/api/goods/hotSearch2")
    LiveData<Resource<Response<List<String>>>> getHotSearch();
    /**
     * keyword is a nullable String: null drops it from the URL, while an empty string still sends
     * "keyword=" with no value. Paging works as in the other lists.
     */
    @GET("/api/goods/getSearchList2")
    LiveData<Resource<Response<GoodBean>>> getSearchList2(@Header("token") String token,
                                                     @Query("keyword") String keyword,
                                                     @Query("page_no") int page_no,
                                                     @Query("page_size") int page_size);


    //商品分类列表
    @GET("/api/goods_category/lists")
    LiveData<Resource<Response<List<GoodsBean>>>> getGoodsCategoryList();


    //商品二级分类列表
    @GET("/api/goods_category/secondlist")
    LiveData<Resource<Response<List<GoodsBean>>>> getGoodsSecondCategoryList(
            @Query("pid") int pid);

    //商品一级分类列表
    @GET("/api/goods_category/toplist")
    LiveData<Resource<Response<List<GoodsBean>>>> getGoodsTopCategoryList(
    );

    //商品推荐列表（推荐）
    @GET("/api/goods/getRecoList")
    LiveData<Resource<Response<GoodBean>>> getGoodsRecoList(
            @Header("token") String token,
            @Query("page_no") int page_no,
            @Query("page_size") int page_size);

    /**
     * Combines a category filter with a keyword on one path. category_id is an int, so it is
     * always sent, while keyword is left out when null. Query order follows parameter order:
     * category_id, page_no, page_size, then keyword.
     */
    @GET("/api/goods/getSearchList")
    LiveData<Resource<Response<GoodBean>>> getSearchList(@Header("token") String token,
                                                    @Query("category_id") int category_id,
                                                    @Query("page_no") int page_no,
                                                    @Query("page_size") int page_size,
                                                    @Query("keyword") String keyword

    );

    //商品推荐列表（分类）
    @GET("/api/goods/getGoodsList")
    LiveData<Resource<Response<GoodBean>>> getGoodsList(
            @Query("category_id") int category_id,
            @Query("page_no") int page_no,
            @Query("page_size") int page_size
    );

    /**
     * Returns full data for one goods item by id in a GoodsDetailBean. The token goes in the
     * header, as in the other account calls.
     */
    @GET("/api/goods/getGoodsDetail")
    LiveData<Resource<Response<GoodsDetailBean>>> getGoodsDetail(
            @Header("token") String token,
            @Query("id") int id);

    /**
     * Same parameters and same GoodsDetailBean reply as getGoodsDetail. Only the path differs, so
     * switching between the two needs no change in how the reply is parsed.
     */
    @GET("/api/goods/getGoodsDetailPure")
    LiveData<Resource<Response<GoodsDetailBean>>> getGoodsDetailPure(
            @Header("token") String token,
            @Query("id") int id);

    /**
     * Form POST with pay way, item id and an action string. The two ints are always sent, and a
     * null action is left out of the form. The reply is an orderNumBean, the same type returned by
     * subscribeTopic and vip.
     */
    @FormUrlEncoded
    @POST("/api/order/buy2")
    LiveData<Resource<Response<orderNumBean>>> buy(
            @Header("token") String token,
            @Field("pay_way") int pay_way,
            @Field("item_id") int item_id,
            @Field("action") String action
    );

    /**
     * Four form fields go out alongside the token. pay_way, order_id and order_source are ints and
     * always present, and from is dropped when null. The reply is read as a wxPayBean.
     */
    @FormUrlEncoded
    @POST("/api/payment/prepay")
    LiveData<Resource<Response<wxPayBean>>> prepay(
            @Header("token") String token,
            @Field("pay_way") int pay_way,
            @Field("order_id") int order_id,
            @Field("from") String from,
            @Field("order_source") int order_source

    );

    //获取促销价
    @GET("/api/goods/getGoodsDealPrice")
    LiveData<Resource<Response<GoodsDetailBean>>> getGoodsDealPrice(
            @Header("token") String token,
            @Query("id") int id);

    //    完善资料内容
    @FormUrlEncoded
    @POST("/api/user/setBirthday")
    LiveData<Resource<Response<UserBirthdayItem>>> setBirthday(
            @Header("token") String token,
            @Field("birthday") String birthday);

    /**
     * operand and id are both required ints in the query. Together they select which review report
     * comes back as a ReportItem.
     */
    @GET("/api/review_log/getReport")
    LiveData<Resource<Response<ReportItem>>> getReviewReport(
            @Header("token") String token,
            @Query("operand") int operand,
            @Query("id") int id);

    //设置地区
    @FormUrlEncoded
    @POST("/api/user/setArea")
    LiveData<Resource<Response<UserAreaItem>>> setArea(
            @Header("token") String token,
            @Field("area") String area);

    //更改性别
    @FormUrlEncoded
    @POST("/api/user/setGender")
    LiveData<Resource<Response<UserGenderItem>>> setGender(
            @Header("token") String token,
            @Field("tag_gender") int tag_gender);


    //    用户详情
    @GET("/api/user/getUserProfile")
    LiveData<Resource<Response<UserProfileItem>>> getUserProfile(@Header("token") String token);


    //    个人信息
    @GET("/api/user/center")
    LiveData<Resource<Response<UserBeanItem>>> getUser(@Header("token") String token);

    /**
     * Adds a linkman_id query to the same UserBeanItem reply shape used by getUser. The id is a
     * primitive int, so it is always sent.
     */
    @GET("/api/user/center2")
    LiveData<Resource<Response<UserBeanItem>>> getUser2(@Header("token") String token,
                                                   @Query("linkman_id") int id);

    //    更改昵称
    @FormUrlEncoded
    @POST("/api/user/setNickname")
    LiveData<Resource<Response<UserNicknameItem>>> setNickname(
            @Header("token") String token,
            @Field("nickname") String nickname
    );

    //更改学校
    @FormUrlEncoded
    @POST("/api/user/setSchool")
    LiveData<Resource<Response<UserSchoolItem>>> setSchool(
            @Header("token") String token,
            @Field("school") String school
    );

    //更改个人简介
    @FormUrlEncoded
    @POST("/api/user/setSelfIntro")
    LiveData<Resource<Response<UserSelfIntroItem>>> setSelfIntro(
            @Header("token") String token,
            @Field("self_intro") String self_intro
    );

    //    更改手机号
    @FormUrlEncoded
    @POST("/api/user/changeMobile")
    LiveData<Resource<Response<UserMobileItem>>> changeMobile(
            @Header("token") String token,
            @Field("mobile") String mobile
    );

    //    首页图
    @GET("/api/index/appIndex")
    LiveData<Resource<Response<HomeBgBean>>> appIndex();

    //appBanner
    @GET("/api/index/getBannerList")
    LiveData<Resource<Response<BannerBean>>> getBannerOfHomePageBranding(
            @Query("banner_name") String banner_name);


    // 新增带图片的文案
    @Multipart
    @POST("/api/copywriting/addCopywritingWithImages")
    LiveData<Resource<Response<CopywritingItem>>> addCopywritingWithImages(
            @Header("token") String token,
            @Query("content") String content,
            @Query("cate_ids") String cate_ids,
            @PartMap Map<String, RequestBody> params);

    /**
     * A GET to whatever URL the caller passes, with no headers or query added. The JSON reply is
     * mapped to VideoLink.
     */
    @GET
    LiveData<Resource<Response<VideoLink>>> getLinkVideos(@Url String url);

    /**
     * Same request as getLinkVideos, but the reply is parsed into getVideoLink instead of
     * VideoLink.
     */
    @GET
    LiveData<Resource<Response<getVideoLink>>> getMoreLinkVideos(@Url String url);

    /**
     * Identical signature and reply type to getMoreLinkVideos. Only the method name separates
     * them, so both send the same GET for the same URL.
     */
    @GET
    LiveData<Resource<Response<getVideoLink>>> getMoreLinkVideos2(@Url String url);


    /**
     * exception_id is a primitive int, so it always appears in the query. The reply is the user's
     * own header-background list in a UserHeaderBgMineBean.
     */
    @GET("/api/user/getMineHeaderBgList")
    LiveData<Resource<Response<UserHeaderBgMineBean>>> getMineHeaderBgList(
            @Header("token") String token,
            @Query("exception_id") int exception_id
    );

    /**
     * Takes no token and no parameters. The navigation control data comes back as a Navcontrol.
     */
    @GET("/api/index/getNavcontrol")
    LiveData<Resource<Response<Navcontrol>>> getNavcontrol();

    //服务器信息管理
    @GET("/api/index/getServiceConfig")
    LiveData<Resource<Response<LinkBean>>> getServiceConfig();

    //   获取tip
    @GET("/api/index/getInfo")
    LiveData<Resource<Response<CommonInfoBean>>> getInfo(
            @Header("token") String token,
            @Query("type") String type
    );

    /**
     * Same arguments and CommonInfoBean reply as getInfo, under a different path. A null type is
     * left out of the query.
     */
    @GET("/api/index/getWebview")
    LiveData<Resource<Response<CommonInfoBean>>> getWebview(
            @Header("token") String token,
            @Query("type") String type
    );

    //   关注接口
    @GET("/api/linkman/followMe")
    LiveData<Resource<Response<Boolean>>> followLinkman(
            @Header("token") String token,
            @Query("linkman_id") int linkman_id,
            @Query("type") int type
    );

    //更换头像
    @Multipart
    @POST("/api/user/changeAvatar")
    LiveData<Resource<Response<UserAvatarItem>>> changeAvatar(
            @Header("token") String token,
            @Part MultipartBody.Part file
    );

    //更换头部背景
    @Multipart
    @POST("/api/user/changeHeaderBg")
    LiveData<Resource<Response<UserHeaderBgItem>>> changeHeaderBg(
            @Header("token") String token,
            @Part MultipartBody.Part file
    );

    //更换app提供的背景
    @FormUrlEncoded
    @POST("/api/user/updateHeaderBg")
    LiveData<Resource<Response<UserHeaderBgItem>>> updateUserHeaderBg(
            @Header("token") String token,
            @Field("id") int id
    );

    //更换app提供的头像
    @FormUrlEncoded
    @POST("/api/user/updateAvatar")
    LiveData<Resource<Response<UserAvatarItem>>> updateUserAvatar(
            @Header("token") String token,
            @Field("id") int id
    );

    //删除我的背景
    @FormUrlEncoded
    @POST("/api/user/delMineHeaderBg")
    LiveData<Resource<Response<UserMineHeaderBgItem>>> delMineHeaderBg(
            @Header("token") String token,
            @Field("id") int id

    );

    /**
     * Returns a Boolean for the given linkman_id. The id is a primitive int, so it is always sent.
     */
    @GET("/api/linkman/isFellow")
    LiveData<Resource<Response<Boolean>>> isFellow(
            @Header("token") String token,
            @Query("linkman_id") int linkman_id
    );


    //免费次数
    @FormUrlEncoded
    @POST("/api/user/freeTimes")
    LiveData<Resource<Response<TimesBean>>> freeTimes(@Header("token") String token,
                                                 @Field("action") String action,
                                                 @Field("times") int times

    );

    /**
     * The Java parameter orderid is sent as the form field "type", and id is sent as "id". The
     * String fields cates, content and contact are each left out of the form when null.
     */
    @FormUrlEncoded
    @POST("/api/index/setFeedback")
    LiveData<Resource<Response<UserBeanItem>>> setFeedback(@Header("token") String token,
                                                      @Field("type") int orderid,
                                                      @Field("id") int id,
                                                      @Field("cates") String cates,
                                                      @Field("content") String content,
                                                      @Field("contact") String contact

    );

    /**
     * client is passed as a String query value, and null leaves it out. No token header is sent on
     * this call.
     */
    @GET("/api/index/share")
    LiveData<Resource<Response<shareBean>>> share(@Query("client") String client);


    //开始任务
    @POST
    LiveData<Resource<Response<CreateBean>>> AasrCreate(@Url String url,
                                                     @Body JsonObject body);


    //查询任务
    @POST
    LiveData<Resource<Response<QueryBean_oss>>> AasrQuery(  @Url String url,
                                                         @Body JsonObject body);



    //删除任务
    @POST
    LiveData<Resource<Response<String>>> AasrDeldet(  @Url String url,
                                                         @Body JsonObject body);

    //任务列表
    @POST
    LiveData<Resource<Response<ListPageBean>>> AasrListPage(  @Url String url,
                                               @Body JsonObject body);


    //删除文件
    @POST
    LiveData<Resource<Response<String>>> FileDeldet( @Url String url);

    //oss仓库信息
    @GET()
    LiveData<Resource<Response<OssConfigInfo>>> getOssToken(@Url String url);


    /**
     * The price comes back as a boxed Float inside the Response envelope. topic_id is always sent.
     */
    @GET("/api/topic_order/pricing")
    LiveData<Resource<Response<Float>>> getTopicSubscrpPrice(@Header("token") String token,
                                                        @Query("topic_id") int topic_id  );

    /**
     * Form POST with pay way and topic id. It returns the same orderNumBean type as buy and vip,
     * so existing order-number handling can read the reply.
     */
    @FormUrlEncoded
    @POST("/api/topic_order/subscribe")
    LiveData<Resource<Response<orderNumBean>>> subscribeTopic(
            @Header("token") String token,
            @Field("pay_way") int pay_way,
            @Field("topic_id") int topic_id
    );

    /**
     * Returns a Boolean subscription state for one topic_id. The token is read from the header.
     */
    @GET("/api/topic_order/subscriptionInfo")
    LiveData<Resource<Response<Boolean>>> subscriptionInfo(@Header("token") String token,
                                                      @Query("topic_id") int topic_id);

    /**
     * Needs only the token. The names come back as a plain list of strings, not as topic beans.
     */
    @GET("/api/topic_order/getMineBoughtTopicNames")
    LiveData<Resource<Response<List<String>>>> getMineBoughtTopicNames(@Header("token") String token);


    /**
     * Deletion here uses GET with the id in the query string, not a form POST. The result is a
     * Boolean.
     */
    @GET("/api/topic_order/del")
    LiveData<Resource<Response<Boolean>>> delTopicOrder(@Header("token") String token,
                                                   @Query("id") int id);

    //话题内文案列表
    @GET("/api/copywriting/getCopywritingListInTopic")
    LiveData<Resource<Response<CopywritingBean>>> getCopywritingListInTopic(@Header("token") String token,
                                                                       @Query("topic_id") int topic_id,
                                                                       @Query("type") int type,
                                                                       @Query("page_no") int page_no,
                                                                       @Query("page_size") int page_size

    );


    /**
     * Multipart request: file_id goes in the URL query and the file goes in the body as a part.
     * MultipartBody refuses to build with no parts, so passing a null file makes the call fail
     * while the request is being built.
     */
    @Multipart
    @POST("/api/user/uploadProfileThumbnail")
    LiveData<Resource<Response<UserAvatarItem>>> uploadUserProfileThumbnail(
            @Header("token") String token,
            @Query("file_id") int file_id,
            @Part MultipartBody.Part file
    );

    //文案一级分类列表
    @GET("/api/copywriting_category/toplist")
    LiveData<Resource<Response<List<CopywritingCategoryBean>>>> getCopywritingTopCategoryList();

    /**
     * Takes a category id (cid) and no token. Returns the matching articles as a list of
     * ArticleBean.
     */
    @GET("/api/article/list")
    LiveData<Resource<Response<List<ArticleBean>>>> getArticleList(@Query("cid") int cid);

    /**
     * Returns one ArticleBean by id, with no token header sent.
     */
    @GET("/api/article/info")
    LiveData<Resource<Response<ArticleBean>>> getArticleInfo(
            @Query("id") int id
    );

    /**
     * type and keyword narrow the records, and page_no and page_size page them. A null keyword is
     * dropped from the query, while the ints are always present.
     */
    @GET("/api/search_record/getSearchRecordList")
    LiveData<Resource<Response<SearchRecordsBean>>> getSearchRecordList(@Header("token") String token,
                                                                   @Query("type") int type,
                                                                   @Query("keyword") String keyword,
                                                                   @Query("page_no") int page_no,
                                                                   @Query("page_size") int page_size

    );


    /**
     * Same type-plus-paging shape as the search record list, but with no keyword. The reply is a
     * CopywritingTopicBean.
     */
    @GET("/api/search_record/getSearchRelatedTopics")
    LiveData<Resource<Response<CopywritingTopicBean>>> getSearchRelatedTopics(@Header("token") String token,
                                                                         @Query("type") int type,
                                                                         @Query("page_no") int page_no,
                                                                         @Query("page_size") int page_size

    );

    /**
     * Returns the fan count for the given linkman_id as a boxed Integer.
     */
    @GET("/api/linkman/fansNum")
    LiveData<Resource<Response<Integer>>> getFansNum (@Header("token") String token,
                                                 @Query("linkman_id") int linkman_id);


    /**
     * Like getFansNum, but with no linkman_id. The count is keyed only by the token header.
     */
    @GET("/api/linkman/myFansNum")
    LiveData<Resource<Response<Integer>>> getMyFansNum (@Header("token") String token);

    /// 问候语相关接口：appGreetingCopywriting
    //获取问候语广告词
    @GET("/api/greeting_copywriting/getGreetingCopywritingList")
    LiveData<Resource<Response<GreetingCopywritingBean>>> getGreetingCopywritingList (@Header("token") String token,
                                                                                 @Query("cate_name") String cate_name,
                                                                                 @Query("page_no") int page_no,
                                                                                 @Query("page_size") int page_size);

    //获取问候语模版列表
    @GET("/api/greeting_template/getGreetingTemplateList")
    LiveData<Resource<Response<GreetingTemplateBean>>> getGreetingTemplateList (@Header("token") String token,
                                                                           @Query("cate_id") int cate_id,
                                                                           @Query("type") int type,
                                                                           @Query("page_no") int page_no,
                                                                           @Query("page_size") int page_size);

    //获取问候语样例列表
    @GET("/api/greeting_template/getGreetingSampleList")
    LiveData<Resource<Response<GreetingTemplateBean>>> getGreetingSampleList  (@Header("token") String token,
                                                                          @Query("page_no") int page_no,
                                                                          @Query("page_size") int page_size);

    //上传问候语模版
    @Multipart
    @POST("/api/greeting_template/addGreetingTemplate")
    LiveData<Resource<Response<GreetingTemplateItem>>> uploadGreetingTemplate (@Header("token") String token,
                                                                          @Query("cate_name") String cate_name,
                                                                          @Query("tpl_key") int tpl_key,
                                                                          @Query("type") int type,
                                                                          @Query("bg_uri") String bg_uri,
                                                                          @Query("image_uri") String image_uri,
                                                                          @Query("content") String content,
                                                                          @Part MultipartBody.Part file);

    /**
     * Sends only a template id in the query plus the file part, while uploadGreetingTemplate above
     * sends every template field as a query value. As with other multipart calls, a null file
     * leaves no parts and the request cannot be built.
     */
    @Multipart
    @POST("/api/greeting_template/addGreetingTemplate2")
    LiveData<Resource<Response<GreetingTemplateItem>>> uploadGreetingTemplate2(@Header("token") String token,
                                                                          @Query("tpl_id") int tpl_id,
                                                                          @Part MultipartBody.Part file);

    //获取问候语模版分类列表
    @GET("/api/greeting_category/greetingCatelist")
    LiveData<Resource<Response<List<GreetingCateItemBean>>>> getGreetingCatelist();

    /**
     * Needs only the token header. The code data comes back as a BdCodeBean.
     */
    @GET("/api/copywriting/bdCodeOfGreeting")
    LiveData<Resource<Response<BdCodeBean>>> getBdCodeOfGreeting(@Header("token")String token);

    /**
     * Paged school list filtered by keyword, which is dropped from the query when null.
     */
    @GET("/api/school/getSchoolList")
    LiveData<Resource<Response<SchoolBean>>> getSchoolList(
            @Header("token")String token,
            @Query("keyword") String keyword,
            @Query("page_no") int page_no,
            @Query("page_size") int page_size
    );

    /**
     * Same parameters and SchoolBean reply as getSchoolList, with a different path.
     */
    @GET("/api/school/getSchoolSearchList")
    LiveData<Resource<Response<SchoolBean>>> getSchoolSearchList(
            @Header("token")String token,
            @Query("keyword") String keyword,
            @Query("page_no") int page_no,
            @Query("page_size") int page_size
    );

    /**
     * Takes no token and no parameters. The version data comes back as an UpDataBean.
     */
    @GET("/api/index/getVersion")
    LiveData<Resource<Response<UpDataBean>>> getVersion();

    /**
     * Uploads one image part for an existing copywriting_id, which travels in the query. A null
     * part leaves the multipart body empty, so the request fails while it is being built.
     */
    @Multipart
    @POST("/api/copywriting/uploadCopywritingImage")
    LiveData<Resource<Response<CopywritingItem>>> uploadCopywritingImage(@Header("token") String token,
                                                                    @Query("copywriting_id") int copywriting_id,
                                                                    @Part MultipartBody.Part file);

    /**
     * The file id and the thumbnail width and height are all ints sent in the query. The image
     * itself is the single multipart part.
     */
    @Multipart
    @POST("/api/copywriting/uploadCopywritingThumbnail")
    LiveData<Resource<Response<CopywritingItem>>> uploadCopywritingThumbnail(@Header("token") String token,
                                                                        @Query("file_id") int file_id,
                                                                        @Query("thumbnailWidth") int thumbnailWidth,
                                                                        @Query("thumbnailHeight") int thumbnailHeight,
                                                                        @Part MultipartBody.Part file);

    /**
     * The Java parameter copywriting_id is sent under the query name "id". The reply is an
     * ImagesBean holding images and thumbnails together.
     */
    @GET("/api/copywriting/getImagesAndThumbnails")
    LiveData<Resource<Response<ImagesBean>>> getCopywritingImagesAndThumbnails(@Header("token")String token,
                                                                          @Query("id") int copywriting_id);

    /**
     * Same "id" query mapping as the call above, but the reply is only a list of strings.
     */
    @GET("/api/copywriting/getImages") //id为copywriting_id即文案id
    LiveData<Resource<Response<List<String>>>> getCopywritingImages(@Header("token")String token,
                                                               @Query("id") int copywriting_id);

    @FormUrlEncoded
    @POST("/api/copywriting/updateCopywritingImages") //id为copywriting_id即文案id
    LiveData<Resource<Response<CopywritingItem>>> updateCopywritingImages(@Header("token") String token,
                                                                     @Field("copywriting_id") int copywriting_id);

    /**
     * Single CopywritingItem by id, again sending copywriting_id under the name "id".
     */
    @GET("/api/copywriting/getCopywritingDetail") //id为copywriting_id即文案id
    LiveData<Resource<Response<CopywritingItem>>> getCopywritingDetail(@Header("token")String token,
                                                                  @Query("id") int copywriting_id);

    /**
     * linkman_id and type choose whose entries come back and which kind. All four query values are
     * ints, so each is always sent.
     */
    @GET("/api/copywriting/getCopywritingListOfMine")
    LiveData<Resource<Response<CopywritingBean>>> getCopywritingListOfMine(@Header("token")String token,
                                                                      @Query("linkman_id") int linkman_id,
                                                                      @Query("type") int type,
                                                                      @Query("page_no") int page_no,
                                                                      @Query("page_size") int page_size

    );

    /**
     * Paged list keyed only by the token, with no linkman_id. The reply shares the CopywritingBean
     * shape used by the other copywriting lists.
     */
    @GET("/api/copywriting/getCopywritingListOfMineConcern")
    LiveData<Resource<Response<CopywritingBean>>> getCopywritingListOfMineConcern(@Header("token")String token,
                                                                             @Query("page_no") int page_no,
                                                                             @Query("page_size") int page_size

    );

    /**
     * Needs only the token header and returns one UserAvatarDetailsItem.
     */
    @GET("/api/user/getAvatarDetails")
    LiveData<Resource<Response<UserAvatarDetailsItem>>> getAvatarDetails(@Header("token")String token);

    /**
     * The count comes back as a boxed Integer, keyed only by the token header.
     */
    @GET("/api/user_profile/changeCountOfNicknameThisMonth")
    LiveData<Resource<Response<Integer>>> getChangeCountOfNicknameThisMonth(@Header("token")String token);

    /**
     * Same shape as the nickname counter above, with a different path.
     */
    @GET("/api/user_profile/changeCountOfSelfIntroThisMonth")
    LiveData<Resource<Response<Integer>>> getChangeCountOfSelfIntroThisMonth(@Header("token")String token);


    /**
     * Although the method is named for a header profile, the reply type is a boxed Integer for the
     * given topic_id.
     */
    @GET("/api/copywriting_topic/getHeaderProfile")
    LiveData<Resource<Response<Integer>>> getTopicHeaderProfile(@Header("token")String token,
                                                           @Query("topic_id") int topic_id);

    /**
     * topic_id is sent in the query and the image as the single part. The reply is the topic as a
     * CopywritingTopicItem.
     */
    @Multipart
    @POST("/api/copywriting_topic/updateTopicBg")
    LiveData<Resource<Response<CopywritingTopicItem>>> updateCopywritingTopicBg(@Header("token") String token,
                                                                           @Query("topic_id") int topic_id,
                                                                           @Part MultipartBody.Part file);

    /**
     * Same multipart shape as the topic background upload, with file_id in place of topic_id.
     */
    @Multipart
    @POST("/api/copywriting_topic/uploadTopicThumbnail")
    LiveData<Resource<Response<CopywritingTopicItem>>> uploadTopicThumbnail(@Header("token") String token,
                                                                       @Query("file_id") int file_id,
                                                                       @Part MultipartBody.Part file);

    /// 新增文案
    @FormUrlEncoded
    @POST("/api/copywriting/add")
    LiveData<Resource<Response<CopywritingItem>>> addCopywriting(@Header("token") String token,
                                                            @Field("content") String content,
                                                            @Field("topic_ids") String topic_ids,
                                                            @Field("at_ids") String at_ids,
                                                            @Field("cate_ids") String cate_ids);

    /// 根据标签名新增标签
    @FormUrlEncoded
    @POST("/api/copywriting_topic/addTopic")
    LiveData<Resource<Response<CopywritingTopicItem>>> addCopywritingTopic(@Header("token") String token,
                                                                          @Field("name") String name );

    /**
     * The topic name travels in the query string, not in the multipart body, so it is URL-encoded.
     * The file is the only body part.
     */
    @Multipart
    @POST("/api/copywriting_topic/addTopicWithHeader")
    LiveData<Resource<Response<CopywritingTopicItem>>> addCopywritingTopicWithHeader(@Header("token") String token,
                                                                                @Query("name") String name,
                                                                                @Part MultipartBody.Part file
    );

    /// 删除我的标签
    @GET("/api/copywriting_topic/del")
    LiveData<Resource<Response<Boolean>>> deleteMineTopic(@Header("token") String token,
                                                     @Query("topic_id") int topic_id);

    /**
     * Overload that sends an int as "name". Java picks this one for an int argument, and it
     * produces the same query text as the String overload for the same digits.
     */
    @GET("/api/copywriting_topic/getCopywritingTopicByName")
    LiveData<Resource<Response<CopywritingTopicItem>>> getCopywritingTopicByName(@Header("token") String token,
                                                                            @Query("name") int name);

    /**
     * String overload on the same path. A null name is left out of the query, so the request then
     * carries no name at all.
     */
    @GET("/api/copywriting_topic/getCopywritingTopicByName")
    LiveData<Resource<Response<CopywritingTopicItem>>> getCopywritingTopicByName(@Header("token") String token,
                                                                            @Query("name") String name);

    /// 记录标签的发布或者删除操作
    @GET("/api/copywriting_topic/recordCopywritingTopicOper")
    LiveData<Resource<Response<CopywritingTopicOper>>> recordCopywritingTopicOper(@Header("token") String token,
                                                                             @Query("topic_id") int topic_id,
                                                                             @Query("type") int type);

    /// 文案点赞操作
    @GET("/api/copywriting/payCopywritingOper")
    LiveData<Resource<Response<CopywritingOperBean>>> payCopywritingOper(@Header("token") String token,
                                                                    @Query("copywriting_id") int copywriting_id,
                                                                    @Query("author_id") int author_id,
                                                                    @Query("oper_type") int oper_type,
                                                                    @Query("tip") String tip);

    /// 带图片地址的文案点赞操作
    @GET("/api/copywriting/payCopywritingOper")
    LiveData<Resource<Response<CopywritingOperBean>>> payCopywritingOper(@Header("token") String token,
                                                                    @Query("copywriting_id") int copywriting_id,
                                                                    @Query("image_url") String image_url,
                                                                    @Query("author_id") int author_id,
                                                                    @Query("oper_type") int oper_type,
                                                                    @Query("tip") String tip);
    /// 取消文案点赞或点踩操作
    @GET("/api/copywriting/removeCopywritingOper")
    LiveData<Resource<Response<CopywritingOperBean>>> removeCopywritingOper(@Header("token") String token,
                                                                       @Query("copywriting_id") int copywriting_id,
                                                                       @Query("author_id") int author_id,
                                                                       @Query("oper_type") int oper_type);

    /// 获取文案点赞点踩操作记录
    @GET("/api/copywriting/CopywritingOperRecord")
    LiveData<Resource<Response<CopywritingOperRecord>>> CopywritingOperRecord(@Header("token") String token,
                                                                         @Query("copywriting_id") int copywriting_id);







    /**
     * Token-keyed paged list of topics, returned as a CopywritingTopicBean.
     */
    @GET("/api/copywriting_topic/getMineBought")
    LiveData<Resource<Response<CopywritingTopicBean>>> getCopywritingTopicsOfMineBought(@Header("token") String token,
                                                                                   @Query("page_no") int page_no,
                                                                                   @Query("page_size") int page_size);

    /**
     * Adds linkman_id to the paging pair. All three ints are always sent.
     */
    @GET("/api/copywriting_topic/getCopywritingTopicsOfMine")
    LiveData<Resource<Response<CopywritingTopicBean>>> getCopywritingTopicsOfMine(@Header("token") String token,
                                                                             @Query("linkman_id") int linkman_id,
                                                                             @Query("page_no") int page_no,
                                                                             @Query("page_size") int page_size);

    /**
     * Same reply type and paging as the two topic lists above, keyed only by the token.
     */
    @GET("/api/copywriting_topic/getCopywritingTopicsOfMineConcern")
    LiveData<Resource<Response<CopywritingTopicBean>>> getCopywritingTopicsOfMineConcern(@Header("token") String token,
                                                                                    @Query("page_no") int page_no,
                                                                                    @Query("page_size") int page_size);

    /**
     * status and keyword filter the topic search. keyword is dropped when null, and status is
     * always sent as an int.
     */
    @GET("/api/copywriting_topic/getCopyritingTopicSearchList")
    LiveData<Resource<Response<CopywritingTopicBean>>> getCopyritingTopicSearchList(@Header("token") String token,
                                                                               @Query("status") int status,
                                                                               @Query("keyword") String keyword,
                                                                               @Query("page_no") int page_no,
                                                                               @Query("page_size") int page_size);

    /// 根据标签id获取标签
    @GET("/api/copywriting_topic/getCopywritingTopic")
    LiveData<Resource<Response<CopywritingTopicItem>>> getCopywritingTopic(@Header("token") String token,
                                                                      @Query("topic_id") int topic_id);

    /**
     * Paged topic list filtered by cate_id, with every query value a primitive int.
     */
    @GET("/api/copywriting_topic/getCopywritingTopicList")
    LiveData<Resource<Response<CopywritingTopicBean>>> getCopywritingTopicList(@Header("token") String token,
                                                                          @Query("cate_id") int cate_id,
                                                                          @Query("page_no") int page_no,
                                                                          @Query("page_size") int page_size);


    /**
     * isSuccessful is a boxed Boolean, so null omits it and only extractNum is sent. The reply is
     * the user record as a UserBeanItem.
     */
    @GET("/api/user/incStaticsRecord")
    LiveData<Resource<Response<UserBeanItem>>> incExtractRecord(@Header("token") String token,
                                                           @Query("isSuccessful")Boolean isSuccessful,
                                                           @Query("extractNum")int extractNum);

    /**
     * level is added to the usual paging pair. The reply is a CopywritingTopicBean.
     */
    @GET("/api/copywriting_topic/getRecoList")
    LiveData<Resource<Response<CopywritingTopicBean>>> getCopywritingTopicRecoList(@Header("token") String token,
                                                                              @Query("level") int level,
                                                                              @Query("page_no") int page_no,
                                                                              @Query("page_size") int page_size
    );

    /**
     * Needs only the token header and returns one UserHeaderBgItem.
     */
    @GET("/api/user/getHeaderBg")
    LiveData<Resource<Response<UserHeaderBgItem>>> getHeaderBg(@Header("token") String token);


    /**
     * Takes no token and no parameters. The app configuration comes back as an AppConfigBean.
     */
    @GET("/api/index/getAppConfig")
    LiveData<Resource<Response<AppConfigBean>>> getAppConfig();

    /**
     * exception_id and group_type are sent with the paging pair, and all four are primitive ints,
     * so each is always present.
     */
    @GET("/api/user/getSectionAvatarList")
    LiveData<Resource<Response<SectionUserAvatarBean>>> getSectionAvatarList(@Header("token") String token,
                                                                        @Query("exception_id") int exception_id,
                                                                        @Query("group_type") int group_type,
                                                                        @Query("page_no") int page_no,
                                                                        @Query("page_size") int page_size);


    /**
     * Same four query values as the avatar section list, returned as a SectionUserHeaderBgBean.
     */
    @GET("/api/user/getSectionHeaderBgList")
    LiveData<Resource<Response<SectionUserHeaderBgBean>>> getSectionHeaderBgList(@Header("token") String token,
                                                                            @Query("exception_id") int exception_id,
                                                                            @Query("group_type") int group_type,
                                                                            @Query("page_no") int page_no,
                                                                            @Query("page_size") int page_size);

    /**
     * Only exception_id is sent, with no paging. The reply is a UserHeaderBgAppBean.
     */
    @GET("/api/user/getAppHeaderBgList")
    LiveData<Resource<Response<UserHeaderBgAppBean>>> getAppHeaderBgList(@Header("token") String token,
                                                                    @Query("exception_id") int exception_id
                                                                    );

    /**
     * Form POST with pay way and item id. It returns an orderNumBean, as buy and subscribeTopic
     * do.
     */
    @FormUrlEncoded
    @POST("/api/user_level/vip")
    LiveData<Resource<Response<orderNumBean>>> vip(@Header("token") String token,
                                              @Field("pay_way") int pay_way,
                                              @Field("item_id") int item_id

    );


    /**
     * Returns one linkman in the same UserBeanItem shape as the user center calls.
     */
    @GET("/api/linkman/linkman")
    LiveData<Resource<Response<UserBeanItem>>> getLinkman(
            @Header("token") String token,
            @Query("linkman_id") int linkman_id

    );


    /**
     * Needs only the token header. Returns the recommended goods as a list of GoodBeanItem.
     */
    @GET("/api/goods/getRecommendList")
    LiveData<Resource<Response<List<GoodBeanItem>>>> getRecommendList(
            @Header("token") String token
    );

    /**
     * The Java parameter id is sent as the query name "gid". The reply is the item's
     * GoodsDetailBean.
     */
    @GET("/api/goods/paythumb")
    LiveData<Resource<Response<GoodsDetailBean>>> payThumb(
            @Header("token") String token,

            @Query("gid") int id
    );

    /**
     * Counterpart of payThumb: same "gid" mapping and the same GoodsDetailBean reply, on a
     * different path.
     */
    @GET("/api/goods/rmThumb")
    LiveData<Resource<Response<GoodsDetailBean>>> rmThumb(
            @Header("token") String token,

            @Query("gid") int id
    );

    /**
     * Same "gid" query as the two calls above, but the reply is a ThumbRecordBean rather than
     * goods detail.
     */
    @GET("/api/goods/isThumb")
    LiveData<Resource<Response<ThumbRecordBean>>> isThumb(
            @Header("token") String token,

            @Query("gid") int id
    );

    /**
     * The Java parameter comboId is sent as "combo_id", together with type. Both are ints and
     * always present.
     */
    @GET("/api/user_level/getPrivilegesList")
    LiveData<Resource<Response<VipPrivilegeBean>>> getPrivilegesList(
            @Header("token") String token,
            @Query("type") int type,
            @Query("combo_id") int comboId
    );


    /**
     * Returns the VIP combos for one type as a list of VipComboItem.
     */
    @GET("/api/user_level/getComboList")
    LiveData<Resource<Response<List<VipComboItem>>>> getComboList(
            @Header("token") String token,
            @Query("type") int type
    );


    /**
     * Single VipComboItem for the given combo_id.
     */
    @GET("/api/user_level/getCombo")
    LiveData<Resource<Response<VipComboItem>>> getCombo(
            @Header("token") String token,
            @Query("combo_id") int comboId
    );


    /**
     * Needs only the token header. Returns a list of payVipBeanItem.
     */
    @GET("/api/user_level/lists")
    LiveData<Resource<Response<List<payVipBeanItem>>>> lists(
            @Header("token") String token
    );

    /**
     * A POST with neither a body parameter nor fields. Retrofit sends an empty request body, and
     * the token header is the only input.
     */
    @POST("/api/user/delSet")
    LiveData<Resource<Response<UserBeanItem>>> delSet(
            @Header("token") String token
    );


    @GET
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    LiveData<Resource<Response<TokenBean>>> getToken(@Url String url,
                                                  @HeaderMap Map<String, String> headers,
                                                  @Query("url") String search,
                                                  @Query("type") String type

    );

    /**
     * Same request shape and TokenBean reply as getToken, with nothing in the annotations or
     * parameters that differs. Only the method name separates them.
     */
    @GET
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    LiveData<Resource<Response<TokenBean>>> getTokenPDF(@Url String url,
                                                     @HeaderMap Map<String, String> headers,
                                                     @Query("url") String search,
                                                     @Query("type") String type

    );

    /**
     * Here the value is sent as a "token" query parameter in the URL, not as the "token" header
     * the other calls use. It goes to the caller-supplied address.
     */
    @GET
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    LiveData<Resource<Response<TokenBean>>> getQuery(@Url String url,
                                                  @Query("token") String search
                                                  );

    /**
     * Returns the AgreementBean for the given type, with the token sent in the header.
     */
    @GET("/api/agreement/agreement")
    LiveData<Resource<Response<AgreementBean>>> getAgreement(
            @Header("token") String token,
            @Query("type") int type
    );

    /**
     * The Java parameter id is sent as "agreement_id" alongside type. The call is a GET, and the
     * reply is an AgreementBean.
     */
    @GET("/api/agreement_sign/signAgreement")
    LiveData<Resource<Response<AgreementBean>>> signAgreement(
            @Header("token") String token,
               @Query("type") int type,
            @Query("agreement_id") int id
    );

}
