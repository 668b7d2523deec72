package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.jvm.functions.Function1;

public final class StateCopyFunction extends ArityLambda implements Function1 {
    public final int status;
    public final LoadState3<Integer> loadState;
    public final User user;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public StateCopyFunction(int i, LoadState3<Integer> loadState, User user, boolean z, boolean z2) {
        super(1);
        this.status = i;
        this.loadState = loadState;
        this.user = user;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FeedItemEvent.copyState((FeedItemEvent) obj, false, this.status, 0, false, this.loadState, null, null, this.user, this.firstFlag, this.secondFlag, 104);
    }
}
