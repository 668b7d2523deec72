/*
 * Exposes the summaryStats value of a VibeFeedConsumeState as a property reference, with a static
 * INSTANCE callers can reuse.
 */
package app.ui;

/**
 * Property reference for [VibeFeedConsumeState.summaryStats].
 */
public final class SummaryStatsAltProperty extends PropertyReference {

    public static final SummaryStatsAltProperty INSTANCE = new SummaryStatsAltProperty();

    public SummaryStatsAltProperty() {
        // Passes the owner class, the property name and a getter descriptor returning SummaryStats
        // to the PropertyReference base.
        super(VibeFeedConsumeState.class,
                "summaryStats", "getSummaryStats()Lcom/ss/android/ugc/aweme/vibefeed/model/SummaryStats;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((VibeFeedConsumeState) receiver).summaryStats;
    }
}
