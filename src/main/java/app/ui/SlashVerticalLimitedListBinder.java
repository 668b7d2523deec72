/*
 * Binds SlashVerticalLimitedListCellModel as the target data class to
 * SlashVerticalLimitedListCellGroup as the cell class. It is exposed through one shared singleton
 * that getKClass builds anew on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.cell.list.vertical.SlashVerticalLimitedListCellGroup;
import com.ss.android.ugc.aweme.slash.cell.list.vertical.SlashVerticalLimitedListCellModel;

public final class SlashVerticalLimitedListBinder implements ComponentSpec {
    public static final SlashVerticalLimitedListBinder INSTANCE = new SlashVerticalLimitedListBinder();

    @Override
    public final Class<?> getTargetClass() {
        return SlashVerticalLimitedListCellModel.class;
    }

    @Override
    public final KClassRef2 getKClass() {
        return KClassFactory.createKClass(SlashVerticalLimitedListCellGroup.class);
    }
}
