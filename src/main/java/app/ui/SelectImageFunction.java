/*
 * Function bound to an AiCreateScene under the name selectImage, taking an int and an ImageStruct.
 * Invoking it converts the first argument through Number.intValue, casts the second, and calls
 * onImageSelected with both.
 */
package app.ui;

import com.ss.android.ugc.aweme.text2image.api.ImageStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectImageFunction extends FunctionReferenceBase implements Function2 {
    public SelectImageFunction(AiCreateScene aiCreateScene) {
        super(2, aiCreateScene, AiCreateScene.class, "selectImage", "selectImage(ILcom/ss/android/ugc/aweme/text2image/api/ImageStruct;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        ImageStruct imageStruct = (ImageStruct) obj2;
        ((AiCreateScene) receiver).onImageSelected(intValue, imageStruct);
        return Unit.INSTANCE;
    }
}
