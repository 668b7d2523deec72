package app.ui;

/**
 * 大体积事件上报Sink
 * 总大小超过阈值时，通过MonitorState上报
 */
public final class SizeReportSink implements SizeSink {
    // 依赖MonitorState实现上报
    public final MonitorState state =
        MonitorState.instance;
}
