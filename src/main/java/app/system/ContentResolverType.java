/*
 * Kodein type token that captures ContentResolver as its generic argument.
 */
package app.system;

import android.content.ContentResolver;
import org.kodein.type.TypeReference;

public final class ContentResolverType extends TypeReference<ContentResolver> {
}
