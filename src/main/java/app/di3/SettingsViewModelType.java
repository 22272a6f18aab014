package app.di3;

import com.quavivan.chat.ui.viewmodel.SettingsViewModel;

import org.kodein.type.TypeReference;

/**
 * Fixes SettingsViewModel as TypeReference's type argument. The int argument is ignored.
 */
public final class SettingsViewModelType extends TypeReference<SettingsViewModel> {
  public SettingsViewModelType() {}

  public SettingsViewModelType(int i) {}
}
