/*
 * One parsed vocabulary row. asRootWord builds a RootWord whose label joins the grade, the term (1
 * gives 上, any other gives 下) and the unit name.
 */
package com.lanrania.module_custom.data

data class PrimaryWord(
    val grade: Int,
    val term: Int,
    val unitId: Int,
    val unitName: String,
    val order: Int,
    val name: String,
    val meaning: String,
    val phonetic: String,
) {
    fun asRootWord() = RootWord(
        name,
        meaning,
        "小学${grade}年级${if (term == 1) "上" else "下"}册 · $unitName",
        phonetic,
    )
}
