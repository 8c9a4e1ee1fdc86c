/*
 * Checks that a connection sending nothing is closed by the server, and that the port is free once
 * the context closes.
 */
package com.github.britebex.bim;

import java.net.ConnectException;
import java.net.Socket;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class BimExampleTest {

    @Test
    void closesSilentConnectionThenFreesDefaultPort() throws Exception {
        // A one-second reader timeout lets the idle close happen well within the socket's
        // five-second read timeout.
        ConfigurableApplicationContext context = SpringApplication.run(BimExample.class, "--bim.reader-timeout=1");
        try (Socket socket = new Socket("localhost", 9000)) {
            socket.setSoTimeout(5000);
            // Reading -1 means the server ended the stream; a read timeout would throw instead.
            assertEquals(-1, socket.getInputStream().read());
        }
        context.close();
        // No listener remains on the port, so connecting is refused.
        assertThrows(ConnectException.class, () -> new Socket("localhost", 9000));
    }
}
