// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk 3.5.x), which no registry serves: the result
// callback of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
