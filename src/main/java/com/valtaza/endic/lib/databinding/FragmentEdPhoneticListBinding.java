/*
 * Gives typed access to the two id-bearing views of the phonetic list layout: a RelativeLayout
 * container and the rvCategory StkRecycleView. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.fragment_ed_phonetic_list. The bind overloads call
 * ViewDataBinding.bind with the same id. Calls without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass fills the final fields through
 * the protected constructor.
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

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentEdPhoneticListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final StkRecycleView rvCategory;

  /**
   * Only subclasses call this. Both references are final and stay fixed once set.
   */
  protected FragmentEdPhoneticListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlEv1Container, StkRecycleView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEv1Container = rlEv1Container;
    this.rvCategory = rvCategory;
  }

  @NonNull
  public static FragmentEdPhoneticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdPhoneticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated view is added to root. Otherwise
    // root only provides layout params.
    return ViewDataBinding.<FragmentEdPhoneticListBinding>inflateInternal(inflater, R.layout.fragment_ed_phonetic_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdPhoneticListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdPhoneticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentEdPhoneticListBinding>inflateInternal(inflater, R.layout.fragment_ed_phonetic_list, null, false, component);
  }

  public static FragmentEdPhoneticListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdPhoneticListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_ed_phonetic_list inflation, since that layout id
    // selects the binding type being cast.
    return (FragmentEdPhoneticListBinding)bind(component, view, R.layout.fragment_ed_phonetic_list);
  }
}
