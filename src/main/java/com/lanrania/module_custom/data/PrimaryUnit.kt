/*
 * The words of one unit, identified by grade, term and unitId.
 */
package com.lanrania.module_custom.data

data class PrimaryUnit(
    val grade: Int,
    val term: Int,
    val unitId: Int,
    val name: String,
    val words: List<PrimaryWord>,
)
