/*
 * Subclasses Gson's TypeToken to capture the SearchSecurityControlValue type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.discover.abtest.SearchSecurityControlValue;

public final class SearchSecurityControlValueType extends TypeToken<SearchSecurityControlValue> {
}
