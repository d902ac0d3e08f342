/*
 * Retrofit interface for the laundry endpoints: every method POSTs to a path the caller supplies
 * and sends its arguments as URL query parameters, with cmd choosing the server operation. For
 * getWashFloors, the caller must put cmd into the map itself. Each method returns an Observable
 * that emits one parsed bean.
 */
package com.welvitro.qingkegongyu.wash;

import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashDetailBean;
import com.welvitro.qingkegongyu.beans.WashFloorBean;
import com.welvitro.qingkegongyu.beans.WashTypes;
import com.welvitro.qingkegongyu.beans.WashesBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface WashService {

    //获取正在使用的洗衣机
    @POST("{url}")
    Observable<UseingWash> getUseingWash(@Path("url") String url, @Query("cmd") String cmd);

    //获取洗衣机项目列表
    @POST("{url}")
    Observable<WashTypes> getWashTypes(@Path("url") String url, @Query("cmd") String cmd, @Query("laid") int laId);

    //获取楼层列表
    @POST("{url}")
    Observable<WashFloorBean> getWashFloors(@Path("url") String url, @QueryMap Map<String, String> map);

    //获取所有楼层的洗衣机列表
    @POST("{url}")
    Observable<WashesBean> getWashes(@Path("url") String url, @Query("cmd") String cmd);

    //获取洗衣机详情
    @POST("{url}")
    Observable<WashDetailBean> getWashDetail(@Path("url") String url, @Query("cmd") String cmd, @Query("kId") int id);

    //获取某一楼层的洗衣机
    @POST("{url}")
    Observable<WashesBean> getWashesByFloor(@Path("url") String url, @Query("cmd") String cmd, @Query("flid") int flid);


}
