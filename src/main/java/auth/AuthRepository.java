/*
 * Exposes a request taking two AuthParams, plus subscribe and unsubscribe calls that each take a
 * Function1.
 */
package auth;

import kotlin.jvm.functions.Function1;
import params.AuthParams;

public interface AuthRepository {
    Object request(AuthParams first, AuthParams second);

    Object subscribe(Function1 function1);

    Object unsubscribe(Function1 function1);
}
