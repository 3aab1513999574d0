/*
 * Concrete ActivityEdWordListenBinding that sorts the ten views of the listen layout into slots
 * and relays rebinds to its title include. mapBindings fills the slots, and the constructor casts
 * them into the parent's fields, registers incTitle and invalidates, so the first frame rebinds.
 * mDirtyFlags uses bit 0x1 for a whole change from incTitle and bit 0x2 for full invalidation.
 * Because no expressions are bound, executeBindings clears the mask and then runs incTitle's
 * pending bindings.
 */
package com.valtaza.endic.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.endic.lib.BR;

public class ActivityEdWordListenBindingImpl extends ActivityEdWordListenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: containers in 0 and 1, with the include hosted in slot 1 and the
        // layout_ed_top_title binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ed_top_title"},
            new int[] {2},
            new int[] {com.valtaza.endic.lib.R.layout.layout_ed_top_title});
        // Slots 3 to 9 are filled by view id; the size 10 covers the highest slot, 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.switchView, 3);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvNum, 4);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvWord, 5);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvPhEn, 6);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvMean, 7);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvStartPause, 8);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.rlEv1Container, 9);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityEdWordListenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned by mapBindings is read by these slot numbers in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEdWordListenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field is incTitle, id 0. The casts follow the parent's
        // alphabetical parameters rather than slot order; for example, tvMean from slot 7 precedes
        // tvNum from slot 4, so reordering the slots means updating these indices.
        super(bindingComponent, root, 1
            , (com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (stark.common.basic.view.StkTextView) bindings[6]
            , (stark.common.basic.view.StkTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Routes incTitle's changes into onFieldChange.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // The tag is no longer needed once the view sits in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2; a pending 0x1 is covered by the full rebind.
                mDirtyFlags = 0x2L;
        }
        // The include has separate flags and must be invalidated itself.
        incTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Local flags are checked under the lock first; the include is consulted only if they are
        // clear.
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
        // incTitle is given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is incTitle; any other id returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding IncTitle, int fieldId) {
        // BR._all sets bit 0x1 (0x2 becomes 0x3) and returns true so a rebind is scheduled;
        // narrower field ids are left to incTitle.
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
            // Cleared before the work so a change during the rebind is kept for the next one.
            mDirtyFlags = 0;
        }
        // Flushing incTitle is the only binding work this layout has.
        executeBindingsOn(incTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
