package app.di3;

import app.chat2.NotificationController;

import org.kodein.type.TypeReference;

/**
 * Fixes NotificationController as TypeReference's type argument. The int argument is ignored.
 */
public final class NotificationControllerType1 extends TypeReference<NotificationController> {
  public NotificationControllerType1() {}

  public NotificationControllerType1(int i) {}
}
