/*
 * Gson type token used to deserialize JSON into SnsEventInfo.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsEventInfo;

public final class SnsEventInfoTypeToken extends TypeToken<SnsEventInfo> {}
