/*
 * Declares the typed views of fragment_ed_word_list and the static ways to get a binding for it.
 * Every inflate overload ends in inflateInternal with this layout's id, and bind wraps a view that
 * was already inflated. The overloads without a component pass DataBindingUtil's default one.
 * FragmentEdWordListBindingImpl supplies the views through the protected constructor.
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

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base for fragment_ed_word_list: the word count, the list, and the image shown when the list
 * is empty.
 */
public abstract class FragmentEdWordListBinding extends ViewDataBinding {
  /**
   * Visibility is not set here; the code that uses the binding decides when this image shows.
   */
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final StkRecycleView rvWord;

  @NonNull
  public final TextView tvCount;

  protected FragmentEdWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, StkRecycleView rvWord, TextView tvCount) {
    // _localFieldCount is how many observable fields the subclass watches;
    // FragmentEdWordListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.rvWord = rvWord;
    this.tvCount = tvCount;
  }

  @NonNull
  public static FragmentEdWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new root is not added to root, though root still supplies its
    // layout parameters.
    return ViewDataBinding.<FragmentEdWordListBinding>inflateInternal(inflater, R.layout.fragment_ed_word_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentEdWordListBinding>inflateInternal(inflater, R.layout.fragment_ed_word_list, null, false, component);
  }

  public static FragmentEdWordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdWordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_ed_word_list layout; the layout id picks the binding class.
    return (FragmentEdWordListBinding)bind(component, view, R.layout.fragment_ed_word_list);
  }
}
