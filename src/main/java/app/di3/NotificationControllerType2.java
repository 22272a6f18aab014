/*
 * Kodein TypeReference token that fixes NotificationController as its type argument; the int
 * constructor argument is ignored.
 */
package app.di3;

import app.chat2.NotificationController;

import org.kodein.type.TypeReference;

public final class NotificationControllerType2 extends TypeReference<NotificationController> {
  public NotificationControllerType2() {}

  public NotificationControllerType2(int i) {}
}
