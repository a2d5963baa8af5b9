/*
 * Tests WebserviceCall without changing its URL by routing its HTTP request through the proxy
 * named in the http.proxyHost and http.proxyPort system properties. In the first test the proxy is
 * the local SoapService, which echoes the method and value. In the second it is a port with
 * nothing listening. clearProxy runs after each test so the properties don't leak into later
 * tests.
 */
package com.welvodor.guidetobuddhism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.net.ServerSocket;

import soapservice.SoapService;

/** WebserviceCall's URL stays; Java's proxy settings point it at the service stand-in here. */
public class WebserviceCallTest {

    private static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void theServiceAnswersTheCalledMethodWithItsValue() throws Exception {
        // Port 0 lets the server take a free port, which is then read back for the proxy.
        HttpServer service = SoapService.start(0);
        try {
            proxyTo(service.getAddress().getPort());
            // The value holds & and <, so the expected string shows that the escaping on both
            // sides round-trips.
            assertEquals("ProcessData2: 12 kg & <more>", new WebserviceCall().getConvertedWeight("ProcessData2", "12 kg & <more>"));
        } finally {
            service.stop(0);
        }
    }

    @Test
    public void withNothingListeningItReturnsTheExceptionText() throws Exception {
        // Opening and then closing a socket yields a port that refuses connections; the test
        // expects the exception's text as the result.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        proxyTo(closedPort);
        assertTrue(new WebserviceCall().getConvertedWeight("ProcessData2", "1").startsWith("java.net.ConnectException"));
    }
}
