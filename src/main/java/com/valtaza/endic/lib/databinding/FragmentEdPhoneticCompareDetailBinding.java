/*
 * Gives typed access to the eight id-bearing views of the phonetic compare detail layout. These
 * are two image-plus-title slots, a compare label and a RelativeLayout container. The inflate
 * overloads inflate R.layout.fragment_ed_phonetic_compare_detail through
 * ViewDataBinding.inflateInternal. The bind overloads attach to an already inflated view of that
 * layout through ViewDataBinding.bind. In both paths the concrete subclass is created and hands
 * the found views to the protected constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() as the binding component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.R;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentEdPhoneticCompareDetailBinding extends ViewDataBinding {
  /**
   * ivPhonetic1, rlPhonetic1 and tvTitle1 form the first slot of the layout. The fields ending in
   * 2 mirror them for the second slot.
   */
  @NonNull
  public final ImageView ivPhonetic1;

  @NonNull
  public final ImageView ivPhonetic2;

  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final StkRelativeLayout rlPhonetic1;

  @NonNull
  public final StkRelativeLayout rlPhonetic2;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Parameters follow field order, not the order of the views in the layout, so a subclass must
   * pass each view to the parameter of matching name and type.
   */
  protected FragmentEdPhoneticCompareDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhonetic1, ImageView ivPhonetic2,
      RelativeLayout rlEv1Container, StkRelativeLayout rlPhonetic1, StkRelativeLayout rlPhonetic2,
      TextView tvCompare, TextView tvTitle1, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhonetic1 = ivPhonetic1;
    this.ivPhonetic2 = ivPhonetic2;
    this.rlEv1Container = rlEv1Container;
    this.rlPhonetic1 = rlPhonetic1;
    this.rlPhonetic2 = rlPhonetic2;
    this.tvCompare = tvCompare;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static FragmentEdPhoneticCompareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdPhoneticCompareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged, and a null value is allowed by the annotation. The
    // attachToRoot rules match LayoutInflater.inflate.
    return ViewDataBinding.<FragmentEdPhoneticCompareDetailBinding>inflateInternal(inflater, R.layout.fragment_ed_phonetic_compare_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdPhoneticCompareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdPhoneticCompareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the inflated view is not attached anywhere, and the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentEdPhoneticCompareDetailBinding>inflateInternal(inflater, R.layout.fragment_ed_phonetic_compare_detail, null, false, component);
  }

  public static FragmentEdPhoneticCompareDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdPhoneticCompareDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This works only if the view was inflated from fragment_ed_phonetic_compare_detail, because
    // that layout id decides which binding type the cast receives.
    return (FragmentEdPhoneticCompareDetailBinding)bind(component, view, R.layout.fragment_ed_phonetic_compare_detail);
  }
}
