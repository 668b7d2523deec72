package com.bytedance.mt.protector.impl.string2number;

/**
 * Stands for the maker's crash protector for number parsing (a stub: the library is not served):
 * it parses as Long.parseLong and Long.valueOf do, and throws as they do.
 */
public final class CastLongProtector {
    private CastLongProtector() {
    }

    public static long parseLong(String value) {
        return Long.parseLong(value);
    }

    public static long parseLong(String value, int radix) {
        return Long.parseLong(value, radix);
    }

    public static Long valueOf(String value) {
        return Long.valueOf(value);
    }
}
