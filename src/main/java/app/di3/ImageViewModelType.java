package app.di3;

import com.quavivan.chat.ui.viewmodel.ImageViewModel;

import org.kodein.type.TypeReference;

/**
 * Fixes ImageViewModel as TypeReference's type argument. The int argument is ignored.
 */
public final class ImageViewModelType extends TypeReference<ImageViewModel> {
  public ImageViewModelType() {}

  public ImageViewModelType(int i) {}
}
