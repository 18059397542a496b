/*
 * Implements X509TrustManager by handing each check to the platform's default X509 trust manager,
 * looked up again on every call. The client and server checks pass on its CertificateException.
 * getAcceptedIssuers returns an empty array if the lookup fails.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 使用系统默认的证书校验
 */
public final class TrustAllManager implements X509TrustManager {

	@Override
	public final void checkClientTrusted(final X509Certificate[] xcs, final String string) throws CertificateException {
		platformTrustManager().checkClientTrusted(xcs, string);
	}

	@Override
	public final void checkServerTrusted(final X509Certificate[] xcs, final String string) throws CertificateException {
		platformTrustManager().checkServerTrusted(xcs, string);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		// A failed lookup becomes an empty array, because this method cannot throw
		// CertificateException.
		try {
			return platformTrustManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			return new X509Certificate[0];
		}
	}

	// Looks up the platform's default X509 trust manager
	private static X509TrustManager platformTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default trust store.
			factory.init((KeyStore) null);
			// The first X509TrustManager found is used; if there is none, the method throws below.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			// Lookup failures are wrapped so the check methods surface a single checked exception
			// type.
			throw new CertificateException(e);
		}
		throw new CertificateException("No X509TrustManager available");
	}
}
