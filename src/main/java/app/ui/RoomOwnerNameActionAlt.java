/*
 * Function1 that shows a toast. When the passed string is non-empty it is shown as is. Otherwise,
 * when the room, its owner and the formatted owner nickname all exist, a formatted resource
 * message with the nickname is shown. If neither holds, nothing is shown. It always returns
 * Unit.INSTANCE.
 */
package app.ui;

import X._0mlQ;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomOwnerNameActionAlt extends _0mlQ implements Function1 {
    public final AudienceServicePlusBehavior holder;

    public RoomOwnerNameActionAlt(AudienceServicePlusBehavior holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj0) {
        // A non-String argument throws ClassCastException; null counts as empty and falls through
        // to the owner branch.
        String participantId = (String) obj0;
        String nickName = UserNameFormatter.format(holder.room != null ? holder.room.getOwner() : null);
        if (!TextUtils.isEmpty(participantId)) {
            ToastUtils.show(participantId);
        } else if (holder.room != null && holder.room.getOwner() != null && !TextUtils.isEmpty(nickName)) {
            ToastUtils.show(ViewUtils.unwrapContext(holder.context), ResourceUtils4.getStringFormatted(com.ss.android.ugc.tiktok.lite.R.string.pyb, nickName));
        }
        return Unit.INSTANCE;
    }
}
