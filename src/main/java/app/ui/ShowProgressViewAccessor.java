/*
 * Singleton property reference exposing LayoutStateModel.showProgressView.
 */
package app.ui;

public final class ShowProgressViewAccessor extends PropertyReference {
    public static final ShowProgressViewAccessor INSTANCE = new ShowProgressViewAccessor();
    
    public ShowProgressViewAccessor() {
        super(LayoutStateModel.class, "showProgressView", "getShowProgressView()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The primitive boolean, typed by the signature ()Z, is boxed into a Boolean for the
        // Object result.
        return Boolean.valueOf(((LayoutStateModel) obj).showProgressView);
    }
}
