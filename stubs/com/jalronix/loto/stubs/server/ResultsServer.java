// Stand-in for the remote results service the app reads draw results, the Milli Piyango month
// lists, coupon checks and video ids from over HTTPS (NetworkUtils and its callers). It is a
// local proxy on 127.0.0.1 that the app's own OkHttp calls reach unchanged through the JVM's
// proxy and trust-store settings. It answers only what a test or run gives it, and 404 otherwise.
package com.jalronix.loto.stubs.server;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.ExtendedSSLSession;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509ExtendedKeyManager;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * A local HTTP proxy that ends every HTTPS tunnel itself, with a certificate issued on the fly
 * from its own CA for the host name the client sends by SNI.
 *
 * <p>{@link #start()} points {@code https.proxyHost/Port} and {@code http.proxyHost/Port} at this
 * server and {@code javax.net.ssl.trustStore} (PKCS12) at a file holding only its CA, so a plain
 * {@code new OkHttpClient()} reaches it. {@link #close()} stops it and puts the proxy properties
 * back; the trust store stays set for the JVM's life.
 *
 * <p>Requests are looked up by their key, {@code METHOD host/path?query}, with {@code " " + body}
 * appended when the request has a non-empty body (a form body as sent, still URL-encoded). The
 * host is the Host header as sent (with {@code :port} only for a non-default port). Use
 * {@link #key(String, String, String)} to build one from an address the app's code makes.
 * An answer is looked up first in what {@link #put} was given, then in the folder given to
 * {@link #serveFolder}: there the file name is the key passed through
 * {@code URLEncoder.encode(key, "UTF-8")}, e.g. {@code GET+host%2Fa%2Fb.json}. The body is served
 * as the file's bytes with status 200. Anything else gets 404, and its key is noted
 * ({@link #getUnanswered()}).
 */
public class ResultsServer implements Closeable {

	public static final String TRUST_STORE_TYPE = "PKCS12";
	public static final String TRUST_STORE_PASSWORD = "results-server";

	private static final String[] PROPERTIES = {
			"https.proxyHost", "https.proxyPort", "http.proxyHost", "http.proxyPort",
			"javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword"
	};
	private static final int PROXY_PROPERTIES = 4;

	/**
	 * One CA and one trust-store file for the whole JVM: the JDK keeps the trust store that it
	 * read last, and a request made between two servers (work left running in the background)
	 * must not leave it without the CA.
	 */
	private static final HeldCertificate ca = new HeldCertificate.Builder()
			.certificateAuthority(0)
			.commonName("ResultsServer CA")
			.build();
	private final Map<String, HeldCertificate> hostCertificates = new ConcurrentHashMap<>();
	private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
	private final Map<String, String> savedProperties = new HashMap<>();
	private final List<String> unanswered = new CopyOnWriteArrayList<>();
	private final MockWebServer server = new MockWebServer();
	private File folder;
	private static File trustStore;

	/** Serves {@code body} (UTF-8) for requests with this key. */
	public void put(String requestKey, String body) {
		answers.put(requestKey, body.getBytes(StandardCharsets.UTF_8));
	}

	/** Also serves the files of this folder, named by the rule above, read on each request. */
	public void serveFolder(File folder) {
		this.folder = folder;
	}

	/** The key of a request with no body. */
	public static String key(String method, String url) {
		return key(method, url, null);
	}

	/** The key of a request to {@code url}; {@code body} is null or the body as sent. */
	public static String key(String method, String url, String body) {
		HttpUrl httpUrl = HttpUrl.get(url);
		String host = httpUrl.host();
		if (httpUrl.port() != HttpUrl.defaultPort(httpUrl.scheme())) {
			host += ":" + httpUrl.port();
		}
		String target = httpUrl.encodedPath() + (httpUrl.encodedQuery() != null ? "?" + httpUrl.encodedQuery() : "");
		return key(method, host, target, body);
	}

	private static String key(String method, String host, String target, String body) {
		return method + " " + host + target + (body != null && !body.isEmpty() ? " " + body : "");
	}

	public static String fileName(String requestKey) {
		try {
			return URLEncoder.encode(requestKey, "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Starts on 127.0.0.1 at a free port, writes the trust store and sets the JVM properties.
	 */
	public void start() throws IOException, GeneralSecurityException {
		// The JVM's default provider: under Robolectric that is Conscrypt, and SunJSSE then fails
		// to initialise in the same JVM.
		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(new KeyManager[]{new SniKeyManager()}, null, null);
		// Every connection starts as plain HTTP: a CONNECT is answered and then upgraded to TLS.
		server.useHttps(sslContext.getSocketFactory(), true);
		server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				return answer(request);
			}

			@Override
			public MockResponse peek() {
				return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
			}
		});
		server.start(InetAddress.getByName("127.0.0.1"), 0);

		synchronized (ResultsServer.class) {
			if (trustStore == null) {
				trustStore = File.createTempFile("results-server-ca", ".p12");
				trustStore.deleteOnExit();
				KeyStore keyStore = KeyStore.getInstance(TRUST_STORE_TYPE);
				keyStore.load(null, null);
				keyStore.setCertificateEntry("results-server-ca", ca.certificate());
				try (OutputStream out = new FileOutputStream(trustStore)) {
					keyStore.store(out, TRUST_STORE_PASSWORD.toCharArray());
				}
			}
		}

		for (int i = 0; i < PROXY_PROPERTIES; i++) {
			savedProperties.put(PROPERTIES[i], System.getProperty(PROPERTIES[i]));
		}
		Map<String, String> properties = jvmProperties();
		for (String name : PROPERTIES) {
			System.setProperty(name, properties.get(name));
		}
	}

	/** The keys of the requests answered 404 so far, oldest first. */
	public List<String> getUnanswered() {
		return unanswered;
	}

	public int getPort() {
		return server.getPort();
	}

	/** The properties a client JVM needs to reach this server (those {@link #start()} sets). */
	public Map<String, String> jvmProperties() {
		Map<String, String> properties = new HashMap<>();
		properties.put("https.proxyHost", "127.0.0.1");
		properties.put("https.proxyPort", String.valueOf(getPort()));
		properties.put("http.proxyHost", "127.0.0.1");
		properties.put("http.proxyPort", String.valueOf(getPort()));
		properties.put("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
		properties.put("javax.net.ssl.trustStoreType", TRUST_STORE_TYPE);
		properties.put("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
		return properties;
	}

	@Override
	public void close() throws IOException {
		try {
			server.shutdown();
		} catch (IOException e) {
			// Connections that work left running in the background still holds open: they end
			// with the JVM.
		}
		for (Map.Entry<String, String> saved : savedProperties.entrySet()) {
			if (saved.getValue() == null) {
				System.clearProperty(saved.getKey());
			} else {
				System.setProperty(saved.getKey(), saved.getValue());
			}
		}
		savedProperties.clear();
	}

	private MockResponse answer(RecordedRequest request) {
		if ("CONNECT".equals(request.getMethod())) {
			return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
		}
		// The request line holds the origin form inside a tunnel, the absolute form otherwise.
		String target = request.getRequestLine().split(" ")[1];
		if (!target.startsWith("/")) {
			HttpUrl url = HttpUrl.get(target);
			target = url.encodedPath() + (url.encodedQuery() != null ? "?" + url.encodedQuery() : "");
		}
		String requestKey = key(request.getMethod(), request.getHeader("Host"), target, request.getBody().readUtf8());
		byte[] body = answers.get(requestKey);
		if (body == null && folder != null) {
			File file = new File(folder, fileName(requestKey));
			try {
				body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			} catch (IOException e) {
				body = null;
			}
		}
		if (body == null) {
			unanswered.add(requestKey);
		}
		MockResponse response = body != null
				? new MockResponse().setBody(new Buffer().write(body))
				: new MockResponse().setResponseCode(404);
		// Every connection ends after its answer: outside a tunnel the server upgrades it to TLS
		// afterwards, and inside one a kept-alive connection holds a socket and a thread on both
		// sides, while the app makes a new client (and so a new pool) for each request.
		response.setHeader("Connection", "close");
		return response;
	}

	/** Picks, and issues on first use, a certificate for the host name the client sent by SNI. */
	private class SniKeyManager extends X509ExtendedKeyManager {

		@Override
		public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
			return socket instanceof SSLSocket ? alias(keyType, ((SSLSocket) socket).getHandshakeSession()) : null;
		}

		private String alias(String keyType, SSLSession session) {
			// HeldCertificate keys are EC (P-256).
			String host = "EC".equals(keyType) ? requestedHost(session) : null;
			if (host == null) {
				return null;
			}
			hostCertificates.computeIfAbsent(host, h -> new HeldCertificate.Builder()
					.addSubjectAlternativeName(h)
					.commonName(h)
					.signedBy(ca)
					.build());
			return host;
		}

		private String requestedHost(SSLSession session) {
			if (!(session instanceof ExtendedSSLSession)) {
				return null;
			}
			try {
				for (SNIServerName name : ((ExtendedSSLSession) session).getRequestedServerNames()) {
					if (name instanceof SNIHostName) {
						return ((SNIHostName) name).getAsciiName();
					}
				}
				return null;
			} catch (UnsupportedOperationException e) {
				// Conscrypt (the provider under Robolectric) may hand out its Java 7 session form,
				// which lacks getRequestedServerNames but has getRequestedServerName.
				try {
					Method method = session.getClass().getMethod("getRequestedServerName");
					method.setAccessible(true);
					return (String) method.invoke(session);
				} catch (ReflectiveOperationException e2) {
					return null;
				}
			}
		}

		@Override
		public X509Certificate[] getCertificateChain(String alias) {
			HeldCertificate held = hostCertificates.get(alias);
			return held != null ? new X509Certificate[]{held.certificate(), ca.certificate()} : null;
		}

		@Override
		public PrivateKey getPrivateKey(String alias) {
			HeldCertificate held = hostCertificates.get(alias);
			return held != null ? held.keyPair().getPrivate() : null;
		}

		@Override
		public String[] getServerAliases(String keyType, Principal[] issuers) {
			return null;
		}

		@Override
		public String[] getClientAliases(String keyType, Principal[] issuers) {
			return null;
		}

		@Override
		public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
			return null;
		}
	}

	/**
	 * Serves the folder {@code args[0]}. Prints the port on the first line, then the JVM options a
	 * client process needs, and runs until the process is stopped.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 1 || !new File(args[0]).isDirectory()) {
			System.err.println("usage: ResultsServer <folder>");
			System.exit(2);
		}
		ResultsServer resultsServer = new ResultsServer();
		resultsServer.serveFolder(new File(args[0]));
		resultsServer.start();
		StringBuilder options = new StringBuilder();
		for (String name : PROPERTIES) {
			options.append(options.length() > 0 ? " " : "").append("-D").append(name).append('=')
					.append(resultsServer.jvmProperties().get(name));
		}
		System.out.println(resultsServer.getPort());
		System.out.println(options);
		System.out.flush();
		new CountDownLatch(1).await();
	}
}
