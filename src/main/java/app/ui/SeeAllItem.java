package app.ui;

/**
 * Marker row; its only role is mapping to view type SEE_ALL.
 */
public final class SeeAllItem extends RecommendItem2 {
    @Override
    public final RecommendItemType getItemType() {
        return RecommendItemType.SEE_ALL;
    }
}
