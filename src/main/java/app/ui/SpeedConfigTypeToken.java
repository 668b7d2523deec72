package app.ui;

import com.bytedance.ies.cutsame.source.model.SpeedConfig;
import com.google.gson.reflect.TypeToken;

/**
 * 速度配置类型令牌
 */
public final class SpeedConfigTypeToken extends TypeToken<SpeedConfig> {
}
