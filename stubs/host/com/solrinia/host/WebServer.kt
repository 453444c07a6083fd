/*
 * Stand-in for the game's web servers (the launcher API, the game file CDN, the server list and
 * the donate API), which are not rebuilt. It is a small HTTPS server on 127.0.0.1:443 that serves
 * the files of stubs/www by path: a request to https://HOST/PATH answers with stubs/www/HOST/PATH,
 * or 404. The names the code calls are mapped to 127.0.0.1 by stubs/host/hosts (the JVM's
 * jdk.net.hosts.file), and the JVM trusts the server's certificate through javax.net.ssl.trustStore.
 * Port 443 takes one such JVM at a time.
 */
package com.solrinia.host

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer

object WebServer {
    /** The folder served; a test may point the system property stand-in.web.root at another. */
    val root: File get() = File(System.getProperty("stand-in.web.root") ?: "stubs/www").absoluteFile
    private val hosts = File(System.getProperty("user.dir"), "stubs/host/hosts").readText().trim().split(Regex("\\s+")).drop(1)

    /** Starts the server once per JVM; a later call, from another class loader too, finds it up. */
    @Synchronized
    fun start() {
        if (System.getProperty("stand-in.web") != null) return
        val certificate = HeldCertificate.Builder()
            .apply { hosts.forEach { addSubjectAlternativeName(it) } }
            .build()
        val trustStore = File(System.getProperty("user.dir"), "target/stand-in-trust.p12")
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("stand-in", certificate.certificate)
            trustStore.outputStream().use { store(it, "stand-in".toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

        val server = MockWebServer()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val host = (request.getHeader("Host") ?: request.getHeader(":authority"))?.substringBefore(':') ?: ""
                val root = root
                val file = File(File(root, host), request.requestUrl?.encodedPath ?: "/")
                if (!file.canonicalPath.startsWith(root.canonicalPath) || !file.isFile) {
                    return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody(Buffer().write(file.readBytes()))
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 443)
        System.setProperty("stand-in.web", "up")
    }
}
