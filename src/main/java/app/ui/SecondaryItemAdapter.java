package app.ui;

public final class SecondaryItemAdapter extends StringPairCache<BioPageCacheEntry> {
    /**
     * Shared singleton; all behaviour comes from StringPairCache typed to BioPageCacheEntry.
     */
    public static final SecondaryItemAdapter INSTANCE = new SecondaryItemAdapter();
}
