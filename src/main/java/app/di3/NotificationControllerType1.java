package app.di3;

import app.chat2.NotificationController;

import org.kodein.type.r_2;

/**
 * Fixes NotificationController as r_2's type argument. The int argument is ignored.
 */
public final class NotificationControllerType1 extends r_2<NotificationController> {
  public NotificationControllerType1() {}

  public NotificationControllerType1(int i) {}
}
