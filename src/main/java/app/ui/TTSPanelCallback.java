/*
 * Contract between a speaker panel and its owner: mostly void notifications about speakers, pages,
 * refreshes, retries and panel visibility, plus one boolean query keyed by a string.
 * ReadTextPanelView holds one and wraps it in TtsPanelCallbackWrapper when red dots are enabled.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.VoiceCloneReadTextEffectBean;

import java.util.ArrayList;

public interface TTSPanelCallback {
  boolean isEffectSelected(String str);

  void onPageBeansShown(int i, boolean z, ArrayList arrayList);

  void onPanelHidden();

  void onPanelShown();

  void onRetryRequested();

  void onSpeakerSelected(ReadTextEffectBean readTextEffectBean);

  void onSpeakerPlayed(ReadTextEffectBean readTextEffectBean);

  void onTtsListRefreshed();

  void onVoiceCloneSelected(VoiceCloneReadTextEffectBean voiceCloneReadTextEffectBean);

  void onSpeakerDownload(ReadTextEffectBean readTextEffectBean);
}
