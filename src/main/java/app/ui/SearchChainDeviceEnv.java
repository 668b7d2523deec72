/*
 * Tracker subclass that stores the device context of a search: its domain, network type and
 * bandwidth quality.
 */
package app.ui;

/**
 * 搜索链设备环境配置类
 */
public final class SearchChainDeviceEnv extends SearchChainEventTracker {

    /** 搜索域名 */
    public String searchDomain;

    /** 网络类型 */
    public NetworkType5 network;

    /** 网络带宽质量 */
    public BandWidthQuality bandwidthQuality;

    @Override
    public final String toString() {
        // Uses the shared builder helpers, prints the bandwidth field under the label
        // bandWidthQuality and shows null fields as the text null.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("SearchChainDeviceEnv(searchDomain=").append(this.searchDomain)
          .append(", network=").append(this.network)
          .append(", bandWidthQuality=").append(this.bandwidthQuality)
          .append(')');
        return StringBuilderUtils.build(sb);
    }
}
