/*
 * Component data with a shown flag, false by default, that builds its request log by parsing
 * itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.RequestLog;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.io.Serializable;

public class ShownAwareComponentData extends BaseComponentData implements Serializable {
    /**
     * Not transient, so it is serialized with the object. It is a plain field with no
     * synchronization.
     */
    public boolean shown;

    public ShownAwareComponentData() {
        this(false);
    }

    public final boolean isShown() {
        return this.shown;
    }

    public ShownAwareComponentData(boolean z) {
        this.shown = z;
    }

    public final void setShown(boolean z) {
        this.shown = z;
    }

    @Override
    public RequestLog getRequestLog() {
        return RequestLogParser.parseRequestLog(this);
    }
}
