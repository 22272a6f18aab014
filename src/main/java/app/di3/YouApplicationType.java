package app.di3;

import com.quavivan.chat.YouApplication;

import org.kodein.type.TypeReference;

/**
 * Fixes YouApplication as TypeReference's type argument. The int argument is ignored.
 */
public final class YouApplicationType extends TypeReference<YouApplication> {
  public YouApplicationType() {}

  public YouApplicationType(int i) {}
}
