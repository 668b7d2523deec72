/*
 * Maps the four StickerStyle2 values to background, text and icon colors, each a long built by
 * ColorUtils5 from an int or long constant. Each method throws NoWhenBranchException for any other
 * value, and a null style throws NullPointerException from the switch itself.
 */
package app.ui;

public final class StickerColors {

	public static final long getBackgroundColor(StickerStyle2 style) {
		switch(style) {
			case STICKER_WITH_BUTTON_WITH_WHITE:
				return ColorUtils5.fromInt(-419430401);
			case STICKER_WITH_BUTTON_DARK:
				return ColorUtils5.fromInt(-1728053248);
			case STICKER_NORMAL_WHITE:
				return ColorUtils5.fromInt(-1711276033);
			case STICKER_NORMAL_DARK:
				// Both dark styles share one background constant.
				return ColorUtils5.fromInt(-1728053248);
			default:
				throw new NoWhenBranchException();
		}
	}

	public static final long getTextColor(StickerStyle2 style) {
		switch(style) {
			case STICKER_WITH_BUTTON_WITH_WHITE:
				// The button styles use the same text constants as their icon colors, while the
				// normal styles use their own int constants.
				return ColorUtils5.fromLong(4278190080L);
			case STICKER_WITH_BUTTON_DARK:
				return ColorUtils5.fromLong(4294375158L);
			case STICKER_NORMAL_WHITE:
				return ColorUtils5.fromInt(-1509949440);
			case STICKER_NORMAL_DARK:
				return ColorUtils5.fromInt(-520093697);
			default:
				throw new NoWhenBranchException();
		}
	}

	/**
	 * Both WHITE styles share one icon constant and both DARK styles share another, so the icon
	 * color ignores the button variant.
	 */
	public static final long getIconColor(StickerStyle2 style) {
		switch(style) {
			case STICKER_WITH_BUTTON_WITH_WHITE:
				return ColorUtils5.fromLong(4278190080L);
			case STICKER_WITH_BUTTON_DARK:
				return ColorUtils5.fromLong(4294375158L);
			case STICKER_NORMAL_WHITE:
				return ColorUtils5.fromLong(4278190080L);
			case STICKER_NORMAL_DARK:
				return ColorUtils5.fromLong(4294375158L);
			default:
				throw new NoWhenBranchException();
		}
	}
}
