/*
 * LynxViewClient that forwards its LJIJ callback as onItemShown for the captured card to a weakly
 * held SparkItemListener.
 */
package app.ui;

import com.zenlafen.tasm.LynxViewClient;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MultiSparkItemAssem;

import java.lang.ref.WeakReference;

public final class SparkLynxClient extends LynxViewClient {
   public final LynxCard spark;
   /**
    * Once the listener is collected the reference is cleared and the callback does nothing.
    */
   public final WeakReference<SparkItemListener> listenerRef;
   public final MultiSparkItemAssem assem;

   public SparkLynxClient(LynxCard spark, WeakReference<SparkItemListener> listenerRef, MultiSparkItemAssem assem) {
      super();
      this.spark = spark;
      this.listenerRef = listenerRef;
      this.assem = assem;
   }

   @Override
   public final void LJIJ() {
      SparkItemListener listener = this.listenerRef.get();
      if (listener != null) {
         MultiSparkItemAssem owner = this.assem;
         LynxCard card = this.spark;
         // Forwarding also needs the assem to hold a placeholder when the callback fires.
         if (owner.placeholder != null) {
            listener.onItemShown(card);
         }
      }

   }
}
