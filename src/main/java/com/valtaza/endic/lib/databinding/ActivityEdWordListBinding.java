/*
 * Abstract binding for the activity_ed_word_list layout. It exposes the included title binding, a
 * relative layout, a TabLayout and a ViewPager as public final fields. Static factories inflate
 * the layout or bind an existing root view. Each public overload without a component delegates to
 * its deprecated twin with DataBindingUtil.getDefaultComponent(), which then calls inflateInternal
 * or bind with R.layout.activity_ed_word_list.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtaza.endic.lib.R;

public abstract class ActivityEdWordListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEdTopTitleBinding incTitle;

  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each view is stored once and the fields stay fixed for the binding's lifetime;
   * _localFieldCount is passed through to the base class.
   */
  protected ActivityEdWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEdTopTitleBinding incTitle, RelativeLayout rlEv1Container, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incTitle = incTitle;
    this.rlEv1Container = rlEv1Container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityEdWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view is not
    // added.
    return ViewDataBinding.<ActivityEdWordListBinding>inflateInternal(inflater, R.layout.activity_ed_word_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEdWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has default layout parameters and must be attached
    // by the caller.
    return ViewDataBinding.<ActivityEdWordListBinding>inflateInternal(inflater, R.layout.activity_ed_word_list, null, false, component);
  }

  public static ActivityEdWordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEdWordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_ed_word_list layout.
    return (ActivityEdWordListBinding)bind(component, view, R.layout.activity_ed_word_list);
  }
}
