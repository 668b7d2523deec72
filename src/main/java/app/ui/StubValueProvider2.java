/*
 * Acts as a property delegate that resolves a stub from the page host of the PowerCell it wraps,
 * with kind choosing which stub class to look up. Every lookup calls getStub on the cell and then
 * findStub with the class, and returns null when the cell has no host. Nothing is cached, so each
 * getValue read repeats the lookup against the current host. thisRef and property are never used.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public class StubValueProvider2 implements PropertyDelegate {
    public final int kind;

    /**
     * Typed Object but set from a PowerCell in the constructor; each resolver casts it back.
     */
    public Object cell;

    public StubValueProvider2(PowerCell cell, int kind) {
        this.kind = kind;
        this.cell = cell;
    }

    /**
     * Kind 0. A null host gives null here instead of an exception, so the reading property has to
     * allow for a missing stub.
     */
    public static final Object resolveNoticeDataHolder(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        // getStub is called again on every read, so a host that appears after the delegate was
        // made is found.
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NoticeDataHolder.class) : null;
    }

    public static final Object resolveSchoolCorrectionHost(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(SchoolCorrectionHost.class) : null;
    }

    /**
     * Kinds 4 to 8 go to this method and its four numbered copies, which all look up
     * NotificationChunkPresenter, so those five kinds resolve the same stub from the same host.
     */
    public static final Object resolveNotificationChunkPresenter(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NotificationChunkPresenter.class) : null;
    }

    public static final Object resolveNotificationChunkPresenter1(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NotificationChunkPresenter.class) : null;
    }

    public static final Object resolveNotificationChunkPresenter2(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NotificationChunkPresenter.class) : null;
    }

    public static final Object resolveMediaStateProvider(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(MediaStateProvider.class) : null;
    }

    public static final Object resolveNoticeLogAbility(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NoticeLogAbility.class) : null;
    }

    public static final Object resolveNotificationChunkPresenter3(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NotificationChunkPresenter.class) : null;
    }

    public static final Object resolveNoticeListAbility(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NoticeListAbility.class) : null;
    }

    public static final Object resolveNotificationChunkPresenter4(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NotificationChunkPresenter.class) : null;
    }

    public static final Object resolveNoticeScrollAbility(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NoticeScrollAbility.class) : null;
    }

    public static final Object resolveNoticeActionAbility(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NoticeActionAbility.class) : null;
    }

    public static final Object resolveNoticeHeaderAbility(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(NoticeHeaderAbility.class) : null;
    }

    /**
     * Kind 9. Like the others it returns whatever findStub gives for the class, typed only as
     * Object, so the reading property decides the expected type.
     */
    public static final Object resolveTailConfigProvider(StubValueProvider2 $this, Object thisRef, PropertyRef property) {
        PowerPageHost host = ((PowerCell) $this.cell).getStub();
        return host != null ? host.findStub(TailConfigProvider.class) : null;
    }

    @Override
    public final Object getValue(Object thisRef, PropertyRef property) {
        // Kind to stub: 0 NoticeDataHolder, 1 SchoolCorrectionHost, 2 NoticeActionAbility, 3
        // NoticeHeaderAbility, 4 to 8 NotificationChunkPresenter, 9 TailConfigProvider, 10
        // MediaStateProvider, 11 NoticeListAbility, 12 NoticeLogAbility, 13 NoticeScrollAbility.
        // The methods are not declared in kind order.
        switch (this.kind) {
            case 0: return resolveNoticeDataHolder((StubValueProvider2) this, thisRef, property);
            case 1: return resolveSchoolCorrectionHost((StubValueProvider2) this, thisRef, property);
            case 2: return resolveNoticeActionAbility((StubValueProvider2) this, thisRef, property);
            case 3: return resolveNoticeHeaderAbility((StubValueProvider2) this, thisRef, property);
            case 4: return resolveNotificationChunkPresenter((StubValueProvider2) this, thisRef, property);
            case 5: return resolveNotificationChunkPresenter1((StubValueProvider2) this, thisRef, property);
            case 6: return resolveNotificationChunkPresenter2((StubValueProvider2) this, thisRef, property);
            case 7: return resolveNotificationChunkPresenter3((StubValueProvider2) this, thisRef, property);
            case 8: return resolveNotificationChunkPresenter4((StubValueProvider2) this, thisRef, property);
            case 9: return resolveTailConfigProvider((StubValueProvider2) this, thisRef, property);
            case 10: return resolveMediaStateProvider((StubValueProvider2) this, thisRef, property);
            case 11: return resolveNoticeListAbility((StubValueProvider2) this, thisRef, property);
            case 12: return resolveNoticeLogAbility((StubValueProvider2) this, thisRef, property);
            case 13: return resolveNoticeScrollAbility((StubValueProvider2) this, thisRef, property);
            // Kinds outside 0 to 13 resolve to null, the same result as a missing host.
            default: return null;
        }
    }
}
