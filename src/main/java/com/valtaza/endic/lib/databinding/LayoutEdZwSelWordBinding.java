/*
 * Holds the single meaning TextView of layout_ed_zw_sel_word as a final public field and offers
 * static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, both
 * keyed by R.layout.layout_ed_zw_sel_word. That id selects the concrete subclass that assigns
 * tvMean. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

/**
 * Base for layout_ed_zw_sel_word: the Chinese meaning to pick the word for.
 */
public abstract class LayoutEdZwSelWordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMean;

  /**
   * The subclass passes slot 1 of its mapped array as tvMean, and it stays fixed for the life of
   * the binding.
   */
  protected LayoutEdZwSelWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMean = tvMean;
  }

  @NonNull
  public static LayoutEdZwSelWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for layout params; true also adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdZwSelWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEdZwSelWordBinding>inflateInternal(inflater, R.layout.layout_ed_zw_sel_word, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEdZwSelWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdZwSelWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is not attached and gets no parent-based layout params; the
    // caller must add getRoot().
    return ViewDataBinding.<LayoutEdZwSelWordBinding>inflateInternal(inflater, R.layout.layout_ed_zw_sel_word, null, false, component);
  }

  public static LayoutEdZwSelWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEdZwSelWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_ed_zw_sel_word layout; the layout id picks the binding class.
    return (LayoutEdZwSelWordBinding)bind(component, view, R.layout.layout_ed_zw_sel_word);
  }
}
