package app.ui;

/**
 * Data source that tries the suppliers in a DataSourceSupplier one after another. It moves on
 * whenever the current source fails or finishes without a result, and it exposes the latest
 * accepted result. Every source it keeps is subscribed with a ChainSubscriber, which reports back
 * through onSourceFinished or by setting resultSource. currentSource and resultSource are guarded
 * by this object's lock, and sources are closed outside that lock.
 */
public final class SupplierDataSource extends AbstractDataSource {
    /**
     * Counts the suppliers already started, so the current one sits at sourceIndex - 1.
     */
    public int sourceIndex;
    public DataSource currentSource;
    public DataSource resultSource;
    public final DataSourceSupplier supplier;

    @Override
    public final synchronized Object getResult() {
        DataSource resultSource = getResultSource();
        if (resultSource != null) {
            return resultSource.getResult();
        }
        return null;
    }

    @Override
    public final synchronized boolean hasResult() {
        DataSource resultSource = getResultSource();
        if (resultSource == null || !resultSource.hasResult()) {
            return false;
        }
        return true;
    }

    public SupplierDataSource(DataSourceSupplier dataSourceSupplier) {
        this.supplier = dataSourceSupplier;
        // The first supplier starts right away. An empty supplier list or a null first source
        // fails the whole chain immediately.
        if (!startNextSource()) {
            setFailure(new RuntimeException("No data source supplier or supplier returned null."));
        }
    }

    public final boolean setCurrentSource(DataSource dataSource) {
        synchronized (this) {
            if (!isClosed()) {
                this.currentSource = dataSource;
                return true;
            }
            return false;
        }
    }

    public final DataSource getResultSource() {
        DataSource dataSource;
        synchronized (this) {
            dataSource = this.resultSource;
        }
        return dataSource;
    }

    // Supplier of the most recently started source, or null once closed
    public final Supplier getCurrentSupplier() {
        if (!isClosed() && this.sourceIndex <= this.supplier.sources.size()) {
            return (Supplier) this.supplier.sources.get(this.sourceIndex - 1);
        }
        return null;
    }

    public final void onSourceFinished(DataSource dataSource) {
        synchronized (this) {
            // Late reports from a closed chain, or from a source that has already been replaced,
            // are ignored.
            if (isClosed() || dataSource != this.currentSource) {
                return;
            }
            this.currentSource = null;
        }
        // A source holding the current result stays open so that the result remains readable.
        if (dataSource != getResultSource()) {
            closeQuietly(dataSource);
        }
        // Out-of-memory failures are reported at once, before the next supplier is tried.
        if (dataSource.getFailure() instanceof OutOfMemoryError) {
            setFailure(dataSource.getFailure());
        }
        if (!startNextSource()) {
            setFailure(dataSource.getFailure());
        }
    }

    public final boolean startNextSource() {
        Supplier nextSupplier;
        DataSource dataSource = null;
        synchronized (this) {
            // The supplier is picked and the index advanced under the lock, while get() runs
            // outside it.
            if (isClosed() || this.sourceIndex >= this.supplier.sources.size()) {
                nextSupplier = null;
            } else {
                int i = this.sourceIndex;
                this.sourceIndex = i + 1;
                nextSupplier = (Supplier) this.supplier.sources.get(i);
            }
        }
        if (nextSupplier != null) {
            dataSource = (DataSource) nextSupplier.get();
        }
        // If the chain closed while get() ran, the new source is closed instead of subscribed.
        if (setCurrentSource(dataSource) && dataSource != null) {
            dataSource.subscribe(new ChainSubscriber(this), ImageExecutor.directExecutor);
            return true;
        }
        closeQuietly(dataSource);
        return false;
    }

    public static final void closeQuietly(DataSource dataSource) {
        if (dataSource != null) {
            dataSource.close();
        }
    }

    @Override
    public final boolean close() {
        DataSource dataSource;
        DataSource dataSource2;
        synchronized (this) {
            // A false return from super.close means the chain was already closed, so nothing is
            // released twice.
            if (!super.close()) {
                return false;
            }
            dataSource = this.currentSource;
            this.currentSource = null;
            dataSource2 = this.resultSource;
            this.resultSource = null;
        }
        closeQuietly(dataSource2);
        closeQuietly(dataSource);
        return true;
    }
}
