/*
 * Wraps the ApiService endpoints for the rider app: each public method builds a form-field map
 * and, for most endpoints, a header map from getHeader, then passes the resulting Observable, the
 * caller's DataCallBack, its requestCode and the shared context to the inherited call method.
 * Callers go through getInstance, which refreshes the static context and saved account before
 * returning the single instance, so each request uses the account stored at the latest getInstance
 * call. Results reach callers only through the callback, never as return values. sendwechatMsg and
 * upLoadImages build their own ApiService against the image base URL instead of using the
 * inherited one.
 */
package com.evrenia.rider.presenter.net;

import android.content.Context;
import android.text.TextUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.evrenia.rider.mode.base.BaseApi;
import com.evrenia.rider.mode.bean.AccountInfo;
import com.evrenia.rider.mode.utils.Debug;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.presenter.myInterface.DataCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的工具类
 */

public class HttpClient extends HttpService {
    /**
     * Single shared instance, volatile so that the double-checked creation in getInstance
     * publishes a fully built object to other threads.
     */
    private static volatile HttpClient httpClient;
    /**
     * Account parsed from preferences on every getInstance call; when it is null, getHeader omits
     * Authorization, and refreshToken needs it to be non-null.
     */
    private static AccountInfo accountInfo;
    /**
     * Context of the most recent getInstance caller, handed to every call; each later getInstance
     * overwrites it.
     */
    private static Context context;

    private HttpClient() {
    }

    /**
     * Both statics are replaced before the null check, so even when the instance already exists
     * the context and account are refreshed; calling getInstance again is what lets a newly saved
     * token reach getHeader.
     */
    public static HttpClient getInstance(Context context) {
        HttpClient.context = context;
        //每次获取时重新读取保存的账号信息
        accountInfo = MyGsonUtil.getBeanByJson(PreferencesHelper.getInstance().getString("account_key"), AccountInfo.class);
        if (httpClient == null) {
            synchronized (HttpClient.class) {
                if (httpClient == null) {
                    httpClient = new HttpClient();
                    return httpClient;
                }
            }
        }
        return httpClient;
    }

    /**
     * Built fresh for each request so it reflects the current accountInfo; with token_type
     * "Bearer" and access_token "abc", the Authorization value is "Bearer abc".
     */
    private Map<String, String> getHeader() {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Accept", "application/json");
        if (null != accountInfo) {
            headMap.put("Authorization", accountInfo.getToken_type() + " " + accountInfo.getAccess_token());
        }
        return headMap;
    }

    /**
     * 账号登陆
     *
     * @param username
     * @param password
     * @param back
     * @param requestCode
     */
    public void login(String username, String password, final DataCallBack back, final int requestCode) {
        // No header map: login sends form fields only, with type fixed to "2".
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("username", username);
        fieldMap.put("password", password);
        fieldMap.put("type", "2");
        // Four-argument overload of call; other methods pass an extra false, whose effect is
        // decided by the inherited call.
        call(apiService.login(fieldMap), back, requestCode, context);

    }

    /***
     * 获取用户信息
     *
     * @param back
     * @param requestCode
     */
    public void getUserInfo(final DataCallBack back, final int requestCode) {
        // Sends the auth header only, with no form fields.
        call(apiService.getUserInfo(getHeader()), back, requestCode, context, false);

    }

    /**
     * 刷新token
     *
     * @param back
     * @param requestCode
     */
    public void refreshToken(final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        // Reads the refresh token from the account loaded by getInstance, so a saved account must
        // exist before this is called; no Authorization header is sent.
        fieldMap.put("refresh_token", accountInfo.getRefresh_token());
        call(apiService.refreshToken(fieldMap), back, requestCode, context, false);
    }


    /**
     * 余额提现
     *
     * @param back
     * @param requestCode
     */
    public void balanceWithdrawal(String money, String alipayNumber, int type, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("money", money);
        fieldMap.put("alipay_number", alipayNumber);
        // type goes as its decimal string, so 1 becomes "1"; client_type is fixed to "2".
        fieldMap.put("type", String.valueOf(type));
        fieldMap.put("client_type", "2");
        call(apiService.balanceWithdrawal(getHeader(), fieldMap), back, requestCode, context);
    }


