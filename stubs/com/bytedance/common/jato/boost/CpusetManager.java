package com.bytedance.common.jato.boost;

/**
 * Stands for Jato's cpuset binding (a stub): binding threads to cores needs the device's kernel,
 * so each call does nothing here.
 */
public final class CpusetManager {
    private CpusetManager() {
    }

    public static void bindBigCore() {
    }

    public static void resetCoreBind() {
    }
}
