/*
 * Two-argument callback that ignores its first argument. When the second is a OneShot carrying a
 * SubSpaceCommentItem, it opens the editor assem's comment dialog for that item's comment via the
 * default-argument helper. A null wrapper or null content leaves the dialog closed and returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubFakeEditorShowInvoker extends LambdaBase implements Function2 {
    public final FakeSubSpaceEditorAssem assem;
    public SubFakeEditorShowInvoker(FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem) {
        super(2);
        this.assem = fakeSubSpaceEditorAssem;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        OneShot oneShot = (OneShot) obj2;
        if (oneShot != null) {
            SubSpaceCommentItem comment = (SubSpaceCommentItem) oneShot.content;
            if (comment != null) {
                FakeSubSpaceEditorAssem.openCommentDialog$default(this.assem, comment.commentItem, 0, 2);
            }
        }
        return Unit.INSTANCE;
    }
}
