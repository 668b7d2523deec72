/*
 * Holder for the resubscribe banner. bind wires the icon to onDismiss and builds the text as a
 * main sentence followed by a click phrase. It logs a button show event tagged with the owner's
 * subscribe type. It then styles the click phrase with a typeface span, a BackDismissHelper span,
 * a theme color and an underline, and gives the main part its own theme color. Everything is
 * rebuilt on every bind, so a reused holder shows and logs the current state.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class SubscribeBannerViewHolder extends BaseEmoteViewHolder<EmoteSeparatorItem> {
    public final ScalableTextView2 bannerText;
    public final EmoteEventListener listener;
    public final LiveIconView icon;

    public SubscribeBannerViewHolder(@NonNull View itemView, EmoteEventListener listener) {
        super(itemView);
        this.listener = listener;
        icon = itemView.findViewById(R.id.dpo);
        bannerText = itemView.findViewById(R.id.s4q);
    }

    @Override
    public final void bind(int position, EmoteSeparatorItem item) {
        // Set on every bind, replacing the previous listener.
        ViewUtils5.setOnIconClickListener(icon, v -> listener.onDismiss());
        // The host setting chooses between two main sentences, and the click phrase that follows
        // is the same in both cases.
        String mainString = DisplayUtils3.getString(
                ServiceLocator26.getService(IHostSetting.class).isFeatureEnabled() ?
                        R.string.mf1 :
                        R.string.xm5);

        String clickString = DisplayUtils3.getString(R.string.xm6);

        @NonNull String str = StringBuilderUtils.build(StringBuilderUtils.obtain().append(mainString).append(clickString));

        @NonNull SpannableString spannableString = new SpannableString(str);
        // The spans below treat startIndex as where clickString begins in str. Example: with a
        // 20-character mainString, a 9-character clickString and startIndex 20, the click spans
        // cover 20 to 29 and the main color covers 0 to 20.
        int startIndex = a0.LJJJIL(str, clickString, 0, 6);
        DataChannelGlobal dataChannel = DataChannelGlobal.INSTANCE;
        Room room = LiveUtilsKt.getCurrentRoom();
        // Stays "auto_sub" when the room, its owner or the owner's SubscribeInfo is null, or when
        // the status is not 1. Only status 1 switches it to "one_month".
        String subscribeType = "auto_sub";

        if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
                SubscribeInfo subscribeInfo = owner.getSubscribeInfo();
                if (subscribeInfo != null && subscribeInfo.status == 1) {
                    subscribeType = "one_month";
                }
            }
        }

        // Sent on every bind, so the event is logged again each time the banner is rebound.
        EventLogBuilder logBuilder = LiveEventFactory.createEvent("livesdk_privilege_emote_button_show");
        logBuilder.setChannelGlobals();
        logBuilder.putValue(subscribeType, "subscribe_type");
        logBuilder.putValue("resubscribe", "button_type");
        logBuilder.send();

        TextStyleHelper.applyTypefaceSpan(spannableString, startIndex, startIndex + clickString.length(), 33, 500);

        // Built with this holder and 2, then attached as a span over the click phrase.
        @NonNull BackDismissHelper bottomVisibleRect = new BackDismissHelper(this, 2);

        // Each setSpan has its own catch, so a span that fails, for instance because a negative
        // startIndex makes setSpan throw, is skipped without stopping the others.
        try {
            spannableString.setSpan(bottomVisibleRect, startIndex, startIndex +
                    clickString.length(), 33);
        } catch (Throwable throwable) {
        }

        Context context = itemView.getContext();
        // Colors are resolved from theme attributes through the item view's context, so they
        // follow the current theme.
        int textColor = ThemeAttributeResolver.resolveColor(R.attr.fn8, context);

        try {
            spannableString.setSpan(new ForegroundColorSpan(textColor), 0, mainString.length(), 33);
        } catch (Throwable throwable) {
        }

        context = itemView.getContext();
        int linkColor = ThemeAttributeResolver.resolveColor(R.attr.fn6, context);

        try {
            spannableString.setSpan(new ForegroundColorSpan(linkColor), startIndex, startIndex + clickString.length(), 33);
        } catch (Throwable throwable) {
        }

        try {
            spannableString.setSpan(new UnderlineSpan(), startIndex, startIndex + clickString.length(), 33);
        } catch (Throwable throwable) {
        }

        // LinkMovementMethod lets spans that handle clicks receive taps on the text.
        bannerText.setMovementMethod(LinkMovementMethod.getInstance());
        bannerText.setText(spannableString);
        // TextView.setMovementMethod turns clickable on, so this call comes after it to turn it
        // back off.
        bannerText.setClickable(false);
    }
}
