/*
 * Property reference that reads the summary field, a PoiReviewSummaryModel, of a PoiReviewsState;
 * get casts its argument to that state type.
 */
package app.ui;

public final class SummaryProperty extends StatePropertyReference {
    public static final SummaryProperty INSTANCE = new SummaryProperty();

    public SummaryProperty() {
        super(PoiReviewsState.class, "summary",
                "getSummary()Lcom/ss/android/ugc/aweme/poi/reviews/PoiReviewsApi$PoiReviewSummaryModel;", 0);
    }

    @Override
    public Object get(final Object obj) {
        return ((PoiReviewsState) obj).summary;
    }
}
