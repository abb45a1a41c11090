/*
 * Immutable holder for one SupportedVersionInfo, read through a getter. The constructor stores
 * whatever it is given, including null.
 */
package com.telnovan.android.measurement.events;

import com.telnovan.android.measurement.model.SupportedVersionInfo;

public final class SupportedVersionInfoRetrieved {
  private final SupportedVersionInfo versionInfo;

  public SupportedVersionInfoRetrieved(
          SupportedVersionInfo versionInfo) {
    this.versionInfo = versionInfo;
  }

  public SupportedVersionInfo getVersionInfo() {
    return versionInfo;
  }
}
