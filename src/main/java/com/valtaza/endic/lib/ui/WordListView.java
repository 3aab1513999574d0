package com.valtaza.endic.lib.ui;

import com.valtaza.endic.lib.ui.constant.WordListType;

import stark.common.basic.base.IView;

/**
 * Callbacks through which the word list presenter reports a count and a finished clear.
 */
public interface WordListView extends IView {
    void onGetWordsNum(int num, WordListType listType);

    void onDataCleared();
}
