/*
 * Kodein type token that captures AccountManager as its generic argument.
 */
package app.system;

import android.accounts.AccountManager;
import org.kodein.type.TypeReference;

public final class AccountManagerType extends TypeReference<AccountManager> {
}
