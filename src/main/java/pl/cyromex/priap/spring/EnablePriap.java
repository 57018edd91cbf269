/*
 * Marks a configuration class so that Spring Rabbit annotations are enabled and PriapConfiguration
 * is imported; annotating Main this way pulls in the priap setup.
 */
package pl.cyromex.priap.spring;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.amqp.rabbit.annotation.EnableRabbit;
import org.springframework.context.annotation.Import;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@EnableRabbit
@Import(PriapConfiguration.class)
public @interface EnablePriap {
}
