/*
 * Page listener that shows the pager adapter's banner labels only while the target page is
 * selected and clears them on every other page. Scroll callbacks do nothing.
 */
package app.ui;

public final class SeaLabelPageListener implements LiveRoomPageListener {
    public final int targetPosition;
    public final ElementHolder<BannerLabelView> labelView;
    public final HeaderPagerAdapter2 pagerAdapter;

    public SeaLabelPageListener(
        int targetPosition,
        ElementHolder<BannerLabelView> bannerLabelView,
        HeaderPagerAdapter2 pagerAdapter
    ) {
        this.targetPosition = targetPosition;
        this.labelView = bannerLabelView;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == targetPosition) {
            // bannerLabels is read when the page is selected, so later changes show up on the next
            // selection of the target page.
            labelView.element.setLabels(pagerAdapter.bannerLabels);
        } else {
            labelView.element.setLabels(null);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
