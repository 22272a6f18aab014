/*
 * Kodein type token that captures SearchManager as its generic argument.
 */
package app.system;

import android.app.SearchManager;
import org.kodein.type.TypeReference;

public final class SearchManagerType extends TypeReference<SearchManager> {
}
