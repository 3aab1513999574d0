/*
 * One word under a root; a missing phonetic shows as an empty string.
 */
package com.lanrania.module_custom.data

import com.google.gson.annotations.SerializedName

data class RootWord(
    val name: String,
    @SerializedName("mean") val meaning: String,
    @SerializedName("introduce") val formation: String,
    val phonetic: String? = null
) {
    val displayPhonetic: String get() = phonetic.orEmpty().trim()
}
