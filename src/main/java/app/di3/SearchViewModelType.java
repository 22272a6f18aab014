package app.di3;

import com.quavivan.chat.ui.viewmodel.SearchViewModel;

import org.kodein.type.TypeReference;

/**
 * Fixes SearchViewModel as TypeReference's type argument. The int argument is ignored.
 */
public final class SearchViewModelType extends TypeReference<SearchViewModel> {
  public SearchViewModelType() {}

  public SearchViewModelType(int i) {}
}
