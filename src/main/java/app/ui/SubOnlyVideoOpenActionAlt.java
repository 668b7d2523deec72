/*
 * No-argument action that opens the sub-only video content list sheet for the anchor user of a
 * subscription combined perk item. It builds the same open request as the privilege page's item
 * clicks, with the stored position used as the request position and inside the open params. It
 * returns Unit so it can serve as a Kotlin no-argument function.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.subscribe.subonlyvideo.SubOnlyVideoOpenParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the Sub Only Video bottom sheet for the perk item's anchor.
 */
public final class SubOnlyVideoOpenActionAlt extends Lambda implements Function0<Unit> {
    public final Context context;
    public final FragmentManager manager;
    public final int position;
    public final SubCombinedPerkItem item;
    public final Function0<Unit> callback;

    public SubOnlyVideoOpenActionAlt(Context ctx, FragmentManager fm, int pos, SubCombinedPerkItem perkItem, Function0<Unit> cb) {
        super(0);
        this.context = ctx;
        this.manager = fm;
        this.position = pos;
        this.item = perkItem;
        this.callback = cb;
    }

    @Override
    public final Unit invoke() {
        Context ctx = context;
        FragmentManager fm = manager;
        int pos = position;
        // The anchor is taken from the item when invoke runs, not at construction, so it reflects
        // the item's data at that moment.
        User u = item.data.anchorDetail;
        Function0<Unit> cb = callback;
        // The launcher sizes the sheet to 73 percent of the given screen height, rounded, for
        // example 2400 px gives 1752 px; a null manager means no sheet appears.
        SubOnlyVideoSheetLauncher.showSubOnlyVideoSheet(fm,
                new EventRequest(PageType.SUB_ONLY_VIDEO_PAGE, ActionType.OPEN,
                        "sub_privilege_page", u, Boolean.TRUE, pos,
                        new SubOnlyVideoOpenParams("privilege_page_sov_section", SubOnlyVideoSource.PRIVILEGE_PAGE, pos), 32),
                UserService.getInstance().user().getCurrentUser(),
                ScreenUtils.getScreenHeight(ctx), cb);
        return Unit.INSTANCE;
    }
}
