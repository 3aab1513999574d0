/*
 * Concrete ActivityEdWordListBinding that assigns each view of the word-list layout to a slot and
 * mirrors the dirty state of its title include. After mapBindings fills the slot array, the
 * constructor casts the slots into the parent's fields, hooks up incTitle and invalidates
 * everything. A whole change in incTitle sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit
 * 0x2. With no variables or expressions in the layout, a rebind clears the mask and runs only
 * incTitle's pending bindings.
 */
package com.valtaza.endic.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.endic.lib.BR;

public class ActivityEdWordListBindingImpl extends ActivityEdWordListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, with the layout_ed_top_title include hosted by the view in slot 1 and its
        // binding kept in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ed_top_title"},
            new int[] {2},
            new int[] {com.valtaza.endic.lib.R.layout.layout_ed_top_title});
        // tabLayout, viewPager and rlEv1Container occupy slots 3, 4 and 5; the array size 6 leaves
        // room for slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tabLayout, 3);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.viewPager, 4);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.rlEv1Container, 5);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityEdWordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is indexed by the slots fixed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEdWordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, incTitle, as id 0. The order of the casts follows the parent's
        // parameters; for example, rlEv1Container from slot 5 comes before tabLayout from slot 3.
        super(bindingComponent, root, 1
            , (com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Without this link, incTitle's changes would not reach onFieldChange.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Clears the locating tag once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first frame rebinds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, so any pending 0x1 bit is dropped in favour of the
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, since its flags are separate.
        incTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or incTitle has unprocessed changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // incTitle gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, incTitle, is watched; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding IncTitle, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true (for example, 0x0 becomes 0x1), which
        // triggers a rebind; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting before the work means later changes set new bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // The only work is flushing incTitle's pending bindings.
        executeBindingsOn(incTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
