package com.bytedance.pumbaa.utility.method_id;

/**
 * Stands for the maker's method tracing hooks (a stub): no tracer runs here, so enter reports
 * that tracing is off and exit is never needed.
 */
public final class MethodIDManager {
    private MethodIDManager() {
    }

    public static boolean onMethodEnter(int methodId) {
        return false;
    }

    public static void onMethodExit() {
    }

    public static boolean LJI(int methodId) {
        return onMethodEnter(methodId);
    }

    public static void LJ() {
        onMethodExit();
    }

    public static boolean beginMethod(int methodId) {
        return onMethodEnter(methodId);
    }

    public static boolean shouldRecord(int methodId) {
        return onMethodEnter(methodId);
    }

    public static void endMethod() {
        onMethodExit();
    }

    public static void flush() {
        onMethodExit();
    }
}
