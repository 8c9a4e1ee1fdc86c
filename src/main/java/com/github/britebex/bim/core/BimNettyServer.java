/*
 * Runs a TCP server that accepts connections on the given port and closes any connection that
 * stays idle too long. The constructor builds and binds the server, and close() shuts it down. One
 * event-loop group accepts connections and the other serves them. Each accepted channel gets only
 * the idle handler, so incoming data is never answered. The constructor blocks until the bind
 * completes, and close() blocks until both groups have terminated.
 */
package com.github.britebex.bim.core;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.Future;

public class BimNettyServer {

    /**
     * A single thread is enough for the group that only accepts.
     */
    private final EventLoopGroup bossGroup = new NioEventLoopGroup(1);

    private final EventLoopGroup workerGroup = new NioEventLoopGroup();

    /**
     * A failed bind throws out of the constructor through syncUninterruptibly.
     */
    public BimNettyServer(int port, int readerTimeout, int writerTimeout) {
        new ServerBootstrap()
                .group(this.bossGroup, this.workerGroup)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        // Both timeouts are in seconds, and 0 turns that check off. For example,
                        // readerTimeout 1 and writerTimeout 0 close a connection that sends
                        // nothing for one second. The all-idle check is always off.
                        channel.pipeline().addLast(new IdleStateHandler(readerTimeout, writerTimeout, 0) {
                            @Override
                            protected void channelIdle(ChannelHandlerContext context, IdleStateEvent event) {
                                // Reader and writer idle events are handled alike.
                                context.close();
                            }
                        });
                    }
                })
                // Waits for the bind alone, so a taken port fails the start; Netty's threads serve.
                .bind(port)
                .syncUninterruptibly();
    }

    public void close() {
        // Both groups end together; waiting frees the port before the context has closed.
        Future<?> boss = this.bossGroup.shutdownGracefully();
        this.workerGroup.shutdownGracefully().syncUninterruptibly();
        boss.syncUninterruptibly();
    }
}
