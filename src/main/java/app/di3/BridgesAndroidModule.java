package app.di3;

import app.di.typetokens.DiContext;

public abstract class BridgesAndroidModule {
  /**
   * Created once at class initialization under the name "bridgesAndroid".
   */
  public static final DiContext module = new DiContext("bridgesAndroid", new DependencyBindings(5));
}
