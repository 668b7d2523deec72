/*
 * Gson type token for BulletinStyleStruct, used when parsing stored style JSON.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct;

public final class StyleStructTypeToken extends TypeToken<BulletinStyleStruct> {
}
