package com.bytedance.common.jato.jit;

/**
 * Stands for Jato's JIT blocking (a stub): the runtime's JIT can't be paused here, so the call
 * does nothing.
 */
public final class JitBlock {
    private JitBlock() {
    }

    public static void lightJitBlockStart() {
    }

    public static void lightJitBlockEnd() {
    }
}
