/*
 * Binds SlashDividerCellModel as the target data class to SlashDividerCell as the cell class;
 * unlike the other binders, it declares no singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.cell.divider.SlashDividerCell;
import com.ss.android.ugc.aweme.slash.cell.divider.SlashDividerCellModel;

public final class SlashDividerBinder implements ComponentSpec {
    @Override
    public final Class<?> getTargetClass() {
        return SlashDividerCellModel.class;
    }

    @Override
    public final KClassRef2 getKClass() {
        return KClassFactory.createKClass(SlashDividerCell.class);
    }
}
