/*
 * Maps codes 1 to 4 to about-item names, SUPPORT through LICENSING_INFO. Any other code, including
 * 0, gives the string "null".
 */
package org.mozilla.fenix.settings.about;

public final class AboutItemType$EnumUnboxingLocalUtility {
  public static String stringValueOf(int i) {
    switch (i) {
      case 1: return "SUPPORT";
      case 2: return "PRIVACY_NOTICE";
      case 3: return "RIGHTS";
      case 4: return "LICENSING_INFO";
    }
    return "null";
  }
}
