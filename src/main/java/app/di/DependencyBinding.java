/*
 * Describes a binding through its reference, source and target types, description, scope and name;
 * bind turns a key and a di value into a Function1.
 */
package app.di;

import I9.Z1_2;
import app.bridge2.ProxyHandler;
import kotlin.jvm.functions.Function1;
import org.kodein.type.t_2;

public interface DependencyBinding {
    org.kodein.type.k_2 getReference();

    t_2 getSourceType();

    t_2 getTargetType();

    String getDescription();

    ProxyHandler getScope();

    Function1 bind(Z1_2 key, N9.a_2 di);

    String getName();
}
