/*
 * Pairs a message class with an adapter; dispatch binds that class to each adapter in bindings
 * through the adapter's registry, using one shared index mapper.
 */
package app.ui;

public final class SubscriberBinding<T> {
    public final EmoteAdapter3 adapter;
    public final Class<? extends T> messageType;
    public BaseAdapter<T, ?>[] bindings;

    public SubscriberBinding(EmoteAdapter3 emoteAdapter3, Class<? extends T> clazz) {
        this.messageType = clazz;
        this.adapter = emoteAdapter3;
    }

    /**
     * bindings must be set before dispatch; a null array throws.
     */
    public final void dispatch(ToIntMapper<T> toIntMapper) {
        Class clazz = this.messageType;
        BaseAdapter[] baseAdapterArray = this.bindings;
        for (BaseAdapter baseAdapter : baseAdapterArray) {
            this.adapter.registry.bind(clazz, baseAdapter, toIntMapper);
        }
    }
}
