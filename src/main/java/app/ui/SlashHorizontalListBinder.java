/*
 * Binds SlashHorizontalListCellData as the target data class to SlashHorizontalListCellGroup as
 * the cell class, through one shared singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.cell.list.horizontal.SlashHorizontalListCellGroup;

public final class SlashHorizontalListBinder implements ComponentSpec {
    public static final SlashHorizontalListBinder INSTANCE = new SlashHorizontalListBinder();

    @Override
    public final Class<?> getTargetClass() {
        return SlashHorizontalListCellData.class;
    }

    @Override
    public final KClassRef2 getKClass() {
        return KClassFactory.createKClass(SlashHorizontalListCellGroup.class);
    }
}
