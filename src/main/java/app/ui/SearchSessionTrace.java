package app.ui;

/**
 * A mutable record of one search session's source, timestamps, durations, phase and exit reason.
 * Only the source is fixed at construction.
 */
public final class SearchSessionTrace {
    public long lastActiveMillis;
    public RequestLogProvider phase;
    public long pauseMillis;
    public long startMillis;
    public long resumeMillis;
    public long sessionOffset;
    public final SearchSource source;
    public long totalDuration;
    public long endMillis;
    public long inferenceStartMillis;
    public ChunkBuffer exitReason;

    public SearchSessionTrace(SearchSource source) {
        this.source = source;
        // This field starts at -1, while every other long field starts at 0, so an unset inference
        // start can be told apart from a real time.
        this.inferenceStartMillis = -1L;
    }
}
