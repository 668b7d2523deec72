package app.ui;

public final class SearchInflowShowEvent extends EventBuilder7<InflowShowPayload> {
    public static long lastShowTime = System.currentTimeMillis();
    public static int loading;

    public SearchInflowShowEvent() {
        super("search_inflow_show");
        long currentTimeMillis = System.currentTimeMillis();
        long previousShowTime = lastShowTime;
        lastShowTime = currentTimeMillis;
        // The first event measures from class load; for example, a previous time of 1000 ms and a
        // current time of 1750 ms give 750. The int cast wraps gaps longer than about 24.8 days.
        putInt((int) (currentTimeMillis - previousShowTime), "interval");
        // loading is static and read here, but it is not changed in this class.
        putInt(loading, "loading");
    }
}
