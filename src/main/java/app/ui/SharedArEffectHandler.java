/*
 * Handles shared AR effect messages by reading a state number from a JSON string and pushing it to
 * a SharedAREffectManager injected from the container. The manager's sessionState receives the raw
 * state and inSession whether it equals 1. On state 3 the SharedARModel in the current
 * ShortVideoContext is reset: no session id, no partner name or id, and the current user marked as
 * host. getDelayMillis reports 8.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.creative.model.recordeffect.SharedARModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel;

import org.json.JSONObject;

public final class SharedArEffectHandler extends SharedArBaseHandler
{
    public static final _18oo<Object>[] PROPERTIES;
    public final PropertyDelegate3 manager;

    public SharedArEffectHandler(DiContainer diContainer)
    {
        super(diContainer);
        manager = DiProvider.inject(diContainer, SharedAREffectManager.class, null);
    }

    @Override
    public final void onEffectMessage(int i, long l, String s)
    {
        int j;
        try
        {
            // A null message is ignored, so neither value is posted.
            if (s == null)
            {
                return;
            }
            // A missing state field yields -1, so sessionState gets -1 and inSession false; a
            // message that is not valid JSON throws here.
            j = (new JSONObject(s)).optInt("state", -1);
            SharedAREffectManager effectManager = (SharedAREffectManager)manager.getValue(this, PROPERTIES[0]);
            effectManager.sessionState.postValue(j);
            // The context is reached through the ShortVideoContextViewModel in the manager's own
            // container, not this handler's.
            ShortVideoContext shortVideoContext = effectManager.container.get(ViewModelProvider.class, null).get(ShortVideoContextViewModel.class).shortVideoContext;
            effectManager.inSession.postValue(j == 1);

            // Example: {"state":3} posts 3 and false, then clears the session id, user name and
            // user id and makes the current user host.
            if (j == 3 && shortVideoContext != null)
            {
                SharedARModel sharedarmodel = shortVideoContext.sharedARModel;

                if (sharedarmodel != null)
                {
                    sharedarmodel.setSharedARSessionId(null);
                    sharedarmodel.setSharedARMultiPlayerUserName(null);
                    sharedarmodel.setSharedARMultiPlayerUserId(null);
                    sharedarmodel.setCurrentUserHost(true);
                }

            }
        }
        catch (Throwable throwable)
        {
            // Any failure, including a JSONException from a malformed message, propagates as the
            // same Throwable instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public final long getDelayMillis()
    {
        return 8L;
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static {
        // Property reference passed to the manager delegate, naming its getter.
        _18oo[] properties = new _18oo[1];
        _18oh reference = new _18oh(SharedArEffectHandler.class, "manager", "getManager()Lcom/ss/android/ugc/aweme/sharedar/SharedAREffectManager;", 0);
        ReflectionFactoryHolder.factory.getClass();
        properties[0] = reference;
        PROPERTIES = properties;
    }
}
