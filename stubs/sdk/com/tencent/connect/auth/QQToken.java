// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served on Maven Central):
// a local sign-in that answers an openid and access token for this device, without QQ.
package com.tencent.connect.auth;

/** The session: openid and access token with its expiry. */
public class QQToken {
    private String openId;
    private String accessToken;
    private long expiresAtMillis;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn: seconds from now. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAtMillis = System.currentTimeMillis() + (long) (Double.parseDouble(expiresIn) * 1000);
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAtMillis;
    }
}
