/*
 * Gives typed access to the nine id-bearing views of the phonetic detail layout. These include a
 * phonetic label with a voice icon, a NestedScrollView holding a sound-skill image and text, a
 * word list, previous and next StkTextViews, and a RelativeLayout container. The inflate overloads
 * go through ViewDataBinding.inflateInternal with R.layout.fragment_ed_phonetic_detail. The bind
 * overloads go through ViewDataBinding.bind with the same id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and the subclass that is built sets the
 * final fields through the protected constructor.
 */
package com.valtaza.endic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentEdPhoneticDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSoundSkill;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final StkRecycleView rvWord;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * tvPre and tvNext are StkTextView rather than plain TextView, so their type is fixed by the
   * layout and not by this class.
   */
  @NonNull
  public final StkTextView tvNext;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final StkTextView tvPre;

  @NonNull
  public final TextView tvSoundSkill;

  /**
   * Parameters are in field order and not in layout order. The subclass must match each view to
   * the parameter of the same name, because several share a type: ivSoundSkill and ivVoice,
   * tvPhonetic and tvSoundSkill, tvNext and tvPre.
   */
  protected FragmentEdPhoneticDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSoundSkill, ImageView ivVoice, RelativeLayout rlEv1Container,
      StkRecycleView rvWord, NestedScrollView scrollView, StkTextView tvNext, TextView tvPhonetic,
      StkTextView tvPre, TextView tvSoundSkill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSoundSkill = ivSoundSkill;
    this.ivVoice = ivVoice;
    this.rlEv1Container = rlEv1Container;
    this.rvWord = rvWord;
    this.scrollView = scrollView;
    this.tvNext = tvNext;
    this.tvPhonetic = tvPhonetic;
    this.tvPre = tvPre;
    this.tvSoundSkill = tvSoundSkill;
  }

  @NonNull
  public static FragmentEdPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot follow LayoutInflater.inflate rules. The component is passed
    // through without change.
    return ViewDataBinding.<FragmentEdPhoneticDetailBinding>inflateInternal(inflater, R.layout.fragment_ed_phonetic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentEdPhoneticDetailBinding>inflateInternal(inflater, R.layout.fragment_ed_phonetic_detail, null, false, component);
  }

  public static FragmentEdPhoneticDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdPhoneticDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from fragment_ed_phonetic_detail, because the layout id chosen here
    // determines the binding type the cast assumes.
    return (FragmentEdPhoneticDetailBinding)bind(component, view, R.layout.fragment_ed_phonetic_detail);
  }
}
