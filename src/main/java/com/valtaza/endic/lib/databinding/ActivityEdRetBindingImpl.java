/*
 * Concrete ActivityEdRetBinding that finds the layout's views in one pass and tracks whether the
 * included LayoutEdRetBinding needs rebinding. The static tables tell mapBindings which array slot
 * each view goes to. The constructor casts those slots into the parent's fields and then calls
 * invalidateAll, so the first frame runs executeBindings. The layout binds no variables of its
 * own. Its only dirty state is mDirtyFlags: bit 0x1 marks a whole change reported by incRet, and
 * bit 0x2 marks a full invalidation. executeBindings clears both bits and forwards the work to
 * incRet.
 */
package com.valtaza.endic.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.endic.lib.BR;

public class ActivityEdRetBindingImpl extends ActivityEdRetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The include entry says the container in slot 1 hosts layout_ed_ret,
        // and the binding for that layout lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ed_ret"},
            new int[] {2},
            new int[] {com.valtaza.endic.lib.R.layout.layout_ed_ret});
        // Slots 3 to 5 are filled by view id. The count of 6 given to mapBindings must exceed the
        // highest slot used here, which is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvTitle, 3);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvBackHome, 4);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.rlEv1Container, 5);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityEdRetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by the slots declared
        // above, so the indices cast in the private constructor must match those tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEdRetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is just incRet as field 0 in
        // onFieldChange. Each cast reads the slot fixed by the static tables; for example, the
        // TextView comes from slot 3 (tvTitle).
        super(bindingComponent, root, 1
            , (com.valtaza.endic.lib.databinding.LayoutEdRetBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (stark.common.basic.view.StkTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers incRet as a child binding so that its whole-binding changes reach
        // onFieldChange with local id 0.
        setContainedBinding(this.incRet);
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Drops the view tag, which mapBindings has already used to locate this container.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first frame after construction runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full invalidation covers the incRet bit; a
                // value of 0x3 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it must be invalidated on its own.
        incRet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incRet.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so that both bindings observe under one lifecycle.
        incRet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (incRet) is observed; any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncRet((com.valtaza.endic.lib.databinding.LayoutEdRetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncRet(com.valtaza.endic.lib.databinding.LayoutEdRetBinding IncRet, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1, for example turning flags 0x0 into
        // 0x1. Returning true lets the base class schedule a rebind. Narrower field ids return
        // false and are left to incRet.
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
            // Flags are cleared before the work runs, so a change that arrives during the rebind
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // There are no expressions to evaluate here, so the only work is running incRet's pending
        // bindings.
        executeBindingsOn(incRet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incRet
        flag 1 (0x2L): null
    flag mapping end*/
}
