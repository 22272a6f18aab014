package app.di3;

import app.engagement.NetworkMonitorKey;

import org.kodein.type.TypeReference;

/**
 * Fixes NetworkMonitorKey as TypeReference's type argument. The int argument is ignored.
 */
public final class NetworkMonitorKeyType1 extends TypeReference<NetworkMonitorKey> {
  public NetworkMonitorKeyType1() {}

  public NetworkMonitorKeyType1(int i) {}
}
