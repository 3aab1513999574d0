package com.lanrania.module_custom.ui.activity

import com.lanrania.module_custom.data.PrimaryWord

// Orders words by how close their name length is to the answer's name length.
class NameDistanceComparator(val answer: PrimaryWord): Comparator<PrimaryWord> {
    /**
     * Example: with an answer of length 5, lengths 3 and 8 give distances 2 and 3, so length 3
     * sorts first.
     */
    override fun compare(a: PrimaryWord, b: PrimaryWord): Int = compareValues(Math.abs(a.name.length - answer.name.length), Math.abs(b.name.length - answer.name.length))
}
