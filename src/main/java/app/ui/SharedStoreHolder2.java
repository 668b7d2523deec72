/*
 * Static accessor that returns InboxSessionMediator.instanceLazy's value on each call.
 */
package app.ui;

public final class SharedStoreHolder2 {

    public static InboxSessionMediator getStore() {
        return InboxSessionMediator.instanceLazy.getValue();
    }
}
