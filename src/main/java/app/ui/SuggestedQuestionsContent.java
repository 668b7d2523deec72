/*
 * Chat notice task of type AD_CHAT_SUGGESTED_QUESTIONS carrying a title and the suggested
 * questions; both are stored as given, so the list is shared with the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.landing.SuggestedQuestion;

import java.util.List;

public final class SuggestedQuestionsContent extends ChatNoticeTaskWrapper {
    public final List<SuggestedQuestion> suggestedQuestions;
    public final String title;

    public SuggestedQuestionsContent(List<SuggestedQuestion> questions, String str) {
        super(ChatNoticeType.AD_CHAT_SUGGESTED_QUESTIONS);
        this.suggestedQuestions = questions;
        this.title = str;
    }
}
