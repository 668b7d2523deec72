/*
 * Receives a loaded bitmap and installs it as the owner's subscribe icon, wrapped in trace begin
 * and end markers. It sizes the icon view to the bitmap's width and resets the icon. It then
 * builds a size description string and sets a BitmapDrawable made from the bitmap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class SubscribeIconConsumer<T> implements ValueConsumer {
    /**
     * owner provides the subscribeIcon view and the context. The view may be null, and each step
     * checks it separately.
     */
    public final AudienceSubscribeToolbarBehavior owner;

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("ToolbarAudienceSubscriptionBehavior@7575.loadSubscribeIconFromUrl$1");
        // The received value must be a Bitmap, because it is cast without a check.
        Bitmap bitmap = (Bitmap) value;
        LiveIconView compatSubscribeIcon = this.owner.subscribeIcon;
        if (compatSubscribeIcon != null) {
            // The view width is set to the bitmap's pixel width before the new icon is applied.
            ViewUtils.setWidth(bitmap.getWidth(), compatSubscribeIcon);
        }
        LiveIconView compatSubscribeIcon2 = this.owner.subscribeIcon;
        if (compatSubscribeIcon2 != null) {
            compatSubscribeIcon2.resetIcon();
        }
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("bitmap w: ").append(bitmap.getWidth()).append(" h: ").append(bitmap.getHeight())
                .append(" iconView: w= ");
        View iconView = this.owner.subscribeIcon;
        // A null icon view is written as the text null in the size description.
        StringBuilder sizeBuilder = builder.append(iconView != null ? Integer.valueOf(iconView.getMeasuredWidth()) : null)
                .append(" h=");
        View iconView2 = this.owner.subscribeIcon;
        StringBuilderUtils.toText(sizeBuilder.append(iconView2 != null ? Integer.valueOf(iconView2.getMeasuredHeight()) : null));
        LiveIconView compatSubscribeIcon3 = this.owner.subscribeIcon;
        if (compatSubscribeIcon3 != null) {
            Context context = this.owner.context;
            // A null owner context gives the drawable null resources, and the icon is still set.
            compatSubscribeIcon3.setIcon(new BitmapDrawable(context != null ? context.getResources() : null, bitmap));
        }
        TraceLogger.end("ToolbarAudienceSubscriptionBehavior@7575.loadSubscribeIconFromUrl$1");
    }

    public SubscribeIconConsumer(AudienceSubscribeToolbarBehavior owner) {
        this.owner = owner;
    }
}
