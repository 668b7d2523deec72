/*
 * Singleton property reference that reads the scrollToTemplateItem field of a PicSelectHost
 * directly. Any other receiver type makes get throw ClassCastException.
 */
package app.ui;

public final class ScrollToTemplateItemProperty extends PropertyReference {
    public static final ScrollToTemplateItemProperty INSTANCE = new ScrollToTemplateItemProperty();

    @Override
    public final Object get(Object obj) {
        return ((PicSelectHost)obj).scrollToTemplateItem;
    }

    public ScrollToTemplateItemProperty() {
        super(PicSelectHost.class, "scrollToTemplateItem", "getScrollToTemplateItem()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
