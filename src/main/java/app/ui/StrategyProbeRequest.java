/*
 * A probe request that pairs a ProbeDataSource with a BwProbeResult. Both fields are fixed at
 * construction.
 */
package app.ui;

public final class StrategyProbeRequest implements ProbeRequest {
    public final ProbeDataSource dataSource;
    public final BwProbeResult result;

    public StrategyProbeRequest(ProbeDataSource dataSource, BwProbeResult result) {
        this.dataSource = dataSource;
        this.result = result;
    }
}
