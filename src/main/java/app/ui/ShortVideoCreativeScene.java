/*
 * Music panel scene that takes its CreativeModel from the ShortVideoContext in the DI container,
 * through a delegate from DiProvider.injectLazy keyed by the single PROPERTIES entry. It mirrors
 * EditModelCreativeScene except for the source object, and getCreativeModel returns null when no
 * context is available.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class ShortVideoCreativeScene extends CollectMusicPanelBase {
    public static final PropertyMetadata<Object>[] PROPERTIES;
    /**
     * This initializer runs after super(diContainer) returns, so the base class must already serve
     * getDiContainer() at this point.
     */
    public final PropertyDelegate shortVideoContextDelegate = DiProvider.injectLazy(getDiContainer(), ShortVideoContext.class, null);

    static {
        PropertyMetadata[] properties = new PropertyMetadata[1];
        PropertyMetadataImpl property = new PropertyMetadataImpl(ShortVideoCreativeScene.class, "shortVideoContext",
                "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0);
        ReflectionRegistry.INSTANCE.getClass();
        properties[0] = property;
        PROPERTIES = properties;
    }

    public ShortVideoCreativeScene(DiContainer diContainer) {
        super(diContainer);
    }

    private final ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) shortVideoContextDelegate.getValue(this, PROPERTIES[0]);
    }

    @Override
    public CreativeModel getCreativeModel() {
        ShortVideoContext shortVideoContext = getShortVideoContext();
        if (shortVideoContext != null) {
            return shortVideoContext.creativeModel;
        }
        return null;
    }
}
