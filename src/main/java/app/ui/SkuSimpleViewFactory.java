/*
 * Makes a plain SkuItemView from the host selector's context for each item, whatever the item's
 * data.
 */
package app.ui;

/**
 * Creates SkuItemView item views.
 */
public final class SkuSimpleViewFactory implements SkuItemViewFactory {

    public final SkuSelector2 host;

    public SkuSimpleViewFactory(SkuSelector2 host) {
        this.host = host;
    }

    @Override
    public SkuItemView2 createView(SkuSelectable item) {
        return new SkuItemView(host.context);
    }
}
