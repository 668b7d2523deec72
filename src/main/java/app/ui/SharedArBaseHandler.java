/*
 * Base for effect-message handlers that share a DiContainer and an optional host activity. The
 * host comes from a ServiceDelegate for HostActivity injected from the container in the
 * constructor and read with PROPERTIES[0], and runOnHostThread posts work to that activity's UI
 * thread. Subclasses supply onEffectMessage and getDelayMillis.
 */
package app.ui;

import Y.ARunnableS112S0100000_27;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SharedArBaseHandler implements DiContainerOwner
{
    public static final _18oo<Object>[] PROPERTIES;
    public final DiContainer diContainer;
    public final ServiceDelegate hostDelegate;

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

    public SharedArBaseHandler(DiContainer diContainer)
    {
        this.diContainer = diContainer;
        hostDelegate = DiProvider.injectOptional(diContainer, HostActivity.class, null);
    }

    public final void runOnHostThread(Function0<Unit> function0)
    {
        Object obj;
        // With no host in the container the function is dropped without running.
        obj = hostDelegate.getValue(this, PROPERTIES[0]);

        if (obj != null)
        {
            ((Activity)obj).runOnUiThread(new ARunnableS112S0100000_27(function0, 173));
        }
    }

    public abstract void onEffectMessage(int i, long l, String s);

    public abstract long getDelayMillis();

    static {
        // Builds the single property reference passed to the delegate, naming the host getter.
        _18oo[] properties = new _18oo[1];
        _18oh reference = new _18oh(SharedArBaseHandler.class, "host", "getHost()Landroidx/fragment/app/FragmentActivity;", 0);
        ReflectionFactoryHolder.factory.getClass();
        properties[0] = reference;
        PROPERTIES = properties;
    }
}
