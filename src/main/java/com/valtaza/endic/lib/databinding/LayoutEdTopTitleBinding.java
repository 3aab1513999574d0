/*
 * Holds the back button and title of layout_ed_top_title as final public fields and offers static
 * inflate and bind entry points. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind overload ends in ViewDataBinding.bind, both keyed by
 * R.layout.layout_ed_top_title. That layout id selects the concrete subclass that assigns ivBack
 * and tvTitle. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.valtaza.endic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.R;

/**
 * Base for layout_ed_top_title, the back-and-title bar included by the endic screens.
 */
public abstract class LayoutEdTopTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes ivBack from slot 1 and tvTitle from slot 2, and this constructor stores
   * each of them once.
   */
  protected LayoutEdTopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutEdTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for layout params; true also adds the inflated bar to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEdTopTitleBinding>inflateInternal(inflater, R.layout.layout_ed_top_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEdTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the bar is not attached and gets no parent-based layout params; the
    // caller adds getRoot().
    return ViewDataBinding.<LayoutEdTopTitleBinding>inflateInternal(inflater, R.layout.layout_ed_top_title, null, false, component);
  }

  public static LayoutEdTopTitleBinding bind(@NonNull View view) {
    // For a bar already inflated, such as one included in a screen layout, this binds without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEdTopTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_ed_top_title layout; the layout id picks the binding class.
    return (LayoutEdTopTitleBinding)bind(component, view, R.layout.layout_ed_top_title);
  }
}
