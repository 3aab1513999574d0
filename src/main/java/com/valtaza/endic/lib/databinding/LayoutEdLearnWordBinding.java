/*
 * Declares the typed views of layout_ed_learn_word (the word text and two phonetic rows, each with
 * a container and a text) plus the static ways to build or attach a binding. The inflate overloads
 * all lead to inflateInternal with this layout's id, and bind wraps a view that was already
 * inflated. Overloads without a component use DataBindingUtil's default.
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

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Base for layout_ed_learn_word: the word and its phonetics, each row clickable to hear it.
 */
public abstract class LayoutEdLearnWordBinding extends ViewDataBinding {
  @NonNull
  public final StkLinearLayout llPhAm;

  @NonNull
  public final StkLinearLayout llPhEn;

  @NonNull
  public final TextView tvPhAm;

  @NonNull
  public final TextView tvPhEn;

  @NonNull
  public final TextView tvWord;

  protected LayoutEdLearnWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkLinearLayout llPhAm, StkLinearLayout llPhEn, TextView tvPhAm, TextView tvPhEn,
      TextView tvWord) {
    // The subclass passes 0 here because the layout binds no expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPhAm = llPhAm;
    this.llPhEn = llPhEn;
    this.tvPhAm = tvPhAm;
    this.tvPhEn = tvPhEn;
    this.tvWord = tvWord;
  }

  @NonNull
  public static LayoutEdLearnWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdLearnWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root still supplies the layout parameters for
    // the new view.
    return ViewDataBinding.<LayoutEdLearnWordBinding>inflateInternal(inflater, R.layout.layout_ed_learn_word, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEdLearnWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdLearnWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root.
    return ViewDataBinding.<LayoutEdLearnWordBinding>inflateInternal(inflater, R.layout.layout_ed_learn_word, null, false, component);
  }

  /**
   * Returns a binding that wraps an existing view instead of inflating a new one.
   */
  public static LayoutEdLearnWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEdLearnWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_ed_learn_word layout; the layout id picks the binding class.
    return (LayoutEdLearnWordBinding)bind(component, view, R.layout.layout_ed_learn_word);
  }
}
