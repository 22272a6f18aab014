package app.di3;

import com.quavivan.chat.ui.viewmodel.PlansViewModel;

import org.kodein.type.TypeReference;

/**
 * Fixes PlansViewModel as TypeReference's type argument. The int argument is ignored.
 */
public final class PlansViewModelType extends TypeReference<PlansViewModel> {
  public PlansViewModelType() {}

  public PlansViewModelType(int i) {}
}
