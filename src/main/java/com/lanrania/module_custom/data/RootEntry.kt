/*
 * Gson-mapped word root whose display fields are derived on every access from the raw name and
 * introduction.
 */
package com.lanrania.module_custom.data

import com.google.gson.annotations.SerializedName

data class RootEntry(
    @SerializedName("root_id") val id: Int,
    @SerializedName("root_name") val rawName: String,
    @SerializedName("root_introduce") val introduction: String,
    val words: List<RootWord>
) {
    /**
     * E.g. "1. bene [L] = good" gives title "bene", origin "L" and meaning "good"; with no "=",
     * meaning is the whole raw name.
     */
    val title: String get() = rawName.substringAfter(". ").substringBefore("[").trim()
    val origin: String get() = rawName.substringAfter("[", "").substringBefore("]", "").trim()
    val originCodes: Set<String> get() = ORIGIN_CODE.findAll(origin.uppercase()).map { it.value }.toSet()
    fun hasOrigin(code: String): Boolean = originCodes.contains(code.uppercase())
    val meaning: String get() = rawName.substringAfter("=", rawName).trim()
    /**
     * Drops the first line; text with no newline is kept whole.
     */
    val cleanIntroduction: String get() = introduction.substringAfter('\n', introduction).trim()

    companion object {
        private val ORIGIN_CODE = Regex("[A-Z]+")
    }
}
