/*
 * Maps a non-null X509Certificate to a nullable X509Certificate; callers must handle a null
 * result.
 */
package app.security;

import java.security.cert.X509Certificate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CertificateFinder {
    @Nullable
    X509Certificate findTrustedCertificate(@NonNull X509Certificate param);
}
