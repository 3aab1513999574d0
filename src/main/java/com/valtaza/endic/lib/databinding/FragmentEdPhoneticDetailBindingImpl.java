/*
 * Concrete binding for the phonetic detail layout. The constructor gathers views with mapBindings
 * into a ten-slot array. Slot 0 is the root StkLinearLayout, and slots 1 to 9 follow
 * sViewsWithIds. It then hands the nine mapped views to the parent constructor. With no variables
 * or observable fields, each rebind only moves mDirtyFlags from set to clear.
 */
package com.valtaza.endic.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentEdPhoneticDetailBindingImpl extends FragmentEdPhoneticDetailBinding {
  /**
   * A null value means the layout has no include tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * View id to array slot, read by mapBindings while it walks the view tree.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at the start, so a first executeBindings is always pending.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final StkLinearLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, rlEv1Container takes slot 1, and the constructor below passes bindings[1] as
    // the RelativeLayout argument.
    sViewsWithIds.put(R.id.rlEv1Container, 1);
    sViewsWithIds.put(R.id.tvPhonetic, 2);
    sViewsWithIds.put(R.id.ivVoice, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.ivSoundSkill, 5);
    sViewsWithIds.put(R.id.tvSoundSkill, 6);
    sViewsWithIds.put(R.id.rvWord, 7);
    sViewsWithIds.put(R.id.tvPre, 8);
    sViewsWithIds.put(R.id.tvNext, 9);
  }

  public FragmentEdPhoneticDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The value 10 is the root slot plus the nine mapped ids. It must cover the highest index
    // used, which is 9 for tvNext.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentEdPhoneticDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts are reordered to fit the parent's parameters. For example, bindings[5] is
    // ivSoundSkill, bindings[3] is ivVoice and bindings[9] is tvNext.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[1]
        , (StkRecycleView) bindings[7]
        , (NestedScrollView) bindings[4]
        , (StkTextView) bindings[9]
        , (TextView) bindings[2]
        , (StkTextView) bindings[8]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (StkLinearLayout) bindings[0];
    // Removes the layout tag that mapBindings matched on the root view.
    this.mboundView0.setTag(null);
    // Stores this binding on root so DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks the one dirty state that this layout has.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero flag means executeBindings has not run since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so resetting the flag completes the rebind.
        mDirtyFlags = 0;
    }
  }
}
