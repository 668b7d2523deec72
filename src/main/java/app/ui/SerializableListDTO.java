/*
 * Makes ECMixMallListDTO Serializable without adding fields or behavior.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.list.ECMixMallListDTO;

import java.io.Serializable;

public final class SerializableListDTO extends ECMixMallListDTO implements Serializable {
}
