// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served on Maven Central):
// a local sign-in that answers an openid and access token for this device, without QQ.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
