/*
 * Static slots shared process-wide: a disposable, a deferred result and an initialized flag.
 */
package app.ui;

public final class SharedHolder {
   public static final SharedHolder INSTANCE = new SharedHolder();
   public static DisposableRef disposable;
   public static DeferredResult deferred;
   public static boolean isInitialized;
}
