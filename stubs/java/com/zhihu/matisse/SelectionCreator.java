/*
 * A small stand-in for the Matisse library (com.zhihu.android:matisse), which the registry does not
 * serve, with the members this app calls: maxSelectable(n) and forResult(code), which start the
 * system's image picker (ACTION_GET_CONTENT for image/*) for a result.
 */
package com.zhihu.matisse;

import android.content.Intent;

import java.util.Set;

public final class SelectionCreator {
  private final Matisse matisse;
  private final Set<MimeType> mimeTypes;
  private int maxSelectable = 1;

  SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
    this.matisse = matisse;
    this.mimeTypes = mimeTypes;
  }

  public SelectionCreator maxSelectable(int maxSelectable) {
    this.maxSelectable = maxSelectable;
    return this;
  }

  /** Starts the system picker; its result comes back to the activity's onActivityResult. */
  public void forResult(int requestCode) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    String[] types = new String[mimeTypes.size()];
    int i = 0;
    for (MimeType type : mimeTypes) {
      types[i++] = type.mimeTypeName;
    }
    intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
    if (maxSelectable > 1) {
      intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }
    matisse.activity.startActivityForResult(intent, requestCode);
  }
}
