/*
 * Exposes the Kodein DI module "bridgesAndroid", whose bindings DependencyBindings(5) supplies.
 */
package app.di3;

import kotlin.jvm.functions.Function1;
import org.kodein.di.DI;

public abstract class BridgesAndroidModule {
  public static final DI.Module module = new DI.Module("bridgesAndroid", false, "", (Function1) new DependencyBindings(5));
}
