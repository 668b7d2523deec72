/*
 * Builds a StoryNoteDataCollection from a profile story note and an event id. It copies the note's
 * text, aid, dynamic avatar URL, rich text, thought type, image URL list and text extras into the
 * constructor arguments. With a null note, every field taken from the note is null, but the event
 * id is still set.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.story.RichTextInfo;
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection;
import com.ss.android.ugc.aweme.profile.story.ProfileStoryNote;

import java.util.List;

public final class StoryNoteDataFactory {
    public static final StoryNoteDataCollection buildStoryNoteData(ProfileStoryNote note, String eventId) {
        String text;
        String aid;
        UrlModel dynamicAvatarUrl;
        List<RichTextInfo> richText;
        if (note != null) {
            text = note.text;
            aid = note.aid;
            dynamicAvatarUrl = note.dynamicAvatarUrl;
            richText = note.richText;
        } else {
            text = null;
            aid = null;
            dynamicAvatarUrl = null;
            richText = null;
        }

        Integer avatarThoughtType;
        List<String> avatarImgUrl;
        List<String> avatarImgUrlCopy;
        if (note != null) {
            avatarThoughtType = note.avatarThoughtType;
            avatarImgUrl = note.avatarImgUrl;
            // The same avatarImgUrl list reference fills two constructor slots, so both slots hold
            // one list.
            avatarImgUrlCopy = note.avatarImgUrl;
        } else {
            avatarThoughtType = null;
            avatarImgUrl = null;
            avatarImgUrlCopy = null;
        }

        List textExtras = note != null ? note.textExtras : null;

        // The sixth and tenth arguments are null on every call, whatever the note holds.
        return new StoryNoteDataCollection(text, aid, eventId, dynamicAvatarUrl, richText, null, avatarThoughtType, avatarImgUrl, avatarImgUrlCopy, null, textExtras);
    }
}
