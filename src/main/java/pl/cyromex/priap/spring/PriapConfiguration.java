/*
 * Builds the session bean: the RabbitMQ adapter takes the application name, or "application" by
 * default, as its queue name, declares the exchange and queues, and then the listening loop starts
 * on a new thread before the bean is returned.
 */
package pl.cyromex.priap.spring;

import java.util.List;

import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.*;

import pl.cyromex.priap.*;
import pl.cyromex.priap.api.EventListener;

@Configuration
public class PriapConfiguration {

    @Bean
    public SimplePriapSession simplePriapSession(RabbitTemplate template, AmqpAdmin admin, List<EventListener> listeners,
            @Value("${spring.application.name:application}") String name) {
        var adapter = new RabbitMessagingAdapter(template, admin, new SimplePriapMessageMapper(), name);
        // The exchange is declared first because the binding made next refers to it.
        adapter.initExchange();
        adapter.declareQueueWithHospitalAndBindToExchange();
        var session = new SimplePriapSession(adapter, listeners, name);
        new Thread(session::listen).start();
        return session;
    }
}
