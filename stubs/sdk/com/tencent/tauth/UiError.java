// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served on Maven Central):
// a local sign-in that answers an openid and access token for this device, without QQ.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
