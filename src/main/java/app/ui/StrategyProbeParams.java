/*
 * Carries network-probe and push-timing results, with each number defaulting to -1 or
 * FloatDefaults.UNSET_VALUE and networkType to an empty string. mergeFrom copies every field from
 * another instance without checking for sentinels, so unlike PerformanceFeature.mergeFrom it
 * replaces the whole state. AdaptiveStatsCollector leaves out only isRunningSuccess, rtt, lossRate
 * and networkQuality when unset and sends the rest as stored.
 */
package app.ui;

public final class StrategyProbeParams implements Feature2 {
    public long recommendBottomLine = -1L;
    public int t10ReceiveInfo = -1;
    public int t6DnsResolution = -1;
    public int t7SocketConnect = -1;
    public int t8RtmpConnect = -1;
    public int t9SendingPackage = -1;
    public int isAnchorNet = -1;
    public int isPusherSucceed = -1;
    public int isRunningSuccess = -1;
    public int probeOrigin = -1;
    public int probeFinalSpeed = -1;
    public int isAnchorNetProbe = -1;
    public int probeProtocol = -1;
    public int probeBandwidth = -1;
    public int probeRtt = -1;
    public float probeLossRate = FloatDefaults.UNSET_VALUE.floatValue();
    public int probeDuration = -1;
    public int cachedBandwidth = -1;
    public int cachedFinalBandwidth = -1;
    public int cachedProtocol = -1;
    public int cachedRtt = -1;
    public float cachedLossRate = FloatDefaults.UNSET_VALUE.floatValue();
    public int rtt = -1;
    public float lossRate = FloatDefaults.UNSET_VALUE.floatValue();
    public int networkQuality = -1;
    public String networkType = "";
    public int recommendLevel = -1;
    public int strategyFlowMode = -1;

    @Override // X.Feature2
    public final void mergeFrom(Feature2 strategyProbeParams) {
        // Null or any other Feature2 type is ignored, leaving this object unchanged.
        if (strategyProbeParams == null || !(strategyProbeParams instanceof StrategyProbeParams)) {
            return;
        }
        StrategyProbeParams strategyProbeParams2 = (StrategyProbeParams) strategyProbeParams;
        // Each field is copied unconditionally, so a -1 or unset source value overwrites a real
        // one. For example, an rtt of 120 becomes -1 when the source rtt was never set, and
        // merging a fresh instance resets everything to defaults.
        this.probeOrigin = strategyProbeParams2.probeOrigin;
        this.isPusherSucceed = strategyProbeParams2.isPusherSucceed;
        this.isRunningSuccess = strategyProbeParams2.isRunningSuccess;
        this.isAnchorNet = strategyProbeParams2.isAnchorNet;
        this.isAnchorNetProbe = strategyProbeParams2.isAnchorNetProbe;
        this.probeProtocol = strategyProbeParams2.probeProtocol;
        this.probeBandwidth = strategyProbeParams2.probeBandwidth;
        this.probeRtt = strategyProbeParams2.probeRtt;
        this.probeLossRate = strategyProbeParams2.probeLossRate;
        this.probeFinalSpeed = strategyProbeParams2.probeFinalSpeed;
        this.probeDuration = strategyProbeParams2.probeDuration;
        this.t6DnsResolution = strategyProbeParams2.t6DnsResolution;
        this.t7SocketConnect = strategyProbeParams2.t7SocketConnect;
        this.t8RtmpConnect = strategyProbeParams2.t8RtmpConnect;
        this.t9SendingPackage = strategyProbeParams2.t9SendingPackage;
        this.t10ReceiveInfo = strategyProbeParams2.t10ReceiveInfo;
        // networkType is copied by reference, so a null source value makes this field null, and
        // buildStatsMap then stores null under network_type.
        this.networkType = strategyProbeParams2.networkType;
        this.recommendLevel = strategyProbeParams2.recommendLevel;
        this.recommendBottomLine = strategyProbeParams2.recommendBottomLine;
        this.cachedProtocol = strategyProbeParams2.cachedProtocol;
        this.cachedBandwidth = strategyProbeParams2.cachedBandwidth;
        this.cachedFinalBandwidth = strategyProbeParams2.cachedFinalBandwidth;
        this.cachedRtt = strategyProbeParams2.cachedRtt;
        this.cachedLossRate = strategyProbeParams2.cachedLossRate;
        this.rtt = strategyProbeParams2.rtt;
        this.lossRate = strategyProbeParams2.lossRate;
        this.networkQuality = strategyProbeParams2.networkQuality;
        this.strategyFlowMode = strategyProbeParams2.strategyFlowMode;
    }

    @Override // X.Feature2
    public final LiveScene getScene(Feature2 strategyProbeParams) {
        return null;
    }
}
