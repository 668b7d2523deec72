/*
 * Holds an optional GuideType, which the no-argument constructor leaves null.
 */
package app.ui;

/**
 * 分享数据持有者
 */
public final class ShareDataHolder implements ShareEventMarker {
    
    public final GuideType state;
    
    public ShareDataHolder() {
        this(null);
    }
    
    public ShareDataHolder(GuideType state) {
        this.state = state;
    }
}
