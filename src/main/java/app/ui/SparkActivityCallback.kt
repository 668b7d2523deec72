/*
 * Implements a page lifecycle callback interface where each override forwards to a private
 * companion routine when variant is 0 or 1, and otherwise does nothing or returns a default. Both
 * variants map to the same routines, so they behave identically. Of all the routines, only the
 * audit-country check has an effect: it reads an intent extra and posts an event. The others are
 * empty bodies or return fixed values, so wrapContext hands back its input for variants 0 and 1,
 * and onBackPressedIntercept returns false for every variant.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity

/**
 * variant is fixed at construction, and it only separates 0 and 1 from every other value, since
 * those two share every routine.
 */
open class SparkActivityCallback(@JvmField val variant: Int) : SparkActivityCallback2 {

   companion object {
      /**
       * The context is returned unchanged, so no wrapping takes place.
       */
      private fun wrapContext(callback: SparkActivityCallback, context: Context?): Context? {
         return context
      }

      /**
       * This routine and the other empty ones below accept the hook and have no effect for either
       * variant.
       */
      private fun onMultiWindowModeChanged(callback: SparkActivityCallback, enabled: Boolean) {
      }

      private fun onAttachBaseContext(callback: SparkActivityCallback, activity: Activity?, context: Context?) {
      }

      // Posts whether the page was opened with the audit country flag set to "1".
      private fun onCheckAuditCountry(callback: SparkActivityCallback, activity: SparkActivity?) {
         // Requires a non-null activity; the non-null assertion throws before any extra is read.
         val intent = activity!!.intent
         val auditCountry: String?

         try {
            // Any exception while reading the extra ends the check silently, with no event posted.
            auditCountry = intent.getStringExtra("is_audit_country")
         } catch (e: Exception) {
            return
         }

         // A missing extra posts nothing, so the event fires only when the flag was supplied.
         if (auditCountry != null) {
            val isAuditCountry: Boolean
            // The match is an exact string comparison. For example, "1" gives true, while "0",
            // "true" or " 1" all give false.
            if ("1" == auditCountry) {
               isAuditCountry = true
            } else {
               isAuditCountry = false
            }

            // The event is posted on the shared dispatcher, so subscribers receive it whether the
            // flag is true or false.
            EventDispatcher.post(AuditCountryEvent(isAuditCountry))
         }
      }

      private fun onPictureInPictureModeChanged(callback: SparkActivityCallback, activity: SparkActivity?, enabled: Boolean) {
      }

      private fun onStart(callback: SparkActivityCallback, activity: SparkActivity?) {
      }

      private fun onCreate(callback: SparkActivityCallback, activity: SparkActivity?, bundle: Bundle?) {
      }

      private fun onResume(callback: SparkActivityCallback, activity: SparkActivity?) {
      }

      private fun onPostCreate(callback: SparkActivityCallback, activity: SparkActivity?, bundle: Bundle?) {
      }

      private fun onRequestPermissionsResult(callback: SparkActivityCallback, activity: SparkActivity?, requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
      }

      private fun onWindowFocusChanged(callback: SparkActivityCallback, activity: SparkActivity?) {
      }

      private fun onPause(callback: SparkActivityCallback, activity: SparkActivity?) {
      }

      private fun onConfigurationChanged(callback: SparkActivityCallback, activity: SparkActivity?, configuration: Configuration?) {
      }

      private fun onSaveState(callback: SparkActivityCallback, activity: SparkActivity?) {
      }

      private fun onStop(callback: SparkActivityCallback, activity: SparkActivity?) {
      }

      private fun onDestroy(callback: SparkActivityCallback, activity: SparkActivity?) {
      }

      private fun onRestart(callback: SparkActivityCallback, activity: SparkActivity?) {
      }

      private fun onSaveInstanceState(callback: SparkActivityCallback, activity: SparkActivity?, bundle: Bundle?) {
      }

      /**
       * Returning false here matches the default branch, so the result does not depend on variant.
       */
      private fun onBackPressedIntercept(callback: SparkActivityCallback, activity: SparkActivity?): Boolean {
         return false
      }

      private fun onPreCreate(callback: SparkActivityCallback, activity: SparkActivity?, bundle: Bundle?) {
      }

      private fun onUserLeaveHint(callback: SparkActivityCallback, activity: SparkActivity?) {
      }

      private fun onNewIntent(callback: SparkActivityCallback, activity: SparkActivity?) {
      }

      /**
       * Has an empty body, so finish requests through this callback change nothing for either
       * variant.
       */
      private fun finish(callback: SparkActivityCallback) {
      }

      private fun onActivityResult(callback: SparkActivityCallback, requestCode: Int, resultCode: Int, data: Intent?) {
      }

      private fun onRestoreInstanceState(callback: SparkActivityCallback, bundle: Bundle?) {
      }

      /**
       * Has an empty body, so calling release frees nothing for either variant.
       */
      private fun release(callback: SparkActivityCallback) {
      }
   }

