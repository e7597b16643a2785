/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit turns each abstract method
 * into a request: the HTTP method and relative path come from @GET or @POST, headers come from
 * @Header parameters, and the URL query string is built from @Query parameters in declaration
 * order. Every method returns an unexecuted Call, so nothing goes over the network until the
 * caller runs execute or enqueue, and each Call can run only once unless cloned. Even POST methods
 * send their fields as query parameters rather than a form body; only the @Multipart methods put
 * data in the body. Response bodies become the typed beans through whatever converter the Retrofit
 * instance was built with.
 */
package com.ralnevel.jianzhubaba.data;

import com.example.circle.CircleListData;
import com.ralnevel.jianzhubaba.bean.AuthShareBean;
import com.ralnevel.jianzhubaba.bean.CommentInfoBean;
import com.ralnevel.jianzhubaba.bean.HireInfoBean;
import com.ralnevel.jianzhubaba.bean.HireListBean;
import com.ralnevel.jianzhubaba.bean.LinkQrcodeBean;
import com.ralnevel.jianzhubaba.bean.ServiceBannerBean;
import com.ralnevel.jianzhubaba.bean.ServiceHotBean;
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;
import com.ralnevel.jianzhubaba.fragment.Price;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.AddClrcleInfo;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleUserinfo;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.Creation;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.IMGUData;
import com.ralnevel.jianzhubaba.fragment.issue.DingYueAddedData;
import com.ralnevel.jianzhubaba.fragment.issue.DingYueTypeData;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.MimeCommentsData;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.MimeMasterStationData;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ1;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ2;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ3;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsZ1;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsZ2;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.QualificationHosting;
import com.ralnevel.jianzhubaba.fragment.mine.jobs.StateData;
import com.ralnevel.jianzhubaba.fragment.servicework.video.ContentList;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit.create builds a proxy for this interface, since no method has a body. Paths that begin
 * with a slash are resolved against the host root, while paths without one are resolved relative
 * to the base URL. A base URL with its own segment, such as one ending in /v1/, therefore keeps
 * that segment only for the paths without a leading slash, and both styles are mixed below.
 */
