/*
 * Binds fragment_ed_remember_word. A StkFrameLayout in slot 1 holds two child bindings of
 * layout_ed_remember_word, incThink in slot 2 and incExplain in slot 3, next to the count text and
 * the known, unknown and look-explain controls. The children are local fields 0 (incExplain) and 1
 * (incThink), so a whole change in either one sets its own dirty bit, while bit 0x4 stands for
 * this binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * on to both children.
 */
package com.valtaza.endic.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.endic.lib.BR;

/**
 * Binding for fragment_ed_remember_word: a container (slot 1) includes layout_ed_remember_word
 * twice, first as incThink and then as incExplain. No variables are kept.
 */
public class FragmentEdRememberWordBindingImpl extends FragmentEdRememberWordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 word container, 2 incThink, 3 incExplain, 4 tvCount, 5 llKnown,
        // 6 tvKnown, 7 tvUnknown, 8 tvLookExplain. The two includes of one layout match in order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The three arrays pair up by position: the tag name, slot and layout id at the same index
        // describe one include, so adding an include means extending all three.
        sIncludes.setIncludes(1, 
            new String[] {"layout_ed_remember_word", "layout_ed_remember_word"},
            new int[] {2, 3},
            new int[] {com.valtaza.endic.lib.R.layout.layout_ed_remember_word, com.valtaza.endic.lib.R.layout.layout_ed_remember_word});
        // Views inside the includes are not listed here; the children's own bindings look them up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvCount, 4);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.llKnown, 5);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvKnown, 6);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvUnknown, 7);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvLookExplain, 8);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    private final stark.common.basic.view.container.StkFrameLayout mboundView1;

    public FragmentEdRememberWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is one past the highest slot, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEdRememberWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one watched field per child, with indexes 0 and 1 as
        // switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (com.valtaza.endic.lib.databinding.LayoutEdRememberWordBinding) bindings[3]
            , (com.valtaza.endic.lib.databinding.LayoutEdRememberWordBinding) bindings[2]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (stark.common.basic.view.StkTextView) bindings[6]
            , (stark.common.basic.view.StkTextView) bindings[8]
            , (stark.common.basic.view.StkTextView) bindings[7]
            );
        // Links each child to this binding so that its rebind requests are routed through this
        // one.
        setContainedBinding(this.incExplain);
        setContainedBinding(this.incThink);
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's bit 0x4 is set here; the children are marked dirty by their
                // own invalidateAll just below.
                mDirtyFlags = 0x4L;
        }
        // This runs before requestRebind so that the scheduled pass finds the children dirty as
        // well.
        incExplain.invalidateAll();
        incThink.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // One dirty child is enough to report pending work, even when this binding's flags are 0.
        if (incExplain.hasPendingBindings()) {
            return true;
        }
        if (incThink.hasPendingBindings()) {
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
        // The children get the same owner so that all three follow one lifecycle.
        incExplain.setLifecycleOwner(lifecycleOwner);
        incThink.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncExplain((com.valtaza.endic.lib.databinding.LayoutEdRememberWordBinding) object, fieldId);
            case 1 :
                return onChangeIncThink((com.valtaza.endic.lib.databinding.LayoutEdRememberWordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncExplain(com.valtaza.endic.lib.databinding.LayoutEdRememberWordBinding IncExplain, int fieldId) {
        // Only a whole-binding change (BR._all) is tracked; a change to any single property of the
        // child returns false and leaves the flags alone. Starting from 0, this gives 0x1, and a
        // later whole change of incThink gives 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncThink(com.valtaza.endic.lib.databinding.LayoutEdRememberWordBinding IncThink, int fieldId) {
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
            // The flags are cleared before the children run, so a change they raise during the
            // pass marks this binding again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incExplain);
        executeBindingsOn(incThink);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incExplain
        flag 1 (0x2L): incThink
        flag 2 (0x4L): null
    flag mapping end*/
}
