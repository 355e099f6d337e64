/*
 * Finds the trusted root certificate for a certificate by invoking a reflected lookup method on an
 * X509TrustManager. The method must return a TrustAnchor or null. Equality and hashing combine the
 * trust manager and the method, so instances built from the same pair compare equal.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class ReflectiveTrustRootIndex extends CertificateChainCleaner {

    public final X509TrustManager trustManager;

    public final Method findByIssuerAndSignatureMethod;

    public ReflectiveTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
        this.trustManager = trustManager;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof ReflectiveTrustRootIndex) {
            ReflectiveTrustRootIndex that = (ReflectiveTrustRootIndex) obj;
            return trustManager.equals(that.trustManager)
                    && findByIssuerAndSignatureMethod.equals(that.findByIssuerAndSignatureMethod);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a trust manager hash of 3 and a method hash of 5 give 3 + 31 × 5 = 158.
        return trustManager.hashCode() + 31 * findByIssuerAndSignatureMethod.hashCode();
    }

    @Override
    public X509Certificate findTrustedCert(X509Certificate cert) {
        try {
            // The certificate is the method's only argument. A null result means no anchor matched
            // and gives null.
            Object trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert);
            return trustAnchor != null
                    ? ((TrustAnchor) trustAnchor).getTrustedCert()
                    : null;
        } catch (IllegalAccessException e) {
            // An access failure means the method could not be called at all and is raised as an
            // AssertionError. An exception thrown inside the lookup is treated as no match.
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            return null;
        }
    }
}