public interface HttpNetaddress {
    /**
     * Sends only the Version and From headers, with no X-Authorization. Retrofit omits a header
     * whose value is null, so passing null for either argument drops that header from the request
     * rather than sending an empty value.
     */
    @GET("api/service/get/service/hot")
    Call<ServiceHotBean> serviceHot(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Has the same header pair as serviceHot and no query, so the two header strings fully
     * determine the request. A repeated load needs a fresh Call or a clone of the earlier one,
     * because an executed Call cannot run again.
     */
    @GET("api/service/get/service/banner")
    Call<ServiceBannerBean> serviceBanner(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Category has no import and is resolved from this package. If the response does not fit it,
     * the mismatch surfaces as a conversion failure in the callback, not at compile time.
     */
    @GET("api/service/get/service/category")
    Call<Category> serviceCategory(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );


    /**
     * This is the first method that also takes the X-Authorization header. The three headers are
     * added in parameter order, and this interface adds no header of its own, so the caller
     * supplies every value.
     */
    @GET("api/common/index/navigation")
    Call<Navigation> myNavigation(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Shares the relative prefix api/common/index with myNavigation, myNotice and myCarousel, and
     * takes the same three header arguments with no query.
     */
    @GET("api/common/index/hot_server")
    Call<HotServer> myHotServer(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Because of the leading slash, this path resolves from the host root, unlike the relative
     * api/service/get paths used by serviceHot and serviceBanner. The two only land under the same
     * prefix when the base URL has no path of its own.
     */
    @GET("/api/service/get/sell/price")
    Call<Price> myPrice(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Takes three headers and no query, so every call with the same header values requests the
     * identical URL.
     */
    @GET("api/common/index/collect")
    Call<Notice> myNotice(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );


    /**
     * Declares no X-Authorization parameter, so this request goes out with only the Version and
     * From headers.
     */
    @GET("api/bulid/ring/typelist")
    Call<TypeList> myTypeList(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );


    /**
     * p_id goes into the query string. With p_id "3" the URL ends in /api/edu/build/list?p_id=3,
     * and a null p_id is dropped, leaving no query at all.
     */
    @GET("/api/edu/build/list")//建造圈首页
    Call<BuildingClassificationData> myBuildingClassificationData(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("p_id") String p_id);


    /**
     * The Java parameter named p_id is sent under the key c_id. For arguments "5" and "1" the
     * query is c_id=5&page=1.
     */
    @GET("/api/edu/content/list")//建造圈 证书名称
    Call<ContentList> myContentList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("c_id") String p_id,
            @Query("page") String page
    );

    /**
     * b_id is the only filter. Retrofit percent-encodes query values, so reserved characters in
     * b_id reach the server escaped instead of splitting the query.
     */
    @GET("/api/edu/evaluates/list")//建造圈 谁去考 证书名称
    Call<EvaluatesList> myEvaluatesList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("b_id") String b_id
    );

    /**
     * Looks up by c_id, the same key that myContentList fills from its p_id parameter.
     */
    @GET("/api/edu/evaluates/info")//建造圈 通过率 证书名称
    Call<EvaluatesInfo> myEvaluatesInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("c_id") String c_id
    );

    /**
     * c_id, content and score all travel in the URL query, and Retrofit sends an empty request
     * body for this POST. A long content text therefore makes the URL itself longer.
     */
    @POST("/api/edu/add/user_content")
    Call<UserContent> myUserContent(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("c_id") String c_id,
            @Query("content") String content,
            @Query("score") String score
    );

    /**
     * Pairs c_id and b_id, the keys that myEvaluatesInfo and myEvaluatesList read separately. c_id
     * comes first, and since both are Strings the compiler cannot catch a swapped pair.
     */
    @POST("/api/edu/add/evaluates")
    Call<AddEvaluates> myAddEvaluates(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("c_id") String c_id,
            @Query("b_id") String b_id
    );


    /**
     * 建造圈接口
     */

    @GET("api/bulid/ring/list")//建造圈首页
    Call<Channel> myChannel(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("cid") String cid,
            @Query("page") String page

    );


    /**
     * Takes seven query values in a fixed order. Any one passed as null is left out of the URL
     * rather than sent empty. For example, workers_circle_id "12", info "hi" and type "1" with the
     * rest null give the query workers_circle_id=12&info=hi&type=1.
     */
    @POST("api/bulid/ring/comment")//发表评论
    Call<PostAComment> myPostAComment(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("workers_circle_id") String workers_circle_id,
            @Query("release_id") String release_id,
            @Query("info") String info,
            @Query("type") String type,
            @Query("reply_id") String reply_id,
            @Query("login_type") String login_type,
            @Query("add_user_id") String add_user_id
    );


    /**
     * Uses the same content_id and type keys as myComment, which adds like_type and page. A null
     * type is omitted instead of being sent as an empty string.
     */
    @GET("api/bulid/ring/content/id")//详情接口
    Call<ChannelDetails> myChannelDetails(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("content_id") String content_id,
            @Query("type") String type
    );

    /**
     * page is a String sent verbatim, so the caller owns the paging arithmetic, for example
     * turning int 2 into "2". Retrofit does no range check, so "0" or "-1" reaches the server as
     * written.
     */
    @GET("api/bulid/ring/content/comcontent")//评论/回复 即赞踩等接口
    Call<Comment> myComment(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("content_id") String content_id,
            @Query("type") String type,
            @Query("like_type") String like_type,
            @Query("page") String page
    );

    /**
     * Unlike the neighbouring ring endpoints, this one takes no X-Authorization parameter. Its
     * request carries only the Version and From headers plus workers_circle_id, reply_id and page.
     */
    @GET("api/bulid/ring/content/reply")
    Call<Reply> myReply(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("workers_circle_id") String workers_circle_id,
            @Query("reply_id") String reply_id,
            @Query("page") String page
    );

    /**
     * Sends five query keys in the order login_type, type_id, type, like_type, reply_id. All are
     * Strings, so a positional mistake compiles cleanly and only shows up in the server's reply.
     */
    @POST("api/bulid/ring/give_like")
    Call<GiveLike> myGiveLike(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("type_id") String type_id,
            @Query("type") String type,
            @Query("like_type") String like_type,
            @Query("reply_id") String reply_id
    );

    /**
     * follow_id and follow_type are query values on a POST with an empty body. Calling it twice
     * sends two identical requests, and the server alone decides what the second one does.
     */
    @POST("api/bulid/fllow/addfllow")//关注接口
    Call<Addfllow> myAddfllow(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("follow_id") String follow_id,
            @Query("follow_type") String follow_type
    );

    /**
     * Ten identity and company fields are sent as URL query values on this POST. card_img is a
     * String, not a file part, so this call itself uploads no image data.
     */
    @POST("api/bulid/user_auth/askfor")
    Call<Authentication> myAuthentication(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("truename") String truename,
            @Query("id_card") String id_card,
            @Query("card_img") String card_img,
            @Query("company_name") String company_name,
            @Query("company_card") String company_card,
            @Query("phone") String phone,
            @Query("type") String type,
            @Query("info") String info,
            @Query("name") String name,
            @Query("login_type") String login_type
    );

    /**
     * Returns the same Channel type as myChannel, so both responses go through one converter
     * mapping. Only page is sent in the query.
     */
    @POST("api/bulid/fllow/collect")
    Call<Channel> myCollect(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("page") String page
    );

    /**
     * Each MultipartBody.Part in parts becomes one body part, in list order. Retrofit skips a null
     * list, and OkHttp will not build a multipart body with no parts, so an empty or null list
     * fails before anything is sent.
     */
    @Multipart
    @POST("api/auth/upload/image")
    Call<ImageUpload> myImageUpload(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Part List<MultipartBody.Part> parts
    );

    /**
     * 注册登录接口
     */

    @POST("api/auth/login/pass")
    Call<Pass> myPass(
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("phone") String phone,
            @Query("password") String password,
            @Query("code") String code,
            @Query("registration_id") String registration_id
    );


    /**
     * phone is the only query value, and there is no X-Authorization parameter, so the request can
     * be built from the number and the two headers alone.
     */
    @GET("api/auth/register/phone/getphone")
    Call<GetPhone> myGetPhone(
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("phone") String phone
    );

    /**
     * Sends four query values in the order phone, sign, login_type, code_type. Each is passed
     * through as given, since nothing is derived inside this interface.
     */
    @POST("api/auth/register/phone/code")
    Call<Code> myGetCode(
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("phone") String phone,
            @Query("sign") String sign,
            @Query("login_type") String login_type,
            @Query("code_type") String code_type
    );


    /**
     * Here code comes before phone, the reverse of myGetCode's phone-first order. Swapping the two
     * arguments still compiles because both are Strings.
     */
    @POST("api/auth/register/judge/code")
    Call<VerifyCode> myVerifyCode(
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("code") String code,
            @Query("phone") String phone,
            @Query("login_type") String login_type
    );


    /**
     * Uses the same code-then-phone order as myVerifyCode, plus registration_id. A null
     * registration_id is simply left out of the query.
     */
    @POST("api/auth/register/user")
    Call<RUUser> myRUUser(
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("code") String code,
            @Query("phone") String phone,
            @Query("registration_id") String registration_id
    );


    /**
     * Unlike the other register endpoints, this one carries an X-Authorization header. code, phone
     * and password all go in the URL query of this POST.
     */
    @POST("api/auth/register/phone/actionpwd")
    Call<SetPassword> myActionpwd(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("code") String code,
            @Query("phone") String phone,
            @Query("password") String password
    );

    /**
     * 消息接口
     */

    @GET("api/user/messagelist")//消息
    Call<MessageList> myMessageList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-From") String xaf

    );

    /**
     * Three headers and no query. It hits a different path from serviceBanner and, unlike it,
     * sends X-Authorization.
     */
    @GET("api/common/index/banner")
    Call<Carousel> myCarousel(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Needs only the Version and From headers, so Config can be requested with no X-Authorization
     * value at all.
     */
    @GET("api/common/get/app/config")
    Call<Config> myConfig(
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Two overloads share this name and path, and Java picks one by argument count. Five Strings
     * send type, leval and id; six also send flag. For "1", "2", "10" the query is
     * type=1&leval=2&id=10.
     */
    @GET("api/common/get/city")
    Call<City> myCity(
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("leval") String leval,
            @Query("id") String id
    );

    /**
     * This is the six-String overload. Passing null for flag yields exactly the five-argument URL,
     * because Retrofit drops null query values.
     */
    @GET("api/common/get/city")
    Call<City> myCity(
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("leval") String leval,
            @Query("id") String id,
            @Query("flag") String flag
    );

    /**
     * Takes six filters in the order certificate_type, professional, province, city, page, limit.
     * Null filters are omitted, so passing only page "1" and limit "10" yields ?page=1&limit=10.
     */
    @GET("api/service/get/jobs/lists")
    Call<JobHunting> myJobHunting(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("certificate_type") String certificate_type,
            @Query("professional") String professional,
            @Query("province") String province,
            @Query("city") String city,
            @Query("page") String page,
            @Query("limit") String limit
    );

    /**
     * Keyed by j_id, while the recruitments details method myDetails uses r_id. The two lookups
     * are not interchangeable even though each takes one String.
     */
    @GET("api/service/get/jobs/details")//求职详情
    Call<RcjlDelBean> myJobSearchDetails(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("j_id") String j_id
    );

    /**
     * Filtered by type and paged by page. With type "2" and page "1" the URL ends in
     * resume/lists?type=2&page=1.
     */
    @GET("api/service/get/my/resume/lists")  //我的职位
    Call<Lists> myLists(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("page") String page
    );

    @Multipart
    @POST("api/device/add/hire")//设备租赁Post
    Call<PostAComment> addHire(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Part List<MultipartBody.Part> parts,
            @Query("device_name") String device_name,//设备名称
            @Query("number") String number,//设备数量
            @Query("year") String year,   //出厂时间
            @Query("device_int") String device_int,    //设备要求
            @Query("address") String address,    //服务区域
            @Query("device_hire_type") String device_hire_type,   //租赁方式
            @Query("device_type_price") String device_type_price,      //金额
            @Query("user_name") String user_name,      //联系人
            @Query("tel") String tel,       //手机号
            @Query("coordinate") String coordinate,         //坐标
            @Query("info") String info        //详情
    );

    /**
     * The path already holds the static query tcUpload=true. Retrofit keeps it and appends userID,
     * conver and saveFolder after it. No headers are declared, and img must be non-null, since it
     * is the only part of the multipart body.
     */
    @Multipart
    @POST("/tcUpload?tcUpload=true")//设备租赁图
    Call<City> getHeadimg(
            @Part MultipartBody.Part img,
            @Query("userID") String userID,
            @Query("conver") String conver,
            @Query("saveFolder") String saveFolder
    );

    /**
     * Fetches by id into HireInfoBean, the type rentInfo also returns, so one bean mapping parses
     * both endpoints' bodies.
     */
    @GET("api/device/hire/info")//设备租赁
    Call<HireInfoBean> hireInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id
    );


    /**
     * The Java parameter called name is sent under the key device_name. There is no
     * X-Authorization parameter, so the request carries only two headers. rentList takes an
     * identical argument list.
     */
    @GET("api/device/hire/list")// 设备租赁首页
    Call<HireListBean> hireList(

            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("city") String city,
            @Query("device_name") String name,
            @Query("coordinate") String coordinate,
            @Query("search_name") String search_name,
            @Query("page") String page
    );

    /**
     * No query and no X-Authorization header, so the URL never varies. Repeated loads can clone
     * one Call.
     */
    @GET("api/device/device/dictionary")// 设备字典表
    Call<SbzlDictionaryBean> sbzlDictionary(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Paged by id and page. rentComment has the same signature and the same CommentSbzlBean result
     * on another path, so calling the wrong one silently returns the other list.
     */
    @GET("api/device/hire/comment")// 设备租评论
    Call<CommentSbzlBean> hireComment(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,
            @Query("page") String page
    );

    /**
     * Uses the same id and page query as hireComment, but the body is converted into
     * CommentInfoBean, so the two responses are not interchangeable.
     */
    @GET("api/device/comment/info")// 评论详情
    Call<CommentInfoBean> commentInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,
            @Query("page") String page
    );

    /**
     * The comment text goes under the key commnet_info, spelled exactly as here. b_comment_id and
     * reply_id are left out of the query when passed as null.
     */
    @POST("api/device/add/comment")// 发表设备评论
    Call<PostAComment> addCommentSbzl(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("comment_type") String comment_type,
            @Query("commnet_info") String commnet_info,
            @Query("device_id") String device_id,
            @Query("device_type") String device_type,
            @Query("b_comment_id") String b_comment_id,
            @Query("reply_id") String reply_id
    );

    /**
     * Reuses PostAComment as its result type. Sends login_type, like_type, device_type, comment_id
     * and reply_id in that order.
     */
    @POST("api/device/device/like")//设备租点赞评论
    Call<PostAComment> deviceLike(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("like_type") String like_type,
            @Query("device_type") String device_type,
            @Query("comment_id") String comment_id,
            @Query("reply_id") String reply_id
    );

    /**
     * Keyed by id only and parsed into BaseBean, the same type that deviceFollow, deviceDelComment
     * and delMyDevice return.
     */
    @GET("api/device/device/is_follow")// 是否关注
    Call<BaseBean> deviceIsfollow(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id
    );

    /**
     * device_id and device_type go into the query of a bodyless POST. Repeated calls send
     * identical requests, and the server decides what a second one does.
     */
    @POST("api/device/device/follow")//关注取关
    Call<BaseBean> deviceFollow(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("device_id") String device_id,
            @Query("device_type") String device_type
    );

    /**
     * Retrofit reports any completed HTTP exchange, including a 4xx, to onResponse rather than
     * onFailure. Success must therefore be checked with isSuccessful and the BaseBean fields, not
     * by the callback chosen.
     */
    @POST("api/device/del/comment")// 删除评论
    Call<BaseBean> deviceDelComment(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id
    );

    /**
     * Mirrors hireInfo's id lookup under the rent path, and the same HireInfoBean mapping is
     * applied.
     */
    @GET("api/device/rent/info")//设备租赁详情
    Call<HireInfoBean> rentInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id
    );

    /**
     * page must be supplied as text, for example String.valueOf(3) for the third page request.
     */
    @GET("api/device/rent/comment")//租赁详情评论
    Call<CommentSbzlBean> rentComment(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,
            @Query("page") String page
    );

    /**
     * Takes the same arguments as hireList, one for one, including the name parameter sent as
     * device_name.
     */
    @GET("api/device/rent/list")//租赁列表
    Call<HireListBean> rentList(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("city") String city,
            @Query("device_name") String name,
            @Query("coordinate") String coordinate,
            @Query("search_name") String search_name,
            @Query("page") String page
    );

    /**
     * Unlike addHire, this call is not multipart. The image travels as a String under the image
     * key, so it sends no file data, and id comes first to name the record.
     */
    @POST("api/device/edit/hire")//修改出租
    Call<PostAComment> editHire(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,
            @Query("image") String image,
            @Query("device_name") String device_name,//设备名称
            @Query("number") String number,//设备数量
            @Query("year") String year,   //出厂时间
            @Query("device_int") String device_int,    //设备要求
            @Query("address") String address,    //服务区域
            @Query("device_hire_type") String device_hire_type,   //租赁方式
            @Query("device_type_price") String device_type_price,      //金额
            @Query("user_name") String user_name,      //联系人
            @Query("tel") String tel,       //手机号
            @Query("coordinate") String coordinate,         //坐标
            @Query("info") String info        //详情
    );

    /**
     * This and the next three my/ and my/follow/ methods share one shape: three headers and a
     * page, each parsed into HireListBean like the public hireList.
     */
    @GET("api/device/my/hire/list")//我的出租列表
    Call<HireListBean> myHireList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("page") String page
    );

