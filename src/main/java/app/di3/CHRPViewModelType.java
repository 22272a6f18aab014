package app.di3;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import org.kodein.type.r_2;

/**
 * Fixes CHRPViewModel as r_2's type argument. The int argument is ignored.
 */
public final class CHRPViewModelType extends r_2<CHRPViewModel> {
  public CHRPViewModelType() {}

  public CHRPViewModelType(int i) {}
}
