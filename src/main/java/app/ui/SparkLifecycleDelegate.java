/*
 * Implements every SparkActivity lifecycle callback by switching on the type field and calling a
 * matching static handler, with one handler per callback for type 0 and one for type 1. The two
 * handler sets are identical: each returns the base context unchanged, reports back presses as
 * unhandled, posts a new ReleaseTask through EventBus2 when the activity is prepared, and does
 * nothing for every other callback. Any type other than 0 or 1 turns the void callbacks into
 * no-ops, makes wrapBaseContext return null and makes onBackPressedHandled return false. Besides
 * type, the object holds no state, so the callbacks may arrive in any order.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

public class SparkLifecycleDelegate implements SparkActivityCallback2 {
    // Selects which of the variant implementations below this instance runs
    public final int type;

    public SparkLifecycleDelegate(int type) {
        this.type = type;
    }
    @Override
    public final Context wrapBaseContext(Context context) {
        // Types 0 and 1 hand back the argument itself, while any other type falls out of the
        // switch and yields null instead of the passed context.
        switch (this.type) {
            case 0: return wrapBaseContextImpl0(this, context);
            case 1: return wrapBaseContextImpl1(this, context);
        }
        return null;
    }

    @Override
    public final void onFeedChanged(boolean on) {
        // Both handlers ignore the flag, so toggling it changes nothing for either type.
        switch (this.type) {
            case 0: onFeedChangedImpl0(this, on); break;
            case 1: onFeedChangedImpl1(this, on); break;
        }
    }

    @Override
    public final void onActivityAttached(Activity activity, Context baseContext) {
        // The activity and base context are passed along, but neither handler reads them, so
        // attaching keeps no reference to the activity.
        switch (this.type) {
            case 0: onActivityAttachedImpl0(this, activity, baseContext); break;
            case 1: onActivityAttachedImpl1(this, activity, baseContext); break;
        }
    }

    @Override
    public final void onActivityCreated(SparkActivity sparkActivity) {
        // Creation does no setup for either type, and the only lifecycle work in this class runs
        // from onActivityPrepared.
        switch (this.type) {
            case 0: onActivityCreatedImpl0(this, sparkActivity); break;
            case 1: onActivityCreatedImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void onMultiWindowChanged(SparkActivity sparkActivity, boolean b) {
        switch (this.type) {
            // The multi-window boolean reaches the handlers and is dropped there, so entering or
            // leaving multi-window mode has no effect.
            case 0: onMultiWindowChangedImpl0(this, sparkActivity, b); break;
            case 1: onMultiWindowChangedImpl1(this, sparkActivity, b); break;
        }
    }

    @Override
    public final void onActivityStarted(SparkActivity sparkActivity) {
        // Starting the activity does nothing for either type, so visibility changes are not
        // tracked.
        switch (this.type) {
            case 0: onActivityStartedImpl0(this, sparkActivity); break;
            case 1: onActivityStartedImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void onCreateView(SparkActivity sparkActivity, Bundle bundle) {
        switch (this.type) {
            // Both handlers leave the bundle untouched, so a null bundle is as harmless as a
            // filled one.
            case 0: onCreateViewImpl0(this, sparkActivity, bundle); break;
            case 1: onCreateViewImpl1(this, sparkActivity, bundle); break;
        }
    }

    @Override
    public final void onActivityResumed(SparkActivity sparkActivity) {
        switch (this.type) {
            // Resume and pause are both no-ops, so repeated resume and pause cycles leave nothing
            // to balance.
            case 0: onActivityResumedImpl0(this, sparkActivity); break;
            case 1: onActivityResumedImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void onPostCreate(SparkActivity sparkActivity, Bundle bundle) {
        switch (this.type) {
            case 0: onPostCreateImpl0(this, sparkActivity, bundle); break;
            case 1: onPostCreateImpl1(this, sparkActivity, bundle); break;
        }
    }

    @Override
    public final void onPermissionsResult(SparkActivity sparkActivity, int i, String[] strings, int[] ints) {
        switch (this.type) {
            // The request code, permission names and grant results are ignored whatever their
            // lengths, so a denial triggers no follow-up here.
            case 0: onPermissionsResultImpl0(this, sparkActivity, i, strings, ints); break;
            case 1: onPermissionsResultImpl1(this, sparkActivity, i, strings, ints); break;
        }
    }

    @Override
    public final void onActivityPaused(SparkActivity sparkActivity) {
        switch (this.type) {
            case 0: onActivityPausedImpl0(this, sparkActivity); break;
            case 1: onActivityPausedImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void onActivityStopped(SparkActivity sparkActivity) {
        switch (this.type) {
            case 0: onActivityStoppedImpl0(this, sparkActivity); break;
            case 1: onActivityStoppedImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void onConfigChanged(SparkActivity sparkActivity, Configuration newConfig) {
        switch (this.type) {
            // Configuration changes are not acted on, because both handlers discard the new
            // Configuration.
            case 0: onConfigChangedImpl0(this, sparkActivity, newConfig); break;
            case 1: onConfigChangedImpl1(this, sparkActivity, newConfig); break;
        }
    }

    @Override
    public final void onActivityPrepared(SparkActivity sparkActivity) {
        switch (this.type) {
            // This is the one dispatcher whose handlers have an effect for both types: each call
            // posts one new ReleaseTask, so two prepare calls post two tasks.
            case 0: onActivityPreparedImpl0(this, sparkActivity); break;
            case 1: onActivityPreparedImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void onActivityDestroyPrepare(SparkActivity sparkActivity) {
        switch (this.type) {
            case 0: onActivityDestroyPrepareImpl0(this, sparkActivity); break;
            case 1: onActivityDestroyPrepareImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void onWindowFocusChanged(SparkActivity sparkActivity) {
        switch (this.type) {
            case 0: onWindowFocusChangedImpl0(this, sparkActivity); break;
            case 1: onWindowFocusChangedImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void onActivityDestroyed(SparkActivity sparkActivity) {
        switch (this.type) {
            // Neither destroy stage has work to do, since nothing in this class is registered or
            // allocated in a way that would need undoing.
            case 0: onActivityDestroyedImpl0(this, sparkActivity); break;
            case 1: onActivityDestroyedImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void onSaveState(SparkActivity sparkActivity, Bundle bundle) {
        switch (this.type) {
            // Nothing is written to the outgoing bundle, so onRestoreInstanceState has nothing
            // from this class to read back.
            case 0: onSaveStateImpl0(this, sparkActivity, bundle); break;
            case 1: onSaveStateImpl1(this, sparkActivity, bundle); break;
        }
    }

    @Override
    public final boolean onBackPressedHandled(SparkActivity sparkActivity) {
        switch (this.type) {
            // Types 0 and 1 both answer false, and so does the fallback below, so back presses are
            // never consumed here whatever the type.
            case 0: return onBackPressedHandledImpl0(this, sparkActivity);
            case 1: return onBackPressedHandledImpl1(this, sparkActivity);
        }
        return false;
    }

    @Override
    public final void onPostResume(SparkActivity sparkActivity, Bundle bundle) {
        // Both handlers ignore the bundle given at post-resume, the same as at post-create.
        switch (this.type) {
            case 0: onPostResumeImpl0(this, sparkActivity, bundle); break;
            case 1: onPostResumeImpl1(this, sparkActivity, bundle); break;
        }
    }

    @Override
    public final void onNewIntentReceived(SparkActivity sparkActivity) {
        switch (this.type) {
            // Only the activity is passed, and neither handler looks at it or its intent.
            case 0: onNewIntentReceivedImpl0(this, sparkActivity); break;
            case 1: onNewIntentReceivedImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void onRouteChanged(SparkActivity sparkActivity) {
        // Route changes are not followed, because neither handler reads the activity's current
        // route.
        switch (this.type) {
            case 0: onRouteChangedImpl0(this, sparkActivity); break;
            case 1: onRouteChangedImpl1(this, sparkActivity); break;
        }
    }

    @Override
    public final void finish() {
        switch (this.type) {
            // Both finish handlers are empty, so this call does not end any activity on its own.
            case 0: finishImpl0(this); break;
            case 1: finishImpl1(this); break;
        }
    }

    @Override
    public final void onActivityResult(int i, int i1, Intent intent) {
        switch (this.type) {
            // The request code, result code and result intent are forwarded unchecked, and a null
            // intent causes no problem because neither handler reads it.
            case 0: onActivityResultImpl0(this, i, i1, intent); break;
            case 1: onActivityResultImpl1(this, i, i1, intent); break;
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        switch (this.type) {
            case 0: onRestoreInstanceStateImpl0(this, bundle); break;
            case 1: onRestoreInstanceStateImpl1(this, bundle); break;
        }
    }

    @Override
    public final void release() {
        switch (this.type) {
            // There is nothing to free for either type, and type stays set, so the object still
            // dispatches normally after release.
            case 0: releaseImpl0(this); break;
            case 1: releaseImpl1(this); break;
        }
    }

    public static final Context wrapBaseContextImpl0(SparkLifecycleDelegate _this, Context baseContext) {
        // This is an identity mapping with no wrapper, so the caller gets back exactly the context
        // it passed.
        return baseContext;
    }

    public static final Context wrapBaseContextImpl1(SparkLifecycleDelegate _this, Context baseContext) {
        // Uses the same identity mapping as type 0, which keeps the two variants interchangeable.
        return baseContext;
    }

    public static final void onFeedChangedImpl0(SparkLifecycleDelegate _this, boolean on) {
    }

    public static final void onFeedChangedImpl1(SparkLifecycleDelegate _this, boolean on) {
    }

    public static final void onActivityAttachedImpl0(SparkLifecycleDelegate _this, Activity activity, Context baseContext) {
    }

    public static final void onActivityAttachedImpl1(SparkLifecycleDelegate _this, Activity activity, Context baseContext) {
    }

    public static final void onActivityCreatedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onActivityCreatedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onMultiWindowChangedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity, boolean b) {
    }

    public static final void onMultiWindowChangedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity, boolean b) {
    }

    public static final void onActivityStartedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onActivityStartedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onCreateViewImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity, Bundle bundle) {
    }

    public static final void onCreateViewImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity, Bundle bundle) {
    }

    public static final void onActivityResumedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onActivityResumedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onPostCreateImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity, Bundle bundle) {
    }

    public static final void onPostCreateImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity, Bundle bundle) {
    }

    /**
     * Array lengths are not checked because neither array is indexed.
     */
    public static final void onPermissionsResultImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity, int i, String[] strings, int[] ints) {
    }

    public static final void onPermissionsResultImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity, int i, String[] strings, int[] ints) {
    }

    public static final void onActivityPausedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onActivityPausedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onActivityStoppedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onActivityStoppedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onConfigChangedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity, Configuration newConfig) {
    }

    public static final void onConfigChangedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity, Configuration newConfig) {
    }

    public static final void onActivityPreparedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
        // The ReleaseTask is built with no arguments, so subscribers learn that a prepare happened
        // but not which activity it was.
        EventBus2.post(new ReleaseTask());
    }

    public static final void onActivityPreparedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
        // Identical to the type 0 handler, so both types post the same event.
        EventBus2.post(new ReleaseTask());
    }

    /**
     * The body is empty, and no teardown work happens in onActivityDestroyed either.
     */
    public static final void onActivityDestroyPrepareImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onActivityDestroyPrepareImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onWindowFocusChangedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onWindowFocusChangedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onActivityDestroyedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onActivityDestroyedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onSaveStateImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity, Bundle bundle) {
    }

    public static final void onSaveStateImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity, Bundle bundle) {
    }

    public static final boolean onBackPressedHandledImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
        // Returning false tells the dispatcher's caller that the press was not consumed.
        return false;
    }

    public static final boolean onBackPressedHandledImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
        return false;
    }

    public static final void onPostResumeImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity, Bundle bundle) {
    }

    public static final void onPostResumeImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity, Bundle bundle) {
    }

    public static final void onNewIntentReceivedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onNewIntentReceivedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onRouteChangedImpl0(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void onRouteChangedImpl1(SparkLifecycleDelegate _this, SparkActivity sparkActivity) {
    }

    public static final void finishImpl0(SparkLifecycleDelegate _this) {
    }

    public static final void finishImpl1(SparkLifecycleDelegate _this) {
    }

    public static final void onActivityResultImpl0(SparkLifecycleDelegate _this, int i, int i1, Intent intent) {
    }

    public static final void onActivityResultImpl1(SparkLifecycleDelegate _this, int i, int i1, Intent intent) {
    }

    /**
     * The bundle is never read, so its contents or its absence make no difference.
     */
    public static final void onRestoreInstanceStateImpl0(SparkLifecycleDelegate _this, Bundle bundle) {
    }

    public static final void onRestoreInstanceStateImpl1(SparkLifecycleDelegate _this, Bundle bundle) {
    }

    /**
     * The body is empty because this class acquires no resources.
     */
    public static final void releaseImpl0(SparkLifecycleDelegate _this) {
    }

    /**
     * The body is empty, the same as for type 0, so release behaves identically for both types.
     */
    public static final void releaseImpl1(SparkLifecycleDelegate _this) {
    }
}
