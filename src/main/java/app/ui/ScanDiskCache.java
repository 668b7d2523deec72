/*
 * Concrete scanning cache that uses AbstractFileScanDiskCache behavior unchanged.
 */
package app.ui;

public final class ScanDiskCache extends AbstractFileScanDiskCache {
    public ScanDiskCache(String directoryName, CustomCacheConfig config) {
        super(directoryName, config);
    }
}
