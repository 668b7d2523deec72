/*
 * Zero-argument lambda returning the component's stickerState as it is at invoke time, not a value
 * captured when the lambda was made.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerComponent;

import kotlin.jvm.functions.Function0;

public final class StickerFieldGetter extends LambdaBase implements Function0 {
    public final CellStickerManagerComponent component;

    @Override
    public final Object invoke() {
        return this.component.stickerState;
    }

    public StickerFieldGetter(CellStickerManagerComponent cellStickerManagerComponent) {
        this.component = cellStickerManagerComponent;
        super(0);
    }
}
