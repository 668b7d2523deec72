/*
 * Resume state for a suspended subscribeBulletin call on BulletinBoardUtils. invokeSuspend saves
 * the value it is resumed with, sets the sign bit of label and calls subscribeBulletin again with
 * this object as the last argument, traced between begin and end. The source, user, callback,
 * bulletin id, activity, subscribe flag and context fields are public and not assigned in this
 * class.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinBoardUtils",
        f = "BulletinBoardUtils.kt",
        l = {673},
        m = "subscribeBulletin"
)
public final class SubscribeBulletinContinuation
        extends SuspendContinuationImpl
{
    public final BulletinBoardUtils repo;

    public Object source;

    public User user;

    public Function1 callback;

    public long bulletinId;

    public HostActivity activity;

    public boolean isSubscribe;

    public Object context;

    public int label;
    public Object result;

    public SubscribeBulletinContinuation(
            BulletinBoardUtils repo,
            Continuation<? super SubscribeBulletinContinuation> continuation)
    {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        TraceLogger.begin("BulletinBoardUtils@33ce.subscribeBulletin$1");
        this.result = result;
        label |= Integer.MIN_VALUE;

        // Every ordinary argument on re-entry is null, 0L or false.
        Object returnValue = repo.subscribeBulletin(
                null,
                0L,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                this);

        TraceLogger.end("BulletinBoardUtils@33ce.subscribeBulletin$1");
        return returnValue;
    }
}