   /**
    * Other variants get null rather than the input context, so a caller using this result must
    * handle null for them.
    */
   final override fun wrapContext(context: Context?): Context? {
      when (variant) {
         0 -> return wrapContext(this, context)
         1 -> return wrapContext(this, context)
         else -> return null
      }
   }

   final override fun onMultiWindowModeChanged(enabled: Boolean) {
      when (variant) {
         0 -> onMultiWindowModeChanged(this, enabled)
         1 -> onMultiWindowModeChanged(this, enabled)
         else -> {
         }
      }
   }

   /**
    * Both the activity and the context are forwarded as given, possibly null, and neither is read.
    */
   final override fun onAttachBaseContext(activity: Activity?, context: Context?) {
      when (variant) {
         0 -> onAttachBaseContext(this, activity, context)
         1 -> onAttachBaseContext(this, activity, context)
         else -> {
         }
      }
   }

   /**
    * This is the only forwarder whose target has an effect, and for variants 0 and 1 it posts the
    * audit-country event.
    */
   final override fun onCheckAuditCountry(activity: SparkActivity?) {
      when (variant) {
         0 -> onCheckAuditCountry(this, activity)
         1 -> onCheckAuditCountry(this, activity)
         else -> {
         }
      }
   }

   final override fun onPictureInPictureModeChanged(activity: SparkActivity?, enabled: Boolean) {
      when (variant) {
         0 -> onPictureInPictureModeChanged(this, activity, enabled)
         1 -> onPictureInPictureModeChanged(this, activity, enabled)
         else -> {
         }
      }
   }

   final override fun onStart(activity: SparkActivity?) {
      when (variant) {
         0 -> onStart(this, activity)
         1 -> onStart(this, activity)
         else -> {
         }
      }
   }

   final override fun onCreate(activity: SparkActivity?, bundle: Bundle?) {
      when (variant) {
         0 -> onCreate(this, activity, bundle)
         1 -> onCreate(this, activity, bundle)
         else -> {
         }
      }
   }

   final override fun onResume(activity: SparkActivity?) {
      when (variant) {
         0 -> onResume(this, activity)
         1 -> onResume(this, activity)
         else -> {
         }
      }
   }

   final override fun onPostCreate(activity: SparkActivity?, bundle: Bundle?) {
      when (variant) {
         0 -> onPostCreate(this, activity, bundle)
         1 -> onPostCreate(this, activity, bundle)
         else -> {
         }
      }
   }

   /**
    * Request code, permissions and results are forwarded untouched and ignored, so permission
    * outcomes are not acted on here.
    */
   final override fun onRequestPermissionsResult(activity: SparkActivity?, requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
      when (variant) {
         0 -> onRequestPermissionsResult(this, activity, requestCode, permissions, grantResults)
         1 -> onRequestPermissionsResult(this, activity, requestCode, permissions, grantResults)
         else -> {
         }
      }
   }

