/*
 * Looks up a sticker by the captured id, sets its text, and posts it to StickerSelector's data
 * channel as a SelectRoomStickerEvent. The outcome is reported through an optional callback.
 * create and invoke rebuild the lambda with the same id, text and callback for each continuation,
 * then run invokeSuspend with Unit. The body returns Unit in both paths, and a failure is reported
 * through the callback and the log.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.event.SelectRoomStickerEvent;
import com.bytedance.android.livesdk.model.Sticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.bytedance.android.livesdk.StickerSchemaManager$setSticker$2", f = "StickerSchemaManager.kt", l = {}, m = "invokeSuspend")
public final class StickerSetLambda extends _0mlP implements Function2 {
    public final Function2<Boolean, String, Unit> $callback;
    public final String $stickerId;
    public final String $text;

    public StickerSetLambda(String str, String str2, _03KS continuation, Function2 function2) {
        super(2, continuation);
        this.$stickerId = str;
        this.$text = str2;
        this.$callback = function2;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new StickerSetLambda(this.$stickerId, this.$text, continuation, this.$callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerSchemaManager@2284.setSticker$2");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // The id string is the lookup key, and a null return leads to the failure branch below.
        Sticker findStickerByName = StickerRepository2.findStickerByName(this.$stickerId);
        Unit unit;
        if (findStickerByName != null) {
            String str = this.$text;
            Function2<Boolean, String, Unit> function2 = this.$callback;
            findStickerByName.text = str;
            DataChannel dataChannel = StickerSelector.dataChannel;
            // A null data channel still leaves the sticker's text changed, but no event is posted.
            if (dataChannel != null) {
                dataChannel.put(SelectRoomStickerEvent.class, findStickerByName);
            }
            if (function2 != null) {
                function2.invoke(Boolean.TRUE, "success");
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        } else {
            unit = null;
        }
        // unit is null whenever the success callback was not invoked. For example, if id "abc" is
        // missing, the callback receives (false, "sticker not found") when it is set. The log line
        // then reads "not sticker id abc found in list" under the StickerSchemaManager tag.
        if (unit == null) {
            Function2<Boolean, String, Unit> function22 = this.$callback;
            if (function22 != null) {
                function22.invoke(Boolean.FALSE, "sticker not found");
            }

            Logger26.log("StickerSchemaManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("not sticker id ").append(this.$stickerId).append(" found in list")));
        }
        Unit result = Unit.INSTANCE;
        TraceSection.end("StickerSchemaManager@2284.setSticker$2");
        return result;
    }
}
