/*
 * View callbacks for a choice test, which receive the shuffled options and the result of a pick.
 */
package com.valtaza.endic.lib.ui.base;

import com.valtaza.endic.lib.model.bean.EnWord;

import java.util.List;

public interface IBaseChoiceTestView extends IBaseTestView {

    void onGetWord(EnWord rightWord, List<EnWord> optionList);

    void onSelOption(boolean result, EnWord selWord);
}
