/*
 * Spacer item of view type 100 carrying one size in pixels.
 */
package app.ui;

public final class SpaceItem implements ViewTyped {
    public final int size;

    public SpaceItem(int i) {
        this.size = i;
    }

    @Override
    public final int getViewType() {
        return 100;
    }
}
