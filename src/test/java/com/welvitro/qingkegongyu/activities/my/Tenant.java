package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;


import com.google.gson.JsonObject;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;

import org.robolectric.util.ReflectionHelpers;

/**
 * The seeded tenant with the room ServeActivity stores for him, and what the stand-in server says
 * of his account and meter.
 */
final class Tenant {
    static final String PAY_PASSWORD = "123456";

    /** Logged in, his room chosen, his balance as the My tab stores it, no click pending. */
    static Context logIn() throws Exception {
        Context app = TenantCalls.logIn();
        SpUtils.put(app, "order_room_id", new OrderRoomsBean("1103", "望京店 A501"));
        SpUtils.put(app, "zhanghuyue", balance());
        ReflectionHelpers.setStaticField(CommonTools.class, "lastClickTime", 0L);
        StandIn.clicksOn();
        return app;
    }

    static double balance() throws Exception {
        return ask("Users/Center.ashx?cmd=GetBasicData").getAsJsonObject("Data").get("Available").getAsDouble();
    }

    static double meter() throws Exception {
        return ask("LockAndMeter/Ajax.ashx?cmd=GetMeterInfo&RoomId=1103").getAsJsonObject("Data").get("MeterBlance").getAsDouble();
    }

    static JsonObject ask(String call) throws Exception {
        int q = call.indexOf('?');
        return TenantCalls.call(call.substring(0, q), call.substring(q + 1));
    }
}
