/*
 * Read-only view of one search card's display data: anchor, tag, image style, layout mode, title,
 * ratio, counts, duration, and pin and ad markers. The nullable Integer getters allow absent
 * values.
 */
package app.ui;

public interface SearchCardContent extends DiffItem2, AwemeHolder, MediaHolder, StateHolder {
    @Override
    AnchorType3 getAnchorType();

    AnchorInfo4 getAnchorInfo();

    ItemTag getTag();

    ImageStyle2 getImageStyle();

    LayoutMode5 getLayoutMode();

    Integer getMaxLines();

    String getTitle();

    boolean isPinned();

    RatioMode getRatio();

    Integer getCount();

    Integer getDuration();

    boolean isAdMark();
}
