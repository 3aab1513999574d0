/*
 * Declares the typed handle that the test screen uses for activity_ed_base_test. Every static
 * inflate and bind form ends in the data binding library, which creates the concrete binding and
 * fills the public fields through the protected constructor. The overloads that take no component
 * pass DataBindingUtil's default component, so callers normally use those; the forms that take a
 * component are deprecated. The two included layouts appear as bindings of their own, so their
 * views are reached through incLookAnswer and incTitle rather than through fields here.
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
import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base for activity_ed_base_test: the question area (llQues with tvNum, tvLookAnswer, the
 * question view in flContainer and the options in rvOption) and the answer panel incLookAnswer
 * that takes its place. Each public field is set once in the constructor.
 */
public abstract class ActivityEdBaseTestBinding extends ViewDataBinding {
  @NonNull
  public final StkFrameLayout flContainer;

  @NonNull
  public final LayoutEdLookAnswerBinding incLookAnswer;

  @NonNull
  public final LayoutEdTopTitleBinding incTitle;

  @NonNull
  public final StkLinearLayout llQues;

  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final StkRecycleView rvOption;

  @NonNull
  public final StkTextView tvLookAnswer;

  @NonNull
  public final TextView tvNum;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The concrete class
   * passes one per included binding it watches.
   */
  protected ActivityEdBaseTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkFrameLayout flContainer, LayoutEdLookAnswerBinding incLookAnswer,
      LayoutEdTopTitleBinding incTitle, StkLinearLayout llQues, RelativeLayout rlEv1Container,
      StkRecycleView rvOption, StkTextView tvLookAnswer, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.incLookAnswer = incLookAnswer;
    this.incTitle = incTitle;
    this.llQues = llQues;
    this.rlEv1Container = rlEv1Container;
    this.rvOption = rvOption;
    this.tvLookAnswer = tvLookAnswer;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityEdBaseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. inflateInternal inflates R.layout.activity_ed_base_test and
    // returns the binding registered for that layout, and when attachToRoot is true it adds the
    // new views to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdBaseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEdBaseTestBinding>inflateInternal(inflater, R.layout.activity_ed_base_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEdBaseTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and carries no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdBaseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the attaching form, but with a null parent and attachToRoot fixed to false.
    return ViewDataBinding.<ActivityEdBaseTestBinding>inflateInternal(inflater, R.layout.activity_ed_base_test, null, false, component);
  }

  public static ActivityEdBaseTestBinding bind(@NonNull View view) {
    // Uses the default component and the same layout check as the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEdBaseTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_ed_base_test layout; the layout id picks the binding class.
    return (ActivityEdBaseTestBinding)bind(component, view, R.layout.activity_ed_base_test);
  }
}
