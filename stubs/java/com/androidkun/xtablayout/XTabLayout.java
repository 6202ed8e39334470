/*
 * A small stand-in for the XTabLayout library (com.androidkun:XTabLayout), which the registry does
 * not serve. It is material's TabLayout with the members this app calls under XTabLayout's names:
 * XTabLayout.Tab, XTabLayout.OnTabSelectedListener and setOnTabSelectedListener taking one.
 * Everything else (addTab, selectedTabPosition, setupWithViewPager, Tab.setText/select/position)
 * is TabLayout's own. Layouts style it with TabLayout's attributes (tabIndicatorColor,
 * tabSelectedTextColor, tabMode, ...).
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

  public XTabLayout(@NonNull Context context) {
    super(context);
  }

  public XTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public XTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Every tab of this layout, including those setupWithViewPager makes, is an XTabLayout.Tab. */
  @NonNull
  @Override
  protected TabLayout.Tab createTabFromPool() {
    return new Tab();
  }

  @NonNull
  @Override
  public Tab newTab() {
    return (Tab) super.newTab();
  }

  @Nullable
  @Override
  public Tab getTabAt(int index) {
    return (Tab) super.getTabAt(index);
  }

  /** Replaces the listener set by the previous call, as XTabLayout's single listener did. */
  @SuppressWarnings("deprecation")
  public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
    super.setOnTabSelectedListener(listener);
  }

  /** A TabLayout tab under XTabLayout's name: position, setText(..) and select() are inherited. */
  public static class Tab extends TabLayout.Tab {
  }

  /** Tab callbacks typed with XTabLayout.Tab. */
  public interface OnTabSelectedListener extends TabLayout.BaseOnTabSelectedListener<Tab> {
  }
}
