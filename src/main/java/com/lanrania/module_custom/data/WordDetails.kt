package com.lanrania.module_custom.data

/**
 * Pairs a word's phonetic spelling with the URL of its audio.
 */
data class WordDetails(val phonetic: String, val audioUrl: String)
