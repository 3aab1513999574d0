/*
 * Gives typed access to the views of the phonetic compare layout: a RelativeLayout container and
 * two StkRecycleView lists. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_ed_phonetic_compare. Each bind overload ends in ViewDataBinding.bind with the
 * same layout id. The layout id decides which concrete subclass is built, and that subclass fills
 * the final fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentEdPhoneticCompareBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final StkRecycleView rvConsonant;

  @NonNull
  public final StkRecycleView rvVowel;

  /**
   * Only subclasses call this. The view references are final, so they stay fixed for the life of
   * the binding object.
   */
  protected FragmentEdPhoneticCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlEv1Container, StkRecycleView rvConsonant,
      StkRecycleView rvVowel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEv1Container = rlEv1Container;
    this.rvConsonant = rvConsonant;
    this.rvVowel = rvVowel;
  }

  @NonNull
  public static FragmentEdPhoneticCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdPhoneticCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params. With true,
    // the inflated view is also added to root.
    return ViewDataBinding.<FragmentEdPhoneticCompareBinding>inflateInternal(inflater, R.layout.fragment_ed_phonetic_compare, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdPhoneticCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdPhoneticCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root gets no layout params
    // until a caller adds it to a container.
    return ViewDataBinding.<FragmentEdPhoneticCompareBinding>inflateInternal(inflater, R.layout.fragment_ed_phonetic_compare, null, false, component);
  }

  public static FragmentEdPhoneticCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdPhoneticCompareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_ed_phonetic_compare inflation, because the layout id
    // passed here picks the binding class the cast expects.
    return (FragmentEdPhoneticCompareBinding)bind(component, view, R.layout.fragment_ed_phonetic_compare);
  }
}
