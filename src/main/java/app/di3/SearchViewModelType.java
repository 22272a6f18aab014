package app.di3;

import com.quavivan.chat.ui.viewmodel.SearchViewModel;

import org.kodein.type.r_2;

/**
 * Fixes SearchViewModel as r_2's type argument. The int argument is ignored.
 */
public final class SearchViewModelType extends r_2<SearchViewModel> {
  public SearchViewModelType() {}

  public SearchViewModelType(int i) {}
}
