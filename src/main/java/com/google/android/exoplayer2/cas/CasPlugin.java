/*
 * Declares the contract of a conditional-access plugin that opens and releases CasSession objects
 * for crypto type T and reports its system id, security level and provisioning request.
 */
package com.google.android.exoplayer2.cas;

public interface CasPlugin<T extends CasMediaCrypto> {

  int MODE_DEFAULT = 0;
  int MODE_FREE = 1;

  @interface CasPluginFlag {}

  int SUPPORT_NONE = 0;
  int SUPPORT_PARTIAL = 1;
  int SUPPORT_FULL = 2;

  @interface SecurityLevel {}

  CasSession<T> openSession(byte[] initData);

  void releaseSession(CasSession<T> keySession);

  int getSystemId();

  @SecurityLevel
  int getSecurityLevel();

  byte[] getProvisionRequest();

  void release();
}
