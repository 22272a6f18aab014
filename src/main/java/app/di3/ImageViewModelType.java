package app.di3;

import com.quavivan.chat.ui.viewmodel.ImageViewModel;

import org.kodein.type.r_2;

/**
 * Fixes ImageViewModel as r_2's type argument. The int argument is ignored.
 */
public final class ImageViewModelType extends r_2<ImageViewModel> {
  public ImageViewModelType() {}

  public ImageViewModelType(int i) {}
}
