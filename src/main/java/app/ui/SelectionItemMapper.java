/*
 * Returns the item field of an event that must be a ListChangeEvent; other types throw
 * ClassCastException and null throws NullPointerException.
 */
package app.ui;

// Extracts the item from a ListChangeEvent
public final class SelectionItemMapper<T, R> implements ResultMapper<T, R> {
    
    public static final SelectionItemMapper<?, ?> INSTANCE = new SelectionItemMapper<>();
    
    @Override
    public R apply(T event) {
        return (R) ((ListChangeEvent) event).item;
    }
}
