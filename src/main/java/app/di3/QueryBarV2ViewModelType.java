package app.di3;

import com.quavivan.chat.ui.viewmodel.QueryBarV2ViewModel;

import org.kodein.type.TypeReference;

/**
 * Fixes QueryBarV2ViewModel as TypeReference's type argument. The int argument is ignored.
 */
public final class QueryBarV2ViewModelType extends TypeReference<QueryBarV2ViewModel> {
  public QueryBarV2ViewModelType() {}

  public QueryBarV2ViewModelType(int i) {}
}
