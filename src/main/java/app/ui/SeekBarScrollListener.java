/*
 * Page listener that shows the seek bar container only while paging is idle.
 */
package app.ui;

public final class SeekBarScrollListener extends NoopPageChangeListener {
    public final VideoSeekBarContainer container;

    public SeekBarScrollListener(VideoSeekBarContainer container) {
        this.container = container;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // State 0 is idle and makes it visible (0). Dragging or settling hides it with 8 (GONE).
        if (state == 0) {
            ViewUtils5.setVisibility(this.container, 0);
        } else {
            ViewUtils5.setVisibility(this.container, 8);
        }

    }
}
