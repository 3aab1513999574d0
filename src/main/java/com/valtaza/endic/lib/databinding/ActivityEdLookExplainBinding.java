/*
 * Gives the word-explanation screen its typed view handle. Every static inflate and bind form ends
 * in the data binding library, which builds the concrete binding for activity_ed_look_explain and
 * fills the three public fields through the protected constructor. The answer panel and the title
 * are included layouts, so they appear as bindings of their own. rlEv1Container is the only plain
 * view the binding keeps.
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

/**
 * Base for activity_ed_look_explain: the title bar and the answer panel of one word.
 */
public abstract class ActivityEdLookExplainBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEdLookAnswerBinding incLookAnswer;

  @NonNull
  public final LayoutEdTopTitleBinding incTitle;

  @NonNull
  public final RelativeLayout rlEv1Container;

  /**
   * _localFieldCount sizes the base class's table of watched fields. The concrete class passes 2,
   * one for each included binding.
   */
  protected ActivityEdLookExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEdLookAnswerBinding incLookAnswer, LayoutEdTopTitleBinding incTitle,
      RelativeLayout rlEv1Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incLookAnswer = incLookAnswer;
    this.incTitle = incTitle;
    this.rlEv1Container = rlEv1Container;
  }

  @NonNull
  public static ActivityEdLookExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdLookExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ed_look_explain and returns the binding
    // registered for that layout. The new views are added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityEdLookExplainBinding>inflateInternal(inflater, R.layout.activity_ed_look_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEdLookExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdLookExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<ActivityEdLookExplainBinding>inflateInternal(inflater, R.layout.activity_ed_look_explain, null, false, component);
  }

  public static ActivityEdLookExplainBinding bind(@NonNull View view) {
    // Uses the default component and the same layout check as the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEdLookExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_ed_look_explain layout; the layout id picks the binding class.
    return (ActivityEdLookExplainBinding)bind(component, view, R.layout.activity_ed_look_explain);
  }
}
