package app.di3;

import com.quavivan.chat.YouApplication;

import org.kodein.type.r_2;

/**
 * Fixes YouApplication as r_2's type argument. The int argument is ignored.
 */
public final class YouApplicationType extends r_2<YouApplication> {
  public YouApplicationType() {}

  public YouApplicationType(int i) {}
}
