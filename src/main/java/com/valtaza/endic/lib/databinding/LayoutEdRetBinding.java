/*
 * Holds the three views of layout_ed_ret as final public fields and offers static inflate and bind
 * entry points. All inflate overloads end in ViewDataBinding.inflateInternal, and all bind
 * overloads end in ViewDataBinding.bind, both with R.layout.layout_ed_ret. That layout id decides
 * which concrete subclass is created and fills the fields. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.valtaza.endic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.R;

import stark.common.basic.view.StkTextView;

/**
 * Base for layout_ed_ret: the right and wrong counts of a test and the retest button.
 */
public abstract class LayoutEdRetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrNum;

  @NonNull
  public final StkTextView tvRetest;

  @NonNull
  public final TextView tvRightNum;

  /**
   * The subclass passes tvErrNum from slot 2, tvRetest from slot 3 and tvRightNum from slot 1; the
   * parameters follow name order, not slot order.
   */
  protected LayoutEdRetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrNum, StkTextView tvRetest, TextView tvRightNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrNum = tvErrNum;
    this.tvRetest = tvRetest;
    this.tvRightNum = tvRightNum;
  }

  @NonNull
  public static LayoutEdRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params; with true, the tree is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEdRetBinding>inflateInternal(inflater, R.layout.layout_ed_ret, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEdRetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, nothing is attached and no parent layout params apply; the caller places
    // getRoot().
    return ViewDataBinding.<LayoutEdRetBinding>inflateInternal(inflater, R.layout.layout_ed_ret, null, false, component);
  }

  public static LayoutEdRetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEdRetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_ed_ret layout; the layout id picks the binding class.
    return (LayoutEdRetBinding)bind(component, view, R.layout.layout_ed_ret);
  }
}
