/*
 * A Gson TypeToken subclass that captures List<ECMixMallSectionDTO> so the element type survives
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.section.ECMixMallSectionDTO;

import java.util.List;

public class SectionListType extends TypeToken<List<ECMixMallSectionDTO>> {
}
