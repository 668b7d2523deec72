/*
 * Five-argument callback that starts an exposure job for its session. It records the component and
 * aid on the session, then launches a DeferredExposureSession in the owner's lifecycle and stores
 * the returned job in session.job.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SessionJobStarter extends Lambda implements FiveArgCallback {
    public final ExposureSession session;

    public SessionJobStarter(ExposureSession exposureSession) {
        super(5);
        this.session = exposureSession;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Arguments arrive in the order owner, protocol data, component, aid, deferred flag; a
        // wrong type fails its cast, and a null deferred flag fails unboxing.
        LifecycleOwner owner = (LifecycleOwner) obj;
        PriorityProtocolData2 protocol = (PriorityProtocolData2) obj2;
        final String component = (String) obj3;
        final String aid = (String) obj4;
        boolean deferred = ((Boolean) obj5).booleanValue();
        new LogJobStart(aid, component);
        LongPressMapUtils.reset();
        session.component = component;
        session.aid = aid;
        final DeferredExposureSession deferredExposureSession = new DeferredExposureSession(session, owner, protocol, deferred, component, aid, null);
        session.job = LifecycleUtils2.launchInLifecycle(owner, EmptyCoroutineContext3.INSTANCE, deferredExposureSession);
        return Unit.INSTANCE;
    }
}
