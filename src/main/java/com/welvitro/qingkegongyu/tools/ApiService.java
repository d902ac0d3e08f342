/*
 * Declares Retrofit calls whose endpoint path is mostly passed in as url and filled into the {url}
 * placeholder. Parameters travel as query parameters, one by one or as a QueryMap, even on POST.
 * Several methods differ only in name, such as the generic POST variants, the cmd GETs, and the
 * version and rent-house pairs, so they issue the same request shape. ResponseBody calls leave
 * parsing to the caller; the others are turned into the named bean by the converter configured on
 * the Retrofit instance.
 */
package com.welvitro.qingkegongyu.tools;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.beans.BankBean1;
import com.welvitro.qingkegongyu.beans.BankCardRecordBean;
import com.welvitro.qingkegongyu.beans.ElecBean;
import com.welvitro.qingkegongyu.beans.HistoryBean;
import com.welvitro.qingkegongyu.beans.MeterCodeBean;
import com.welvitro.qingkegongyu.beans.NormalBean;
import com.welvitro.qingkegongyu.beans.OrderDetailBean;
import com.welvitro.qingkegongyu.beans.PaymentTypeBean;
import com.welvitro.qingkegongyu.beans.PeopleCenterBean;
import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomDetailBean;
import com.welvitro.qingkegongyu.beans.RoomDetailPhotoBean;
import com.welvitro.qingkegongyu.beans.RoomOrderDetail;
import com.welvitro.qingkegongyu.beans.SimpleBean;
import com.welvitro.qingkegongyu.beans.SimpleBean2;
import com.welvitro.qingkegongyu.beans.StewardBean;
import com.welvitro.qingkegongyu.beans.TenementBean;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;
import com.welvitro.qingkegongyu.beans.WashOrderBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口（RetrofitClient）：路径由调用方传入，参数都在 query 中。
 * Same requests as ApiServices under the names the callers use; Retrofit does not allow a
 * service interface to extend another, so the shared ones are declared here again.
 */
public interface ApiService {

    // ---- 通用 ----
    @POST("{url}")
    Call<ResponseBody> post(@Path("url") String url, @QueryMap Map<String, String> params);

