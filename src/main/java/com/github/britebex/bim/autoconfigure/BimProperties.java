/*
 * Holds the server settings that Spring binds from properties starting with "bim", such as
 * bim.port.
 */
package com.github.britebex.bim.autoconfigure;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "bim")
public class BimProperties {

    private int port;

    private int readerTimeout;

    private int writerTimeout;

    public void setPort(int port) {
        this.port = port;
    }

    public void setReaderTimeout(int readerTimeout) {
        this.readerTimeout = readerTimeout;
    }

    public void setWriterTimeout(int writerTimeout) {
        this.writerTimeout = writerTimeout;
    }

    public int getPort() {
        return this.port;
    }

    public int getReaderTimeout() {
        return this.readerTimeout;
    }

    public int getWriterTimeout() {
        return this.writerTimeout;
    }

    {
        // Defaults apply when a property is not set: port 9000, reader timeout 60 and writer
        // timeout 0.
        port = 9000;
        readerTimeout = 60;
        writerTimeout = 0;
    }
}
