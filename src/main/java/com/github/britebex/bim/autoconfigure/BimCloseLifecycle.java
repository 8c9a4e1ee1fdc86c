/*
 * Closes the BimNettyServer when the Spring context shuts down by acting as a Lifecycle bean that
 * does nothing on start. The server must be injected, by setter or constructor, before stop runs.
 */
package com.github.britebex.bim.autoconfigure;

import com.github.britebex.bim.core.BimNettyServer;

import org.springframework.context.Lifecycle;
import org.springframework.context.Phased;

public class BimCloseLifecycle implements Phased, Lifecycle {

    /**
     * Starts true so Spring treats the bean as running and calls stop on shutdown, even though
     * start does nothing.
     */
    private volatile boolean running = true;

    private BimNettyServer bimNettyServer;

    @Override
    public synchronized void start() {}

    @Override
    public synchronized void stop() {
        // Guarded by the flag so a repeated stop call closes the server only once.
        if (this.isRunning()) {
            this.running = false;
            this.bimNettyServer.close();
        }
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public int getPhase() {
        // Spring stops beans with the highest phase first, so the server closes before lower-phase
        // beans.
        return Integer.MAX_VALUE;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setBimNettyServer(BimNettyServer bimNettyServer) {
        this.bimNettyServer = bimNettyServer;
    }

    public BimCloseLifecycle() {}

    public BimCloseLifecycle(boolean running, BimNettyServer bimNettyServer) {
        this.running = running;
        this.bimNettyServer = bimNettyServer;
    }
}