    /**
     * Same request as post: a POST to the given path with each map entry as a query parameter and
     * no body.
     */
    @POST("{url}")
    Call<ResponseBody> postForm(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<ResponseBody> submitForm(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<ResponseBody> submitBody(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<ResponseBody> submitQuery(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<ResponseBody> requestBody(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<ResponseBody> sendParams(@Path("url") String url, @QueryMap Map<String, String> params);

    /**
     * A GET whose only parameter is cmd. submitCmd, requestCmd and sendCommand build identical
     * requests.
     */
    @GET("{url}")
    Call<ResponseBody> submitCmd(@Path("url") String url, @Query("cmd") String cmd);

    @GET("{url}")
    Call<ResponseBody> requestCmd(@Path("url") String url, @Query("cmd") String cmd);

    @GET("{url}")
    Call<ResponseBody> sendCommand(@Path("url") String url, @Query("cmd") String cmd);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);

    // ---- 登录、用户 ----
    @POST("{url}")
    Call<ResponseBody> sendMobileRequest(@Path("url") String url, @Query("cmd") String cmd, @Query("mobile") String mobile, @Query("code") String code, @Query("platform") String platform);

    /**
     * Same as sendMobileRequest without code: cmd, mobile and platform form the query.
     */
    @POST("{url}")
    Call<ResponseBody> sendVerifyCode(@Path("url") String url, @Query("cmd") String cmd, @Query("mobile") String mobile, @Query("platform") String platform);

    @POST("{url}")
    Call<ResponseBody> loginByMobile(@Path("url") String url, @Query("cmd") String cmd, @Query("mobile") String mobile, @Query("code") String code, @Query("platform") String platform, @Query("InvitationMobile") String invitationMobile);

    @POST("{url}")
    Call<ResponseBody> checkVerifyCode(@Path("url") String url, @Query("cmd") String cmd, @Query("mobile") String mobile, @Query("code") String code);

    /**
     * A fixed path relative to the base URL. The Java names idCard and name are sent as idNo and
     * realName.
     */
    @POST("Users/Center.ashx")
    Call<ResponseBody> checkIdCard(@Query("cmd") String cmd, @Query("idNo") String idCard, @Query("realName") String name);

    @GET("{url}")
    Call<PeopleCenterBean> getPeopleCenter(@Path("url") String url, @Query("cmd") String cmd);

    /**
     * Identical request and bean to getPeopleCenter.
     */
    @GET("{url}")
    Call<PeopleCenterBean> getUserCenterData(@Path("url") String url, @Query("cmd") String cmd);

    /**
     * The leading slash resolves the path from the host, unlike the relative Users/Center.ashx
     * above, so any path segment in the base URL is dropped. The part name closes its quote to add
     * a filename, so the upload always arrives as image.png.
     */
    @Multipart
    @POST("/Users/Center.ashx")
    Call<ResponseBody> uploadFile(@Query("cmd") String cmd, @Part("file\"; filename=\"image.png\"") RequestBody file);

    // ---- 版本 ----
    @POST("{url}")
    Call<VersionCodeBean> getVersion(@Path("url") String url, @QueryMap Map<String, String> params);

    /**
     * Same request and bean as getVersion.
     */
    @POST("{url}")
    Call<VersionCodeBean> requestVersionCode(@Path("url") String url, @QueryMap Map<String, String> params);

    // ---- 房源、预定 ----
    @GET("{url}")
    Call<RentHousesBean> getRentHouses(@Path("url") String url, @Query("cmd") String cmd);

    @GET("{url}")
    Call<RentHousesBean> requestRentHouses(@Path("url") String url, @Query("cmd") String cmd);

    /**
     * The house id goes out under the query name fid.
     */
    @GET("{url}")
    Call<RentRoomBean> requestRentRooms(@Path("url") String url, @Query("cmd") String cmd, @Query("fid") String houseId);

    /**
     * roomId is sent as typeId, together with stateForWap.
     */
    @GET("{url}")
    Call<RoomDetailBean> requestRoomDetail(@Path("url") String url, @Query("cmd") String cmd, @Query("typeId") String roomId, @Query("stateForWap") String stateForWap);

    @GET("{url}")
    Call<RoomDetailPhotoBean> requestRoomPhotos(@Path("url") String url, @QueryMap Map<String, String> params);

    @GET("{url}")
    Call<RoomOrderDetail> getRoomOrderDetail(@Path("url") String url, @Query("cmd") String cmd, @Query("roomtypeid") String roomtypeid);

    @GET("{url}")
    Call<PaymentTypeBean> getPaymentTypes(@Path("url") String url, @Query("cmd") String cmd, @Query("roomId") String roomId);

    @GET("{url}")
    Call<TenementBean> getRoomBookList(@Path("url") String url, @Query("cmd") String cmd);

    @POST("{url}")
    Call<NormalBean> requestNormal(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<OrderDetailBean> getOrderDetail(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<AgreementId> requestAgreementId(@Path("url") String url, @Query("cmd") String cmd);

    // ---- 服务、管家 ----
    @POST("{url}")
    Call<ResponseBody> addRoomService(@Path("url") String url, @QueryMap Map<String, String> params);

    @GET("{url}")
    Call<HistoryBean> getHistory(@Path("url") String url, @Query("cmd") String cmd);

    @GET("{url}")
    Call<StewardBean> getHouseKeeper(@Path("url") String url, @Query("cmd") String cmd);

    // ---- 电表、充值、洗衣 ----
    @GET("{url}")
    Call<ElecBean> getMeterInfo(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<MeterCodeBean> meterRecharge(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<SimpleBean> saveRecharge(@Path("url") String url, @QueryMap Map<String, String> params);

    /**
     * The reply is converted into WashOrderBean instead of a raw body, so callers read the order
     * fields without parsing.
     */
    @POST("{url}")
    Call<WashOrderBean> addLaundryRecharge(@Path("url") String url, @QueryMap Map<String, String> params);

    /**
     * A POST carrying only cmd, while most other cmd-only reads here are GETs.
     */
    @POST("{url}")
    Call<UseingWash> getLaundryByUserId(@Path("url") String url, @Query("cmd") String cmd);

    // ---- 银行卡 ----
    @GET("{url}")
    Call<ResponseBody> getBankList(@Path("url") String url, @Query("cmd") String cmd);

    @GET("{url}")
    Call<BankCardRecordBean> getTiedCardStatus(@Path("url") String url, @Query("cmd") String cmd);

    /**
     * Only the card number is sent, under bankCardNo.
     */
    @POST("{url}")
    Call<BankBean1> validateCard(@Path("url") String url, @Query("cmd") String cmd, @Query("bankCardNo") String cardNo);

    @POST("{url}")
    Call<SimpleBean2> addTiedCard(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<SimpleBean> getSimpleResult(@Path("url") String url, @QueryMap Map<String, String> params);

    /**
     * Same request shape as getSimpleResult; the two differ only in the bean the reply becomes.
     */
    @POST("{url}")
    Call<SimpleBean2> getSimpleResult2(@Path("url") String url, @QueryMap Map<String, String> params);
}
