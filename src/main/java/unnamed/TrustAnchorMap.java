/*
 * Indexes certificates by subject name and, for another certificate, finds the stored one that
 * signed it. The constructor groups them under their subject principal in insertion order, and the
 * set keeps a repeated certificate only once. k looks up the group for the certificate's issuer
 * name and tries each member's public key in turn.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustAnchorMap extends rm0 {
  public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject;

  public TrustAnchorMap(X509Certificate... certificates) {
    certsBySubject = new LinkedHashMap<>();
    for (X509Certificate certificate : certificates) {
      X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
      Set<X509Certificate> set = certsBySubject.get(subjectX500Principal);
      if (set == null) {
        set = new LinkedHashSet<>(1);
        certsBySubject.put(subjectX500Principal, set);
      }
      set.add(certificate);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    // Two instances are equal when they group equal certificates under equal subjects.
    return obj == this || ((obj instanceof TrustAnchorMap)
        && ((TrustAnchorMap) obj).certsBySubject.equals(certsBySubject));
  }

  @Override
  public final int hashCode() {
    return certsBySubject.hashCode();
  }

  // Returns the stored certificate whose subject matches the issuer and whose key verifies the signature
  @Override
  public final X509Certificate k(X509Certificate certificate) {
    Set<X509Certificate> anchors = certsBySubject.get(certificate.getIssuerX500Principal());
    if (anchors == null) {
      return null;
    }

    for (X509Certificate anchor : anchors) {
      PublicKey publicKey = anchor.getPublicKey();
      // Any exception from verify, including a bad signature, moves on to the next candidate.
      try {
        certificate.verify(publicKey);
        return anchor;
      } catch (Exception ignored) {
      }
    }
    return null;
  }
}
