/*
 * Builds an int table once, at class load, that maps ErrorKind entries to case numbers.
 */
package app.chat2;

import chat.result.ErrorKind;

// Lookup table for switches over ErrorKind.
public abstract class EnumSwitchMap {

  public static final int[] $SwitchMap$chat$result$ErrorKind;

  static {
    // One slot per ErrorKind constant; slots left untouched stay 0 and match no case.
    int[] map = new int[ErrorKind.values().length];

    try {
      ErrorKind networkConnectionLost = ErrorKind.NetworkConnectionLost;
      map[0] = 1;
    } catch (NoSuchFieldError e) {
    }

    $SwitchMap$chat$result$ErrorKind = map;
  }
}
