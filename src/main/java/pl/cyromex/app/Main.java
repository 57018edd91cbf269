/*
 * Starts a non-web Spring Boot application with priap enabled. Once the context is ready,
 * CommandLineRunner's run sends one ExampleEvent through the injected EventDispatcher.
 */
package pl.cyromex.app;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

import pl.cyromex.priap.api.EventDispatcher;
import pl.cyromex.priap.spring.EnablePriap;

@EnablePriap
@SpringBootApplication
class Main implements CommandLineRunner {

    @Autowired
    private EventDispatcher eventDispatcher;

    public static void main(String[] args) {
        // WebApplicationType.NONE keeps Spring Boot from starting an embedded web server.
        new SpringApplicationBuilder(Main.class)
                .web(WebApplicationType.NONE)
                .run(args);
    }

    @Override
    public void run(String... args) throws Exception {
        eventDispatcher.dispatch(new ExampleEvent("XD"));
    }
}
