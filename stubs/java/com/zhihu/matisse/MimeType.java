/*
 * A small stand-in for the Matisse library (com.zhihu.android:matisse), which the registry does not
 * serve, with the members this app calls: MimeType.ofImage().
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
  JPEG("image/jpeg"),
  PNG("image/png"),
  GIF("image/gif"),
  BMP("image/bmp"),
  WEBP("image/webp");

  final String mimeTypeName;

  MimeType(String mimeTypeName) {
    this.mimeTypeName = mimeTypeName;
  }

  /** The image types, which the system picker is asked for. */
  public static Set<MimeType> ofImage() {
    return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
  }

  @Override
  public String toString() {
    return mimeTypeName;
  }
}
