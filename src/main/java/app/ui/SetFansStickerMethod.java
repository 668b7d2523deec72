/*
 * Abstract bridge method named setFansSticker with private access. It declares FansStickerParams
 * as its input model and CodeResultModel as its result model. Subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetFansStickerMethod extends BaseBridgeMethod6<FansStickerParams, CodeResultModel> {
    public final AccessLevel access = AccessLevel.PRIVATE;
    /**
     * The annotation lists the parameter keys in the same order as FansStickerParams and names
     * code as the only result field.
     */
    @BridgeMethodSpec(name = "setFansSticker", params = {"type", "resourceId", "stickerId", "maxWidth", "maxHeight", "content1",
            "content2", "content3", "content4"}, results = "code")
    public final String name = "setFansSticker";
    public static final Map<String, Object> DEFAULT_PARAMS = MapsHelper.singletonMapOf(
            new Pair<>("TicketID", "40614")
    );

    @Override
    public final Class<? extends FansStickerParams> provideParamModel() {
        return FansStickerParams.class;
    }

    @Override
    public final Class<? extends CodeResultModel> provideResultModel() {
        return CodeResultModel.class;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
