/*
 * Static holder for one shared AppResources instance, created when the class loads.
 */
package app.ui;

public final class SharedExecutorHolder {
    public final static AppResources sharedLock = new AppResources();
}
