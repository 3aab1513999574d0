/*
 * Concrete binding for the test screen. The constructor maps the inflated tree into a ten-entry
 * array using the include table and the id table, passes the typed entries up to the base fields,
 * and registers both included bindings as contained. The layout has no expressions of its own, so
 * each rebind pass only clears the dirty bits and then runs the pending work of incLookAnswer and
 * incTitle. mDirtyFlags is the shared state: invalidateAll and the change callbacks set bits under
 * the object's lock, hasPendingBindings reads them, and executeBindings clears them.
 */
package com.valtaza.endic.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.endic.lib.BR;

/**
 * Binding for activity_ed_base_test. The root (slot 0) includes layout_ed_look_answer and holds a
 * container (slot 1) that includes layout_ed_top_title. No variables are kept.
 */
public class ActivityEdBaseTestBindingImpl extends ActivityEdBaseTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 root, 1 title container, 2 incTitle, 3 incLookAnswer, 4 llQues, 5 tvNum,
        // 6 tvLookAnswer, 7 flContainer, 8 rvOption, 9 rlEv1Container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The root, slot 0, holds one include whose binding is stored in slot 3, the answer panel.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ed_look_answer"},
            new int[] {3},
            new int[] {com.valtaza.endic.lib.R.layout.layout_ed_look_answer});
        // The include inside the slot-1 container has its binding stored in slot 2, the title.
        sIncludes.setIncludes(1, 
            new String[] {"layout_ed_top_title"},
            new int[] {2},
            new int[] {com.valtaza.endic.lib.R.layout.layout_ed_top_title});
        // Maps each view id to its slot. These slot numbers must match the casts in the private
        // constructor, or a view ends up in the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.llQues, 4);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvNum, 5);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvLookAnswer, 6);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.flContainer, 7);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.rvOption, 8);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.rlEv1Container, 9);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityEdBaseTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the ten-entry array that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEdBaseTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched fields: local field 0 is incLookAnswer and 1 is incTitle,
        // matching onFieldChange. The casts fail if a view's type in the layout changes.
        super(bindingComponent, root, 2
            , (stark.common.basic.view.container.StkFrameLayout) bindings[7]
            , (com.valtaza.endic.lib.databinding.LayoutEdLookAnswerBinding) bindings[3]
            , (com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding) bindings[2]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (stark.common.basic.view.StkTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Registering the included bindings makes them report changes to this binding and lets
        // this binding's passes drive them.
        setContainedBinding(this.incLookAnswer);
        setContainedBinding(this.incTitle);
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // The tags that were used to locate these two containers are cleared once the containers
        // are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. This replaces the all-ones start
        // value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own bit, and a nonzero value is enough for
                // hasPendingBindings to report work.
                mDirtyFlags = 0x4L;
        }
        incLookAnswer.invalidateAll();
        incTitle.invalidateAll();
        // Schedules a pass that ends in executeBindings rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read first, under the same lock the writers use. Pending work in
            // either included binding also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incLookAnswer.hasPendingBindings()) {
            return true;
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
        // Both included bindings get the same owner, so anything they observe follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        incLookAnswer.setLifecycleOwner(lifecycleOwner);
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the slot order given to the super constructor. Any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncLookAnswer((com.valtaza.endic.lib.databinding.LayoutEdLookAnswerBinding) object, fieldId);
            case 1 :
                return onChangeIncTitle((com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncLookAnswer(com.valtaza.endic.lib.databinding.LayoutEdLookAnswerBinding IncLookAnswer, int fieldId) {
        // Only a change to the whole included binding, BR._all, counts. Other field ids return
        // false and leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncTitle(com.valtaza.endic.lib.databinding.LayoutEdTopTitleBinding IncTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included passes run, so a change that arrives during
            // them sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // With no expressions here, the pass only flushes the included bindings, the answer panel
        // first.
        executeBindingsOn(incLookAnswer);
        executeBindingsOn(incTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incLookAnswer
        flag 1 (0x2L): incTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
