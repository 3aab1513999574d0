/*
 * Declares the single typed view of layout_ed_fill_word and the static ways to get a binding for
 * it. The inflate overloads end in inflateInternal with this layout's id, and bind is for a view
 * that was already inflated. Overloads without a component fall back to DataBindingUtil's default.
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
 * Base for layout_ed_fill_word: the word with a letter left blank.
 */
public abstract class LayoutEdFillWordBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, from slot 1 of the layout's mapped views.
   */
  @NonNull
  public final TextView tvWord;

  protected LayoutEdFillWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWord = tvWord;
  }

  @NonNull
  public static LayoutEdFillWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdFillWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root as a child.
    return ViewDataBinding.<LayoutEdFillWordBinding>inflateInternal(inflater, R.layout.layout_ed_fill_word, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEdFillWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdFillWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<LayoutEdFillWordBinding>inflateInternal(inflater, R.layout.layout_ed_fill_word, null, false, component);
  }

  public static LayoutEdFillWordBinding bind(@NonNull View view) {
    // For a view that was inflated without going through this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEdFillWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_ed_fill_word layout; the layout id picks the binding class.
    return (LayoutEdFillWordBinding)bind(component, view, R.layout.layout_ed_fill_word);
  }
}
