/*
 * A small stand-in for the QQ open SDK (com.tencent.tauth), which the registry does not serve,
 * with the members this app calls: createInstance, login and onActivityResultData. QQ sign-in
 * needs the QQ app, which this host lacks, so login reports an error to its listener and no
 * activity is ever started.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
  /** The error code login reports: QQ is not installed. */
  private static final int ERROR_QQ_NOT_INSTALLED = -6;

  private Tencent() {
  }

  public static Tencent createInstance(String appId, Context context) {
    return new Tencent();
  }

  /** Reports at once to the listener's onError that QQ is not installed; returns the code. */
  public int login(Activity activity, String scope, IUiListener listener) {
    listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed",
        "QQ sign-in needs the QQ app, which is not installed"));
    return ERROR_QQ_NOT_INSTALLED;
  }

  /** No QQ activity is ever started, so no result belongs to QQ: always false. */
  public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
      IUiListener listener) {
    return false;
  }
}
