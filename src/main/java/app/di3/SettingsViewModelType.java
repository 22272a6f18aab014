package app.di3;

import com.quavivan.chat.ui.viewmodel.SettingsViewModel;

import org.kodein.type.r_2;

/**
 * Fixes SettingsViewModel as r_2's type argument. The int argument is ignored.
 */
public final class SettingsViewModelType extends r_2<SettingsViewModel> {
  public SettingsViewModelType() {}

  public SettingsViewModelType(int i) {}
}
