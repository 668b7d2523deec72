/*
 * Maps a PackageState onto SubscriberHeaderHolder views. It reads the anchor and subscriber count
 * through three nullable layers, then loads the avatar and sets titleView to string g13. Next it
 * hides countView or fills it with plural ek. Each branch ends with animateIconVisibility, which
 * reads countView's visibility, so setGone or setVisible must run before it.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.TemplateListData;

// SubscriberCountBinder: Lambda passed to ISubPackagePageAbility.observeDialogEvents.
// Reads the anchor and subscriber count from extraData.templateListData and updates:
//   - the anchor avatar (64) and anchor name
//   - the subscriber count text (hidden if < 5)
// then re-applies the header constraints.

public final class SubscriberCountBinder extends Lambda implements Function1 {

    public final SubscriberHeaderHolder holder;

    public SubscriberCountBinder(SubscriberHeaderHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object param) {
        PackageState state = (PackageState) param;

        // These stay in place when any layer is null, giving no anchor and a count of 0, which
        // hides the count.
        long subscriberCount = 0;
        User anchor = null;
        if (state != null) {
            ExtraCallbackData extra = state.extraData;
            if (extra != null) {
                TemplateListData templateData = extra.templateListData;
                if (templateData != null) {
                    anchor = templateData.anchorDetail;
                    subscriberCount = templateData.subscriberCount;
                }
            }
        }

        // The avatar size 64 is passed straight through to the loader without dp conversion.
        AvatarImageBinderCopy.loadAvatar(64, anchor, holder.avatar);

        // Display anchor name with caption
        String caption = DisplayUtils.getStringFormatted(com.ss.android.ugc.tiktok.lite.R.string.g13, UserNameFormatter.format(anchor));
        holder.titleView.setText(caption);

        // Threshold example: 4 subscribers hide countView, and 5 show it.
        if (subscriberCount < 5) {
            ScalableTextView2 countView = holder.countView;
            if (countView != null) {
                LiveUtilsKt.setGone(countView);
            }
            SubscriberHeaderHolder.animateIconVisibility(holder.layout, holder.titleView, holder.countView);
        } else {
            ScalableTextView2 countView = holder.countView;
            if (countView != null) {
                LiveUtilsKt.setVisible(countView);
            }
            TextView textView = holder.countView;
            // The int cast only selects the plural form; the full long is what gets formatted.
            String countText = DisplayUtils.getQuantityStringFormatted(com.ss.android.ugc.tiktok.lite.R.plurals.ek, (int) subscriberCount, subscriberCount);
            // Empty text replaces a null result, so no stale count text is left behind.
            String displayedText = countText != null ? countText : "";
            textView.setText(displayedText);
            // Called after setVisible, so the title takes the visible-count constraints.
            SubscriberHeaderHolder.animateIconVisibility(holder.layout, holder.titleView, holder.countView);
        }

        return Unit.INSTANCE;
    }
}
