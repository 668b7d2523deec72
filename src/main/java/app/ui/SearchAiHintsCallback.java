/*
 * Receives streaming events from an AI chat request and turns them into hint updates on the
 * holder. Text chunks and selling points that have content are dispatched as events through the
 * holder's component context. A non-empty batch of prompts is stored on the bot config and bound
 * as hints, while an empty batch rebinds the questions the config already holds. Stream completion
 * dispatches a state event, and failure dispatches one and also rebinds the stored questions; both
 * then report the stored questions as shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.BotConfig;
import com.ss.android.ugc.aweme.model.SearchAdAIAgentModel;

import java.util.List;

public final class SearchAiHintsCallback implements ChatListCallback {
    public final AiHintsAdHolder component;

    public SearchAiHintsCallback(AiHintsAdHolder component) {
        this.component = component;
    }

    @Override
    public final void onStart() {
        CommentLogger.logDebug("SearchAIAgentHintsComponent", "requestData: onAskSended");
    }

    @Override
    public final void onFinish() {
        CommentLogger.logDebug("SearchAIAgentHintsComponent", "requestData: onStreamFirstChunk");
    }

    @Override
    public final void onAnswerChunk(String chunk) {
        CommentLogger.logDebug("SearchAIAgentHintsComponent", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("requestData: ")
                .append("onAnswerChunk: ")
                .append(chunk)));
        // Chunks without text are logged but not dispatched. Event code 1 carries the chunk as its
        // payload.
        if (StringChecks.hasText(chunk)) {
            this.component.componentContext.dispatch(new AnoleEvent(1, chunk), this.component);
        }
    }

    @Override
    public final void onAnswerComplete() {
        CommentLogger.logDebug("SearchAIAgentHintsComponent", "requestData: onAnswerComplete");
    }

    @Override
    public final void onBatch(List<String> prompts) {
        CommentLogger.logDebug("SearchAIAgentHintsComponent", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("requestData: ")
                .append("onSugReceived: ")
                .append(prompts)));

        // prompts must not be null, since isEmpty is called on it directly.
        if (!prompts.isEmpty()) {
            BotConfig botConfig = null;
            SearchAdAIAgentModel agentModel = this.component.searchAgentModel;
            if (agentModel != null) {
                botConfig = agentModel.botConfig;
            }

            // Storing the prompts on the bot config makes later completion and failure paths
            // report and rebind this batch. With no model or config the prompts are still bound
            // but not stored.
            if (botConfig != null) {
                botConfig.setLongQuestions(prompts);
            }

            // hintsType is set to 1 only on this path; an empty batch leaves it unchanged.
            this.component.hintsType = 1;
            this.component.bindHints(prompts);
        } else {
            // An empty batch falls back to questions already on the bot config, or to the shared
            // empty list when there are none.
            SearchAdAIAgentModel agentModel = this.component.searchAgentModel;

            List fallbackList = null;

            if (agentModel != null) {
                BotConfig botConfig = agentModel.botConfig;
                if (botConfig != null) {
                    fallbackList = botConfig.getLongQuestions();
                }
            }

            if (fallbackList == null) {
                fallbackList = EmptyListHolder.INSTANCE;
            }

            this.component.bindHints(fallbackList);
        }
    }


    @Override
    public final void onStreamComplete() {
        List<String> prompts = null;
        CommentLogger.logDebug("SearchAIAgentHintsComponent", "requestData: onStreamComplete");
        // Dispatches code 3 with no payload before the report.
        this.component.componentContext.dispatch(new AnoleEvent(3, (Object) null), this.component);
        AiHintsAdHolder holder = this.component;
        SearchAdAIAgentModel agentModel = holder.searchAgentModel;
        if (agentModel != null) {
            BotConfig botConfig = agentModel.botConfig;
            if (botConfig != null) {
                prompts = botConfig.getLongQuestions();
            }
        }

        // String.valueOf turns a null list into the text "null", so a holder with no stored
        // questions reports that. Two questions a and b report as "[a, b]".
        holder.reportHintsShow(String.valueOf(prompts));
    }

    @Override
    public final void onRemove(String pointItem) {
        CommentLogger.logDebug("SearchAIAgentHintsComponent", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("requestData: ")
                .append("onSellingPointReceived: ")
                .append(pointItem)));

        // Selling points without text are only logged. Those with text are wrapped in an agent
        // payload and dispatched.
        if (StringChecks.hasText(pointItem)) {
            this.component.componentContext.dispatch(
                    new ActionWrapper<>(new AiAgentPayload(pointItem)),
                    this.component
            );
        }
    }

    @Override
    public final void onSelect(String msg) {
        CommentLogger.logWarning(
                "SearchAIAgentHintsComponent",
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("requestData: ")
                        .append("onStreamFailed: ")
                        .append("code=").append(-1)
                        .append(", msg=").append(msg))
        );

        // Failure dispatches code 2 with no payload before the hints are restored.
        this.component.componentContext.dispatch(
                new AnoleEvent(2, (Object) null),
                this.component
        );

        AiHintsAdHolder holder = this.component;


        List longQuestions = null;
        SearchAdAIAgentModel searchAdAIAgentModel = holder.searchAgentModel;
        if (searchAdAIAgentModel != null) {
            BotConfig botCfg = searchAdAIAgentModel.botConfig;
            if (botCfg != null) {
                longQuestions = botCfg.getLongQuestions();
            }
        }
        // Rebinds whatever questions the bot config holds, or an empty list, so the failure path
        // still binds a list.
        holder.bindHints(
                longQuestions != null ? longQuestions : EmptyListHolder.INSTANCE);

        // The model is read again after bindHints, so any change bindHints made to it appears in
        // the report.
        holder = this.component;

        List<String> longQuestionsForReport = null;
        SearchAdAIAgentModel reportModel = holder.searchAgentModel;
        if (reportModel != null) {
            BotConfig botCfg2 = reportModel.botConfig;
            if (botCfg2 != null) {
                longQuestionsForReport = botCfg2.getLongQuestions();
            }
        }

        // As on completion, missing questions are reported as the text "null".
        holder.reportHintsShow(String.valueOf(longQuestionsForReport));
    }

}
