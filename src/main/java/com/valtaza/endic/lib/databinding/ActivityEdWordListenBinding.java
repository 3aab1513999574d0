/*
 * Abstract binding for the activity_ed_word_listen layout. It exposes the title include, a switch,
 * several text views and a relative layout as public final fields. Static factories inflate the
 * layout or bind an existing view. Every path reaches inflateInternal or the base bind with
 * R.layout.activity_ed_word_listen, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.valtaza.endic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.R;

import stark.common.basic.view.StkTextView;

public abstract class ActivityEdWordListenBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEdTopTitleBinding incTitle;

  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvMean;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final StkTextView tvPhEn;

  @NonNull
  public final StkTextView tvStartPause;

  @NonNull
  public final TextView tvWord;

  /**
   * Parameters are in alphabetical field order. Each field is set once and never reassigned, and
   * _localFieldCount goes to the base class.
   */
  protected ActivityEdWordListenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEdTopTitleBinding incTitle, RelativeLayout rlEv1Container, SwitchCompat switchView,
      TextView tvMean, TextView tvNum, StkTextView tvPhEn, StkTextView tvStartPause,
      TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incTitle = incTitle;
    this.rlEv1Container = rlEv1Container;
    this.switchView = switchView;
    this.tvMean = tvMean;
    this.tvNum = tvNum;
    this.tvPhEn = tvPhEn;
    this.tvStartPause = tvStartPause;
    this.tvWord = tvWord;
  }

  @NonNull
  public static ActivityEdWordListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for callers that do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdWordListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_ed_word_listen; root supplies layout parameters and receives the view only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityEdWordListenBinding>inflateInternal(inflater, R.layout.activity_ed_word_listen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEdWordListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdWordListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityEdWordListenBinding>inflateInternal(inflater, R.layout.activity_ed_word_listen, null, false, component);
  }

  public static ActivityEdWordListenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEdWordListenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an activity_ed_word_listen layout.
    return (ActivityEdWordListenBinding)bind(component, view, R.layout.activity_ed_word_listen);
  }
}
