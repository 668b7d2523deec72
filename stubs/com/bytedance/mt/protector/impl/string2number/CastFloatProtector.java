package com.bytedance.mt.protector.impl.string2number;

/**
 * Stands for the maker's crash protector for number parsing (a stub: the library is not served):
 * it parses as Float.parseFloat does, and throws as it does.
 */
public final class CastFloatProtector {
    private CastFloatProtector() {
    }

    public static float parseFloat(String value) {
        return Float.parseFloat(value);
    }
}
