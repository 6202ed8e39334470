/*
 * A small stand-in for the data-binding mapper of the BaseRecyclerViewAdapterHelper library
 * (com.chad.library), which the build would generate and the served AAR does not ship. The app's
 * com.norveza.lazycat.DataBinderMapperImpl.collectDependencies creates it. The library has no
 * layouts of its own here, so every look-up finds nothing.
 */
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
