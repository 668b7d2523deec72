/*
 * Listens to a single message send and, on success, logs the sent message and asks the view model
 * to send a notice card for the stored feed id. Start, progress, list changes, cancel and failure
 * are all ignored, so a failed send leaves the view model untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel;

import java.util.List;

/**
 * [SendListener] for the feed invite card. On success it logs the sent
 * message and forwards the feed id to
 * [VibeFeedConsumeViewModel.sendFeedNoticeCard].
 */
public final class SendInviteCardListener implements SendListener {

    public final VibeFeedConsumeViewModel viewModel;
    public final String feedId;

    public SendInviteCardListener(VibeFeedConsumeViewModel viewModel, String feedId) {
        this.viewModel = viewModel;
        this.feedId = feedId;
    }

    @Override
    public void onSuccess(Conversation3 conversation, ChatMessage4 message) {
        // A null message logs the text null instead of parsed content, and the notice card is
        // still sent.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("send invite card success, ")
                .append(message != null ? TemplateParser.parse(message) : null));
        // The feed id captured at construction is used here, not one taken from the message or
        // conversation.
        viewModel.sendFeedNoticeCard(feedId);
    }

    @Override
    public void onStart(Conversation3 conversation, ChatMessage4 message) {}

    @Override
    public void onCancel() {}

    @Override
    public void onProgress(Conversation3 conversation, ChatMessage4 message) {}

    @Override
    public void onListChanged(Conversation3 conversation, List messages) {}

    @Override
    public void onFailure(Conversation3 conversation, ChatMessage4 message, ApiError2 error) {}
}
