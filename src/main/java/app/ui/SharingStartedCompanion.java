package app.ui;

public final class SharingStartedCompanion {
    public static final SharingStartedCompanion INSTANCE = new SharingStartedCompanion();
    public static final EagerSharingStrategy EAGERLY = new EagerSharingStrategy();
    public static final LazySharingStrategy LAZILY = new LazySharingStrategy();

    // Default-argument bridge: each bit set in mask replaces that argument with its default.
    public static SubscribedSharingStrategy whileSubscribed(SharingStartedCompanion companion, long delay, int mask) {
        // Example: mask 3 gives (0, Long.MAX_VALUE), and mask 0 gives (delay, 0).
        long firstValue = (mask & 1) != 0 ? 0L : delay;
        long limit = (mask & 2) != 0 ? Long.MAX_VALUE : 0L;
        return new SubscribedSharingStrategy(firstValue, limit);
    }
}
