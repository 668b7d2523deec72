/*
 * Holds display settings for a share item. The icon size and padding are final and are computed
 * once at construction from 24dp and 5dp converted to whole pixels. The remaining fields stay
 * mutable.
 */
package app.ui;

import java.util.List;

public final class ShareDisplayConfig {

    public boolean showBadge;
    public boolean autoPlay;
    public boolean showDetails;
    public List<String> tags;
    public final int iconSize;
    public String versionTag;
    public final int iconPadding;
    public float ratio;

    public ShareDisplayConfig() {
        // The other defaults are a ratio of 0.5 and a version tag of "online_version". The
        // booleans start as false and tags as null until assigned.
        this.ratio = 0.5f;
        this.iconSize = DimensionRounding.toPixels(DpConverter.dp(24));
        this.iconPadding = DimensionRounding.toPixels(DpConverter.dp(5));
        this.versionTag = "online_version";
    }
}
