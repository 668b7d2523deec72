package app.ui;

public class SearchTraceStats {
    public int index;
    public int pageType;
    public long startTime;

    public SearchTraceStats() {
        // Delegates to the other constructor, so both set the same starting values.
        this(0);
    }

    // The argument is ignored; every field takes its default.
    public SearchTraceStats(int i) {
        int value = LoadState43.UNKNOWN.getValue();
        // startTime and index start at -1 and pageType starts at UNKNOWN's value.
        this.startTime = -1L;
        this.index = -1;
        this.pageType = value;
    }
}
