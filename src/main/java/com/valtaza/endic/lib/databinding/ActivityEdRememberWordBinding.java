/*
 * Gives the word-memorising screen its typed view handle. The static inflate and bind forms reach
 * the data binding library, which creates the concrete binding for activity_ed_remember_word and
 * fills the fields through the protected constructor. The title arrives as an included binding,
 * while flContainer and rlEv1Container are plain views. The forms that take no component supply
 * DataBindingUtil's default one.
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

/**
 * Base for activity_ed_remember_word. flContainer hosts the word-memorising fragment.
 */
public abstract class ActivityEdRememberWordBinding extends ViewDataBinding {
  @NonNull
  public final StkFrameLayout flContainer;

  @NonNull
  public final LayoutEdTopTitleBinding incTitle;

  @NonNull
  public final RelativeLayout rlEv1Container;

  /**
   * _localFieldCount sizes the base class's table of watched fields. For this layout it covers
   * only the title include.
   */
  protected ActivityEdRememberWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkFrameLayout flContainer, LayoutEdTopTitleBinding incTitle, RelativeLayout rlEv1Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.incTitle = incTitle;
    this.rlEv1Container = rlEv1Container;
  }

  @NonNull
  public static ActivityEdRememberWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. The new views are added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdRememberWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ed_remember_word and returns the binding
    // registered for that layout id.
    return ViewDataBinding.<ActivityEdRememberWordBinding>inflateInternal(inflater, R.layout.activity_ed_remember_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEdRememberWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdRememberWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller receives a detached root.
    return ViewDataBinding.<ActivityEdRememberWordBinding>inflateInternal(inflater, R.layout.activity_ed_remember_word, null, false, component);
  }

  public static ActivityEdRememberWordBinding bind(@NonNull View view) {
    // Uses the default component and the same layout check as the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEdRememberWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_ed_remember_word layout; the layout id picks the binding class.
    return (ActivityEdRememberWordBinding)bind(component, view, R.layout.activity_ed_remember_word);
  }
}
