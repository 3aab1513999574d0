/*
 * Callbacks a word test view gets from its presenter: the progress counter, star state, current
 * word details, and completion with the wrong word ids.
 */
package com.valtaza.endic.lib.ui.base;

import com.valtaza.endic.lib.model.bean.EnWord;

import java.util.ArrayList;

import stark.common.basic.base.IView;

public interface IBaseTestView extends IView {

    void onUpdateNum(int curWordPos, int totalCount);

    void onWordStarOrNot(boolean star);

    void onGetNextWord(EnWord enWord);

    void onFinishAllWord(ArrayList<Integer> errIdList, int allCount);
}
