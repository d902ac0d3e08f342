package com.welvitro.qingkegongyu;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.tools.AppManager2;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A seeded tenant of the stand-in server (token {@code seed-token-<phone>}): logs the app in, and
 * calls the server for what a test sets up or checks outside the screen under test.
 */
public final class Tenant {

    public static final String PHONE = "13800138000";
    public static final String TOKEN = "seed-token-" + PHONE;
    public static final String PAY_PASSWORD = "123456";

    /** The seeded tenant logged in, no coupon chosen, no click pending. */
    public static Context logIn() {
        return logIn(PHONE);
    }

    public static Context logIn(String phone) {
        // Starts the server first, so the base URL property is set for this sandbox.
        StandIn.server();
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        SpUtils.put(app, "token", "seed-token-" + phone);
        SpUtils.put(app, "phone", phone);
        // Runs after the puts, so it finds the new token stored.
        app.refreshToken();
        AppManager2.getInstance().clear(); // a coupon an earlier test chose
        // 0 makes the test's first click count instead of being dropped as a double tap.
        ReflectionHelpers.setStaticField(CommonTools.class, "lastClickTime", 0L);
        StandIn.clicksOn();
        return app;
    }

    /** Logged in, with the room ServeActivity stores for him and his balance as the My tab stores it. */
    public static Context logInWithRoom() throws Exception {
        Context app = logIn();
        // Room 1103 is the room meter() asks about.
        SpUtils.put(app, "order_room_id", new OrderRoomsBean("1103", "望京店 A501"));
        SpUtils.put(app, "zhanghuyue", balance());
        return app;
    }

    public static double balance() throws Exception {
        return ask("Users/Center.ashx?cmd=GetBasicData").getAsJsonObject("Data").get("Available").getAsDouble();
    }

    public static double meter() throws Exception {
        return ask("LockAndMeter/Ajax.ashx?cmd=GetMeterInfo&RoomId=1103").getAsJsonObject("Data").get("MeterBlance").getAsDouble();
    }

    /** The server's answer to {@code <handler>?<query>}, asked with the seeded tenant's token. */
    public static JsonObject ask(String call) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIn.server().baseUrl() + call).openConnection();
        // Always the seeded tenant's token, even after logIn with another phone.
        c.setRequestProperty("token", TOKEN);
        // An HTTP error status throws IOException here instead of returning a body.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
