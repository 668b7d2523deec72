/*
 * Singleton result callback whose run ignores its argument and does nothing.
 */
package app.ui;

public final class ShareNoOpRunner<T> implements ShareResultCallback5 {
    public static final ShareNoOpRunner INSTANCE = new ShareNoOpRunner<>();

    @Override // X.ShareResultCallback5
    public final void run(Object o) {
    }
}
