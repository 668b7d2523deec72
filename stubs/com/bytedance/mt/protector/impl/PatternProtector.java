package com.bytedance.mt.protector.impl;

import java.util.regex.Pattern;

/**
 * Stands for the maker's crash protector for regular expressions: compiles a pattern as
 * {@link Pattern#compile} does.
 */
public final class PatternProtector {
    private PatternProtector() {
    }

    public static Pattern compile(String regex) {
        return Pattern.compile(regex);
    }

    public static Pattern compile(String regex, int flags) {
        return Pattern.compile(regex, flags);
    }
}
