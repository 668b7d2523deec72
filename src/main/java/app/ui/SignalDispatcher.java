/*
 * Dispatches card data and model for an entry. DEFAULT_DISPATCHER is the shared holder.
 */
package app.ui;

public interface SignalDispatcher {
   SignalDispatcherHolder DEFAULT_DISPATCHER = SignalDispatcherHolder.INSTANCE;

   void dispatch(SearchTreeEntry entry, IncrementalIdSource cardData, CardModel card);
}
