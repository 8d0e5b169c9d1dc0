// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served on Maven Central):
// a local sign-in that answers an openid and access token for this device, without QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 3600;

    private final Context context;
    private final QQToken token;

    private Tencent(Context context) {
        this.context = context;
        this.token = new QQToken();
    }

    public static void setIsPermissionGranted(boolean granted) {}

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context.getApplicationContext());
    }

    /** Results never come back through an activity here, so there is nothing to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Signs in at once: posts onComplete with {openid, access_token, expires_in} to the main thread. The openid is
     * made once per install and kept in the app's preferences; the access token is new for each sign-in.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        String accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        token.setOpenId(deviceOpenId());
        token.setAccessToken(accessToken, String.valueOf(EXPIRES_IN_SECONDS));
        JSONObject response = new JSONObject();
        try {
            response.put("openid", token.getOpenId());
            response.put("access_token", accessToken);
            response.put("expires_in", EXPIRES_IN_SECONDS);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
    }

    private String deviceOpenId() {
        SharedPreferences prefs = context.getSharedPreferences("tencent_qq_stand_in", Context.MODE_PRIVATE);
        String openId = prefs.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("openid", openId).apply();
        }
        return openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, "0");
    }

    /** Shares complete at once: onComplete({"ret":0}) is posted to the main thread. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        complete(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        complete(listener);
    }

    private static void complete(IUiListener listener) {
        if (listener == null) return;
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
    }
}
