package com.bytedance.mt.protector.impl.string2number;

/**
 * Stands for the maker's crash protector for number parsing (a stub: the library is not served):
 * it parses as Integer.parseInt does, and throws as it does.
 */
public final class CastIntegerProtector {
    private CastIntegerProtector() {
    }

    public static int parseInt(String value) {
        return Integer.parseInt(value);
    }
}
