/*
 * Kodein type token that captures the platform Fragment as its generic argument.
 */
package app.system;

import android.app.Fragment;
import org.kodein.type.TypeReference;

public final class FragmentType extends TypeReference<Fragment> {
}
