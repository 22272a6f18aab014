/*
 * Kodein type token that captures MidiManager as its generic argument.
 */
package app.system;

import android.media.midi.MidiManager;
import org.kodein.type.TypeReference;

public final class MidiManagerType extends TypeReference<MidiManager> {
}
