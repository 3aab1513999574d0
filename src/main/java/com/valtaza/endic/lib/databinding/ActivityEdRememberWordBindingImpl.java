/*
 * Concrete binding for the word-memorising screen. The constructor maps the tree into five slots,
 * passes them to the base fields, and registers the title as its one contained binding.
 * mDirtyFlags is shared by invalidateAll, the title's change callback, hasPendingBindings and
 * executeBindings, each of which touches it under the object's lock. A pass has no expressions of
 * its own, so it only clears the bits and flushes the title.
 */
package com.valtaza.endic.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.endic.lib.BR;

/**
 * Binding for activity_ed_remember_word: the root (slot 0) holds a container (slot 1) that
 * includes layout_ed_top_title. No variables are kept.
 */
public class ActivityEdRememberWordBindingImpl extends ActivityEdRememberWordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 title container, 2 incTitle, 3 flContainer, 4 rlEv1Container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The root has no include, so only slot 1 gets an entry, with the title's binding stored
        // in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_ed_top_title"},
            new int[] {2},
            new int[] {com.valtaza.endic.lib.R.layout.layout_ed_top_title});
        // flContainer and rlEv1Container are found by id and stored in slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.flContainer, 3);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.rlEv1Container, 4);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityEdRememberWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must cover every index used by the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEdRememberWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field, the title, at local field 0. This is why onFieldChange has a single
        // case and the dirty bits are shifted down compared with the two-include screens.
        super(bindingComponent, root, 1
            , (stark.common.basic.view.container.StkFrameLayout) bindings[3]
            , (com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Registering the title lets its changes and rebind requests reach this binding.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // The tag that was used to locate the root is cleared after mapping, and the slot-1
        // container's tag is cleared the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is this binding's own bit, because 0x1 belongs to the title.
                mDirtyFlags = 0x2L;
        }
        incTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock, then the title's pending state.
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
        // No variables are declared: any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title observes under the same lifecycle owner as this screen.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is known. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding IncTitle, int fieldId) {
        // Only a change to the whole title binding, BR._all, marks bit 0x1. Other field ids are
        // ignored.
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
            // Clearing first means a title change that arrives during the flush schedules another
            // pass.
            mDirtyFlags = 0;
        }
        // Flushes the title's own pending bindings, the only work this pass has.
        executeBindingsOn(incTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
