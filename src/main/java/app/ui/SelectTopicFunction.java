/*
 * Function bound to an AiCreateScene under the name selectTopic. Invoking it casts the argument to
 * an AddYoursAutoSuggestTopicForText and passes it to the scene's onTextChanged. A null argument
 * passes the cast and reaches onTextChanged as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectTopicFunction extends FunctionReferenceBase implements Function1 {
    public SelectTopicFunction(AiCreateScene aiCreateScene) {
        super(1, aiCreateScene, AiCreateScene.class, "selectTopic", "selectTopic(Lcom/ss/android/ugc/aweme/tools/sticker/core/addyours/AddYoursStickerTopicRepoApi$AddYoursAutoSuggestTopicForText;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText topic = (AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText) obj;
        ((AiCreateScene) this.receiver).onTextChanged(topic);
        return Unit.INSTANCE;
    }
}