    /**
     * 根据id获取商品信息
     *
     * @param goodsId
     * @param back
     * @param requestCode
     */
    public void getGoodsInfo(int goodsId, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        // The int id is converted to its decimal string, as every numeric field here must be for a
        // string map.
        fieldMap.put("goods_id", String.valueOf(goodsId));

        call(apiService.getGoodsInfo(getHeader(), fieldMap), back, requestCode, context);
    }


    /**
     * 获取提现记录
     *
     * @param page
     * @param back
     * @param requestCode
     */
    public void getWithDrawalList(int page, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        // Fixed page size of 15; the page number travels separately as the page query parameter.
        fieldMap.put("page_size", String.valueOf(15));
        call(apiService.getWithDrawalList(getHeader(), fieldMap, page), back, requestCode, context, false);
    }


    /**
     * 获取商城订单
     *
     * @param order_status
     * @param page
     * @param back
     * @param requestCode
     */
    public void getShopOrderList(int order_status, int page, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_status", String.valueOf(order_status));
        call(apiService.getShopOrderList(getHeader(), fieldMap, page), back, requestCode, context, false);
    }


    /**
     * 获取配送订单
     *
     * @param type        订单类型
     * @param page        页码
     * @param back        数据回调
     * @param requestCode 请求码
     */
    public void getOrderList(int type, String attrType, int group_id, int page, String searchKeyword, final DataCallBack back, final int requestCode) {
        // page_size is fixed at 100 and type is always sent, while search_keyword, attr_type and
        // group_id are added only under conditions. For example, type 1, attrType "x", group_id 0
        // and an empty keyword send just page_size=100 and type=1, because attrType is ignored for
        // a nonzero type and group 0 is omitted.
        Map<String, String> fieldMap = new HashMap<>();
        //每页显示的数量
        fieldMap.put("page_size", String.valueOf(100));
        fieldMap.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(searchKeyword)) {
            fieldMap.put("search_keyword", searchKeyword);
        }
        //只有type为0时才传attr_type
        if (type == 0 && !TextUtils.isEmpty(attrType)) {
            fieldMap.put("attr_type", attrType);
        }
        //配送小组id，为0时不传
        if (group_id != 0) {
            fieldMap.put("group_id", String.valueOf(group_id));
        }

