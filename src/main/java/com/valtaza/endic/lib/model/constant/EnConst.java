package com.valtaza.endic.lib.model.constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EnConst {

    /**
     * The lower-case letters a to z. Read-only: callers copy it before removing letters.
     */
    public static final List<String> LETTER_LIST = Collections.unmodifiableList(Arrays.asList(
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m",
            "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"));
}
