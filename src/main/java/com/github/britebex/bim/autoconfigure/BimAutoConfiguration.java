package com.github.britebex.bim.autoconfigure;

import com.github.britebex.bim.core.BimNettyServer;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
@EnableConfigurationProperties(BimProperties.class)
public class BimAutoConfiguration {

    // BimCloseLifecycle closes the server, so Spring must not call close() as well.
    @Bean(destroyMethod = "")
    public BimNettyServer bimNettyServer(BimProperties bimProperties) {
        return new BimNettyServer(bimProperties.getPort(), bimProperties.getReaderTimeout(),
                bimProperties.getWriterTimeout());
    }

    @Bean
    public BimCloseLifecycle bimCloseLifecycle(BimNettyServer bimNettyServer) {
        // The server must be set by the time stop runs.
        return new BimCloseLifecycle(true, bimNettyServer);
    }
}
