/*
 * Answers the tablet feature gates as a singleton. Each ...Allowed method except long press
 * returns the negation of SettingsKeyChecker.check on its ITabletBlock key. isStickerStoreDisabled
 * returns the check unchanged. isLongPressSpeedUpAllowed returns LazyBooleanHolder's value.
 */
package app.ui;

public final class TabletBlockFlags implements TabletBlockFeatures {
    public static final TabletBlockFlags INSTANCE = new TabletBlockFlags();

    @Override
    public boolean isLongPressSpeedUpAllowed(boolean enabled) {
        // The enabled argument is not read; the result comes only from
        // LazyBooleanHolder.lazyValue, unboxed.
        return (Boolean) LazyBooleanHolder.lazyValue.getValue();
    }

    @Override
    public boolean isDanmakuAllowed() {
        // A set disable key means blocked, so check true gives false here; the disableTextMode,
        // PhotoModeDetail, AutoSpeed, NUJRevamp and needBlock keys below follow the same
        // inversion.
        boolean disableDanmaku = SettingsKeyChecker.check("ITabletBlock.disableDanmaku");
        return !disableDanmaku;
    }

    @Override
    public boolean isTextModeAllowed() {
        boolean disableTextMode = SettingsKeyChecker.check("ITabletBlock.disableTextMode");
        return !disableTextMode;
    }

    @Override
    public boolean isStickerStoreDisabled() {
        boolean disableStickerStore = SettingsKeyChecker.check("ITabletBlock.disableStickerStore");
        // This getter names the disabled state, so it returns the check as is: a set key gives
        // true.
        if (disableStickerStore) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPhotoModeDetailAllowed() {
        boolean disablePhotoModeDetail = SettingsKeyChecker.check("ITabletBlock.disablePhotoModeDetailPage");
        return !disablePhotoModeDetail;
    }

    @Override
    public boolean isAutoSpeedAllowed() {
        boolean disableAutoSpeed = SettingsKeyChecker.check("ITabletBlock.disableAutoSpeed");
        return !disableAutoSpeed;
    }

    @Override
    public boolean isNujRevampAllowed() {
        boolean disableNujRevamp = SettingsKeyChecker.check("ITabletBlock.disableNUJRevampAB");
        return !disableNujRevamp;
    }

    @Override
    public boolean isLandscapeFullScreenAllowed() {
        boolean disableLandscapeFullScreen = SettingsKeyChecker.check("ITabletBlock.needBlockLandscapeFullScreen");
        return !disableLandscapeFullScreen;
    }

    @Override
    public boolean isSoftkeyboardResetAllowed() {
        boolean needBlockSoftkeyboardReset = SettingsKeyChecker.check("ITabletBlock.needBlockSoftkeyboardReset");
        return !needBlockSoftkeyboardReset;
    }

    @Override
    public boolean isNowCommentAllowed() {
        boolean needBlockNowComment = SettingsKeyChecker.check("ITabletBlock.needBlockNowComment");
        return !needBlockNowComment;
    }
}
