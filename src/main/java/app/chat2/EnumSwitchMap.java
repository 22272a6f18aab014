package app.chat2;

import chat.result.ErrorType;

// Lookup table for switches over ErrorType.
public abstract class EnumSwitchMap {

  public static final int[] $SwitchMap$chat$result$ErrorType;

  static {
    int[] map = new int[ErrorType.values().length];

    try {
      ErrorType networkConnectionLost = ErrorType.NetworkConnectionLost;
      // Only index 0 is set, to case 1; every other entry stays 0 and matches no case.
      map[0] = 1;
    } catch (NoSuchFieldError e) {
    }

    $SwitchMap$chat$result$ErrorType = map;
  }
}