        // Logs the final form fields as JSON before sending, which shows which optional filters
        // were included.
        Debug.logI("参数", "内容：" + MyGsonUtil.toJson(fieldMap));
        call(apiService.getOrderList(getHeader(), fieldMap, page), back, requestCode, context, false);
    }


    /**
     * 获取待配送订单
     *
     * @param back        回调
     * @param requestCode 请求码
     */
    public void getWaitOrderList(final DataCallBack back, final int requestCode) {
        // Same endpoint as getOrderList, but always the first page with type 0 and page_size 100;
        // attr_type is sent as an empty string, whereas getOrderList leaves an empty value out.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("type", String.valueOf(0));
        fieldMap.put("attr_type", "");
        fieldMap.put("page_size", String.valueOf(100));
        call(apiService.getOrderList(getHeader(), fieldMap, 1), back, requestCode, context, false);
    }

    /**
     * 根据id获取订单信息
     *
     * @param id          订单id
     * @param back        回调
     * @param requestCode 请求码
     */
    public void getOrderInfo(int id, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        // Order lookups by id send only order_id, with the auth header.
        fieldMap.put("order_id", String.valueOf(id));
        call(apiService.getOrderInfo(getHeader(), fieldMap), back, requestCode, context);
    }

    /***
     * 抢单
     *
     * @param id 订单id
     * @param back
     * @param requestCode
     */
    public void robOrder(int id, final DataCallBack back, final int requestCode) {
        // Grabbing an order maps to the scramble endpoint with just the order id.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(id));
        call(apiService.scrambleOrder(getHeader(), fieldMap), back, requestCode, context);
    }


    /**
     * 接受配送
     */
    public void takeDelivery(int orderId, String type, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(orderId));
        // type is forwarded unchanged, without conversion or checking.
        fieldMap.put("type", type);
        call(apiService.takeDelivery(getHeader(), fieldMap), back, requestCode, context);
    }

    /**
     * 获取配送数量
     *
     * @param back
     * @param requestCode
     */
    public void getDeliveryStatistics(final DataCallBack back, final int requestCode) {
        // Read with the auth header only, no form fields.
        call(apiService.getDeliveryStatistics(getHeader()), back, requestCode, context, false);
    }


    /**
     * 获取首页数据
     *
     * @param back        回调
     * @param requestCode 请求码
     */
    public void getHomeData(final DataCallBack back, final int requestCode) {
        call(apiService.getHomeData(getHeader()), back, requestCode, context, false);
    }


    /***
     * 获取订单详情列表
     *
     * @param page
     * @param back
     * @param requestCode
     */
    public void getOrderDetailsList(int page, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("page_size", String.valueOf(15));
        call(apiService.getOrderDetailsList(getHeader(), fieldMap, page), back, requestCode, context, false);
    }


    /**
     * 历史订单
     *
     * @param back
     * @param requestCode
     */
    public void getHistoryOrder(Map<String, String> fieldMap, int page, final DataCallBack back, final int requestCode) {

        // The caller builds the whole field map and it is passed through unchanged, so any history
        // filters are chosen by the caller.
        call(apiService.historyOrder(getHeader(), fieldMap, page), back, requestCode, context, false);
    }


    /***
     * 收入列表
     * @param back
     * @param requestCode
     */

    public void getEarningsList(int page, final DataCallBack back, final int requestCode) {

        // Only the header and the page query are sent; this endpoint takes no form fields.
        call(apiService.getEarningsList(getHeader(), page), back, requestCode, context, false);
    }


    /**
     * 获取版本信息
     *
     * @param back
     * @param requestCode
     */
    public void checkVersion(final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        // No auth header: the version check sends fixed values model 1 and client_side 2.
        fieldMap.put("model", String.valueOf(1));
        fieldMap.put("client_side", String.valueOf(2));
        call(apiService.checkVersion(fieldMap), back, requestCode, context, false);

    }


    /**
     * 获取平台骑手账单列表
     */
    public void getRiderBill(int page, final DataCallBack back, final int requestCode) {

        call(apiService.getRiderBill(getHeader(), page), back, requestCode, context, false);
    }

    /**
     * 骑手消息推送列表
     *
     * @param back
     * @param requestCode
     */
    public void getRiderNotice(final DataCallBack back, final int requestCode) {
        call(apiService.getRiderNotice(getHeader()), back, requestCode, context, false);

    }


    /**
     * 骑手签到
     */
    public void riderSign(final DataCallBack back, final int requestCode) {
        // No fields at all; the sign-in is identified only by the Authorization header.
        call(apiService.riderSign(getHeader()), back, requestCode, context);

    }

    /**
     * 骑手取消订单
     */

    public void riderCancelOrder(int order_id, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));
        call(apiService.riderCancelOrder(getHeader(), fieldMap), back, requestCode, context);

    }


    /**
     * 接单后，取货之前.骑手扫配送商品二维码
     */
    public void relayScanOrderCode(String order_id, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        // order_id already arrives as a string here, unlike the int ids elsewhere, so it is sent
        // without conversion.
        fieldMap.put("order_id", order_id);
        call(apiService.relayScanOrderCode(getHeader(), fieldMap), back, requestCode, context);

    }


    /**
     * 同意二次订单
     */
    public void relayScrambleOrder(int order_id, String phases, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));
        //二次配送的几期
        fieldMap.put("phases", phases);
        // Sends the order id together with the phases string, both with the auth header.
        call(apiService.relayScrambleOrder(getHeader(), fieldMap), back, requestCode, context);

    }

    /**
     * 确认二次订单
     */

    public void confirmOrderRelay(int order_id, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));
        call(apiService.confirmOrderRelay(getHeader(), fieldMap), back, requestCode, context);

    }

    /**
     * 取消二次订单
     */
    public void cancelConnect(int order_id, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));
        call(apiService.cancelConnect(getHeader(), fieldMap), back, requestCode, context);
    }


    /**
     * 意见反馈
     */
    public void suggestSubmit(int star, String content, String images, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        //问题的类型
        fieldMap.put("type", String.valueOf(star));
        //来源
        fieldMap.put("client_type", String.valueOf(2));
        fieldMap.put("content", content);
        // picture is omitted when images is null or empty, so feedback without pictures sends only
        // type, client_type and content.
        if (!TextUtils.isEmpty(images)) {
            fieldMap.put("picture", images);
        }
        call(apiService.suggestSubmit(getHeader(), fieldMap), back, requestCode, context);
    }


    /**
     * 骑手奖金信息
     *
     * @param back
     * @param requestCode
     */
    public void getAwardInfo(final DataCallBack back, final int requestCode) {
        call(apiService.getAwardInfo(getHeader()), back, requestCode, context, false);

    }

    /**
     * 领取奖金
     *
     * @param back
     * @param requestCode
     */
    public void getAward(final DataCallBack back, final int requestCode) {

        // Claiming the award sends only the auth header.
        call(apiService.getAward(getHeader()), back, requestCode, context);
    }

    /**
     * 奖金领取入口的管理
     *
     * @param back
     * @param requestCode
     */
    public void awardVisible(final DataCallBack back, final int requestCode) {
        call(apiService.awardVisible(getHeader()), back, requestCode, context, false);

    }

    /**
     * 获取推广分享信息
     */
    public void getInviteShareInfo(final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        // Reads area_id from the saved user info and sends no auth header, so PreferencesHelper
        // must already hold user info.
        fieldMap.put("area_id", String.valueOf(PreferencesHelper.getInstance().getUserInfo().getArea_id()));
        call(apiService.getInviteShareInfo(fieldMap), back, requestCode, context);
    }

    /**
     * 给骑手发公众号模板消息
     *
     * @param back
     * @param requestCode
     */
    public void sendwechatMsg(int rider_id, String formId, final DataCallBack back, final int requestCode) {
        // Builds a separate ApiService on the image base URL with Gson conversion and the RxJava2
        // adapter; this local variable shadows the inherited apiService, and a new Retrofit is
        // built on every call.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(BaseApi.getBaseImageUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        Map<String, String> fieldMap = new HashMap<>();
        // The rider id goes as user_id and the form id is sent under the content key, with no auth
        // header.
        fieldMap.put("user_id", String.valueOf(rider_id));
        fieldMap.put("content", formId);
        call(apiService.sendwechatMsg(fieldMap), back, requestCode, context);
    }

    /**
     * 是否设置值班
     *
     * @param back
     * @param requestCode
     */
    public void haveZhiBanSet(final DataCallBack back, final int requestCode) {
        call(apiService.haveZhiBanSet(getHeader()), back, requestCode, context, false);

    }


    /**
     * 骑手端修改密码
     *
     * @param old_password
     * @param new_password
     * @param back
     * @param requestCode
     */

    public void changePassword(String old_password, String new_password, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("old_password", old_password);
        fieldMap.put("new_password", new_password);
        // Sends the old and new password as form fields with the auth header.
        call(apiService.changePassword(getHeader(), fieldMap), back, requestCode, context);


    }

    /**
     * 获取配送小组列表
     *
     * @param back
     * @param requestCode
     */
    public void requestGroupList(final DataCallBack back, final int requestCode) {

        call(apiService.requestGroupList(getHeader()), back, requestCode, context, false);

    }


    /**
     * 上传图片
     *
     * @param pathLists
     * @param back
     * @param requestCode
     */
    public void upLoadImages(List<String> pathLists, final DataCallBack back, final int requestCode) {
        // A null or empty list returns at once, and the callback receives no call from this
        // method, so a caller waiting on it must handle the empty case itself.
        if (null == pathLists || pathLists.size() == 0) {
            return;
        }
        // Uses the image base URL; since the endpoint path begins with a slash, Retrofit resolves
        // it against the host root of that URL rather than its path.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(BaseApi.getBaseImageUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        // One part per path, named by position: paths "/a/x.jpg" and "/b/y.png" give part file0
        // with filename x.jpg and part file1 with y.png, each with media type multipart/form-data.
        MultipartBody.Part[] files = new MultipartBody.Part[pathLists.size()];
        for (int index = 0; index < pathLists.size(); index++) {
            File file = new File(pathLists.get(index));
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            files[index] = MultipartBody.Part.createFormData("file" + index, file.getName(), fileBody);
        }
        // Sent as query parameters through the QueryMap argument, not as headers; no Authorization
        // header is added to this upload.
        Map<String, String> params = new HashMap<>();
        params.put("name", "seller");
        call(apiService.upLoadImages(files, params), back, requestCode, context);
    }


    /**
     * 更新上班状态
     *
     * @param work_status
     * @param back
     * @param requestCode
     */
    public void startWork(int work_status, final DataCallBack back, final int requestCode) {
        // startWork, upDateHeadimg, bindAccount and upDatePushId all post to change_info, and each
        // sends a single field.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("work_status", String.valueOf(work_status));
        call(apiService.upDateUserInfo(getHeader(), fieldMap), back, requestCode, context, false);

    }


    /**
     * 修改用户头像
     */
    public void upDateHeadimg(String url, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        // Only headimgurl is sent, even when url is empty.
        fieldMap.put("headimgurl", url);
        call(apiService.upDateUserInfo(getHeader(), fieldMap), back, requestCode, context, false);

    }


    /**
     * 绑定账号
     */
    public void bindAccount(String alipay_number, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        // Only alipay_number is sent; unlike upDateUserInfo, an empty value is passed as given.
        fieldMap.put("alipay_number", alipay_number);
        call(apiService.upDateUserInfo(getHeader(), fieldMap), back, requestCode, context, false);

    }


    /**
     * 更新pushid
     *
     * @param push_id
     * @param back
     * @param requestCode
     */
    public void upDatePushId(String push_id, final DataCallBack back, final int requestCode) {
        Map<String, String> fieldMap = new HashMap<>();
        // Only push_id is sent with the auth header.
        fieldMap.put("push_id", push_id);
        call(apiService.upDateUserInfo(getHeader(), fieldMap), back, requestCode, context, false);

    }


    /**
     * 更新用户信息，空字段不上传（支付宝账号除外）
     */
    public void upDateUserInfo(String alipay_number, String push_id, String headImg, String username, int work_status, final DataCallBack back, final int requestCode) {
        // alipay_number and work_status are always sent, alipay_number as an empty string when
        // null or empty, while push_id, headimgurl and username are added only when non-empty.
        // Example: alipay null, push_id "p1", headImg and username empty, work_status 1 send
        // alipay_number="", push_id=p1 and work_status=1.
        Map<String, String> fieldMap = new HashMap<>();
        if (TextUtils.isEmpty(alipay_number)) {
            //为空时上传空字符串
            fieldMap.put("alipay_number", "");
        } else {
            fieldMap.put("alipay_number", alipay_number);
        }
        if (!TextUtils.isEmpty(push_id)) {
            fieldMap.put("push_id", push_id);

        }
        if (!TextUtils.isEmpty(headImg)) {
            fieldMap.put("headimgurl", headImg);
        }
        if (!TextUtils.isEmpty(username)) {
            fieldMap.put("username", username);
        }
        fieldMap.put("work_status", String.valueOf(work_status));
        call(apiService.upDateUserInfo(getHeader(), fieldMap), back, requestCode, context, false);
    }


}
