package app.di3;

import com.quavivan.chat.ui.utils.StatusBarManager;

import org.kodein.type.TypeReference;

/**
 * Fixes StatusBarManager as TypeReference's type argument. The int argument is ignored.
 */
public final class StatusBarManagerType extends TypeReference<StatusBarManager> {
  public StatusBarManagerType() {}

  public StatusBarManagerType(int i) {}
}
