/*
 * Kodein TypeReference token that fixes NetworkMonitorKey as its type argument; the int is
 * ignored.
 */
package app.di3;

import app.engagement.NetworkMonitorKey;

import org.kodein.type.TypeReference;

public final class NetworkMonitorKeyType2 extends TypeReference<NetworkMonitorKey> {
  public NetworkMonitorKeyType2() {}

  public NetworkMonitorKeyType2(int i) {}
}
