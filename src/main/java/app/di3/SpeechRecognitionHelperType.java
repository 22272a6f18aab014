package app.di3;

import app.chat.tasks.SpeechRecognitionHelper;

import org.kodein.type.TypeReference;

/**
 * Fixes SpeechRecognitionHelper as TypeReference's type argument. The int argument is ignored.
 */
public final class SpeechRecognitionHelperType extends TypeReference<SpeechRecognitionHelper> {
  public SpeechRecognitionHelperType() {}

  public SpeechRecognitionHelperType(int i) {}
}
