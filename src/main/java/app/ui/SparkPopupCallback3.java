/*
 * Forwards each popup lifecycle callback it overrides to a per-kind static helper, chosen by the
 * kind code fixed at construction. Almost all helpers are empty. Kind 0 acts on configuration
 * changes and on popup closing by passing the popup's SparkContext to static SparkPopupHelper
 * methods. Kind 1 acts only when the popup reports ready, by dismissing its PopupStateMachine.
 * Every boolean query answers false, and any kind other than 0 or 1 turns every void callback into
 * a no-op.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public class SparkPopupCallback3 implements PopupLifecycleListener3 {
   /**
    * Cast without checking in only three helpers, onConfigurationChanged0, onPopupClosing0 and
    * onPopupReady1; a wrong owner type goes unnoticed until one of those runs.
    */
   public Object owner;
   // 0: owner is a SparkPopupHelper, 1: owner is a PopupStateMachine
   public final int kind; 
   /**
    * Show, hide, start, resume, pause, stop and destroy are all empty for both kinds, so these
    * lifecycle steps never touch owner.
    */
   public static final void onShow0(SparkPopupCallback3 callback) {
   }

   public static final void onShow1(SparkPopupCallback3 callback) {
   }

   public static final void onHide0(SparkPopupCallback3 callback) {
   }

   public static final void onHide1(SparkPopupCallback3 callback) {
   }

   public static final void onStop0(SparkPopupCallback3 callback) {
   }

   public static final void onStop1(SparkPopupCallback3 callback) {
   }

   public static final void onDestroy0(SparkPopupCallback3 callback) {
   }

   public static final void onDestroy1(SparkPopupCallback3 callback) {
   }

   public static final void onResume0(SparkPopupCallback3 callback) {
   }

   public static final void onResume1(SparkPopupCallback3 callback) {
   }


   public static final void onPause1(SparkPopupCallback3 callback) {
   }

   public static final void onPause0(SparkPopupCallback3 callback) {
   }

   public static final void onStart1(SparkPopupCallback3 callback) {
   }

   public static final void onStart0(SparkPopupCallback3 callback) {
   }

   /**
    * Applies the new configuration to the popup's SparkContext and then syncs state from that
    * context. The order means syncState sees whatever applyConfiguration changed.
    */
   public static final void onConfigurationChanged0(SparkPopupCallback3 callback, SparkPopup popup, Configuration configuration) {
     SparkPopupHelper helper = (SparkPopupHelper)callback.owner;
     SparkContext bid = popup.sparkContext;
     // applyConfiguration is static and does not need the instance, but calling getClass() still
     // makes a null owner throw NullPointerException here, after the cast has already rejected a
     // wrong type.
     helper.getClass();
     SparkPopupHelper.applyConfiguration(configuration, bid);
     // Owner and popup.sparkContext are read and checked again for the sync step rather than
     // reused from the lines above.
     SparkPopupHelper helperForSync = (SparkPopupHelper)callback.owner;
     SparkContext bid1 = popup.sparkContext;
     helperForSync.getClass();
     SparkPopupHelper.syncState(bid1);
   }

   /**
    * Kind 1 ignores configuration changes; its only reaction is in onPopupReady1.
    */
   public static final void onConfigurationChanged1(SparkPopupCallback3 callback, SparkPopup popup, Configuration configuration) {
   }

   /**
    * View creation, attachment and height changes are ignored by both kinds; the popup and size
    * arguments are never read.
    */
   public static final void onViewCreated0(SparkPopupCallback3 callback, SparkPopup popup, View view) {
   }

   public static final void onViewCreated1(SparkPopupCallback3 callback, SparkPopup popup, View view) {
   }

   public static final void onPopupAttached0(SparkPopupCallback3 callback, SparkPopup popup) {
   }

   public static final void onPopupAttached1(SparkPopupCallback3 callback, SparkPopup popup) {
   }

   public static final void onHeightChanged0(SparkPopupCallback3 callback, SparkPopup popup, int height) {
   }

   public static final void onHeightChanged1(SparkPopupCallback3 callback, SparkPopup popup, int height) {
   }

   public static final void onBackgroundChanged0(SparkPopupCallback3 callback) {
   }

   public static final void onBackgroundChanged1(SparkPopupCallback3 callback) {
   }

   /**
    * Kind 0 takes no action when the popup becomes ready.
    */
   public static final void onPopupReady0(SparkPopupCallback3 callback, SparkPopup popup) {
   }

   /**
    * Kind 1 dismisses its state machine as soon as the popup reports ready; the popup argument is
    * not used.
    */
   public static final void onPopupReady1(SparkPopupCallback3 callback, SparkPopup popup) {
     ((PopupStateMachine)callback.owner).dismiss();
   }

   public static final void onEnterAnimationEnd0(SparkPopupCallback3 callback) {
   }

   public static final void onEnterAnimationEnd1(SparkPopupCallback3 callback) {
   }

   /**
    * Both kinds leave back presses alone by returning false.
    */
   public static final boolean shouldInterceptBack0(SparkPopupCallback3 callback, SparkPopup popup) {
      return false;
   }

   public static final boolean shouldInterceptBack1(SparkPopupCallback3 callback, SparkPopup popup) {
      return false;
   }

   /**
    * Both kinds answer false here as well, without reading the popup.
    */
   public static final boolean shouldDismiss0(SparkPopupCallback3 callback, SparkPopup popup) {
      return false;
   }

   public static final boolean shouldDismiss1(SparkPopupCallback3 callback, SparkPopup popup) {
      return false;
   }

   /**
    * Offset updates arrive here for both kinds and are dropped.
    */
   public static final void onOffsetChanged0(SparkPopupCallback3 callback, SparkPopup popup, float offset) {
   }

   public static final void onOffsetChanged1(SparkPopupCallback3 callback, SparkPopup popup, float offset) {
   }

   /**
    * Load success and load failure are ignored by both kinds.
    */
   public static final void onPopupLoaded0(SparkPopupCallback3 callback, SparkPopup popup) {

   }

   public static final void onPopupLoaded1(SparkPopupCallback3 callback, SparkPopup popup) {

   }

   public static final void onLoadFailed0(SparkPopupCallback3 callback) {

   }

   public static final void onLoadFailed1(SparkPopupCallback3 callback) {

   }

   /**
    * When the popup closes, kind 0 syncs helper state from its SparkContext, with the same
    * null-owner check as in onConfigurationChanged0.
    */
   public static final void onPopupClosing0(SparkPopupCallback3 callback, SparkPopup popup) {
     SparkPopupHelper helper = (SparkPopupHelper)callback.owner;
     SparkContext bid = popup.sparkContext;
     helper.getClass();
     SparkPopupHelper.syncState(bid);
   }

   /**
    * Kind 1 does nothing on closing.
    */
   public static final void onPopupClosing1(SparkPopupCallback3 callback, SparkPopup popup) {
   }



   public static final void onReady0(SparkPopupCallback3 callback) {

   }

   public static final void onReady1(SparkPopupCallback3 callback) {

   }

   /**
    * Both kinds return false without reading popup or context.
    */
   public static final boolean shouldInitialize0(SparkPopupCallback3 callback, SparkPopup popup, SparkContext context) {
      return false;
   }

   public static final boolean shouldInitialize1(SparkPopupCallback3 callback, SparkPopup popup, SparkContext context) {
      return false;
   }

   /**
    * Schema parsing, lock changes and focus changes have no handler for either kind.
    */
   public static final void onSchemaParsed0(SparkPopupCallback3 callback, SparkPopup popup) {

   }

   public static final void onSchemaParsed1(SparkPopupCallback3 callback, SparkPopup popup) {

   }

   public static final void onLockStateChanged0(SparkPopupCallback3 callback, SparkPopup popup, boolean locked) {

   }

   public static final void onLockStateChanged1(SparkPopupCallback3 callback, SparkPopup popup, boolean locked) {

   }

   public static final void onFocusGained0(SparkPopupCallback3 callback) {

   }

   public static final void onFocusGained1(SparkPopupCallback3 callback) {

   }

   public static final void onFocusLost0(SparkPopupCallback3 callback) {

   }

   public static final void onFocusLost1(SparkPopupCallback3 callback) {

   }

   /**
    * Popup updates and window attach or detach are empty for both kinds, so owner is never cast on
    * these paths.
    */
   public static final void onPopupUpdate0(SparkPopupCallback3 callback, SparkPopup popup) {

   }

   public static final void onPopupUpdate1(SparkPopupCallback3 callback, SparkPopup popup) {

   }

   public static final void onViewAttachedToWindow0(SparkPopupCallback3 callback) {

   }

   public static final void onViewAttachedToWindow1(SparkPopupCallback3 callback) {

   }

   public static final void onViewDetachedFromWindow0(SparkPopupCallback3 callback) {

   }

   public static final void onViewDetachedFromWindow1(SparkPopupCallback3 callback) {

   }

   /**
    * kind is final and fixed for the object's life, while owner may be replaced later. Nothing
    * here ties owner's type to kind, so a mismatch shows up only when a casting helper runs.
    */
   public SparkPopupCallback3(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onShow() {
      // Each void override switches on kind and calls the matching static helper. An unknown kind
      // matches no case and returns without effect.
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onShow0(this);
            break;
         case 1:
            SparkPopupCallback3.onShow1(this);
            break;
      }
   }

   @Override
   public final void onHide() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onHide0(this);
            break;
         case 1:
            SparkPopupCallback3.onHide1(this);
            break;
      }
   }

   @Override
   public final void onStop() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onStop0(this);
            break;
         case 1:
            SparkPopupCallback3.onStop1(this);
            break;
      }
   }

   @Override
   public final void onDestroy() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onDestroy0(this);
            break;
         case 1:
            SparkPopupCallback3.onDestroy1(this);
            break;
      }
   }

   @Override
   public final void onResume() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onResume0(this);
            break;
         case 1:
            SparkPopupCallback3.onResume1(this);
            break;
      }
   }

   @Override
   public final void onPause() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onPause0(this);
            break;
         case 1:
            SparkPopupCallback3.onPause1(this);
            break;
      }
   }

   @Override
   public final void onStart() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onStart0(this);
            break;
         case 1:
            SparkPopupCallback3.onStart1(this);
            break;
      }
   }

   @Override
   public final void onConfigurationChanged(SparkPopup popup, Configuration configuration) {
      // Only kind 0 does work on this path, through onConfigurationChanged0.
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onConfigurationChanged0(this, popup, configuration);
            break;
         case 1:
            SparkPopupCallback3.onConfigurationChanged1(this, popup, configuration);
            break;
      }
   }

   @Override
   public final void onViewCreated(SparkPopup popup, View view) {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onViewCreated0(this, popup, view);
            break;
         case 1:
            SparkPopupCallback3.onViewCreated1(this, popup, view);
            break;
      }
   }

   @Override
   public final void onPopupAttached(SparkPopup popup) {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onPopupAttached0(this, popup);
            break;
         case 1:
            SparkPopupCallback3.onPopupAttached1(this, popup);
            break;
      }
   }

   @Override
   public final void onHeightChanged(SparkPopup popup, int newHeight) {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onHeightChanged0(this, popup, newHeight);
            break;
         case 1:
            SparkPopupCallback3.onHeightChanged1(this, popup, newHeight);
            break;
      }
   }

   @Override
   public final void onBackgroundChanged() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onBackgroundChanged0(this);
            break;
         case 1:
            SparkPopupCallback3.onBackgroundChanged1(this);
            break;
      }
   }

   @Override
   public final void onPopupReady(SparkPopup popup) {
      // For kind 1 this path ends in PopupStateMachine.dismiss().
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onPopupReady0(this, popup);
            break;
         case 1:
            SparkPopupCallback3.onPopupReady1(this, popup);
            break;
      }
   }

   @Override
   public final void onEnterAnimationEnd() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onEnterAnimationEnd0(this);
            break;
         case 1:
            SparkPopupCallback3.onEnterAnimationEnd1(this);
            break;
      }
   }

   @Override
   public final boolean shouldInterceptBack(SparkPopup popup) {
      // The fallback false for an unknown kind matches what both helpers return, so every kind
      // gives the same answer.
      switch (this.kind) {
         case 0:
            return SparkPopupCallback3.shouldInterceptBack0(this, popup);
         case 1:
            return SparkPopupCallback3.shouldInterceptBack1(this, popup);
      }
      return false;
   }

   /**
    * Like shouldInterceptBack, every path returns false whatever the kind.
    */
   @Override
   public final boolean shouldDismiss(SparkPopup popup) {
      switch (this.kind) {
         case 0:
            return SparkPopupCallback3.shouldDismiss0(this, popup);
         case 1:
            return SparkPopupCallback3.shouldDismiss1(this, popup);
      }
      return false;
   }

   @Override
   public final void onOffsetChanged(SparkPopup popup, float newOffset) {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onOffsetChanged0(this, popup, newOffset);
            break;
         case 1:
            SparkPopupCallback3.onOffsetChanged1(this, popup, newOffset);
            break;
      }
   }

   @Override
   public final void onPopupLoaded(SparkPopup popup) {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onPopupLoaded0(this, popup);
            break;
         case 1:
            SparkPopupCallback3.onPopupLoaded1(this, popup);
            break;
      }
   }

   @Override
   public final void onLoadFailed() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onLoadFailed0(this);
            break;
         case 1:
            SparkPopupCallback3.onLoadFailed1(this);
            break;
      }
   }

   @Override
   public final void onPopupClosing(SparkPopup popup) {
      // For kind 0 this reaches SparkPopupHelper.syncState through onPopupClosing0.
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onPopupClosing0(this, popup);
            break;
         case 1:
            SparkPopupCallback3.onPopupClosing1(this, popup);
            break;
      }
   }

   @Override
   public final void onReady() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onReady0(this);
            break;
         case 1:
            SparkPopupCallback3.onReady1(this);
            break;
      }
   }

   @Override
   public final boolean shouldInitialize(SparkPopup popup, SparkContext context) {
      // Every path, including an unknown kind, returns false.
      switch (this.kind) {
         case 0:
            return SparkPopupCallback3.shouldInitialize0(this, popup, context);
         case 1:
            return SparkPopupCallback3.shouldInitialize1(this, popup, context);
      }
      return false;
   }

   @Override
   public final void onSchemaParsed(SparkPopup popup) {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onSchemaParsed0(this, popup);
            break;
         case 1:
            SparkPopupCallback3.onSchemaParsed1(this, popup);
            break;
      }
   }

   /**
    * The locked flag is passed on to both helpers, but neither reads it.
    */
   @Override
   public final void onLockStateChanged(SparkPopup popup, boolean locked) {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onLockStateChanged0(this, popup, locked);
            break;
         case 1:
            SparkPopupCallback3.onLockStateChanged1(this, popup, locked);
            break;
      }
   }

   /**
    * Focus gained and focus lost are dispatched only for symmetry with the interface; both helpers
    * for each are empty.
    */
   @Override
   public final void onFocusGained() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onFocusGained0(this);
            break;
         case 1:
            SparkPopupCallback3.onFocusGained1(this);
            break;
      }
   }

   @Override
   public final void onFocusLost() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onFocusLost0(this);
            break;
         case 1:
            SparkPopupCallback3.onFocusLost1(this);
            break;
      }
   }

   /**
    * Popup updates do nothing for either kind.
    */
   @Override
   public final void onPopupUpdate(SparkPopup popup) {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onPopupUpdate0(this, popup);
            break;
         case 1:
            SparkPopupCallback3.onPopupUpdate1(this, popup);
            break;
      }
   }

   @Override
   public final void onViewAttachedToWindow() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onViewAttachedToWindow0(this);
            break;
         case 1:
            SparkPopupCallback3.onViewAttachedToWindow1(this);
            break;
      }
   }

   /**
    * Detaching from the window runs no code for either kind, so owner is not touched here.
    */
   @Override
   public final void onViewDetachedFromWindow() {
      switch (this.kind) {
         case 0:
            SparkPopupCallback3.onViewDetachedFromWindow0(this);
            break;
         case 1:
            SparkPopupCallback3.onViewDetachedFromWindow1(this);
            break;
      }
   }

}
