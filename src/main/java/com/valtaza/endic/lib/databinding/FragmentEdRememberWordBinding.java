/*
 * Gives typed access to the views of the remember-word layout. These are a known-word
 * StkLinearLayout, a count TextView, three StkTextView actions, and two nested
 * LayoutEdRememberWordBinding objects for included layouts. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.fragment_ed_remember_word. The bind overloads call
 * ViewDataBinding.bind with the same id. The concrete subclass sets every final field through the
 * protected constructor, and overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class FragmentEdRememberWordBinding extends ViewDataBinding {
  /**
   * incExplain and incThink are bindings, not views. Views inside each included layout are reached
   * through them, for example incExplain.someField, and their root is that binding's getRoot().
   */
  @NonNull
  public final LayoutEdRememberWordBinding incExplain;

  @NonNull
  public final LayoutEdRememberWordBinding incThink;

  @NonNull
  public final StkLinearLayout llKnown;

  @NonNull
  public final TextView tvCount;

  /**
   * tvKnown, tvLookExplain and tvUnknown share the StkTextView type, so only the field name tells
   * them apart.
   */
  @NonNull
  public final StkTextView tvKnown;

  @NonNull
  public final StkTextView tvLookExplain;

  @NonNull
  public final StkTextView tvUnknown;

  /**
   * The two include bindings share a type and are passed first. Swapping them would compile but
   * would point incExplain at the wrong included layout.
   */
  protected FragmentEdRememberWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEdRememberWordBinding incExplain,
      LayoutEdRememberWordBinding incThink, StkLinearLayout llKnown, TextView tvCount,
      StkTextView tvKnown, StkTextView tvLookExplain, StkTextView tvUnknown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incExplain = incExplain;
    this.incThink = incThink;
    this.llKnown = llKnown;
    this.tvCount = tvCount;
    this.tvKnown = tvKnown;
    this.tvLookExplain = tvLookExplain;
    this.tvUnknown = tvUnknown;
  }

  @NonNull
  public static FragmentEdRememberWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdRememberWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded as given. The attachToRoot and root rules are those of
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentEdRememberWordBinding>inflateInternal(inflater, R.layout.fragment_ed_remember_word, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdRememberWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdRememberWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached.
    return ViewDataBinding.<FragmentEdRememberWordBinding>inflateInternal(inflater, R.layout.fragment_ed_remember_word, null, false, component);
  }

  public static FragmentEdRememberWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdRememberWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This is correct only when the view was inflated from fragment_ed_remember_word, because that
    // layout id determines which binding type reaches the cast.
    return (FragmentEdRememberWordBinding)bind(component, view, R.layout.fragment_ed_remember_word);
  }
}
