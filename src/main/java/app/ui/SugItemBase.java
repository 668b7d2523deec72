package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;

/**
 * Base class for sug items, wrapping a TakoSug from a ServerSug.
 */
public class SugItemBase implements ItemMarker {
    public final ServerSug owner;
    public final TakoSug sug;

    /**
     * Keeps the owning server sug and caches its sug, so subclasses read it directly.
     */
    public SugItemBase(ServerSug serverSug) {
        this.owner = serverSug;
        this.sug = serverSug.sug;
    }
}
