/*
 * Card binder that ties a CardBindParams context and a source type to a StateStore. bind forwards
 * an action with the context to StateBinder. subscribe registers a handler in the store's
 * ActionRegistry. getCurrent asks the store's factory for the state matching this context and
 * type.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public final class StateCacheHolder<T extends ParamsState<T>> extends BaseCardBinder<T> {
    public final CardBindParams context;
    public final SearchSourceType type;
    public final StateStore<T> store;

    public StateCacheHolder(CardBindParams cardBindParams, SearchSourceType searchSourceType, StateStore<T> stateStore) {
        this.context = cardBindParams;
        this.type = searchSourceType;
        this.store = stateStore;
    }

    @Override
    public final void bind(SearchAction searchAction) {
        StateBinder.bindAction(searchAction, this.context);
    }

    @Override
    public final void subscribe(KClassRef kClassRef, Function2 function2) {
        StateStore<T> stateStore = this.store;
        // Locking on the store serializes registration with other code that synchronizes on the
        // same store, and keeps the map update and the notification together.
        synchronized (stateStore) {
            HashMap map = ((ActionRegistry) stateStore.registry.getValue()).handlers;
            String name = kClassRef.getName();
            // Handlers are keyed by class name, with a null name mapped to "". Subscribing the
            // same name again replaces the earlier handler.
            map.put(name == null ? "" : name, new ActionHandler(function2));
            StateBinder.onHandlerRegistered(kClassRef.getName(), stateStore);
        }
    }

    @Override
    public final T getCurrent() {
        StateFactory<T> factory = this.store.factory;
        SearchSourceType sourceType = this.type;
        // The state is rebuilt from the factory on each call, using this holder's context and
        // type.
        return (T) factory.obtainState(this.context, sourceType);
    }
}
