/*
 * Describes the rider app's HTTP endpoints as a Retrofit interface, and every method returns an
 * RxJava Observable of BaseBody that HttpClient hands to its callback plumbing. Most calls take a
 * header map carrying the Authorization token, and form-encoded field maps carry the request
 * parameters. Paging endpoints add the page number as a query parameter. Paths are relative to the
 * Retrofit base URL, except upLoadImages, whose leading slash makes Retrofit resolve it from the
 * host root. The same endpoint can back several client methods, as change_info does for user
 * updates.
 */
package com.evrenia.rider.presenter.net;

import com.evrenia.rider.mode.bean.BaseBody;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 用户登陆
     *
     * @param fieldMap
     * @return
     */
    @POST("login")
    @FormUrlEncoded
    Observable<BaseBody> login(@FieldMap Map<String, String> fieldMap);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("user_info")
    Observable<BaseBody> getUserInfo(@HeaderMap Map<String, String> headMap);

    /**
     * 刷新Token
     */
    @POST("refresh_token")
    @FormUrlEncoded
    Observable<BaseBody> refreshToken(@FieldMap Map<String, String> fieldMap);

    /**
     * 余额提现
     */
    @POST("withdrawal")
    @FormUrlEncoded
    Observable<BaseBody> balanceWithdrawal(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 根据id获取商品信息
     */

    @POST("goods_info")
    @FormUrlEncoded
    Observable<BaseBody> getGoodsInfo(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);


    /**
     * 上传图片
     */
    @POST("/mobile/api/image")
    @Multipart
    Observable<BaseBody> upLoadImages(@Part MultipartBody.Part[] files, @QueryMap Map<String, String> headMap);


    /***
     * 更新用户信息
     */
    @POST("change_info")
    @FormUrlEncoded
    Observable<BaseBody> upDateUserInfo(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 获取提现记录
     */
    @POST("delivery/withdrawal_list")
    @FormUrlEncoded
    Observable<BaseBody> getWithDrawalList(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap, @Query("page") int page);


    /**
     * 获取商城订单
     */
    @POST("shop/shop_order")
    @FormUrlEncoded
    Observable<BaseBody> getShopOrderList(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap, @Query("page") int page);


    /**
     * 获取相关配送订单
     */
    @POST("delivery/order_list")
    @FormUrlEncoded
    Observable<BaseBody> getOrderList(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap, @Query("page") int page);

    /**
     * 获取该配送订单的详情
     */
    @POST("order_info")
    @FormUrlEncoded
    Observable<BaseBody> getOrderInfo(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);


    /**
     * 获取首页相关数据
     */
    @GET("delivery/index")
    Observable<BaseBody> getHomeData(@HeaderMap Map<String, String> headMap);

    /**
     * 抢单
     */
    @POST("delivery/scramble")
    @FormUrlEncoded
    Observable<BaseBody> scrambleOrder(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 获取配送数量
     */
    @GET("delivery/statistics")
    Observable<BaseBody> getDeliveryStatistics(@HeaderMap Map<String, String> headMap);


    /**
     * 获取订单详情列表
     */
    @POST("delivery/order_detail")
    @FormUrlEncoded
    Observable<BaseBody> getOrderDetailsList(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap, @Query("page") int page);


    /**
     * 获取配送历史订单列表
     */

    @POST("delivery/history_order")
    @FormUrlEncoded
    Observable<BaseBody> historyOrder(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap, @Query("page") int page);

    /**
     * 收入列表
     */

    @POST("delivery/earnings")
    Observable<BaseBody> getEarningsList(@HeaderMap Map<String, String> headMap, @Query("page") int page);


    /**
     * 获取版本号
     */
    @POST("version")
    @FormUrlEncoded
    Observable<BaseBody> checkVersion(@FieldMap Map<String, String> fieldMap);

    /**
     * 获取平台骑手账单列表
     */
    @POST("delivery/user_bill")
    Observable<BaseBody> getRiderBill(@HeaderMap Map<String, String> headMap, @Query("page") int page);


    /**
     * 骑手端模块的消息推送
     */
    @GET("delivery/notice")
    Observable<BaseBody> getRiderNotice(@HeaderMap Map<String, String> headMap);


    /**
     * 骑手签到
     */
    @GET("delivery/check_in")
    Observable<BaseBody> riderSign(@HeaderMap Map<String, String> headMap);


    /**
     * 骑手取消订单
     */
    @POST("delivery/cancel_order")
    @FormUrlEncoded
    Observable<BaseBody> riderCancelOrder(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);


    /**
     * 接单后，取货之前.骑手扫配送商品二维码
     */

    @POST("delivery/scan_code")
    @FormUrlEncoded
    Observable<BaseBody> relayScanOrderCode(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 发起二次接送请求
     */
    @POST("delivery/scramble_order")
    @FormUrlEncoded
    Observable<BaseBody> relayScrambleOrder(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 确认二次订单
     */
    @POST("delivery/confirm_connect")
    @FormUrlEncoded
    Observable<BaseBody> confirmOrderRelay(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 取消二次订单
     */
    @POST("delivery/cancel_connect")
    @FormUrlEncoded
    Observable<BaseBody> cancelConnect(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 意见反馈
     */
    @POST("suggest_submit")
    @FormUrlEncoded
    Observable<BaseBody> suggestSubmit(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);


    /**
     * 接受配送
     */
    @POST("delivery/take_delivery")
    @FormUrlEncoded
    Observable<BaseBody> takeDelivery(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);


    /**
     * 获取骑手奖金信息
     */
    @GET("delivery/award")
    Observable<BaseBody> getAwardInfo(@HeaderMap Map<String, String> headMap);

    /**
     * 领取奖金
     */
    @GET("delivery/receive")
    Observable<BaseBody> getAward(@HeaderMap Map<String, String> headMap);

    /**
     * 骑手奖金领取入口
     */
    @GET("delivery/award_visible")
    Observable<BaseBody> awardVisible(@HeaderMap Map<String, String> headMap);


    /**
     * 获取推广信息
     */

    @POST("static_share")
    @FormUrlEncoded
    Observable<BaseBody> getInviteShareInfo(@FieldMap Map<String, String> fieldMap);


    /**
     * 发公众号消息
     */

    @POST("mobile/api/wechatMsg")
    @FormUrlEncoded
    Observable<BaseBody> sendwechatMsg(@FieldMap Map<String, String> fieldMap);

    /**
     * 是否有值班设置
     */
    @GET("delivery/zhi_ban")
    Observable<BaseBody> haveZhiBanSet(@HeaderMap Map<String, String> headMap);


    /**
     * 骑手端修改密码
     */
    @FormUrlEncoded
    @POST("change_password")
    Observable<BaseBody> changePassword(@HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 配送小组列表
     */
    @GET("delivery/group")
    Observable<BaseBody> requestGroupList(@HeaderMap Map<String, String> headerMap);

}
