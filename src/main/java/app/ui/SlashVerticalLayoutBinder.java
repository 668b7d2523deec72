/*
 * Binds SlashVerticalLayoutCellData as the target data class to SlashVerticalLayoutCellGroup as
 * the cell class, through one shared singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.cell.vertical.SlashVerticalLayoutCellGroup;

public final class SlashVerticalLayoutBinder implements ComponentSpec {
    public static final SlashVerticalLayoutBinder INSTANCE = new SlashVerticalLayoutBinder();

    @Override
    public final Class<?> getTargetClass() {
        return SlashVerticalLayoutCellData.class;
    }

    @Override
    public final KClassRef2 getKClass() {
        return KClassFactory.createKClass(SlashVerticalLayoutCellGroup.class);
    }
}
