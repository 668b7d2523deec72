/*
 * Scene factory that builds a SocialAvatarChoosePhotoScene for one class name and fills its
 * arguments from the host activity's intent extras. It maps the "source" extra to a choose-scene
 * code and sets the min and max selection counts to one. It copies the enter_from, enter_method
 * and source strings, the optional album_header_title int and two boolean flags. Extras are
 * re-read through getExtrasSafely for each value, so an exception from getExtras yields defaults
 * rather than propagating. Any other class name gets null.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity;
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoScene;

public final class SocialAvatarSceneFactory implements SceneFactory {
    public final SocialAvatarChoosePhotoActivity activity;

    public SocialAvatarSceneFactory(SocialAvatarChoosePhotoActivity SocialAvatarChoosePhotoActivity) {
        this.activity = SocialAvatarChoosePhotoActivity;
    }

    /**
     * Catches any Exception from getExtras, including a null intent, and returns null; callers
     * treat null the same as absent extras.
     */
    public static Bundle getExtrasSafely(Intent intent) {
        try {
            return intent.getExtras();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public Scene create(@NonNull ClassLoader classLoader, @NonNull String className, @Nullable Bundle args) {
        // Compares against the fully qualified name as a string; the class loader and args Bundle
        // are not used.
        if (TextUtils.equals("com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoScene", className)) {
            SocialAvatarChoosePhotoScene scene = new SocialAvatarChoosePhotoScene();
            {
                SocialAvatarChoosePhotoActivity SocialAvatarChoosePhotoActivity = this.activity;
                Bundle args1 = new Bundle();
                {
                    int key_choose_scene;
                    Bundle sourceBundle = getExtrasSafely(SocialAvatarChoosePhotoActivity.getIntent());
                    String source = sourceBundle != null ? sourceBundle.getString("source") : null;
                    // Mapping: "social_avatar" or "imagine_studio" give 49,
                    // "imagine_studio_album_source" gives 56, and any other value, or no source or
                    // extras, gives 25.
                    if (source != null) {
                        switch (source) {
                            case "social_avatar":
                            case "imagine_studio":
                                key_choose_scene = 49;
                                break;
                            case "imagine_studio_album_source":
                                key_choose_scene = 56;
                                break;
                            default:
                                key_choose_scene = 25;
                                break;
                        }
                    } else {
                        key_choose_scene = 25;
                    }
                    int key_choose_scene1 = key_choose_scene;
                    args1.putInt("key_choose_scene", key_choose_scene1);
                    // The support flag is set to 1, and the min and max counts are both 1, so the
                    // requested selection range is exactly one photo.
                    args1.putInt("key_support_flag", 0x01);
                    args1.putInt("key_photo_select_min_count", 0x01);
                    args1.putInt("key_photo_select_max_count", 0x01);
                    {
                        Bundle linkedBaseBundle = getExtrasSafely(SocialAvatarChoosePhotoActivity.getIntent());
                        // Each string extra is passed as null when the extras bundle is
                        // unavailable.
                        ViewUtils5.putString("enter_from", linkedBaseBundle == null ? null : linkedBaseBundle.getString(
                            "enter_from"), args1);
                    }
                    {
                        Bundle linkedBaseBundle = getExtrasSafely(SocialAvatarChoosePhotoActivity.getIntent());
                        ViewUtils5.putString("enter_method", linkedBaseBundle == null ? null : linkedBaseBundle.getString(
                            "enter_method"), args1);
                    }
                    {
                        Bundle linkedBaseBundle = getExtrasSafely(SocialAvatarChoosePhotoActivity.getIntent());
                        ViewUtils5.putString("source", linkedBaseBundle == null ? null : linkedBaseBundle.getString(
                            "source"), args1);
                    }
                    Bundle titleBundle = getExtrasSafely(SocialAvatarChoosePhotoActivity.getIntent());
                    // The int is copied only when the key exists, because Bundle.getInt would
                    // otherwise yield 0 and make a missing title look like a real value.
                    if ((titleBundle != null) && titleBundle.containsKey("album_header_title")) {
                        {
                            Bundle linkedBaseBundle = getExtrasSafely(SocialAvatarChoosePhotoActivity.getIntent());
                            if (linkedBaseBundle != null) {
                                args1.putInt("album_header_title", linkedBaseBundle.getInt(
                                    "album_header_title"));
                            }
                        }
                    }
                    {
                        Bundle linkedBaseBundle = getExtrasSafely(SocialAvatarChoosePhotoActivity.getIntent());
                        // Missing extras or a missing key both give false, matching
                        // Bundle.getBoolean's default.
                        args1.putBoolean("prevent_album_guide_panel", linkedBaseBundle == null ? false :
                            linkedBaseBundle.getBoolean("prevent_album_guide_panel"));
                    }
                    {
                        Bundle linkedBaseBundle = getExtrasSafely(SocialAvatarChoosePhotoActivity.getIntent());
                        args1.putBoolean("skip_face_detection", linkedBaseBundle == null ? false :
                            linkedBaseBundle.getBoolean("skip_face_detection"));
                    }
                }
                // The assembled bundle is assigned directly to mArguments before the scene is
                // returned.
                scene.mArguments = args1;
            }
            return scene;
        }
        // Any other class name is declined with null.
        return null;
    }
}
