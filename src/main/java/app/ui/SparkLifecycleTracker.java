/*
 * Records Spark page startup milestones as timestamps under one open id. It listens in three ways
 * at once: as an activity callback, as a session lifecycle observer and, once the page exists, as
 * fragment lifecycle callbacks on the Spark fragment's manager. The activity path and the session
 * path write the same metric names, so when both are registered, the later call overwrites the
 * earlier timestamp. Every record call passes createIfMissing false, so milestones land only if a
 * session for the id already exists.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.hybrid.spark.page.SparkFragment;

public final class SparkLifecycleTracker extends FragmentLifecycleCallbacks2 implements SparkActivityCallback2, LifecycleObserver2 {
  /**
   * Key for every metric written here, and record ignores an empty one.
   */
  public final String openId;

  public SparkLifecycleTracker(Uri uri, String openId) {
    this.openId = openId;
  }

  @Override
  public final Context attachBaseContext(Context context) {
    // Records the milestone, then returns the context unchanged so the activity's base context is
    // untouched.
    EcLynxPerfTracker.record(openId, "attach_base_context_start", false, null, false);
    return context;
  }

  @Override
  public final void onLifecycleEnter() {}

  @Override
  public final void onLifecycleExit() {}

  @Override
  public final void onLifecycleIdle() {}

  @Override
  public final void onStartEnter() {
    // Session-path counterpart of onActivityStartRequested, since both write
    // spark_activity_on_start_start.
    EcLynxPerfTracker.record(openId, "spark_activity_on_start_start", false, null, false);
  }

  @Override
  public final void onResumeEnter() {
    // Session-path counterpart of onActivityResumed.
    EcLynxPerfTracker.record(openId, "spark_activity_resume_start", false, null, false);
  }

  @Override
  public final void onResumeExit() {}

  @Override
  public final void onStartExit() {}

  @Override
  public final void onLifecycleConfig() {}

  @Override
  public final void onMultiWindowChanged(boolean inMultiWindow) {}

  @Override
  public final void onTransitionStart() {}

  @Override
  public final void onTransitionEnd() {}

  @Override
  public final void onTeardown() {}

  @Override
  public final void onActivityAttach(Activity activity, Context context) {}

  @Override
  public final void onFinishing() {}

  @Override
  public final void onActivityPreCreate(SparkActivity activity) {}

  @Override
  public final void onActivityFocusChanged(SparkActivity activity, boolean focused) {}

  @Override
  public final void onSessionCreate(SessionEventArg arg) {
    // Session-path counterpart of onActivityRestoreCreate, which writes the same name.
    EcLynxPerfTracker.record(openId, "spark_activity_create_start", false, null, false);
  }

  @Override
  public final void onActivityPostCreate(SparkActivity activity) {}

  @Override
  public final void onSessionCreatedEnd(SessionEventArg arg) {
    EcLynxPerfTracker.record(openId, "spark_activity_create_end", false, null, false);
    // Follow the Spark fragment's lifecycle to record the fragment milestones.
    Fragment fragment = arg.getSparkFragment();
    // The fragment or its manager can be missing, and then this path records no fragment
    // milestones.
    if (fragment != null) {
      FragmentManager fm = fragment.getParentFragmentManager();
      if (fm != null) {
        // With recursive false, only fragments held directly by this manager are reported, not
        // their child fragments.
        fm.registerFragmentLifecycleCallbacks(this, false);
      }
    }
  }

  @Override
  public final void onActivityCreated(SparkActivity activity, Bundle bundle) {
    // Activity-path counterpart of onSessionCreatedEnd, which registers on the activity's own
    // fragment manager instead of the fragment's parent manager.
    EcLynxPerfTracker.record(openId, "spark_activity_create_end", false, null, false);
    activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, false);
  }

  @Override
  public final void onActivityPreStart(SparkActivity activity) {}

  @Override
  public final void onTeardownStart() {}

  @Override
  public final void onActivitySaveState(SparkActivity activity, Bundle bundle) {}

  @Override
  public final void onActivityPermissionResult(SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {}

  @Override
  public final void onActivityPreResume(SparkActivity activity) {}

  @Override
  public final void onActivityPostResume(SparkActivity activity) {}

  @Override
  public final void onActivityConfigChanged(SparkActivity activity, Configuration cfg) {}

  @Override
  public final void onActivityPrePause(SparkActivity activity) {}

  @Override
  public final void onActivityPostPause(SparkActivity activity) {}

  @Override
  public final void onSessionStarted(SessionEventArg arg) {
    EcLynxPerfTracker.record(openId, "spark_activity_on_start_end", false, null, false);
  }

  @Override
  public final void onTeardownEnd() {}

  @Override
  public final void onSessionConfigChanged(SessionEventArg arg, Configuration cfg) {}

  @Override
  public final void onActivityStarted(SparkActivity activity) {
    // Pairs with onActivityStartRequested to mark the start and end of the start phase under two
    // names.
    EcLynxPerfTracker.record(openId, "spark_activity_on_start_end", false, null, false);
  }

  @Override
  public final void onSessionStopped(SessionEventArg arg) {}

  @Override
  public final void onActivityStopped(SparkActivity activity) {}

  @Override
  public final void onActivityRestoreCreate(SparkActivity activity, Bundle bundle) {
    // A restored activity still counts as a create start.
    EcLynxPerfTracker.record(openId, "spark_activity_create_start", false, null, false);
  }

  @Override
  public final boolean shouldBlockBack(SparkActivity activity) {
    return false;
  }

  @Override
  public final void onActivityRestored(SparkActivity activity, Bundle bundle) {}

  @Override
  public final void onActivityResumed(SparkActivity activity) {
    EcLynxPerfTracker.record(openId, "spark_activity_resume_start", false, null, false);
  }

  @Override
  public final void onActivityStartRequested(SparkActivity activity) {
    EcLynxPerfTracker.record(openId, "spark_activity_on_start_start", false, null, false);
  }

  @Override
  public final void finish() {}

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {}

  @Override
  public final void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
    // Only SparkFragment instances count, and other fragments in the same manager are ignored.
    if (f instanceof SparkFragment) {
      EcLynxPerfTracker.record(openId, "spark_fragment_create_view_start", false, null, false);
    }
  }

  @Override
  public final void onFragmentDestroyed(FragmentManager fm, Fragment f) {
    if (f instanceof SparkFragment) {
      // Unregisters only once the Spark fragment is destroyed, which also stops callbacks for the
      // other fragments in that manager.
      fm.unregisterFragmentLifecycleCallbacks(this);
    }
  }

  @Override
  public final void onFragmentResumed(FragmentManager fm, Fragment f) {
    if (f instanceof SparkFragment) {
      // The Spark fragment's resume is taken as the end of the activity resume phase.
      EcLynxPerfTracker.record(openId, "spark_activity_resume_end", false, null, false);
    }
  }

  @Override
  public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
    if (f instanceof SparkFragment) {
      // Marks the end of the view creation that onFragmentCreated starts.
      EcLynxPerfTracker.record(openId, "spark_fragment_view_created_end", false, null, false);
    }
  }

  @Override
  public final void onRestoreInstanceState(Bundle bundle) {}

  @Override
  public final void release() {}
}
