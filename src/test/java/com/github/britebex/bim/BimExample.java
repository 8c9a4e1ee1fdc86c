/*
 * Starts a Spring Boot application with Bim enabled, passing on command-line arguments.
 */
package com.github.britebex.bim;

import com.github.britebex.bim.autoconfigure.EnableBim;

import org.springframework.boot.SpringApplication;

@EnableBim
public class BimExample {

    public static void main(String[] args) {
        SpringApplication.run(BimExample.class, args);
    }
}
