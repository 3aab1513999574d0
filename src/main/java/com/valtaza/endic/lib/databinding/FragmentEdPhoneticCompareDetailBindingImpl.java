/*
 * Concrete binding for the phonetic compare detail layout. When built, mapBindings walks the root
 * view and collects views into a nine-slot array. Slot 0 holds the root StkLinearLayout, and slots
 * 1 to 8 hold the views keyed in sViewsWithIds. The layout has no bound variables or observable
 * fields, so the dirty-flag cycle (invalidateAll, requestRebind, executeBindings) only sets and
 * clears mDirtyFlags.
 */
package com.valtaza.endic.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.endic.lib.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentEdPhoneticCompareDetailBindingImpl extends FragmentEdPhoneticCompareDetailBinding {
  /**
   * A null value means the layout has no include tags to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array built by mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final StkLinearLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, the view with id tvTitle1 lands in bindings[1] and is passed below as the
    // tvTitle1 argument.
    sViewsWithIds.put(R.id.tvTitle1, 1);
    sViewsWithIds.put(R.id.rlPhonetic1, 2);
    sViewsWithIds.put(R.id.ivPhonetic1, 3);
    sViewsWithIds.put(R.id.tvTitle2, 4);
    sViewsWithIds.put(R.id.rlPhonetic2, 5);
    sViewsWithIds.put(R.id.ivPhonetic2, 6);
    sViewsWithIds.put(R.id.tvCompare, 7);
    sViewsWithIds.put(R.id.rlEv1Container, 8);
  }

  public FragmentEdPhoneticCompareDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 9 covers slot 0 for the root plus the eight mapped slots 1 to 8. A smaller
    // count would overflow the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentEdPhoneticCompareDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the parent's parameter order. For example, bindings[3] becomes ivPhonetic1 and
    // bindings[8] becomes rlEv1Container.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[8]
        , (StkRelativeLayout) bindings[2]
        , (StkRelativeLayout) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (StkLinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root, so the tag does not stay on
    // the view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one dirty bit is needed, because the layout has no variables or fields to track.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
        // No expressions need evaluation, so clearing the flag is the whole rebind.
        mDirtyFlags = 0;
    }
  }
}
