package com.bytedance.bpea.transmit.hook;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stands for the maker's hooks on posting work to views and handlers (bpea), which vet the work
 * before it runs: here each posts as the framework does.
 */
public final class HandlerHook {
    private HandlerHook() {
    }

    public static boolean viewPost(View view, Runnable action) {
        return view.post(action);
    }

    public static boolean viewPostDelay(View view, Runnable action, long delayMillis) {
        return view.postDelayed(action, delayMillis);
    }

    public static boolean viewRemoveCallbacks(View view, Runnable action) {
        return view.removeCallbacks(action);
    }

    /** A message's obj, as the framework holds it. */
    public static Object getMessageObj(Object obj) {
        return obj;
    }

    /** A handler whose messages skip the looper's synchronization barriers. */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
