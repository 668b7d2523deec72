/*
 * When accept is called, it sends the submit-click analytics event inside a trace section, with
 * the image count and entrance details, then sets state through PromotionDisableLambda.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;

import java.util.List;

public final class SuggestEmoteSubmitConsumer<T> implements _0FfG {
    public final SuggestEmotePageViewModel viewModel;
    public final List<UserEmote> emotes;

    public SuggestEmoteSubmitConsumer(SuggestEmotePageViewModel viewModel, List<UserEmote> emotes) {
        this.viewModel = viewModel;
        this.emotes = emotes;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("SuggestEmotePageViewModel@d5d7.submitEmote$1$1$3$1$disposable$1");
        SuggestEmotePageViewModel viewModel = this.viewModel;
        // image_cnt is the size of the emote list given at construction, not anything taken from
        // the received object.
        int size = this.emotes.size();

        // putValue takes the value first and the key second.
        EventBuilder2 builder = EventFactory.createEvent("livesdk_subscription_suggest_emotes_submit_click");
        builder.putValue(viewModel.getEntranceState().entrancePage, "entrance_page");
        builder.putValue(viewModel.getEntranceState().anchorId, "anchor_id");
        builder.putValue(size, "image_cnt");
        builder.putValue(viewModel.getEntranceState().uploadUserType, "upload_user_type");
        builder.send();
        viewModel.setState(new PromotionDisableLambda());
        TraceSection.end("SuggestEmotePageViewModel@d5d7.submitEmote$1$1$3$1$disposable$1");
    }
}
