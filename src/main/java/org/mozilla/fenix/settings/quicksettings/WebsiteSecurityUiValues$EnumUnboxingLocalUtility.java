/*
 * Maps code 1 to SECURE and 2 to INSECURE. Every other int returns the four-letter string "null",
 * not a null reference.
 */
package org.mozilla.fenix.settings.quicksettings;

public final class WebsiteSecurityUiValues$EnumUnboxingLocalUtility {
  public static String stringValueOf(int i) {
    switch (i) {
      case 1: return "SECURE";
      case 2: return "INSECURE";
    }
    return "null";
  }
}