    /**
     * Same shape as myHireList on the rent path, with only the page string varying between calls.
     */
    @GET("api/device/my/rent/list")//我的租赁列表
    Call<HireListBean> myRentList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("page") String page
    );

    /**
     * Paged by passing successive page strings such as "1" and "2". No limit key is sent, so the
     * page size is whatever the server uses.
     */
    @GET("api/device/my/follow/hire/list")//我已关注的出租列表
    Call<HireListBean> myFollowHireList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("page") String page
    );

    /**
     * Returns HireListBean too, so rent and hire lists of every kind share one bean mapping.
     */
    @GET("api/device/my/follow/rent/list")//我已关注的租赁列表
    Call<HireListBean> myFollowRentList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("page") String page
    );

    /**
     * Takes the same fields as addRent with id first. Every field is a String, so day counts and
     * start times are formatted by the caller, for example "5" for work_days.
     */
    @POST("api/device/edit/rent ")//修改租赁
    Call<PostAComment> editRent(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,
            @Query("device_name") String device_name,
            @Query("number") String number,
            @Query("work_start_time") String work_start_time,
            @Query("work_days") String work_days,
            @Query("address") String address,
            @Query("pay_type") String pay_type,
            @Query("rent_price") String rent_price,
            @Query("user_name") String user_name,
            @Query("tel") String tel,
            @Query("coordinate") String coordinate,
            @Query("info") String info
    );

    /**
     * device_type comes before id here, the reverse of the id-first order used by editHire and
     * editRent.
     */
    @POST("api/device/del/my/device")//删除 工程设备
    Call<BaseBean> delMyDevice(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("device_type") String device_type,
            @Query("id") String id
    );

    /**
     * A plain POST with all eleven fields in the query and no image part, unlike the multipart
     * addHire.
     */
    @POST("api/device/add/rent")//发布租赁
    Call<PostAComment> addRent(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("device_name") String device_name,//设备名称
            @Query("number") String number,//设备数量
            @Query("work_start_time") String work_start_time,   //开工时间
            @Query("work_days") String work_days,    //工作天数
            @Query("address") String address,    //服务区域
            @Query("pay_type") String pay_type,   //付款方式
            @Query("rent_price") String rent_price,      //金额
            @Query("user_name") String user_name,      //联系人
            @Query("tel") String tel,       //手机号
            @Query("coordinate") String coordinate,         //坐标
            @Query("info") String info        //详情
    );

    /**
     * Two methods named myResumetype have different paths and result types. Five Strings select
     * this GET, and six select the POST below.
     */
    @GET("/api/service/get/myqualification/list")//用户资格证
    Call<Certificate> myResumetype(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("page") String page
    );

    /**
     * This six-String overload posts db_type, change_type and change_id. Its StateData result is
     * also what myDelComments returns.
     */
    @POST("/api/service/change/resumetype")//修改简历状态
    Call<StateData> myResumetype(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("db_type") String db_type,
            @Query("change_type") String change_type,
            @Query("change_id") String change_id);


    /**
     * Posts to the same qualifications path as both myAptitude overloads, but sends negotiable and
     * no name. The three differ only in which non-null keys reach the server.
     */
    @POST("api/service/qualifications")//资质托管
    Call<ReleaseCertificate> myReleaseCertificate(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("title") String title,
            @Query("phone") String phone,
            @Query("qualification_type") String qualification_type,
            @Query("province") String province,
            @Query("city") String city,
            @Query("sell_price") String sell_price,
            @Query("negotiable") String negotiable,
            @Query("qualification_info") String qualification_info,
            @Query("attachement") String attachement,
            @Query("type") String type,
            @Query("safety_permit") String safety_permit
    );

    /**
     * Fourteen-String form without id. The overload below adds id as the first query value, and
     * Java chooses between them by argument count.
     */
    @POST("api/service/qualifications")//资质托管
    Call<Aptitude> myAptitude(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("title") String title,
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("qualification_type") String qualification_type,
            @Query("province") String province,
            @Query("city") String city,
            @Query("sell_price") String sell_price,
            @Query("qualification_info") String qualification_info,
            @Query("attachement") String attachement,
            @Query("type") String type,
            @Query("safety_permit") String safety_permit
    );

    /**
     * With id present the query starts with id=, the only difference from the form above. Passing
     * null for id produces that form's URL exactly.
     */
    @POST("api/service/qualifications")//修改资质托管
    Call<Aptitude> myAptitude(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,
            @Query("title") String title,
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("qualification_type") String qualification_type,
            @Query("province") String province,
            @Query("city") String city,
            @Query("sell_price") String sell_price,
            @Query("qualification_info") String qualification_info,
            @Query("attachement") String attachement,
            @Query("type") String type,
            @Query("safety_permit") String safety_permit
    );

    /**
     * An id-only lookup that carries X-Authorization, while the list endpoint myCertificate sends
     * no such header.
     */
    @GET("api/service/get/qualification/details")//资质详情
    Call<DetailsQualification> myDetailsQualification(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id
    );

    /**
     * Filter order is type, qualification_type, province, city, limit, page, with limit before
     * page, the reverse of myJobHunting. A swap compiles but sends the page size as the page
     * number.
     */
    @GET("api/service/get/qualification/list")//资质列表
    Call<Certificate> myCertificate(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("qualification_type") String qualification_type,
            @Query("province") String province,
            @Query("city") String city,
            @Query("limit") String limit,
            @Query("page") String page
    );

    /**
     * The header pair plus a type query. With type "1" the URL ends in category?type=1.
     */
    @GET("api/service/get/qualification/category")//拓管分类
    Call<CategoriesQualification> myCategoriesQualification(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type
    );

    /**
     * Sends type, id and device_type in that order. device_type may be null and is then left out.
     */
    @POST("api/auth/share")//分享
    Call<AuthShareBean> authShare(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("id") String id,
            @Query("device_type") String device_type
    );

    /**
     * Three headers and no query. The leading slash makes it ignore any path segment in the base
     * URL.
     */
    @GET("/api/auth/link/qrcode")//网页二维码
    Call<LinkQrcodeBean> qrcode(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );


    /**
     * Keyed by r_id. Compare myJobSearchDetails, which uses j_id on a different details path.
     */
    @GET("api/service/get/recruitments/details")//自招人才详情
    Call<Details> myDetails(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("r_id") String r_id
    );

    /**
     * Takes the same six filters, in the same order ending page then limit, as myJobHunting, but
     * is parsed into Jobs.
     */
    @GET("api/service/get/recruitments/lists")//自招人才列表
    Call<Jobs> myJobs(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf,
            @Query("certificate_type") String certificate_type,
            @Query("professional") String professional,
            @Query("province") String province,
            @Query("city") String city,
            @Query("page") String page,
            @Query("limit") String limit
    );

    /**
     * Only the header pair varies, so every call with the same two header values sends the
     * identical request.
     */
    @GET("api/service/get/jobs/config")//求职下拉选项
    Call<TheDrop> myTheDrop(
            @Header("X-Authorization-Version") String xar,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Sends X-Authorization and X-Authorization-From but no Version header, as do myUserInfo and
     * myChangeUserInfo.
     */
    @GET("api/user/userindex")//页面主页
    Call<UserIndex> myUserIndex(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * A two-header GET with no query. If both header values are null, the request goes out with
     * neither header.
     */
    @GET("api/user/userinfo")//页面个人中心
    Call<UserInfo> myUserInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * head_img is a String, so this call references an image value the caller already holds rather
     * than uploading one. Fields passed as null are omitted from the query.
     */
    @POST("api/user/changeuserinfo")//修改用户信息接口
    Call<ChangeUserInfo> myChangeUserInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-From") String xaf,
            @Query("head_img") String head_img,
            @Query("nickname") String nickname,
            @Query("sex") String sex,
            @Query("info") String info,
            @Query("province_id") String province_id,
            @Query("city_id") String city_id
    );

    /**
     * title then content, both in the URL query of this POST. Retrofit percent-encodes them, so
     * spaces and line breaks in the text survive.
     */
    @POST("api/user/ticking")//意见反馈
    Call<Ticking> myTicking(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("title") String title,
            @Query("content") String content
    );


    /**
     * Twenty-three positional Strings. The edit overload below takes twenty-four with id first,
     * and Java chooses by that count. attachement is a String, so no file is uploaded here.
     */
    @POST("api/service/post/jobs")//求职
    Call<PostAJob> myPostAJob(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("name") String name,                  //姓名
            @Query("sex") String sex,                      //性别
            @Query("phone") String phone,                    //手机号
            @Query("salary_category") String salary_category,                //期望月薪
            @Query("education") String education,                    //学历
            @Query("certificate_type") String certificate_type,                     //证书类型
            @Query("professional") String professional,                    //专业
            @Query("registration_status") String registration_status,                    //注册资质
            @Query("certificate_utility") String certificate_utility,                    //证书类型(名称字符串)
            @Query("certificate_province") String certificate_province,                    //证书省份
            @Query("certificate_city") String certificate_city,                    //证书市份
            @Query("social_security_province") String social_security_province,                  //社保省份
            @Query("social_security_city") String social_security_city,                    //社保市份
            @Query("work_type") String work_type,                    //求职类型
            @Query("current_state") String current_state,                    // 目前状态
            @Query("other_certificate") String other_certificate,                    // 其他证书
            @Query("other_professional") String other_professional,                    // 其他专业
            @Query("negotiable") String negotiable,                    //薪资待遇
            @Query("info") String info,                    //详情
            @Query("attachement") String attachement                 //附件路径
    );

    /**
     * Twenty-four-argument form with id leading the query. With id null it sends exactly the
     * twenty-three-argument form's request.
     */
    @POST("api/service/post/jobs")//修改求职
    Call<PostAJob> myPostAJob(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,                      //id
            @Query("name") String name,                  //姓名
            @Query("sex") String sex,                      //性别
            @Query("phone") String phone,                    //手机号
            @Query("salary_category") String salary_category,                //期望月薪
            @Query("education") String education,                    //学历
            @Query("certificate_type") String certificate_type,                     //证书类型
            @Query("professional") String professional,                    //专业
            @Query("registration_status") String registration_status,                    //注册资质
            @Query("certificate_utility") String certificate_utility,                    //证书类型
            @Query("certificate_province") String certificate_province,                    //证书省份
            @Query("certificate_city") String certificate_city,                    //证书市份
            @Query("social_security_province") String social_security_province,                  //社保省份
            @Query("social_security_city") String social_security_city,                    //社保市份
            @Query("work_type") String work_type,                    //求职类型
            @Query("current_state") String current_state,                    // 目前状态
            @Query("other_certificate") String other_certificate,                    // 其他证书
            @Query("other_professional") String other_professional,                    // 其他专业
            @Query("negotiable") String negotiable,                    //薪资待遇
            @Query("info") String info,                    //详情
            @Query("attachement") String attachement                 //附件路径
    );

    /**
     * Fourteen-argument create form. The fifteen-argument overload below inserts id first and
     * otherwise uses the same key list.
     */
    @POST("api/service/post/recruitments")//自招人才发布
    Call<Recruitments> myRecruitments(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("recruitments_job") String recruitments_job,                      //招聘岗位
            @Query("certificate_type") String certificate_type,
            @Query("professional") String professional,
            @Query("registration_status") String registration_status,                    //注册资质
            @Query("province") String province,
            @Query("city") String city,
            @Query("company_name") String company_name,
            @Query("phone") String phone,
            @Query("salary_category") String salary_category,              //薪资待遇
            @Query("info") String info,
            @Query("attachement") String attachement                 //附件路径
    );

    /**
     * id is sent first, and every other key matches the create form one for one.
     */
    @POST("api/service/post/recruitments")//自招人才修改
    Call<Recruitments> myRecruitments(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,                        //ID
            @Query("recruitments_job") String recruitments_job,            //招聘岗位
            @Query("certificate_type") String certificate_type,
            @Query("professional") String professional,
            @Query("registration_status") String registration_status,    //注册资质
            @Query("province") String province,
            @Query("city") String city,
            @Query("company_name") String company_name,
            @Query("phone") String phone,
            @Query("salary_category") String salary_category,              //薪资待遇
            @Query("info") String info,
            @Query("attachement") String attachement                 //附件路径
    );

    @Multipart
    @POST("/api/circle/add/clrcle/name")
    Call<Creation> myCreation(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("name") String name,
            @Part MultipartBody.Part image,
            @Query("info") String info,
            @Query("ordinates") String ordinates,
            @Query("tag") String tag
    );

    /**
     * Sends one file part and nothing else. The part's form-data name and filename must be set
     * when the caller creates it, for example with MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("/api/circle/chat/upload/image")
    Call<IMGUData> myIMFile(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Part MultipartBody.Part file
    );

    /**
     * No query, so the result depends only on the three headers sent.
     */
    @GET("/api/circle/chat/plist")
    Call<PrivateMessageData> myIMPlist(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf
    );


    /**
     * A POST with no query and no parts. Retrofit sends an empty body, so the three header values
     * are all the server receives.
     */
    @POST("api/push/check_versions")
    Call<Update> myUpdate(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf
    );


    /**
     * db_type is sent under the key type. myRecruitment below hits the same path with a province
     * key added and parses into Recruitment instead of Recruit.
     */
    @GET("api/service/get/project/recruitment/list")//招工信息
    Call<Recruit> myRecruit(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String db_type,
            @Query("work_type") String work_type,
            @Query("city") String city,
            @Query("page") String page
    );

    /**
     * Keys go in the order type, work_type, province, city, page. With province null it sends the
     * same keys as myRecruit, but the body is still parsed into Recruitment.
     */
    @GET("api/service/get/project/recruitment/list")//招工信息
    Call<Recruitment> myRecruitment(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String db_type,
            @Query("work_type") String work_type,
            @Query("province") String province,
            @Query("city") String city,
            @Query("page") String page
    );

    /**
     * Eleven-String create form; the twelve-String overload adds id first. Both, like the
     * myTeamGroupData methods, post to the same project/recruitment path and differ only in keys
     * and result type.
     */
    @POST("api/service/post/project/recruitment")//发布招工
    Call<Recruitment> myPotRecruitment(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("work_type") String work_type,
            @Query("province") String province,
            @Query("city") String city,
            @Query("phone") String phone,
            @Query("mine_pro") String mine_pro,
            @Query("exp") String exp,
            @Query("attachement") String attachement
    );

    /**
     * With id null this sends exactly the create form's keys.
     */
    @POST("api/service/post/project/recruitment")//修改招工
    Call<Recruitment> myPotRecruitment(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,
            @Query("type") String type,
            @Query("work_type") String work_type,
            @Query("province") String province,
            @Query("city") String city,
            @Query("phone") String phone,
            @Query("mine_pro") String mine_pro,
            @Query("exp") String exp,
            @Query("attachement") String attachement
    );


    /**
     * Fourteen-String form that sends main, exp and attachement, whereas myTeamGroupData2 sends
     * title and settlement instead. num is an ordinary query value, so it is given as text such as
     * "3".
     */
    @POST("api/service/post/project/recruitment")//普工岗
    Call<TeamGroupData> myTeamGroupData(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("main") String main,
            @Query("work_type") String work_type,
            @Query("num") String num,
            @Query("province") String province,
            @Query("city") String city,
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("remarks") String remarks,
            @Query("exp") String exp,
            @Query("attachement") String attachement
    );


    /**
     * Thirteen-String form with no attachement key, so this variant carries no attachment
     * reference.
     */
    @POST("api/service/post/project/recruitment")//专业岗
    Call<TeamGroupData> myTeamGroupData2(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("title") String title,
            @Query("work_type") String work_type,
            @Query("num") String num,
            @Query("settlement") String settlement,
            @Query("province") String province,
            @Query("city") String city,
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("remarks") String remarks
    );

    /**
     * Fifteen-String edit form with id first. With id null it matches the fourteen-String form key
     * for key.
     */
    @POST("api/service/post/project/recruitment")//普工岗修改
    Call<TeamGroupData> myTeamGroupData(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,
            @Query("type") String type,
            @Query("main") String main,
            @Query("work_type") String work_type,
            @Query("num") String num,
            @Query("province") String province,
            @Query("city") String city,
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("remarks") String remarks,
            @Query("exp") String exp,
            @Query("attachement") String attachement
    );


    /**
     * Fourteen-String edit form of myTeamGroupData2. It has the same arity as myTeamGroupData's
     * create form, but the method names differ, so the calls cannot be confused by overload
     * resolution.
     */
    @POST("api/service/post/project/recruitment")//专业岗修改
    Call<TeamGroupData> myTeamGroupData2(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id,
            @Query("type") String type,
            @Query("title") String title,
            @Query("work_type") String work_type,
            @Query("num") String num,
            @Query("settlement") String settlement,
            @Query("province") String province,
            @Query("city") String city,
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("remarks") String remarks
    );

    /**
     * Reads the details path beside the shared list path, sending only id.
     */
    @GET("api/service/get/project/recruitment/details")//招工信息详情
    Call<RecruitmentDetailsData> myRecruitmentDetailsData(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id
    );


    /**
     * Five methods share this path and the identical type, postType, page query, differing only in
     * result type. The caller picks the method whose bean matches the postType it sends.
     */
    @GET("api/service/get/recruitmentJob/list")//项目经理岗
    Call<MimeJobsQ1> myMimeJobs_Q1(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String db_type,
            @Query("postType") String postType,
            @Query("page") String page
    );

    /**
     * For the same argument triple this sends the same request as myMimeJobs_Q1; only the
     * converter target, MimeJobsZ1, changes.
     */
    @GET("api/service/get/recruitmentJob/list")//施工员
    Call<MimeJobsZ1> myMimeJobs_Z1(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String db_type,
            @Query("postType") String postType,
            @Query("page") String page
    );

    /**
     * Same request shape as its siblings, parsed into MimeJobsZ2.
     */
    @GET("api/service/get/recruitmentJob/list")//资料员
    Call<MimeJobsZ2> myMimeJobs_Z2(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String db_type,
            @Query("postType") String postType,
            @Query("page") String page
    );

    /**
     * Same request shape as its siblings, parsed into MimeJobsQ2.
     */
    @GET("api/service/get/recruitmentJob/list")//材料员
    Call<MimeJobsQ2> myMimeJobs_Q2(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String db_type,
            @Query("postType") String postType,
            @Query("page") String page
    );

    /**
     * Same request shape as its siblings, parsed into MimeJobsQ3.
     */
    @GET("api/service/get/recruitmentJob/list")//标准员
    Call<MimeJobsQ3> myMimeJobs_Q3(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String db_type,
            @Query("postType") String postType,
            @Query("page") String page
    );


    /**
     * Sends circle_id then login_type. A null circle_id is omitted from the URL.
     */
    @GET("/api/circle/userinfo")//我的个人信息
    Call<CircleUserinfo> myCircleUserinfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("circle_id") String circle_id,
            @Query("login_type") String login_type
    );

    /**
     * Takes five query values: tag, login_type, other_circle_id, ordinates, page. ordinates is a
     * String, so any coordinate pair must already be formatted by the caller.
     */
    @GET("/api/circle/name/list")//圈子分类列表--------------------------建造圈
    Call<ListCircle> myListCircle(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("tag") String tag,
            @Query("login_type") String login_type,
            @Query("other_circle_id") String other_circle_id,
            @Query("ordinates") String ordinates,
            @Query("page") String page
    );

    /**
     * Shares circle_info_id with myCircleInfo, but this path is /api/circle/circle_info while that
     * one sits under name/. Both send only the id.
     */
    @GET("/api/circle/circle_info")//----------------------圈子内容详情--建造圈
    Call<CirclePostInfo> myCirclePostInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("circle_info_id") String circle_info_id
    );

    /**
     * Parsed into CircleInfo, whereas the lookup above with the same key yields CirclePostInfo.
     */
    @GET("/api/circle/name/circle_info")//圈子内容详情--建造圈
    Call<CircleInfo> myCircleInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("circle_info_id") String circle_info_id
    );

    /**
     * Takes five query values ending with b_like_user_id. A null entry is dropped, so the server
     * sees fewer keys rather than empty ones.
     */
    @POST("/api/circle/add/clrcle/like")//点赞--------------------------圈子内容详情--建造圈
    Call<ClrcleLike> myClrcleLike(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("circle_info_id") String circle_info_id,
            @Query("login_type") String login_type,
            @Query("circle_type") String circle_type,
            @Query("like_type") String like_type,
            @Query("b_like_user_id") String b_like_user_id
    );

    /**
     * The reply text goes under content in the URL query. comments_circle_id and reply_id follow
     * it and are omitted when null.
     */
    @POST("/api/circle/add/clrcle/reply")//回复-----------------------圈子内容详情--建造圈
    Call<AddClrcleReply> myAddClrcleReply(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("circle_info_id") String circle_info_id,
            @Query("content") String content,
            @Query("comments_circle_id") String comments_circle_id,
            @Query("reply_id") String reply_id
    );

    /**
     * Returns the same AddClrcleReply type as the reply call and sends only circle_info_id.
     */
    @POST("/api/circle/del/circle/info")//删除圈子内容-----------------------圈子内容详情--建造圈
    Call<AddClrcleReply> delCircle(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("circle_info_id") String circle_info_id
    );

    /**
     * A plain POST with no parts. The multipart overload below adds a parts list, and Java selects
     * it by that extra List argument. This form suits the case of no images, because the multipart
     * form cannot be built with an empty list.
     */
    @POST("/api/circle/add/clrcle/info")//---------------------圈子内容详情--建造圈--圈子1
    Call<AddClrcleInfo> myAddClrcleInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("content") String content,
            @Query("news_type") String news_type,
            @Query("ordinates") String ordinates,
            @Query("circle_type") String circle_type);

    /**
     * Query values go in the URL and each element of parts becomes a body part, so the list must
     * contain at least one non-null part.
     */
    @Multipart
    @POST("/api/circle/add/clrcle/info")//-------圈子内容详情--建造圈--圈子2
    Call<AddClrcleInfo> myAddClrcleInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("content") String content,
            @Query("news_type") String news_type,
            @Query("ordinates") String ordinates,
            @Query("circle_type") String circle_type,
            @Part List<MultipartBody.Part> parts);

    /**
     * Sends only comments_id and is parsed into StateData, like the six-String myResumetype.
     */
    @POST("/api/circle/del/comments")//删除一级回复
    Call<StateData> myDelComments(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("comments_id") String comments_id);

    /**
     * Sending the same login_type and circle_id twice produces identical requests; the server
     * decides which effect each one has.
     */
    @POST("/api/circle/add/del/circle")//------------------添加 / 删除圈子
    Call<AddDelCircle> myAddDelCircle(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("circle_id") String circle_id);

    /**
     * A POST used to read a paged list: fans_id, login_type and page go in the query, and the body
     * is empty. Its MembersCircle result is shared with myMembersCircle.
     */
    @POST("/api/circle/my/fans/list")//我的成员
    Call<MembersCircle> myFansList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("fans_id") String fans_id,
            @Query("login_type") String login_type,
            @Query("page") String page);

    /**
     * Paged by circle_id and page, and parsed into the same MembersCircle type as myFansList.
     */
    @POST("/api/circle/circle/user/list")//圈子成员
    Call<MembersCircle> myMembersCircle(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("circle_id") String circle_id,
            @Query("page") String page);

    /**
     * Sends login_type, ordinates and page. The next method takes the same three keys but returns
     * CircleListData from the com.example.circle package.
     */
    @GET("/api/circle/name/user_follow_circle_list")//建造圈子二
    Call<CircleXinErList> myUserFollowCircleList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("ordinates") String ordinates,
            @Query("page") String page);

    /**
     * Uses the same query keys as myUserFollowCircleList; only the path and the result type
     * differ.
     */
    @GET("/api/circle/name/circle_list_two")
    Call<CircleListData> myCircle_list_two(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("ordinates") String ordinates,
            @Query("page") String page);

    /**
     * No limit key is sent, so the page size is whatever the server uses, and page "1" requests
     * the first page.
     */
    @GET("/api/circle/name/ranking_user_list")//贡献榜
    Call<RankingUserList> myRankingUserList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("circle_id") String circle_id,
            @Query("page") String page);

    /**
     * circle_type and is_hot are text values. With "1", "0" and page "2" the query is
     * circle_type=1&is_hot=0&page=2.
     */
    @GET("/api/circle/name/circle_list")//热门圈 新人圈----------------建造圈
    Call<CircleXinErList> myCircleXinErList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("circle_type") String circle_type,
            @Query("is_hot") String is_hot,
            @Query("page") String page);

    /**
     * A POST with login_type, circle_id and page that returns the same CircleXinErList type as the
     * GET list calls. myUserAddList has the identical signature on another path.
     */
    @POST("/api/circle/circle/user/one_list")//热门圈 新人圈----------------建造圈-/管理圈子
    Call<CircleXinErList> myUserOneList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("circle_id") String circle_id,
            @Query("page") String page);

    /**
     * Only page is sent; the request carries no user key beyond the headers.
     */
    @GET("/api/circle/name/my_circle_list")//我的圈子
    Call<MimeMasterStationData> myMimeMasterStation(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("page") String page);

    /**
     * Same page-only shape as myMimeMasterStation, parsed into MimeCommentsData.
     */
    @GET("/api/circle/name/my_comments_list")//我 的 评论
    Call<MimeCommentsData> myMimeComments(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("page") String page);

    /**
     * Takes eight query values in the order type, category, area, keyword, statrtime, endtime,
     * timetype, page. Keys are sent spelled exactly as here, and any null filter drops out of the
     * URL.
     */
    @GET("api/question/news/newslist")
    Call<TenderBid> myTenderBid(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("type") String type,
            @Query("category") String category,
            @Query("area") String area,
            @Query("keyword") String keyword,
            @Query("statrtime") String statrtime,
            @Query("endtime") String endtime,
            @Query("timetype") String timetype,
            @Query("page") String page
    );


    /**
     * An id-only lookup parsed into TenderDetails.
     */
    @GET("api/question/news/news")
    Call<TenderDetails> myTenderDetails(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("id") String id
    );

    /**
     * Uses the same three query keys as myUserOneList, so choosing the wrong method sends the same
     * values to the other path.
     */
    @POST("/api/circle/circle/user/add_list")//圈子申请列表
    Call<CircleXinErList> myUserAddList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("login_type") String login_type,
            @Query("circle_id") String circle_id,
            @Query("page") String page);

    /**
     * Three headers and no query, on a host-root path under /api/question/tender.
     */
    @GET("/api/question/tender/subscriber_list")
    Call<DingYueTypeData> myDingYueType(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * category and area both go into the URL of this POST. A null area leaves only category in the
     * query.
     */
    @POST("/api/question/tender/add_subscriber")
    Call<DingYueAddedData> myDingYueAdded(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("category") String category,
            @Query("area") String area
    );

    /**
     * Returns TenderBid, the same type as myTenderBid, so both lists share one converter mapping.
     * keyword may be null, so that only page is sent.
     */
    @GET("/api/question/tender/my_subscriber")
    Call<TenderBid> myDingYueList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("keyword") String keyword,
            @Query("page") String page
    );

    /**
     * A header-only GET whose body becomes TagListData.
     */
    @GET("/api/circle/name/tag_list")//所有分类列表/创办圈子类型列表
    Call<TagListData> myCreateContentList(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Paged by circle_info_id and page.
     */
    @GET("/api/circle/comnents/info")//评论列表
    Call<ComnentsInfo> myComnentsInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("circle_info_id") String circle_info_id,
            @Query("page") String page
    );

    /**
     * The Java parameter comments_id is sent under the key circle_info_id, the same key
     * myComnentsInfo uses, so the value passed in decides which list is read.
     */
    @GET("/api/circle/comnents/reply_info")//二级评论列表
    Call<ComnentsReplyInfo> myComnentsReplyInfo(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("circle_info_id") String comments_id,
            @Query("page") String page
    );

    /**
     * A bodyless POST carrying only the three headers. This interface holds no state, so clearing
     * any header value the caller keeps is left to the caller.
     */
    @POST("/api/auth/logout")//退出登录
    Call<LogOut> myLogOut(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * A header-only GET parsed into Treaty.
     */
    @GET("/api/push/treaty")//用户协议
    Call<Treaty> myTreaty(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * A header-only GET parsed into QualificationHosting.
     */
    @GET("/api/user/company/certificate/index_h5_html")//资质托管说明
    Call<QualificationHosting> myZiZhiTuoGuan(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf
    );

    /**
     * Matches myCollect's path except for the leading slash, and likewise returns Channel with a
     * page query. The two reach the same route only when the base URL has no path segment.
     */
    @POST("/api/bulid/fllow/collect")//咨询/结论
    Call<Channel> myConclusionConsulting(
            @Header("X-Authorization") String xa,
            @Header("X-Authorization-Version") String xas,
            @Header("X-Authorization-From") String xaf,
            @Query("page") String page
    );
}
