/*
 * A small stand-in for the QQ open SDK (com.tencent.tauth), which the registry does not serve,
 * with the members this app calls: the error a QQ request reports.
 */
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

  @Override
  public String toString() {
    return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: "
        + errorDetail;
  }
}
