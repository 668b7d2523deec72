/*
 * Popup lifecycle listener that, on closing, asks IndependentSignRouter whether a sign agreement
 * was opened for the stored Spark context and, if so, dismisses the popup allowing state loss.
 * Every other callback is empty. The three should-queries all return false, so this listener never
 * asks for the popup to be dismissed, initialized or back-intercepted.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public final class SparkPopupListener2 implements PopupLifecycleListener3 {
   /**
    * Context handed to IndependentSignRouter when the popup closes; it is the one supplied at
    * construction, not one read from the popup.
    */
   public final SparkContext sparkContext;

   @Override
   public final void onBackgroundChanged() {
   }

   @Override
   public final void onConfigurationChanged(SparkPopup popup, Configuration configuration) {
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onEnterAnimationEnd() {
   }

   @Override
   public final void onFocusGained() {
   }

   @Override
   public final void onFocusLost() {
   }

   @Override
   public final void onHeightChanged(SparkPopup popup, int height) {
   }

   @Override
   public final void onHide() {
   }

   @Override
   public final void onLoadFailed() {
   }

   @Override
   public final void onLockStateChanged(SparkPopup popup, boolean locked) {
   }

   @Override
   public final void onOffsetChanged(SparkPopup popup, float offset) {
   }

   @Override
   public final void onPause() {
   }

   @Override
   public final void onPopupAttached(SparkPopup popup) {
   }

   @Override
   public final void onPopupClosing(SparkPopup popup) {
      if (IndependentSignRouter.tryOpenSignAgreement(this.sparkContext)) {
         // The state-loss variant lets the dismissal go through even after the host state has been
         // saved.
         popup.dismissAllowingStateLoss();
      }

   }

   @Override
   public final void onPopupLoaded(SparkPopup popup) {
   }

   @Override
   public final void onPopupReady(SparkPopup popup) {
   }

   @Override
   public final void onPopupUpdate(SparkPopup popup) {
   }

   @Override
   public final void onReady() {
   }

   @Override
   public final void onRecycle() {
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onSchemaParsed(SparkPopup popup) {
   }

   @Override
   public final void onShow() {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onViewAttachedToWindow() {
   }

   @Override
   public final void onViewCreated(SparkPopup popup, View view) {
   }

   @Override
   public final void onViewDetachedFromWindow() {
   }

   @Override
   public final boolean shouldDismiss(SparkPopup popup) {
      return false;
   }

   @Override
   public final boolean shouldInitialize(SparkPopup popup, SparkContext context) {
      // Answers false for every popup and context, whatever is passed in.
      return false;
   }

   @Override
   public final boolean shouldInterceptBack(SparkPopup popup) {
      return false;
   }

   public SparkPopupListener2(SparkContext sparkContext) {
      this.sparkContext = sparkContext;
   }
}
