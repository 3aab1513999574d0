/*
 * Declares the play button of layout_ed_listen_test and the static ways to get a binding for it.
 * The inflate overloads end in inflateInternal with this layout's id, and bind wraps a view that
 * was already inflated. Overloads without a component use DataBindingUtil's default.
 */
package com.valtaza.endic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.R;

/**
 * Base for layout_ed_listen_test: the button that plays the word again.
 */
public abstract class LayoutEdListenTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  protected LayoutEdListenTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay) {
    // _localFieldCount is the number of observable fields that a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
  }

  @NonNull
  public static LayoutEdListenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdListenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view becomes a child of root.
    return ViewDataBinding.<LayoutEdListenTestBinding>inflateInternal(inflater, R.layout.layout_ed_listen_test, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEdListenTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdListenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root to a container.
    return ViewDataBinding.<LayoutEdListenTestBinding>inflateInternal(inflater, R.layout.layout_ed_listen_test, null, false, component);
  }

  public static LayoutEdListenTestBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEdListenTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_ed_listen_test layout; the layout id picks the binding class.
    return (LayoutEdListenTestBinding)bind(component, view, R.layout.layout_ed_listen_test);
  }
}
