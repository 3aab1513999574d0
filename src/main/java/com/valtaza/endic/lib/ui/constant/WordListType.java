package com.valtaza.endic.lib.ui.constant;

/**
 * Which group of words a list shows.
 */
public enum WordListType {
    ALL,  // 全部
    HAVE_LEARNED, // 已学
    NO_LEARNED, // 未学
    ERR, // 错误单词
    STARED // 收藏单词
}
