package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvitro.qingkegongyu.BaseApplication;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.tools.AppManager2;
import com.welvitro.qingkegongyu.tools.SpUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/**
 * The seeded tenant: logs the app in, and calls the stand-in server for what a test sets up or
 * checks outside the screen under test.
 */
final class TenantCalls {

    static final String TOKEN = "seed-token-13800138000";

    static Context logIn() {
        StandIn.server();
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        SpUtils.put(app, "token", TOKEN);
        app.refreshToken();
        AppManager2.getInstance().clear(); // a coupon an earlier test chose
        return app;
    }

    static JsonObject call(String handler, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIn.server().baseUrl() + handler + "?" + query).openConnection();
        c.setRequestProperty("token", TOKEN);
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
