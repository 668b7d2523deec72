/*
 * Pairs an overlay state, used as the coroutine scope, with an index store that starts at 0.
 */
package app.ui;

public final class ScopedState {
   public final CoroutineScope4 scope;
   public final ValueHolder4 indexStore;

   public ScopedState(OverlayState state) {
      this.scope = state;
      this.indexStore = IndexStoreFactory.create(0);
   }
}
