package app.ui;

/**
 * Callback for one step of an {@link AnimatorSequence}: starts the next step when this one ends,
 * and reports the first step's start and the last step's end to the sequence callback.
 */
public final class SequenceStepCallback implements AnimationCallback13 {
    public final int index;
    public final AnimatorSequence sequence;

    public SequenceStepCallback(int index, AnimatorSequence sequence) {
        this.index = index;
        this.sequence = sequence;
    }

    @Override
    public final void onEnd() {
        // Only the last step reports the sequence end, before startStep gets an index past the
        // list and returns.
        if (index == sequence.steps.size() - 1) {
            AnimationCallback13 callback = sequence.callback;
            if (callback != null) callback.onEnd();
        }

        sequence.startStep(index + 1);
    }

    @Override
    public final void onStart() {
        // Only the first step's start is forwarded, so the sequence callback sees a single start.
        if (index == 0) {
            AnimationCallback13 callback = sequence.callback;
            if (callback != null) callback.onStart();
        }
    }

    /**
     * Cancel is forwarded but does not start the next step, so the chain stops here.
     */
    @Override
    public final void onCancel() {
        AnimationCallback13 callback = sequence.callback;
        if (callback != null) callback.onCancel();
    }
}
