/*
 * Replaces the slot key with AssemSlotFallback when XML pre-inflation is enabled, otherwise
 * returns it unchanged.
 */
package app.ui;

public final class SearchFilterSelector {
    public static AssemSlotKey selectFilter(AssemSlotKey assemSlotKey) {
        return SearchTop1PerformanceOptHolder.isXmlPreInflateEnabled() ? AssemSlotFallback.INSTANCE : assemSlotKey;
    }
}
