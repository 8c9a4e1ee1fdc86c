/*
 * Putting this annotation on a configuration class imports BimAutoConfiguration into the Spring
 * context.
 */
package com.github.britebex.bim.autoconfigure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import(BimAutoConfiguration.class)
public @interface EnableBim {
}
