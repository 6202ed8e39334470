/*
 * A small stand-in for the ShapeOfView library under its com.github.florent37 package, which the
 * registry does not serve: the served io.github.florent37:shapeofview CircleView under the name
 * this app's bindings and layouts use. Its shape_circle_* attributes come from the served AAR.
 */
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircleView extends io.github.florent37.shapeofview.shapes.CircleView {
  public CircleView(@NonNull Context context) {
    super(context);
  }

  public CircleView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CircleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
