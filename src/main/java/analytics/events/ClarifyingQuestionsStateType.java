/*
 * Kodein type token that captures AuthConfig as its generic argument; its int constructor ignores
 * the value it is given.
 */
package analytics.events;

import org.kodein.type.TypeReference;

public final class ClarifyingQuestionsStateType extends TypeReference<billing.AuthConfig> {
    public ClarifyingQuestionsStateType() {
    }

    public ClarifyingQuestionsStateType(int i) {
    }
}
