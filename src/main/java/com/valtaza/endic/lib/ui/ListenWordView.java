/*
 * Callbacks the word-listening presenter uses to show each word, the end of the list, and the
 * pause state.
 */
package com.valtaza.endic.lib.ui;

import com.valtaza.endic.lib.model.bean.EnWord;

import stark.common.basic.base.IView;

public interface ListenWordView extends IView {

    void onPlayWord(EnWord word, int pos, int total);

    void onPlayAllWordFinish();

    void onPauseStatusChanged(boolean isPaused);
}
