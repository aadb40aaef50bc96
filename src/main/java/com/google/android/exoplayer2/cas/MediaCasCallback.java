/*
 * Performs key and provisioning network exchanges, returning the raw response bytes or throwing.
 */
package com.google.android.exoplayer2.cas;

public interface MediaCasCallback {

    byte[] executeKeyRequest(MediaCasApi.KeyRequest request) throws Exception;

    byte[] executeProvisionRequest(MediaCasApi.ProvisionRequest request) throws Exception;
}
