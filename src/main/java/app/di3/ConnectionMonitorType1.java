package app.di3;

import app.connection.ConnectionMonitor;

import org.kodein.type.r_2;

/**
 * Fixes ConnectionMonitor as r_2's type argument. The int argument is ignored.
 */
public final class ConnectionMonitorType1 extends r_2<ConnectionMonitor> {
  public ConnectionMonitorType1() {}

  public ConnectionMonitorType1(int i) {}
}
