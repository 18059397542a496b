/*
 * Apache HttpClient SSLSocketFactory that builds its own TLS SSLContext from the given trust store
 * and creates sockets from that context instead of the superclass's. Trust managers come from a
 * TrustManagerFactory that uses the platform default algorithm and is initialized with the same
 * store. No key managers are supplied, so no client certificate is offered. Hostname verification
 * stays with the superclass and can be made strict on request.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * SSL socket factory that creates sockets from its own {@link SSLContext}.
 */
public class LenientSslSocketFactory extends SSLSocketFactory
{
    /**
     * Created at field initialization, before the constructor body runs. That is why the
     * constructor declares NoSuchAlgorithmException. The context is only usable after init in the
     * constructor.
     */
    public SSLContext sslContext = SSLContext.getInstance("TLS");

    public LenientSslSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(truststore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // Null key managers mean no client certificate. The SecureRandom supplies randomness for
        // the handshakes of every socket from this context.
        sslContext.init(null, trustManagers, new SecureRandom());
    }


    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean flag)
            throws IOException, UnknownHostException {
        // Layers TLS over an already connected socket, for example a proxy tunnel. The boolean
        // says whether closing the TLS socket also closes the underlying one.
        return sslContext.getSocketFactory().createSocket(socket, s, i, flag);
    }


    @Override
    public Socket createSocket()
            throws IOException {
        // Returns an unconnected socket that the caller connects later.
        return sslContext.getSocketFactory().createSocket();
    }

    /**
     * Use the strict hostname verifier.
     */
    public void enableStrictHostnameVerification() {
        setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
    }
}
