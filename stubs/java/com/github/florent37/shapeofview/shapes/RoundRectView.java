/*
 * A small stand-in for the ShapeOfView library under its com.github.florent37 package, which the
 * registry does not serve: the served io.github.florent37:shapeofview RoundRectView under the name
 * this app's bindings and layouts use. Its shape_roundRect_* attributes come from the served AAR.
 */
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundRectView extends io.github.florent37.shapeofview.shapes.RoundRectView {
  public RoundRectView(@NonNull Context context) {
    super(context);
  }

  public RoundRectView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundRectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
