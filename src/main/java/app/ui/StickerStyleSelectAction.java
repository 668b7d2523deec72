/*
 * Zero-argument action bound to one selected style item. Invoking it first notifies the
 * presenter's style callback, then reports the selection to the presenter's event service. The
 * constructor captures the presenter, style, position, item data and category index, while invoke
 * reads the presenter's state at the moment it is called. Each step is skipped when its target is
 * null, and the call returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import X._0mlQ;
import X._0zQT;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerStyleSelectAction extends _0mlQ implements Function0 {
    public final TextStylePanelPresenter presListener;
    public final TextStyleModel styleListener;
    public final int position;
    public final ResourceItemData dataListener;
    public final int categoryIndex;

    @Override
    public final Object invoke() {
        // 1. 风格选中回调
        TextStyleCallback callback = this.presListener.callback;
        // A missing callback skips only the notification, and the tracking step below still runs.
        if (callback != null) {
            callback.onStyleSelected(
                    this.styleListener,
                    this.position,
                    this.dataListener.extraFontEffect,
                    false
            );
        }

        // 2. 埋点事件
        List<CategoryData2> categories = ((ResourcePagerStates) this.presListener.getState()).categoryList;
        String categoryKey = null;
        if (categories != null) {
            // A null category list or a null lookup result leaves categoryKey null, and the event
            // is still sent with that null key.
            CategoryData2 category = (CategoryData2) _0zQT.LJJJLL(this.categoryIndex, categories);
            if (category != null) {
                categoryKey = category.categoryKey;
            }
        }

        TextStickerEventListener eventListener = this.presListener.getMobService();
        if (eventListener != null) {
            TextStickerModel model = this.presListener.stickerModel;
            String event = ClickEvent2.CLICK.getValue();
            Effect effect = this.dataListener.effect;

            // The event name is the CLICK value. An item without an effect reports a null resource
            // id.
            eventListener.onStickerEffectSelected(
                    model,
                    event,
                    categoryKey,
                    effect != null ? effect.getResourceId() : null
            );
        }

        return Unit.INSTANCE;
    }

    public StickerStyleSelectAction(TextStylePanelPresenter presListener, TextStyleModel styleListener, int position, ResourceItemData dataListener, int categoryIndex) {
        super(0);
        this.presListener = presListener;
        this.styleListener = styleListener;
        this.position = position;
        this.dataListener = dataListener;
        this.categoryIndex = categoryIndex;
    }
}
