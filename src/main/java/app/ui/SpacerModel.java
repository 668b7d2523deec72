/*
 * A setting model for a gap; SpacerSection turns its height into one SpacerItem.
 */
package app.ui;

public final class SpacerModel extends DisclosureModel {
    public final int height;

    public SpacerModel(int i) {
        this.height = i;
    }
}
