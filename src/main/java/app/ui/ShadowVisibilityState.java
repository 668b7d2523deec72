/*
 * State reducer that copies the ButtonLoadingHolder with the captured $visible flag in the second
 * field slot; ContentListScrollListener applies it as the list moves past the promotion card.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShadowVisibilityState extends BaseLambda implements Function1 {
    public final boolean $visible;

    public ShadowVisibilityState(boolean z) {
        super(1);
        this.$visible = z;
    }

    @Override
    public final Object invoke(Object setState) {
        return ButtonLoadingHolder.copy$default((ButtonLoadingHolder) setState, null, this.$visible, false, false, null, false, null, null, 253);
    }
}
