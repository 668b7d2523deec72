/*
 * Offers the Lynx group task first and the video group task second to PipelineOrLambda, which runs
 * through FunctionFlowAdapter; the Lynx group returns SuccessResult22(null) for non-Lynx assets.
 */
package app.ui;

public final class SelectEngineGroupTask implements GiftDownloadStep {
    @Override
    public final Object execute(Object input, Continuation continuation) {
        LynxGiftGroupTask lynxTask = new LynxGiftGroupTask();
        VideoGiftGroupTask videoTask = new VideoGiftGroupTask();
        PipelineOrLambda pipeline = new PipelineOrLambda(lynxTask, videoTask, null);
        return new FunctionFlowAdapter(pipeline).invoke(input, continuation);
    }

    @Override
    public final String getTag() {
        return "SelectEngineGroupTask";
    }
}
