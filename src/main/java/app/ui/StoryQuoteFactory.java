/*
 * Builds an IM quote that attaches a story. It chooses a story or story-reply attachment type from
 * the quick-reply option. It then packs the story id, the user's uid, the story author's uid, the
 * cover URLs, the Aweme type and the story flag into an AttachmentComponent wrapped in a Quote. If
 * either the story or the user is missing, it returns QuoteMode.None.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent;
import com.ss.android.ugc.aweme.im.message.template.component.UrlStructComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.im.service.impl.StoryIMService;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class StoryQuoteFactory implements QuoteProvider {
    public final StoryIMService storyService;
    public final User user;
    public final Aweme aweme;

    public StoryQuoteFactory(StoryIMService storyService, User user, Aweme aweme) {
        this.storyService = storyService;
        this.user = user;
        this.aweme = aweme;
    }

    @Override
    public final QuoteMode buildQuote(InputSource4 options) {
        StoryIMService service = this.storyService;
        User author = this.user;
        Aweme story = this.aweme;

        // A quick reply maps to the plain story type; any other reply maps to the story-reply
        // type.
        AttachmentTypeComponent type = options.isQuickReply()
            ? AttachmentTypeComponent.ATTACHMENT_TYPE_STORY
            : AttachmentTypeComponent.ATTACHMENT_TYPE_STORY_REPLY;

        // getClass serves as a null check, so a null service throws here before anything is built.
        service.getClass();

        if (story != null && author != null) {
            String aid = story.getAid();
            // A missing aid becomes an empty string, so the component never receives a null id.
            if (aid == null) {
                aid = "";
            }

            // The user id stays -1 only when the uid is null; a non-null uid is passed to
            // CastLongProtector.parseLong.
            long userId = -1L;
            String userUid = author.getUid();
            if (userUid != null) {
                userId = CastLongProtector.parseLong(userUid);
            }
            // The author id comes from the story, not from the user, and falls back to -1 when
            // parseLongOrNull returns null.
            Long ownerId = LongParser.parseLongOrNull(AwemeExtKt.getAuthorUid(story));

            long authorId = ownerId != null ? ownerId : -1L;
            Video video = story.getVideo();
            List coverUrls;
            // A missing video, cover or URL list all collapse to EmptyList2.INSTANCE, so
            // UrlStructComponent never receives null.
            if (video != null) {
                UrlModel coverRaw = video.getCover();
                coverUrls = coverRaw != null ? coverRaw.getUrlList() : null;
                if (coverUrls == null) {
                    coverUrls = EmptyList2.INSTANCE;
                }
            } else {
                coverUrls = EmptyList2.INSTANCE;
            }

            UrlStructComponent cover = new UrlStructComponent(coverUrls);

            int kind = story.getAwemeType();
            boolean isStory = story.getIsTikTokStory();

            // The fallback status always starts as UNKNOWN, and the last constructor argument is
            // always 0.
            FallbackStatusComponent fallbackStatus = FallbackStatusComponent.UNKNOWN;

            AttachmentComponent data = new AttachmentComponent(type, aid, userId, authorId, cover, kind, isStory, fallbackStatus, 0L);

            // Every built quote is wrapped with the flag set to true.
            return new QuoteMode.Quote(data, true);
        } else {
            return QuoteMode.None.INSTANCE;
        }
    }
}
