/*
 * Listens to a SparkPopup's lifecycle for a SparkLynxPopupHandler and acts on two events only:
 * onPopupLoaded and onPopupReady each call handler.handlePopupEvent with the schema and offset
 * given at construction. Every other lifecycle callback has an empty body, and shouldDismiss,
 * shouldInitialize and shouldInterceptBack all return false whatever they receive. Nothing changes
 * the three fields after construction, so one instance always reports the same schema and offset.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public final class SparkPopupListener implements PopupLifecycleListener3 {
   public final SparkLynxPopupHandler handler;
   public final String schema;
   /**
    * Fixed at construction; onOffsetChanged takes a parameter with the same name but does not
    * update this field.
    */
   public final float offset;

   @Override
   public final void onBackgroundChanged() {
   }

   @Override
   public final void onConfigurationChanged(final SparkPopup popup, final Configuration configuration) {
   }

   @Override
   public final void onDismiss() {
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
   public final void onHeightChanged(final SparkPopup popup, final int height) {
   }

   @Override
   public final void onHide() {
   }

   @Override
   public final void onLoadFailed() {
   }

   @Override
   public final void onLockStateChanged(final SparkPopup popup, final boolean locked) {
   }

   /**
    * The new offset is ignored here, so later handlePopupEvent calls still pass the offset given
    * at construction.
    */
   @Override
   public final void onOffsetChanged(final SparkPopup popup, final float offset) {
   }

   @Override
   public final void onPause() {
   }

   @Override
   public final void onPopupAttached(final SparkPopup popup) {
   }

   @Override
   public final void onPopupClosing(final SparkPopup popup) {
   }

   @Override
   public final void onPopupLoaded(final SparkPopup popup) {
      // Loaded passes true and ready passes false as the last argument; both reuse the stored
      // schema and offset.
      this.handler.handlePopupEvent(popup, this.schema, this.offset, true);
   }

   @Override
   public final void onPopupReady(final SparkPopup popup) {
      this.handler.handlePopupEvent(popup, this.schema, this.offset, false);
   }

   @Override
   public final void onPopupUpdate(final SparkPopup popup) {
   }

   @Override
   public final void onReady() {
   }

   @Override
   public final void onRemove() {
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onSchemaParsed(final SparkPopup popup) {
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
   public final void onViewCreated(final SparkPopup popup, final View view) {
   }

   @Override
   public final void onViewDetachedFromWindow() {
   }

   /**
    * Each of the three should* hooks answers false no matter which popup or context it receives.
    */
   @Override
   public final boolean shouldDismiss(final SparkPopup popup) {
      return false;
   }

   @Override
   public final boolean shouldInitialize(final SparkPopup popup, final SparkContext context) {
      return false;
   }

   @Override
   public final boolean shouldInterceptBack(final SparkPopup popup) {
      return false;
   }

   /**
    * Stores the handler, schema and offset as given, without checks.
    */
   public SparkPopupListener(final SparkLynxPopupHandler handler, final String schema, final float offsetP) {
      this.handler = handler;
      this.schema = schema;
      this.offset = offsetP;
   }
}
