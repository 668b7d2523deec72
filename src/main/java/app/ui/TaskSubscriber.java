/*
 * Runs one unit of work when subscribed, chosen by type, and reports through the emitter, each
 * inside a matching TraceSection begin and end. Type 0 asks a LikeListVM to load more, type 1
 * transcodes a comment's audio to AAC and emits the file path, and type 2 rebuilds a relation
 * label or completes at once. A type outside 0 to 2 leaves the emitter without any signal.
 */
package app.ui;

import X._03aq;
import X._03sK;
import X._0sgm;

import Y.AfS156S0200000_24;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.likelist.model.LikeListResponse;
import com.ss.android.ugc.aweme.comment.likelist.viewmodel.LikeListVM;
import com.ss.android.ugc.aweme.comment.model.AudioCommentModel;

/**
 * Subscribe callback whose work is chosen by {@code type}; {@code target} is the owner
 * the selected work runs on.
 */
public class TaskSubscriber implements _03aq {
    public final int type;
    /**
     * Cast without a check to LikeListVM, AudioCommentModel or RelationLabelState for types 0, 1
     * and 2.
     */
    public Object target;

    public TaskSubscriber(Object owner, int type) {
        this.type = type;
        this.target = owner;
    }

    @Override
    public final void subscribe(_03sK<LikeListResponse> emitter) {
        switch (type) {
            case 0:
                loadMoreLikeList((TaskSubscriber) this, emitter);
                break;
            case 1:
                doAudioUpload((TaskSubscriber) this, emitter);
                break;
            case 2:
                updateRelationLabel((TaskSubscriber) this, emitter);
                break;
        }
    }

    // Requests the next page of the like list and feeds it to the emitter.
    public static final void loadMoreLikeList(TaskSubscriber unused, _03sK emitter) {
        TraceSection.begin("LikeListVM@4800.loadMoreLikeList$1");
        LikeListVM viewModel = (LikeListVM) unused.target;
        // The request uses the view model's own request key, and the emitter is passed on, so
        // loadMore, not this method, signals it.
        viewModel.loadMore(new LikeListRequest(viewModel.requestKey, false, null, 28), (_0sgm) emitter);
        TraceSection.end("LikeListVM@4800.loadMoreLikeList$1");
    }

    // Emits the path of the file prepared from the comment's audio, or the error.
    public static final void doAudioUpload(TaskSubscriber unused, _03sK emitter) {
        TraceSection.begin("CommentAudioUploadController@7d6e.doAudioUpload$1");
        try {
            AudioFileUtils audioFileUtils = AudioFileUtils.INSTANCE;
            Context applicationContext = OfflineChecker.instance.getApplicationContext();
            String str = ((AudioCommentModel) unused.target).audioFilePath;
            audioFileUtils.getClass();
            // If transcoding throws, onNext is skipped and the catch sends the exception to
            // onError instead of completing.
            emitter.onNext(AudioFileUtils.transcodeToAac(applicationContext, str).getPath());
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
        // Reached after success or a caught error because the catch does not rethrow, so the trace
        // section closes on both paths.
        TraceSection.end("CommentAudioUploadController@7d6e.doAudioUpload$1");
    }

    // Builds the label only when enabled, a builder exists and nothing is loading; otherwise completes at once.
    public static final void updateRelationLabel(TaskSubscriber unused, _03sK emitter) {
        TraceSection.begin("RelationLabelTextBuilder@18ec.update$1");
        RelationLabelState textBuilder = (RelationLabelState) unused.target;
        if (textBuilder.config.enabled) {
            StoryBuilder storyBuilder = textBuilder.storyBuilder;
            if (storyBuilder != null) {
                // updated is set whenever a builder exists, even when the build is deferred below.
                textBuilder.updated = true;
                if (!textBuilder.loading) {
                    textBuilder.pending = false;
                    // Results are observed on the main thread and passed to handlers holding both
                    // the state and the emitter, which signal it from there.
                    storyBuilder.build().observeOn(MainScheduler.mainThread).subscribe(new AfS156S0200000_24(textBuilder, (_0sgm) emitter, 10), new AfS156S0200000_24(textBuilder, (_0sgm) emitter, 11), new ErrorEmitter((_0sgm) emitter, 1));
                } else {
                    // A build already in progress is not restarted: pending is flagged and the
                    // emitter completes now.
                    textBuilder.pending = true;
                    emitter.onComplete();
                }
            } else {
                // Without a builder, as with the feature disabled, updated is cleared and the
                // emitter completes with no value.
                textBuilder.updated = false;
                emitter.onComplete();
            }
        } else {
            textBuilder.updated = false;
            emitter.onComplete();
        }
        TraceSection.end("RelationLabelTextBuilder@18ec.update$1");
    }
}
