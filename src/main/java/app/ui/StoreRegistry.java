/*
 * Plain mutable holder for a list of state stores and a separate current store reference.
 */
package app.ui;

import java.util.List;

public final class StoreRegistry {
    public StateStore<?> current;
    public List<StateStore<?>> stores;
}
