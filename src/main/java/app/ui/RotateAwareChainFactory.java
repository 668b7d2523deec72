package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

/**
 * Puts a RotatingClipBuilder at the front of the builder chain
 * so that rotation is applied for any rotation value.
 */
public final class RotateAwareChainFactory extends EditorPreviewHelper {

    public RotateAwareChainFactory(ContextHolder5 editModelProvider) {
        super(editModelProvider);
    }

    @Override
    public ChainedClipBuilder createInitialTrackConfig() {
        ChainedClipBuilder step = super.createInitialTrackConfig();
        RotatingClipBuilder rotatingStrategy = new RotatingClipBuilder();
        // Inserted at index 0, so the chain consults it before the parent's strategies. The chain
        // takes the first one whose createInitStrategy is non-null.
        ListProtector.add(step.strategies, 0, rotatingStrategy);
        return step;
    }
}
