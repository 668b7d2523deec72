/*
 * Maps an integer scene code to a page key or an album-from-scene value, with a non-empty
 * caller-supplied string taking precedence. The three lists group scene codes by page for
 * resolvePage; resolveAlbumScene uses its own switch.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ScenePageMapper {

    public static final List<Integer> SHOOT_PAGE_SCENES = ListUtils.listOf(new Integer[]{0, 3, 52, 55, 40, 4});

    public static final List<Integer> EDIT_PAGE_SCENES = ListUtils.listOf(new Integer[]{10, 14});

    public static final List<Integer> POST_PAGE_SCENES = Collections.singletonList(43);

    /**
     * Checks shoot, edit and post scenes in that order, returns the create-video album value for
     * 65 and an empty string otherwise. For example, (10, "") gives the edit page key, while (10,
     * "x") gives "x".
     */
    public static final String resolvePage(int num, String str) {
        if (StringParser.isNotEmpty(str)) {
            return str;
        }
        if (SHOOT_PAGE_SCENES.contains(num)) {
            return PageKey2.VIDEO_SHOOT_PAGE.getValue();
        }
        if (EDIT_PAGE_SCENES.contains(num)) {
            return PageKey2.VIDEO_EDIT_PAGE.getValue();
        }
        if (POST_PAGE_SCENES.contains(num)) {
            return PageKey2.VIDEO_POST_PAGE.getValue();
        }
        if (num == 65) {
            return AlbumFromScene.CREATE_VIDEO.getValue();
        }
        return "";
    }

    /**
     * Tests str with length(), so str must not be null. Scene 39 is matched in the default branch,
     * and any unlisted scene yields an empty string.
     */
    public static final String resolveAlbumScene(int num, String str) {
        if (str.length() > 0) {
            return str;
        }
        switch (num) {
            case 0:
                return AlbumFromScene.SHOOT_PAGE.getValue();
            case 3:
            case 4:
                return AlbumFromScene.PROP_UPLOAD.getValue();
            case 10:
                return AlbumFromScene.STICKER_UPLOAD.getValue();
            case 14:
                return AlbumFromScene.EP_UPLOAD.getValue();
            case 48:
                return AlbumFromScene.REPLACE_PHOTO.getValue();
            case 52:
            case 40:
                return AlbumFromScene.CREATE_TAB.getValue();
            case 43:
                return AlbumFromScene.CHANGE_COVER.getValue();
            case 55:
                return AlbumFromScene.LAYOUT_CELL.getValue();
            case 65:
                return AlbumFromScene.CREATE_VIDEO.getValue();
            default:
                if (num == 39) {
                    return AlbumFromScene.ADD_PHOTO.getValue();
                }
                return "";
        }
    }
}
