/*
 * Supplies the setting service as a Kotlin no-argument function, looking it up through
 * ServiceManager each time invoke is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.services.ISettingService;

import kotlin.jvm.functions.Function0;

/**
 * 设置服务工厂 - 获取设置服务实例
 */
public final class SettingServiceFactory extends LambdaBase 
        implements Function0<ISettingService> {
    
    public SettingServiceFactory() {
        // Passes arity 0, matching Function0.
        super(0);
    }
    
    @Override
    public final ISettingService invoke() {
        return ServiceManager.get().getService(ISettingService.class);
    }
}
