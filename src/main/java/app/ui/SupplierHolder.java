/*
 * Keeps one shared StoreInstanceSupplier in INSTANCE for callers to reuse.
 */
package app.ui;

public final class SupplierHolder {

    public static final StoreInstanceSupplier INSTANCE = new StoreInstanceSupplier();
}
