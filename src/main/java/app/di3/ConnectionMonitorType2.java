/*
 * Kodein TypeReference token that fixes ConnectionMonitor as its type argument; the int is
 * ignored.
 */
package app.di3;

import app.connection.ConnectionMonitor;

import org.kodein.type.TypeReference;

public final class ConnectionMonitorType2 extends TypeReference<ConnectionMonitor> {
  public ConnectionMonitorType2() {}

  public ConnectionMonitorType2(int i) {}
}
