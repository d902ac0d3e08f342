package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvitro.qingkegongyu.BaseApplication;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The seeded tenant, logged in with the room ServeActivity stores for him, and what the stand-in
 * server says of his account, meter and washer.
 */
final class Tenant {
    static final String PAY_PASSWORD = "123456";

    /** Logged in (token), his room chosen, his balance as the My tab stores it. */
    static Context logIn() throws IOException {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        StandIn.server();
        SpUtils.put(app, "token", "seed-token-13800138000");
        app.refreshToken();
        SpUtils.put(app, "order_room_id", new OrderRoomsBean("1103", "望京店 A501"));
        SpUtils.put(app, "zhanghuyue", balance());
        ReflectionHelpers.setStaticField(CommonTools.class, "lastClickTime", 0L);
        return app;
    }

    static double balance() throws IOException {
        return ask("Users/Center.ashx?cmd=GetBasicData").getAsJsonObject("Data").get("Available").getAsDouble();
    }

    static double meter() throws IOException {
        return ask("LockAndMeter/Ajax.ashx?cmd=GetMeterInfo&RoomId=1103").getAsJsonObject("Data").get("MeterBlance").getAsDouble();
    }

    /** A call to the stand-in server as the tenant. */
    static JsonObject ask(String call) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIn.server().baseUrl() + call).openConnection();
        c.setRequestProperty("token", "seed-token-13800138000");
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
