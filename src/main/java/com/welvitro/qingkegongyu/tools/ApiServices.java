/*
 * Retrofit interface for the app's server endpoints. Most methods take the relative endpoint path
 * as the {url} segment plus a cmd value or a parameter map, so one path can serve many commands.
 * Calls return typed beans parsed by the client's converter, or a raw ResponseBody when the caller
 * decodes the reply itself.
 */
package com.welvitro.qingkegongyu.tools;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.beans.BaseBean;
import com.welvitro.qingkegongyu.beans.ElecBean;
import com.welvitro.qingkegongyu.beans.HistoryBean;
import com.welvitro.qingkegongyu.beans.MeterCodeBean;
import com.welvitro.qingkegongyu.beans.NormalBean;
import com.welvitro.qingkegongyu.beans.OrderDetailBean;
import com.welvitro.qingkegongyu.beans.PeopleCenterBean;
import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomDetailBean;
import com.welvitro.qingkegongyu.beans.RoomDetailPhotoBean;
import com.welvitro.qingkegongyu.beans.RoomOrderDetail;
import com.welvitro.qingkegongyu.beans.StewardBean;
import com.welvitro.qingkegongyu.beans.TenementBean;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;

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

public interface ApiServices {

    //房间改造服务
    @POST("{url}")
    Call<BaseBean> getServeOrder(@Path("url") String url, @QueryMap Map<String, String> params);

    ////耗电量图表接口
    @GET("{url}")
    Call<HistoryBean> getHistoryBean(@Path("url") String url, @Query("cmd") String cmd);

    //获取该房间的列表信息
    @GET("{url}")
    Call<RentRoomBean> getRentRoom(@Path("url") String url, @Query("cmd") String cmd, @Query("fid") String houseId);

    //房间列表
    @GET("{url}")
    Call<RentHousesBean> getRentHouses(@Path("url") String url, @Query("cmd") String cmd);

    /**
     * Every query value here, including cmd, comes from the caller's map.
     */
    @GET("{url}")
    Call<RoomDetailPhotoBean> getRoomDetailPhoto(@Path("url") String url, @QueryMap Map<String, String> params);

    //房间详情信息
    @GET("{url}")
    Call<RoomDetailBean> getRentRoomDetail(@Path("url") String url, @Query("cmd") String cmd, @Query("typeId") String roomId, @Query("stateForWap") String stateForWap);

    //用户基本信息
    @GET("{url}")
    Call<PeopleCenterBean> getPeopleInfo(@Path("url") String url, @Query("cmd") String cmd);

    @POST("{url}")
    Call<AgreementId> getAggreId(@Path("url") String url, @Query("cmd") String cmd);

    //预约看房
    @POST("{url}")
    Call<NormalBean> makeWatchOrder(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<OrderDetailBean> getOrderDetail(@Path("url") String url, @QueryMap Map<String, String> params);

    //查询抄表的结果，轮询的接口
    @POST("{url}")
    Call<MeterCodeBean> getMeterCode(@Path("url") String url, @QueryMap Map<String, String> params);

    @GET("{url}")
    Call<ElecBean> getElecData(@Path("url") String url, @QueryMap Map<String, String> params);

    /**
     * Generic POST returning the raw body for the caller to decode.
     */
    @POST("{url}")
    Call<ResponseBody> getDataByPost(@Path("url") String url, @QueryMap Map<String, String> params);

    @POST("{url}")
    Call<ResponseBody> postpwd(@Path("url") String url, @QueryMap Map<String, String> params);

    //获取版本的接口
    @POST("{url}")
    Call<VersionCodeBean> getVersionCode(@Path("url") String url, @QueryMap Map<String, String> params);

    @GET
    @Streaming
    Call<ResponseBody> getApk(@Url String url);

    @POST("{url}")
    Call<ResponseBody> getCheckCode(@Path("url") String url, @Query("cmd") String cmd, @Query("mobile") String mobile);

    @POST("{url}")
    Call<ResponseBody> login(@Path("url") String url, @Query("cmd") String cmd, @Query("mobile") String mobile, @Query("code") String code, @Query("platform") String platform, @Query("InvitationMobile") String invitationMobile);

    /**
     * 房间当前账单信息
     *
     * @param cmd
     * @param roomtypeid
     * @return
     */
    @GET("{url}")
    Call<RoomOrderDetail> getOrderRoomDetail(@Path("url") String url, @Query("cmd") String cmd, @Query("roomtypeid") String roomtypeid);

    /**
     * The leading slash resolves this path from the host root and ignores any path in the base
     * URL. The part name embeds a filename, so the upload goes out as image.png.
     */
    @Multipart
    @POST("/Users/Center.ashx")
    Call<ResponseBody> uploadImg(@Query("cmd") String cmd, @Part("file\"; filename=\"image.png\"") RequestBody file);


    @GET("{url}")
    Call<TenementBean> getTenement(@Path("url") String url, @Query("cmd") String cmd);

    @GET("{url}")
    Call<StewardBean> getStewardData(@Path("url") String url, @Query("cmd") String cmd);

    @GET("{url}")
    Call<ResponseBody> getData(@Path("url") String url, @Query("cmd") String cmd);

    /**
     * Overload of getData for requests that need more than cmd, with every parameter taken from
     * the map.
     */
    @GET("{url}")
    Call<ResponseBody> getData(@Path("url") String url, @QueryMap Map<String, String> params);
}
