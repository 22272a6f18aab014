package app.di3;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import org.kodein.type.TypeReference;

/**
 * Fixes CHRPViewModel as TypeReference's type argument. The int argument is ignored.
 */
public final class CHRPViewModelType extends TypeReference<CHRPViewModel> {
  public CHRPViewModelType() {}

  public CHRPViewModelType(int i) {}
}
