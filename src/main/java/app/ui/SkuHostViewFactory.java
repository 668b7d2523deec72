/*
 * Builds a FilterChipView for each item from the host selector's context, ignoring the item's
 * data; the adapter then adds the view to a holder.
 */
package app.ui;

/**
 * Creates FilterChipView item views.
 */
public final class SkuHostViewFactory implements SkuItemViewFactory {

    public final SkuSelector2 host;

    public SkuHostViewFactory(SkuSelector2 host) {
        this.host = host;
    }

    @Override
    public SkuItemView2 createView(SkuSelectable item) {
        return new FilterChipView(host.context, null);
    }
}