   final override fun onWindowFocusChanged(activity: SparkActivity?) {
      when (variant) {
         0 -> onWindowFocusChanged(this, activity)
         1 -> onWindowFocusChanged(this, activity)
         else -> {
         }
      }
   }

   final override fun onPause(activity: SparkActivity?) {
      when (variant) {
         0 -> onPause(this, activity)
         1 -> onPause(this, activity)
         else -> {
         }
      }
   }

   final override fun onConfigurationChanged(activity: SparkActivity?, configuration: Configuration?) {
      when (variant) {
         0 -> onConfigurationChanged(this, activity, configuration)
         1 -> onConfigurationChanged(this, activity, configuration)
         else -> {
         }
      }
   }

   final override fun onSaveState(activity: SparkActivity?) {
      when (variant) {
         0 -> onSaveState(this, activity)
         1 -> onSaveState(this, activity)
         else -> {
         }
      }
   }

   final override fun onStop(activity: SparkActivity?) {
      when (variant) {
         0 -> onStop(this, activity)
         1 -> onStop(this, activity)
         else -> {
         }
      }
   }

   /**
    * No cleanup happens on destroy for any variant, so this callback holds nothing to release.
    */
   final override fun onDestroy(activity: SparkActivity?) {
      when (variant) {
         0 -> onDestroy(this, activity)
         1 -> onDestroy(this, activity)
         else -> {
         }
      }
   }

   final override fun onRestart(activity: SparkActivity?) {
      when (variant) {
         0 -> onRestart(this, activity)
         1 -> onRestart(this, activity)
         else -> {
         }
      }
   }

   final override fun onSaveInstanceState(activity: SparkActivity?, bundle: Bundle?) {
      when (variant) {
         0 -> onSaveInstanceState(this, activity, bundle)
         1 -> onSaveInstanceState(this, activity, bundle)
         else -> {
         }
      }
   }

   /**
    * Returns false for every variant, since both the routine and the default branch return false.
    */
   final override fun onBackPressedIntercept(activity: SparkActivity?): Boolean {
      when (variant) {
         0 -> return onBackPressedIntercept(this, activity)
         1 -> return onBackPressedIntercept(this, activity)
         else -> return false
      }
   }

   final override fun onPreCreate(activity: SparkActivity?, bundle: Bundle?) {
      when (variant) {
         0 -> onPreCreate(this, activity, bundle)
         1 -> onPreCreate(this, activity, bundle)
         else -> {
         }
      }
   }

   final override fun onUserLeaveHint(activity: SparkActivity?) {
      when (variant) {
         0 -> onUserLeaveHint(this, activity)
         1 -> onUserLeaveHint(this, activity)
         else -> {
         }
      }
   }

   final override fun onNewIntent(activity: SparkActivity?) {
      when (variant) {
         0 -> onNewIntent(this, activity)
         1 -> onNewIntent(this, activity)
         else -> {
         }
      }
   }

   /**
    * Forwards with no activity argument, unlike the activity-level hooks, and its target is empty.
    */
   final override fun finish() {
      when (variant) {
         0 -> finish(this)
         1 -> finish(this)
         else -> {
         }
      }
   }

   /**
    * The activity result is forwarded without an activity, and the target ignores all three
    * values.
    */
   final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      when (variant) {
         0 -> onActivityResult(this, requestCode, resultCode, data)
         1 -> onActivityResult(this, requestCode, resultCode, data)
         else -> {
         }
      }
   }

   /**
    * The restored bundle is passed through and ignored, so no state is read back on restore.
    */
   final override fun onRestoreInstanceState(bundle: Bundle?) {
      when (variant) {
         0 -> onRestoreInstanceState(this, bundle)
         1 -> onRestoreInstanceState(this, bundle)
         else -> {
         }
      }
   }

   /**
    * Like finish, this forwards only the callback itself, and nothing is released for any variant.
    */
   final override fun release() {
      when (variant) {
         0 -> release(this)
         1 -> release(this)
         else -> {
         }
      }
   }
}
