/*
 * Abstract binding for the fragment_ed_letter layout. It holds a relative layout and a
 * StkRecycleView as public final fields. Static factories inflate that layout or bind a view that
 * already exists. The overloads without a component fill in DataBindingUtil.getDefaultComponent(),
 * and all paths finish in inflateInternal or the base bind with R.layout.fragment_ed_letter.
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

public abstract class FragmentEdLetterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final StkRecycleView rvLetter;

  /**
   * Both views are assigned once here; _localFieldCount goes straight to the base class.
   */
  protected FragmentEdLetterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlEv1Container, StkRecycleView rvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEv1Container = rlEv1Container;
    this.rvLetter = rvLetter;
  }

  @NonNull
  public static FragmentEdLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing false for attachToRoot uses root only for layout parameters.
    return ViewDataBinding.<FragmentEdLetterBinding>inflateInternal(inflater, R.layout.fragment_ed_letter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root has to be added by the
    // caller, for example as a fragment's view.
    return ViewDataBinding.<FragmentEdLetterBinding>inflateInternal(inflater, R.layout.fragment_ed_letter, null, false, component);
  }

  public static FragmentEdLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdLetterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_ed_letter layout.
    return (FragmentEdLetterBinding)bind(component, view, R.layout.fragment_ed_letter);
  }
}
