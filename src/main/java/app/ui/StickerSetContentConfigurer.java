/*
 * One-argument callback that fills a ValueBinding with a PageInfo3 built from six captured values,
 * and tags the binding sticker_store_sticker_set_content_config.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerSetContentConfigurer extends LambdaBase implements Function1 {
    public final int type;
    public final int count;
    public final String subtitle;
    public final String title;
    public final String iconUrl;
    public final String description;

    @Override
    public final Object invoke(Object target) {
        ValueBinding binding = (ValueBinding) target;
        // The third PageInfo3 argument is always null; the others go in the order type, count,
        // subtitle, title, iconUrl, description.
        binding.value = new PageInfo3(type, count, null, subtitle, title, iconUrl, description);
        binding.tag = "sticker_store_sticker_set_content_config";
        return Unit.INSTANCE;
    }

    public StickerSetContentConfigurer(int type, int count, String subtitle, String title, String iconUrl, String description) {
        super(1);
        this.type = type;
        this.count = count;
        this.subtitle = subtitle;
        this.title = title;
        this.iconUrl = iconUrl;
        this.description = description;
    }
}
