/*
 * Function1 that shows a toast. When the passed string is non-empty it is shown as is. Otherwise,
 * when the room, its owner and the formatted owner nickname all exist, a formatted resource
 * message containing the nickname is shown. If neither holds, nothing is shown. It always returns
 * Unit.INSTANCE.
 */
package app.ui;

import X._0mlQ;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomOwnerNameAction extends _0mlQ implements Function1 {
    public final AudienceSubscribeToolbarBehavior holder;

    public RoomOwnerNameAction(AudienceSubscribeToolbarBehavior behavior) {
        super(1);
        this.holder = behavior;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-String argument throws ClassCastException; null counts as empty.
        String str = (String) p1;
        String nickName = UserNameFormatter.format(holder.room != null ? holder.room.getOwner() : null);
        if (!TextUtils.isEmpty(str)) {
            ToastUtils.show(str);
        } else if (holder.room != null && holder.room.getOwner() != null && !TextUtils.isEmpty(nickName)) {
            ToastUtils.show(ViewUtils.unwrapContext(holder.context), ResourceUtils4.getStringFormatted(com.ss.android.ugc.tiktok.lite.R.string.pyb, nickName));
        }
        return Unit.INSTANCE;
    }
}
