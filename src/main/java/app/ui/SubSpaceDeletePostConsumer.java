/*
 * Consumer run on each value from a post delete request, with the value ignored. It first runs the
 * deletion callback, then asks the feed ability found in the view model's host scope to drop the
 * post by its id, and finally sets the view model state through a reducer. All of this runs inside
 * trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubSpaceDeletePostConsumer<T> implements Consumer2 {
    public final Function0<Unit> onDeleted;
    public final SubSpaceDetailVM vm;
    public final long postId;

    public SubSpaceDeletePostConsumer(PgcPostDeletedCallback callback, SubSpaceDetailVM subSpaceDetailVM, long id) {
        this.onDeleted = callback;
        this.vm = subSpaceDetailVM;
        this.postId = id;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubSpaceDetailVM@8e9d.deletePost$1");
        this.onDeleted.invoke();
        SearchTreeEntry host = this.vm.host;
        // The host can be null and is passed as the scope as is; when no feed ability is found,
        // the feed update is skipped but the state change still runs.
        SubSpaceFeedAbility subSpaceFeedAbility = AbilityRegistry.getAbility(host == null ? null : host, SubSpaceFeedAbility.class, null);
        if (subSpaceFeedAbility != null) {
            subSpaceFeedAbility.deletePost(this.postId);
        }
        this.vm.setState(new CopyWithTrueFlag());
        TraceLogger.end("SubSpaceDetailVM@8e9d.deletePost$1");
    }
}
