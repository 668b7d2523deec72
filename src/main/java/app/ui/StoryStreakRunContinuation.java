/*
 * Stores GroupChatInfoFetcher.run's state between suspensions: the payload, conversation, streak
 * model, resume value and label. Each resume records the value and sets the label's sign bit, so
 * run treats the call as a continuation rather than a fresh start. It then re-enters run on the
 * saved fetcher with this object, bracketed by a trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryStreakModel;

/**
 * Suspend continuation for {@link GroupChatInfoFetcher#run}.
 */
@_0myo(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.story.streak.GroupChatStoryStreakInfoCollectTask", f = "GroupChatStoryStreakInfoCollectTask.kt", l = {46}, m = "run")
public final class StoryStreakRunContinuation extends _03Yr {
    public final GroupChatInfoFetcher fetcher;
    public TaskPayload input;
    public Conversation conversation;
    public int label;
    public StoryStreakModel streakModel;
    public Object result;
    public StoryStreakRunContinuation(GroupChatInfoFetcher fetcher, _03KS<? super StoryStreakRunContinuation> continuation) {
        super((_03KS) continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GroupChatStoryStreakInfoCollectTask@d45f.run$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        Object run = fetcher.run(null, this);
        TraceSection.end("GroupChatStoryStreakInfoCollectTask@d45f.run$1");
        return run;
    }
}
