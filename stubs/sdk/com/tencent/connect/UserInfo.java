// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served on Maven Central):
// a local sign-in that answers an openid and access token for this device, without QQ.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Posts to the main thread: for a valid session onComplete with {nickname, gender, figureurl_qq_1}
     * made from the openid (gender unknown), else onError.
     */
    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!token.isSessionValid()) {
            main.post(() -> listener.onError(new UiError(100030, "not signed in", null)));
            return;
        }
        String openId = token.getOpenId();
        JSONObject response = new JSONObject();
        try {
            response.put("nickname", "QQ用户" + openId.substring(openId.length() - 4));
            response.put("gender", "未知");
            response.put("figureurl_qq_1", "https://avatar.example/qq/" + openId + "/40");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(response));
    }
}
