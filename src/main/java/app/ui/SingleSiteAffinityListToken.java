/*
 * Gson TypeToken capturing List<? extends SingleSiteAffinity>, keeping the wildcard element type
 * for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.affinity.model.SingleSiteAffinity;

import java.util.List;

public final class SingleSiteAffinityListToken extends TypeToken<List<? extends SingleSiteAffinity>> {
}
