package app.di3;

import app.chat.tasks.SpeechRecognitionHelper;

import org.kodein.type.r_2;

/**
 * Fixes SpeechRecognitionHelper as r_2's type argument. The int argument is ignored.
 */
public final class SpeechRecognitionHelperType extends r_2<SpeechRecognitionHelper> {
  public SpeechRecognitionHelperType() {}

  public SpeechRecognitionHelperType(int i) {}
}
