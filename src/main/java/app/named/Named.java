/*
 * Serializable type that exposes a string name through getName.
 */
package app.named;

import java.io.Serializable;

public interface Named extends Serializable {
    String getName();
}
