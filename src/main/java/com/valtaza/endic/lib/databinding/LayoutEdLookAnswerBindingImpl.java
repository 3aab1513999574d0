/*
 * Fills the eight view fields of layout_ed_look_answer from one pass over the inflated tree. The
 * public constructor has mapBindings put the root in slot 0 and each id listed in sViewsWithIds in
 * its numbered slot of a nine-element array. The private constructor casts those slots into the
 * base constructor, whose parameters run in name order, so slot numbers and parameter positions
 * differ. It then tags the root with this binding and sets one dirty flag for a rebind. Because
 * there are no variables, that rebind only clears the flag.
 */
package com.valtaza.endic.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout_ed_look_answer. No variables are declared, so it only resolves views.
 */
public class LayoutEdLookAnswerBindingImpl extends LayoutEdLookAnswerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 tvWord, 2 ivStar, 3 llPhEn, 4 tvPhEn, 5 llPhAm, 6 tvPhAm, 7 tvMean,
        // 8 tvNext.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvWord, 1);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.ivStar, 2);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.llPhEn, 3);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvPhEn, 4);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.llPhAm, 5);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvPhAm, 6);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvMean, 7);
        sViewsWithIds.put(com.valtaza.endic.lib.R.id.tvNext, 8);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;

    public LayoutEdLookAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root plus eight id slots. If a listed id is missing from the
        // inflated layout, its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutEdLookAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: tvWord is slot 1 but the last base parameter, so bindings[1] goes last; ivStar
        // is slot 2 but comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (stark.common.basic.view.StkTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, which lets
        // DataBindingUtil.getBinding(root) return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // No variables are declared: any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false for every input and no change
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
