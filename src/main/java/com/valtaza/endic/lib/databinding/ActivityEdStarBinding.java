/*
 * Abstract binding for the activity_ed_star layout. It exposes a frame container, the included
 * title binding and a relative layout as public final fields. Static factories either inflate the
 * layout or bind a view that already exists. Every overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind, each given R.layout.activity_ed_star. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.valtaza.endic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.R;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ActivityEdStarBinding extends ViewDataBinding {
  @NonNull
  public final StkFrameLayout flContainer;

  @NonNull
  public final LayoutEdTopTitleBinding incTitle;

  @NonNull
  public final RelativeLayout rlEv1Container;

  /**
   * Fields are assigned once here and never change afterwards. _localFieldCount tells the base
   * class how many observed fields the subclass tracks.
   */
  protected ActivityEdStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkFrameLayout flContainer, LayoutEdTopTitleBinding incTitle,
      RelativeLayout rlEv1Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.incTitle = incTitle;
    this.rlEv1Container = rlEv1Container;
  }

  @NonNull
  public static ActivityEdStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to root.
    return ViewDataBinding.<ActivityEdStarBinding>inflateInternal(inflater, R.layout.activity_ed_star, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEdStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must place the returned root view into a
    // hierarchy.
    return ViewDataBinding.<ActivityEdStarBinding>inflateInternal(inflater, R.layout.activity_ed_star, null, false, component);
  }

  public static ActivityEdStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEdStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an inflated activity_ed_star layout.
    return (ActivityEdStarBinding)bind(component, view, R.layout.activity_ed_star);
  }
}
