package com.bytedance.common.jato;

/**
 * Stands for the maker's Jato performance library (a stub): CPU boosts, thread priority and GC
 * blocking need the device's kernel, so each call does nothing here.
 */
public final class JatoXL {
    private JatoXL() {
    }

    public static void tryCpuBoost(long durationMs) {
    }

    public static void setPriority(int priority) {
    }

    public static void requestBlockGc(long durationMs) {
    }

    public static void resetPriority(int tid) {
    }

    public static void resetRenderThread() {
    }
}
