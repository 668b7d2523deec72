/*
 * A configuration callback that fills a ContentAssemConfigBase with the Kotlin class of SaveAssem
 * and, as its content, the captured edit widget's view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveAssemConfigurator extends LambdaBase implements Function1 {
    public final PreviewBulletinEditWidget widget;

    @Override
    public final Object invoke(Object p0) {
        ContentAssemConfigBase config = (ContentAssemConfigBase)p0;
        config.type = ReflectionFactoryHolder.createKClass(SaveAssem.class);
        // The widget's view is fetched each time the callback runs, so the widget must already
        // have its view by then.
        config.content = this.widget.getView();
        return Unit.INSTANCE;
    }

    public SaveAssemConfigurator(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
