package app.di3;

import com.quavivan.chat.ui.viewmodel.PlansViewModel;

import org.kodein.type.r_2;

/**
 * Fixes PlansViewModel as r_2's type argument. The int argument is ignored.
 */
public final class PlansViewModelType extends r_2<PlansViewModel> {
  public PlansViewModelType() {}

  public PlansViewModelType(int i) {}
}
