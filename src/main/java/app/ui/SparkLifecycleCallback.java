/*
 * Implements every SparkLifecycleListener hook by switching on kind and forwarding to a static
 * per-kind method that takes the callback itself as its first argument. Kinds 0, 1 and 2 behave
 * the same. Only page attach and page removal do work: they push the page's container id into, or
 * remove it from, the static PipoSparkHelper.containerIds, so that collection tracks attached
 * pages as long as each attach is matched by a removal. Every other hook does nothing, wrapContext
 * returns the context it was given, and onInterceptBack returns false. A kind outside 0 to 2 makes
 * the void hooks do nothing, wrapContext return null and onInterceptBack return false.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

public class SparkLifecycleCallback implements SparkLifecycleListener {
    // Selects which of the merged callback variants handles each call.
    public final int kind;

    /**
     * Any int is accepted without a check. Because kind is final, the behaviour chosen here stays
     * fixed for the object's whole life.
     */
    public SparkLifecycleCallback(int i) {
        this.kind = i;
    }

    /**
     * Each branch forwards z unchanged, but none of the three targets reads it, so a visibility
     * change has no effect for any kind.
     */
    @Override
    public final void onHiddenChanged(boolean z) {
        switch (this.kind) {
            case 0: {
                onHiddenChanged0(this, z);
                break;
            }
            case 1: {
                onHiddenChanged1(this, z);
                break;
            }
            case 2: {
                onHiddenChanged2(this, z);
                break;
            }
        }
    }

    /**
     * Empty body: kind 0 ignores hidden and shown changes alike.
     */
    public static final void onHiddenChanged0(SparkLifecycleCallback callback, boolean z) {
    }

    public static final void onHiddenChanged1(SparkLifecycleCallback callback, boolean z) {
    }

    public static final void onHiddenChanged2(SparkLifecycleCallback callback, boolean z) {
    }

    /**
     * Both the activity and the context reach the targets, which use neither. In this listener,
     * container ids are registered only in onPageAttached, not on activity attach.
     */
    @Override
    public final void onActivityAttach(Activity activity, Context context) {
        switch (this.kind) {
            case 0: {
                onActivityAttach0(this, activity, context);
                break;
            }
            case 1: {
                onActivityAttach1(this, activity, context);
                break;
            }
            case 2: {
                onActivityAttach2(this, activity, context);
                break;
            }
        }
    }

    /**
     * No-op. The activity is not stored anywhere, so this callback holds no reference to it.
     */
    public static final void onActivityAttach0(SparkLifecycleCallback callback, Activity activity, Context context) {
    }

    public static final void onActivityAttach1(SparkLifecycleCallback callback, Activity activity, Context context) {
    }

    public static final void onActivityAttach2(SparkLifecycleCallback callback, Activity activity, Context context) {
    }

    /**
     * The local wrapped collects the branch result so that one return covers all cases. Because
     * default sets it to null, a callback built with kind 3 hands null back to the caller instead
     * of its context.
     */
    @Override
    public final Context wrapContext(Context context) {
        Context wrapped;
        switch (this.kind) {
            case 0: {
                wrapped = wrapContext0(this, context);
                break;
            }
            case 1: {
                wrapped = wrapContext1(this, context);
                break;
            }
            case 2: {
                wrapped = wrapContext2(this, context);
                break;
            }
            default:
                wrapped = null;
        }
        return wrapped;
    }

    /**
     * Returns the argument itself with no wrapping, so with kind 0 the caller keeps using the very
     * Context it passed in.
     */
    public static final Context wrapContext0(SparkLifecycleCallback callback, Context context) {
        return context;
    }

    /**
     * Same identity result as wrapContext0. A null argument comes back as null.
     */
    public static final Context wrapContext1(SparkLifecycleCallback callback, Context context) {
        return context;
    }

    public static final Context wrapContext2(SparkLifecycleCallback callback, Context context) {
        return context;
    }

    /**
     * All three targets are empty, so pre-creation causes no side effects from this listener for
     * any kind.
     */
    @Override
    public final void onPreCreate(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onPreCreate0(this, sparkActivity);
                break;
            }
            case 1: {
                onPreCreate1(this, sparkActivity);
                break;
            }
            case 2: {
                onPreCreate2(this, sparkActivity);
                break;
            }
        }
    }

    /**
     * Ignores the activity. Nothing is registered before the page is attached.
     */
    public static final void onPreCreate0(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onPreCreate1(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onPreCreate2(SparkLifecycleCallback callback, SparkActivity it) {
    }

    /**
     * Gaining focus (z true) and losing it (z false) are both ignored by every kind.
     */
    @Override
    public final void onFocusChanged(SparkActivity sparkActivity, boolean z) {
        switch (this.kind) {
            case 0: {
                onFocusChanged0(this, sparkActivity, z);
                break;
            }
            case 1: {
                onFocusChanged1(this, sparkActivity, z);
                break;
            }
            case 2: {
                onFocusChanged2(this, sparkActivity, z);
                break;
            }
        }
    }

    public static final void onFocusChanged0(SparkLifecycleCallback callback, SparkActivity it, boolean z) {
    }

    public static final void onFocusChanged1(SparkLifecycleCallback callback, SparkActivity it, boolean z) {
    }

    public static final void onFocusChanged2(SparkLifecycleCallback callback, SparkActivity it, boolean z) {
    }

    /**
     * The only teardown-style hook whose targets have a body. onStop, onDestroy, onPreDestroy,
     * finish and release all do nothing, so in this listener an id leaves containerIds only
     * through this path.
     */
    @Override
    public final void onPageRemoved(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onPageRemoved0(this, sparkActivity);
                break;
            }
            case 1: {
                onPageRemoved1(this, sparkActivity);
                break;
            }
            case 2: {
                onPageRemoved2(this, sparkActivity);
                break;
            }
        }
    }

    /**
     * Reads the container id with the same null-safe chain as onPageAttached0. A page whose LL or
     * containerId is null is therefore skipped on both attach and removal.
     */
    public static final void onPageRemoved0(SparkLifecycleCallback callback, SparkActivity it) {
        ServiceContainer serviceContainer = it.LL;
        String containerId = serviceContainer != null ? serviceContainer.containerId : null;
        // Example: a page attached with id "c1" was pushed by onPageAttached0. Removing it here
        // takes "c1" out of containerIds, while the ids of pages still attached stay in it.
        if (containerId != null) {
            PipoSparkHelper.containerIds.remove(containerId);
        }
    }

    /**
     * Identical to onPageRemoved0. Because containerIds is a static field shared by all instances,
     * a removal here also undoes an id pushed by a callback of another kind.
     */
    public static final void onPageRemoved1(SparkLifecycleCallback callback, SparkActivity it) {
        ServiceContainer serviceContainer = it.LL;
        String containerId = serviceContainer != null ? serviceContainer.containerId : null;
        if (containerId != null) {
            PipoSparkHelper.containerIds.remove(containerId);
        }
    }

    /**
     * Same body again. A change to the removal rule has to be applied to all three variants, or
     * kinds 0, 1 and 2 stop behaving alike.
     */
    public static final void onPageRemoved2(SparkLifecycleCallback callback, SparkActivity it) {
        ServiceContainer serviceContainer = it.LL;
        String containerId = serviceContainer != null ? serviceContainer.containerId : null;
        if (containerId != null) {
            PipoSparkHelper.containerIds.remove(containerId);
        }
    }

    /**
     * The saved-state bundle is passed through, but no target reads it. Creation therefore changes
     * nothing for kinds 0 to 2.
     */
    @Override
    public final void onActivityCreated(SparkActivity sparkActivity, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                onActivityCreated0(this, sparkActivity, bundle);
                break;
            }
            case 1: {
                onActivityCreated1(this, sparkActivity, bundle);
                break;
            }
            case 2: {
                onActivityCreated2(this, sparkActivity, bundle);
                break;
            }
        }
    }

    public static final void onActivityCreated0(SparkLifecycleCallback callback, SparkActivity it, Bundle protectedState) {
    }

    public static final void onActivityCreated1(SparkLifecycleCallback callback, SparkActivity it, Bundle protectedState) {
    }

    public static final void onActivityCreated2(SparkLifecycleCallback callback, SparkActivity it, Bundle protectedState) {
    }

    /**
     * Start is a no-op for every kind. Visibility events such as start, resume, pause and stop
     * never touch containerIds in this listener.
     */
    @Override
    public final void onStart(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onStart0(this, sparkActivity);
                break;
            }
            case 1: {
                onStart1(this, sparkActivity);
                break;
            }
            case 2: {
                onStart2(this, sparkActivity);
                break;
            }
        }
    }

    public static final void onStart0(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onStart1(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onStart2(SparkLifecycleCallback callback, SparkActivity it) {
    }

    /**
     * No kind writes anything into the bundle. Nothing from containerIds is saved here, and
     * onRestoreInstanceState reads nothing back.
     */
    @Override
    public final void onSaveInstanceState(SparkActivity sparkActivity, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                onSaveInstanceState0(this, sparkActivity, bundle);
                break;
            }
            case 1: {
                onSaveInstanceState1(this, sparkActivity, bundle);
                break;
            }
            case 2: {
                onSaveInstanceState2(this, sparkActivity, bundle);
                break;
            }
        }
    }

    public static final void onSaveInstanceState0(SparkLifecycleCallback callback, SparkActivity it, Bundle outState) {
    }

    public static final void onSaveInstanceState1(SparkLifecycleCallback callback, SparkActivity it, Bundle outState) {
    }

    public static final void onSaveInstanceState2(SparkLifecycleCallback callback, SparkActivity it, Bundle outState) {
    }

    /**
     * The arrays are handed to the target, but no kind reads or changes them. Grant results
     * therefore have no effect on this listener.
     */
    @Override
    public final void onRequestPermissionsResult(SparkActivity sparkActivity, int requestCode, String[] permissions, int[] grantResults) {
        switch (this.kind) {
            case 0: {
                onRequestPermissionsResult0(this, sparkActivity, requestCode, permissions, grantResults);
                break;
            }
            case 1: {
                onRequestPermissionsResult1(this, sparkActivity, requestCode, permissions, grantResults);
                break;
            }
            case 2: {
                onRequestPermissionsResult2(this, sparkActivity, requestCode, permissions, grantResults);
                break;
            }
        }
    }

    public static final void onRequestPermissionsResult0(SparkLifecycleCallback callback, SparkActivity it, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static final void onRequestPermissionsResult1(SparkLifecycleCallback callback, SparkActivity it, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static final void onRequestPermissionsResult2(SparkLifecycleCallback callback, SparkActivity it, int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Resume does nothing for any kind. A page's id stays in containerIds while the activity is in
     * the background and foreground alike.
     */
    @Override
    public final void onResume(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onResume0(this, sparkActivity);
                break;
            }
            case 1: {
                onResume1(this, sparkActivity);
                break;
            }
            case 2: {
                onResume2(this, sparkActivity);
                break;
            }
        }
    }

    public static final void onResume0(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onResume1(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onResume2(SparkLifecycleCallback callback, SparkActivity it) {
    }

    /**
     * Pause is ignored, so no id is removed when the activity leaves the foreground.
     */
    @Override
    public final void onPause(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onPause0(this, sparkActivity);
                break;
            }
            case 1: {
                onPause1(this, sparkActivity);
                break;
            }
            case 2: {
                onPause2(this, sparkActivity);
                break;
            }
        }
    }

    public static final void onPause0(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onPause1(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onPause2(SparkLifecycleCallback callback, SparkActivity it) {
    }

    /**
     * Configuration changes are ignored. This listener edits containerIds only on page attach and
     * removal, so the ids stay as they are across a change.
     */
    @Override
    public final void onConfigurationChanged(SparkActivity sparkActivity, Configuration configuration) {
        switch (this.kind) {
            case 0: {
                onConfigurationChanged0(this, sparkActivity, configuration);
                break;
            }
            case 1: {
                onConfigurationChanged1(this, sparkActivity, configuration);
                break;
            }
            case 2: {
                onConfigurationChanged2(this, sparkActivity, configuration);
                break;
            }
        }
    }

    public static final void onConfigurationChanged0(SparkLifecycleCallback callback, SparkActivity it, Configuration newConfig) {
    }

    public static final void onConfigurationChanged1(SparkLifecycleCallback callback, SparkActivity it, Configuration newConfig) {
    }

    public static final void onConfigurationChanged2(SparkLifecycleCallback callback, SparkActivity it, Configuration newConfig) {
    }

    /**
     * Stopping does nothing. The page's id is still present in containerIds afterwards.
     */
    @Override
    public final void onStop(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onStop0(this, sparkActivity);
                break;
            }
            case 1: {
                onStop1(this, sparkActivity);
                break;
            }
            case 2: {
                onStop2(this, sparkActivity);
                break;
            }
        }
    }

    public static final void onStop0(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onStop1(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onStop2(SparkLifecycleCallback callback, SparkActivity it) {
    }

    /**
     * Destroy does nothing here. If a page is destroyed without onPageRemoved being called, its id
     * stays in containerIds.
     */
    @Override
    public final void onDestroy(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onDestroy0(this, sparkActivity);
                break;
            }
            case 1: {
                onDestroy1(this, sparkActivity);
                break;
            }
            case 2: {
                onDestroy2(this, sparkActivity);
                break;
            }
        }
    }

    public static final void onDestroy0(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onDestroy1(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onDestroy2(SparkLifecycleCallback callback, SparkActivity it) {
    }

    /**
     * Post-resume is a no-op for all three kinds.
     */
    @Override
    public final void onPostResume(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onPostResume0(this, sparkActivity);
                break;
            }
            case 1: {
                onPostResume1(this, sparkActivity);
                break;
            }
            case 2: {
                onPostResume2(this, sparkActivity);
                break;
            }
        }
    }

    public static final void onPostResume0(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onPostResume1(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onPostResume2(SparkLifecycleCallback callback, SparkActivity it) {
    }

    /**
     * Like onDestroy, no id is removed before destruction either.
     */
    @Override
    public final void onPreDestroy(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onPreDestroy0(this, sparkActivity);
                break;
            }
            case 1: {
                onPreDestroy1(this, sparkActivity);
                break;
            }
            case 2: {
                onPreDestroy2(this, sparkActivity);
                break;
            }
        }
    }

    public static final void onPreDestroy0(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onPreDestroy1(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onPreDestroy2(SparkLifecycleCallback callback, SparkActivity it) {
    }

    /**
     * Together with onPageRemoved, this is the only hook whose targets change any state.
     */
    @Override
    public final void onPageAttached(SparkActivity sparkActivity, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                onPageAttached0(this, sparkActivity, bundle);
                break;
            }
            case 1: {
                onPageAttached1(this, sparkActivity, bundle);
                break;
            }
            case 2: {
                onPageAttached2(this, sparkActivity, bundle);
                break;
            }
        }
    }

    /**
     * Example: if LL is a container whose containerId is "c1", "c1" is pushed onto containerIds.
     * If LL is null, or its containerId is null, the null-safe read yields null and nothing is
     * pushed.
     */
    public static final void onPageAttached0(SparkLifecycleCallback callback, SparkActivity it, Bundle bundle) {
        ServiceContainer serviceContainer = it.LL;
        String containerId = serviceContainer != null ? serviceContainer.containerId : null;
        // This guard keeps this listener from ever putting a null entry into containerIds.
        if (containerId != null) {
            PipoSparkHelper.containerIds.push(containerId);
        }
    }

    /**
     * Same as onPageAttached0. Nothing checks whether the id is already in containerIds, so
     * attaching the same container twice pushes it twice.
     */
    public static final void onPageAttached1(SparkLifecycleCallback callback, SparkActivity it, Bundle bundle) {
        ServiceContainer serviceContainer = it.LL;
        String containerId = serviceContainer != null ? serviceContainer.containerId : null;
        if (containerId != null) {
            PipoSparkHelper.containerIds.push(containerId);
        }
    }

    /**
     * Third identical copy. Keep it in step with onPageAttached0 and onPageAttached1.
     */
    public static final void onPageAttached2(SparkLifecycleCallback callback, SparkActivity it, Bundle bundle) {
        ServiceContainer serviceContainer = it.LL;
        String containerId = serviceContainer != null ? serviceContainer.containerId : null;
        if (containerId != null) {
            PipoSparkHelper.containerIds.push(containerId);
        }
    }

    /**
     * Each branch returns directly instead of using break. Every branch and the default yield
     * false, so this listener never reports a back press as intercepted for any kind.
     */
    @Override
    public final boolean onInterceptBack(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                return onInterceptBack0(this, sparkActivity);
            }
            case 1: {
                return onInterceptBack1(this, sparkActivity);
            }
            case 2: {
                return onInterceptBack2(this, sparkActivity);
            }
            // Reached for a kind outside 0 to 2. It gives the same false as the real variants, so
            // the result does not depend on kind at all.
            default: {
                return false;
            }
        }
    }

    /**
     * Constant false, independent of the activity's state.
     */
    public static final boolean onInterceptBack0(SparkLifecycleCallback callback, SparkActivity it) {
        return false;
    }

    public static final boolean onInterceptBack1(SparkLifecycleCallback callback, SparkActivity it) {
        return false;
    }

    public static final boolean onInterceptBack2(SparkLifecycleCallback callback, SparkActivity it) {
        return false;
    }

    /**
     * Post-creation is ignored. The bundle goes unread by every kind.
     */
    @Override
    public final void onPostCreate(SparkActivity sparkActivity, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                onPostCreate0(this, sparkActivity, bundle);
                break;
            }
            case 1: {
                onPostCreate1(this, sparkActivity, bundle);
                break;
            }
            case 2: {
                onPostCreate2(this, sparkActivity, bundle);
                break;
            }
        }
    }

    public static final void onPostCreate0(SparkLifecycleCallback callback, SparkActivity it, Bundle bundle) {
    }

    public static final void onPostCreate1(SparkLifecycleCallback callback, SparkActivity it, Bundle bundle) {
    }

    public static final void onPostCreate2(SparkLifecycleCallback callback, SparkActivity it, Bundle bundle) {
    }

    /**
     * Restart does nothing, and ids are not re-pushed here. Only onPageAttached adds them.
     */
    @Override
    public final void onRestart(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onRestart0(this, sparkActivity);
                break;
            }
            case 1: {
                onRestart1(this, sparkActivity);
                break;
            }
            case 2: {
                onRestart2(this, sparkActivity);
                break;
            }
        }
    }

    public static final void onRestart0(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onRestart1(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onRestart2(SparkLifecycleCallback callback, SparkActivity it) {
    }

    /**
     * User-leave hints are ignored by every kind.
     */
    @Override
    public final void onUserLeaveHint(SparkActivity sparkActivity) {
        switch (this.kind) {
            case 0: {
                onUserLeaveHint0(this, sparkActivity);
                break;
            }
            case 1: {
                onUserLeaveHint1(this, sparkActivity);
                break;
            }
            case 2: {
                onUserLeaveHint2(this, sparkActivity);
                break;
            }
        }
    }

    public static final void onUserLeaveHint0(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onUserLeaveHint1(SparkLifecycleCallback callback, SparkActivity it) {
    }

    public static final void onUserLeaveHint2(SparkLifecycleCallback callback, SparkActivity it) {
    }

    /**
     * Takes no activity argument, and every kind ignores it. Finishing does not clear
     * containerIds.
     */
    @Override
    public final void finish() {
        switch (this.kind) {
            case 0: {
                finish0(this);
                break;
            }
            case 1: {
                finish1(this);
                break;
            }
            case 2: {
                finish2(this);
                break;
            }
        }
    }

    public static final void finish0(SparkLifecycleCallback callback) {
    }

    public static final void finish1(SparkLifecycleCallback callback) {
    }

    public static final void finish2(SparkLifecycleCallback callback) {
    }

    /**
     * Unlike ActivityResultCallback3, no variant here reacts to results. The request code, result
     * code and intent are all ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (this.kind) {
            case 0: {
                onActivityResult0(this, requestCode, resultCode, intent);
                break;
            }
            case 1: {
                onActivityResult1(this, requestCode, resultCode, intent);
                break;
            }
            case 2: {
                onActivityResult2(this, requestCode, resultCode, intent);
                break;
            }
        }
    }

    public static final void onActivityResult0(SparkLifecycleCallback callback, int requestCode, int resultCode, Intent intent) {
    }

    public static final void onActivityResult1(SparkLifecycleCallback callback, int requestCode, int resultCode, Intent intent) {
    }

    public static final void onActivityResult2(SparkLifecycleCallback callback, int requestCode, int resultCode, Intent intent) {
    }

    /**
     * No kind reads savedInstanceState, which matches onSaveInstanceState storing nothing.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        switch (this.kind) {
            case 0: {
                onRestoreInstanceState0(this, bundle);
                break;
            }
            case 1: {
                onRestoreInstanceState1(this, bundle);
                break;
            }
            case 2: {
                onRestoreInstanceState2(this, bundle);
                break;
            }
        }
    }

    public static final void onRestoreInstanceState0(SparkLifecycleCallback callback, Bundle savedInstanceState) {
    }

    public static final void onRestoreInstanceState1(SparkLifecycleCallback callback, Bundle savedInstanceState) {
    }

    public static final void onRestoreInstanceState2(SparkLifecycleCallback callback, Bundle savedInstanceState) {
    }

    /**
     * Does nothing for any kind. It neither clears containerIds nor changes kind, so the object
     * keeps behaving the same if it is called again afterwards.
     */
    @Override
    public final void release() {
        switch (this.kind) {
            case 0: {
                release0(this);
                break;
            }
            case 1: {
                release1(this);
                break;
            }
            case 2: {
                release2(this);
                break;
            }
        }
    }

    public static final void release0(SparkLifecycleCallback callback) {
    }

    public static final void release1(SparkLifecycleCallback callback) {
    }

    /**
     * Empty, like release0 and release1: kind 2 holds no resources of its own to free.
     */
    public static final void release2(SparkLifecycleCallback callback) {
    }
}
