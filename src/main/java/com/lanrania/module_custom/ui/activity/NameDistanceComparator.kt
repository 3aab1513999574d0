package com.lanrania.module_custom.ui.activity

import com.lanrania.module_custom.data.PrimaryWord

// Orders words by how close their name length is to the answer's name length.
class NameDistanceComparator<T>(val answer: PrimaryWord): Comparator<T> {
    /**
     * Example: with an answer of length 5, lengths 3 and 8 give distances 2 and 3, so length 3
     * sorts first.
     */
    override fun compare(a: T, b: T): Int = compareValues(Math.abs((a as PrimaryWord).name.length - answer.name.length), Math.abs((b as PrimaryWord).name.length - answer.name.length))
}
