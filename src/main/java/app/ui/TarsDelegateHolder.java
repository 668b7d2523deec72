package app.ui;

import com.tiktok.strategycenterengine.coreinterface.TTMTarsDelegate;

public final class TarsDelegateHolder {
    public static final TarsDelegateHolder INSTANCE = new TarsDelegateHolder();
    /**
     * Static and mutable; null until assigned, shared through the class.
     */
    public static TTMTarsDelegate delegate;
}
