/*
 * A small stand-in for the QQ open SDK (com.tencent.tauth), which the registry does not serve,
 * with the members this app calls: the four callbacks of a QQ request.
 */
package com.tencent.tauth;

public interface IUiListener {
  void onComplete(Object response);

  void onError(UiError error);

  void onCancel();

  void onWarning(int code);
}
