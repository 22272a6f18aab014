/*
 * Kodein type token that captures LayoutInflater as its generic argument.
 */
package app.system;

import android.view.LayoutInflater;
import org.kodein.type.TypeReference;

public final class LayoutInflaterType extends TypeReference<LayoutInflater> {
}
