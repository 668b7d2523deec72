/*
 * Spark activity lifecycle hook that keeps PipoSparkHelper.containerStack in step with open
 * containers: the container id is pushed on create and removed on destroy. On create it also asks
 * IndependentSignRouter whether a sign agreement was opened for the stored context and, if so,
 * finishes the activity. All other callbacks do nothing, back presses are never intercepted and
 * the base context is returned as is.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;

public final class SparkContainerTracker implements SparkActivityCallback2 {
   /**
    * Context checked by IndependentSignRouter on create; the activity's own sparkContext is read
    * separately to find the container id.
    */
   public final SparkContext sparkContext;

   @Override
   public final void finish() {
   }

   @Override
   public final void onActivityAttached(Activity activity, Context context) {
   }

   @Override
   public final void onActivityCreate(SparkActivity activity, Bundle bundle) {
      // The activity is finished but the method goes on, so the container id is still pushed and
      // later removed in onActivityDestroy.
      if (IndependentSignRouter.tryOpenSignAgreement(this.sparkContext)) {
         activity.finish();
      }

      HybridContext hybridContext = activity.sparkContext;
      // Without a hybrid context or container id nothing is pushed, and onActivityDestroy skips
      // removal in the same case, so pushes and removals stay paired.
      if (hybridContext != null) {
         String containerId = hybridContext.containerId;
         if (containerId != null) {
            PipoSparkHelper helper = PipoSparkHelper.INSTANCE;
            helper.getClass();
            PipoSparkHelper.containerStack.push(containerId);
            return;
         }
      }

   }

   @Override
   public final void onActivityDestroy(SparkActivity activity) {
      // Reads the same activity field as on create, so the id removed is the one that was pushed.
      HybridContext hybridContext = activity.sparkContext;
      if (hybridContext != null) {
         String containerId = hybridContext.containerId;
         if (containerId != null) {
            PipoSparkHelper.INSTANCE.getClass();
            PipoSparkHelper.containerStack.remove(containerId);
            return;
         }
      }

   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
   }

   @Override
   public final void onActivityStart(SparkActivity activity) {
   }

   @Override
   public final void onBackPressed(SparkActivity activity) {
   }

   @Override
   public final void onBackgroundChanged(boolean background) {
   }

   @Override
   public final void onConfigurationChanged(SparkActivity activity, Configuration configuration) {
   }

   @Override
   public final void onNewIntent(SparkActivity activity) {
   }

   @Override
   public final void onPause(SparkActivity activity) {
   }

   @Override
   public final void onPostCreate(SparkActivity activity, Bundle bundle) {
   }

   @Override
   public final void onPostDestroy(SparkActivity activity) {
   }

   @Override
   public final void onPreDestroy(SparkActivity activity) {
   }

   @Override
   public final void onRequestPermissionsResult(SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
   }

   @Override
   public final void onRestart(SparkActivity activity) {
   }

   @Override
   public final void onRestoreInstanceState(Bundle bundle) {
   }

   @Override
   public final void onRestoreSavedState(SparkActivity activity, Bundle bundle) {
   }

   @Override
   public final void onResume(SparkActivity activity) {
   }

   @Override
   public final void onSaveInstanceState(SparkActivity activity, Bundle bundle) {
   }

   @Override
   public final void onStop(SparkActivity activity) {
   }

   @Override
   public final void onUserLeaveHint(SparkActivity activity) {
   }

   @Override
   public final void onWindowFocusChanged(SparkActivity activity, boolean hasFocus) {
   }

   @Override
   public final void release() {
   }

   @Override
   public final boolean shouldInterceptBackPress(SparkActivity activity) {
      // Returning false leaves back handling to the activity itself.
      return false;
   }

   @Override
   public final Context wrapBaseContext(Context context) {
      return context;
   }

   public SparkContainerTracker(SparkContext sparkContext) {
      this.sparkContext = sparkContext;
   }
}
