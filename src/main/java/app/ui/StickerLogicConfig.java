/*
 * Immutable pair of search-related flags with value equality, a matching hash and a readable
 * toString.
 */
package app.ui;

public final class StickerLogicConfig {
    public final boolean isSearchPanelOpen;
    public final boolean showSearchTab;

    public StickerLogicConfig() {
        // The default config has both flags false.
        this(false, false);
    }

    /**
     * Arguments come as showSearchTab then isSearchPanelOpen, the reverse of the field declaration
     * order.
     */
    public StickerLogicConfig(boolean showSearchTab, boolean isSearchPanelOpen) {
        this.showSearchTab = showSearchTab;
        this.isSearchPanelOpen = isSearchPanelOpen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerLogicConfig)) {
            return false;
        }
        StickerLogicConfig stickerLogicConfig = (StickerLogicConfig) other;
        return this.showSearchTab == stickerLogicConfig.showSearchTab && this.isSearchPanelOpen == stickerLogicConfig.isSearchPanelOpen;
    }

    @Override
    public final int hashCode() {
        // Combines the two flag hashes as first * 31 + second, so equal configs always hash alike.
        return HashHelper.hashBoolean(this.showSearchTab) * 31 + HashHelper.hashBoolean(this.isSearchPanelOpen);
    }

    @Override
    public final String toString() {
        // Example output: StickerLogicConfig(showSearchTab=true, isSearchPanelOpen=false).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StickerLogicConfig(showSearchTab=").append(this.showSearchTab).append(", isSearchPanelOpen=").append(this.isSearchPanelOpen).append(')'));
    }
}
