/*
 * Holds one shared LogPbCache, created when the class initializes.
 */
package app.ui;

public final class ServiceHolder2 {
    public static final LogPbCache INSTANCE = new LogPbCache();
}
