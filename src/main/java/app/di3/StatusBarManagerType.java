package app.di3;

import com.quavivan.chat.ui.utils.StatusBarManager;

import org.kodein.type.r_2;

/**
 * Fixes StatusBarManager as r_2's type argument. The int argument is ignored.
 */
public final class StatusBarManagerType extends r_2<StatusBarManager> {
  public StatusBarManagerType() {}

  public StatusBarManagerType(int i) {}
}
