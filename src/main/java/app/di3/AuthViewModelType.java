package app.di3;

import com.quavivan.chat.ui.viewmodel.AuthViewModel;

import org.kodein.type.r_2;

/**
 * Fixes AuthViewModel as r_2's type argument. The int argument is ignored.
 */
public final class AuthViewModelType extends r_2<AuthViewModel> {
  public AuthViewModelType() {}

  public AuthViewModelType(int i) {}
}
