/*
 * Gives read access to the summaryStats of a VibeFeedConsumeState through a property reference and
 * its static INSTANCE.
 */
package app.ui;

/**
 * Property reference for [VibeFeedConsumeState.summaryStats].
 */
public final class SummaryStatsProperty extends PropertyReference {

    public static final SummaryStatsProperty INSTANCE = new SummaryStatsProperty();

    public SummaryStatsProperty() {
        super(VibeFeedConsumeState.class,
                "summaryStats", "getSummaryStats()Lcom/ss/android/ugc/aweme/vibefeed/model/SummaryStats;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Returns the SummaryStats field as stored; a receiver of another type throws
        // ClassCastException.
        return ((VibeFeedConsumeState) receiver).summaryStats;
    }
}
