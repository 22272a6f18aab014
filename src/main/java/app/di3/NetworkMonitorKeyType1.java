package app.di3;

import app.engagement.NetworkMonitorKey;

import org.kodein.type.r_2;

/**
 * Fixes NetworkMonitorKey as r_2's type argument. The int argument is ignored.
 */
public final class NetworkMonitorKeyType1 extends r_2<NetworkMonitorKey> {
  public NetworkMonitorKeyType1() {}

  public NetworkMonitorKeyType1(int i) {}
}
