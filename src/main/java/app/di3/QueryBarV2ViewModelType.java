package app.di3;

import com.quavivan.chat.ui.viewmodel.QueryBarV2ViewModel;

import org.kodein.type.r_2;

/**
 * Fixes QueryBarV2ViewModel as r_2's type argument. The int argument is ignored.
 */
public final class QueryBarV2ViewModelType extends r_2<QueryBarV2ViewModel> {
  public QueryBarV2ViewModelType() {}

  public QueryBarV2ViewModelType(int i) {}
}
