package com.valtaza.endic.lib.ui.constant;

/**
 * Kinds of test or learning page.
 */
public enum EnPageType {
    LEARN_WORD,  // 认识单词
    ZW_SEL_WORD,  // 看中文选英文
    LISTEN_TEST, // 听力测试
    FILL_WORD // 看例句填空
}
