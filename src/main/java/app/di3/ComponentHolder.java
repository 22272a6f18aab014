/*
 * Holds one component built lazily by ComponentFactory(14); getComponent creates it on the first
 * call and casts it to AppSettings.
 */
package app.di3;

import app.chat.util.AppHelpers;
import app.di.factory.ComponentFactory;
import kotlin.Lazy;
import app.preferences.AppSettings;

public abstract class ComponentHolder {
  public static final Lazy lazyComponent= AppHelpers.createUnsafeLazy(new ComponentFactory(14));

  public static final AppSettings getComponent() {
    return (AppSettings)lazyComponent.getValue();
  }
}
