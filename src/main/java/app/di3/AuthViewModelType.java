package app.di3;

import com.quavivan.chat.ui.viewmodel.AuthViewModel;

import org.kodein.type.TypeReference;

/**
 * Fixes AuthViewModel as TypeReference's type argument. The int argument is ignored.
 */
public final class AuthViewModelType extends TypeReference<AuthViewModel> {
  public AuthViewModelType() {}

  public AuthViewModelType(int i) {}
}
