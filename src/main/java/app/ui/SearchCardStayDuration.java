/*
 * Event object named search_card_stay_duration, marked prepared as soon as it is constructed.
 */
package app.ui;

public final class SearchCardStayDuration extends BaseEventObject<SearchCardStayDuration> {

    public static final int DEFAULT_TYPE = 0;

    public SearchCardStayDuration() {
        super("search_card_stay_duration");
        isPrepared = true;
    }
}
