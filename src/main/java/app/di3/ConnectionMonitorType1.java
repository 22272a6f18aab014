package app.di3;

import app.connection.ConnectionMonitor;

import org.kodein.type.TypeReference;

/**
 * Fixes ConnectionMonitor as TypeReference's type argument. The int argument is ignored.
 */
public final class ConnectionMonitorType1 extends TypeReference<ConnectionMonitor> {
  public ConnectionMonitorType1() {}

  public ConnectionMonitorType1(int i) {}
}
