package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills a ValueBinding with board save data under the name "intelligent_save_data", built from the
 * presenter's data channel and a screenshot provider.
 */
public final class SaveDataConfigurator extends LambdaBase implements Function1 {
    public final BoardDisplayView presenter;

    public SaveDataConfigurator(BoardDisplayView presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueBinding binding = (ValueBinding) obj;
        // The data channel is read now, but the screenshot provider reads its bitmap only when it
        // is invoked.
        BoardSaveData boardSaveData = new BoardSaveData(null, presenter.getDataChannel(), new ScreenshotBitmapProvider(presenter), 9);
        binding.value = boardSaveData;
        binding.name = "intelligent_save_data";
        return Unit.INSTANCE;
    }
}
