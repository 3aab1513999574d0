/*
 * Holds the eight views of layout_ed_look_answer as final public fields and offers static ways to
 * create or attach the binding. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind overload ends in ViewDataBinding.bind, both keyed by
 * R.layout.layout_ed_look_answer. That layout id, not this class, decides which concrete subclass
 * is built and fills the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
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

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Base for layout_ed_look_answer: a word with its British and American phonetics (each row
 * clickable to hear it), its meanings, the star toggle and the next button.
 */
public abstract class LayoutEdLookAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final StkLinearLayout llPhAm;

  @NonNull
  public final StkLinearLayout llPhEn;

  @NonNull
  public final TextView tvMean;

  @NonNull
  public final StkTextView tvNext;

  @NonNull
  public final TextView tvPhAm;

  @NonNull
  public final TextView tvPhEn;

  @NonNull
  public final TextView tvWord;

  /**
   * The views arrive in name order rather than layout order, and the subclass casts the matching
   * array slot for each one. _localFieldCount is the number of observable fields tracked, which
   * the subclass passes as 0.
   */
  protected LayoutEdLookAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStar, StkLinearLayout llPhAm, StkLinearLayout llPhEn, TextView tvMean,
      StkTextView tvNext, TextView tvPhAm, TextView tvPhEn, TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar = ivStar;
    this.llPhAm = llPhAm;
    this.llPhEn = llPhEn;
    this.tvMean = tvMean;
    this.tvNext = tvNext;
    this.tvPhAm = tvPhAm;
    this.tvPhEn = tvPhEn;
    this.tvWord = tvWord;
  }

  @NonNull
  public static LayoutEdLookAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated tree; with true,
    // the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdLookAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEdLookAnswerBinding>inflateInternal(inflater, R.layout.layout_ed_look_answer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEdLookAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEdLookAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML layout params are not resolved against any container, and
    // nothing is attached, so the caller must add getRoot() itself.
    return ViewDataBinding.<LayoutEdLookAnswerBinding>inflateInternal(inflater, R.layout.layout_ed_look_answer, null, false, component);
  }

  public static LayoutEdLookAnswerBinding bind(@NonNull View view) {
    // Use this for a view already inflated from layout_ed_look_answer, such as one placed with
    // setContentView; inflating is skipped.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEdLookAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_ed_look_answer layout; the layout id picks the binding class.
    return (LayoutEdLookAnswerBinding)bind(component, view, R.layout.layout_ed_look_answer);
  }
}
