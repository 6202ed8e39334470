/*
 * A small stand-in for the Matisse library (com.zhihu.android:matisse), which the registry does not
 * serve, with the members this app calls: Matisse.from(Activity).choose(..).maxSelectable(n)
 * .forResult(code), which hands on to the system's image picker, and Matisse.obtainResult(Intent).
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
  final Activity activity;

  private Matisse(Activity activity) {
    this.activity = activity;
  }

  public static Matisse from(Activity activity) {
    return new Matisse(activity);
  }

  public SelectionCreator choose(Set<MimeType> mimeTypes) {
    return new SelectionCreator(this, mimeTypes);
  }

  /** The picked images of a picker result: its clip data, else its data URI; empty for none. */
  public static List<Uri> obtainResult(Intent data) {
    List<Uri> result = new ArrayList<>();
    if (data == null) {
      return result;
    }
    ClipData clip = data.getClipData();
    if (clip != null) {
      for (int i = 0; i < clip.getItemCount(); i++) {
        Uri uri = clip.getItemAt(i).getUri();
        if (uri != null) {
          result.add(uri);
        }
      }
    } else if (data.getData() != null) {
      result.add(data.getData());
    }
    return result;
  }
}
