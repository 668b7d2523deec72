/*
 * Runs only while enabled is false. It notifies the OrdersController and reports a BACK survey
 * action. It then removes the survey's saved state from the current FeedCache3 metaCache under the
 * onDismiss key. If a dismissal is pending, it runs dismissCallback and slides the panel out.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyDismissLambda extends LambdaBase implements Function0 {
   public final boolean enabled;
   public final Function0<Unit> dismissCallback;
   public final OrdersController orders;
   public final String onDismiss;

   public SurveyDismissLambda(boolean enabled, OrdersController orders, String onDismiss, Function0<Unit> dismissCallback) {
      super(0);
      this.enabled = enabled;
      this.orders = orders;
      this.onDismiss = onDismiss;
      this.dismissCallback = dismissCallback;
   }

   @Override
   public final Object invoke() {
      if (!this.enabled) {
         this.orders.notifyChanged();
         // The same orders object, used as an AbsSurveyPresenter to report the action.
         AbsSurveyPresenter presenter = this.orders;
         presenter.reportSurveyAction(SurveyAction.BACK, null, null);
         LazyRef<FeedCache3> holderRef = FeedCache3.holder;
         FeedCache3 manager = FeedCacheProvider.getCurrent();
         String key = this.onDismiss;
         // A null key or a missing metaCache skips only the removal; the rest of the dismissal
         // still runs.
         if (key != null) {
            LruCache10<String, SurveyState> cache = manager.metaCache;
            if (cache != null) {
               cache.remove(key);
            }
         }

         OrdersController controller = this.orders;
         // dismissCallback runs before the card is touched, and expandedLayout is cleared before
         // animateTranslateOut starts. A null panel skips only the animation.
         if (controller.pendingDismiss != null) {
            this.dismissCallback.invoke();
            VideoScaleCard card = controller.panel;
            if (card != null) {
               card.expandedLayout = false;
               card.animateTranslateOut();
            }
         }
      }

      return Unit.INSTANCE;
   }
}
