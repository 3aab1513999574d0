/*
 * Gives the test-result screen its typed view handle. The static inflate and bind forms reach the
 * data binding library, which creates the concrete binding for activity_ed_ret and fills the
 * public fields through the protected constructor. The result block comes in as the included
 * binding incRet. The title text, the back-home button and rlEv1Container are plain views. The
 * overloads that take no component pass DataBindingUtil's default component.
 */
package com.valtaza.endic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.R;

import stark.common.basic.view.StkTextView;

/**
 * Base for activity_ed_ret: the result of a test (incRet) under a title, with a way back home.
 */
public abstract class ActivityEdRetBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEdRetBinding incRet;

  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final StkTextView tvBackHome;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of watched fields that the concrete class asks the base class
   * to track.
   */
  protected ActivityEdRetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEdRetBinding incRet, RelativeLayout rlEv1Container, StkTextView tvBackHome,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incRet = incRet;
    this.rlEv1Container = rlEv1Container;
    this.tvBackHome = tvBackHome;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEdRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. The new views are added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ed_ret and returns the binding registered for
    // that layout id.
    return ViewDataBinding.<ActivityEdRetBinding>inflateInternal(inflater, R.layout.activity_ed_ret, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEdRetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<ActivityEdRetBinding>inflateInternal(inflater, R.layout.activity_ed_ret, null, false, component);
  }

  public static ActivityEdRetBinding bind(@NonNull View view) {
    // Uses the default component and the same layout check as the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEdRetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_ed_ret layout; the layout id picks the binding class.
    return (ActivityEdRetBinding)bind(component, view, R.layout.activity_ed_ret);
  }
}
