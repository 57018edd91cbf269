/*
 * Publishes events tagged with the application name and runs a blocking loop that hands each
 * received message to matching listeners. A listener matches when its generic type argument is
 * exactly the content's class and, if the message lists target listener classes, its own class is
 * among them. When a listener throws, the message is copied to the side queue targeted at that
 * listener alone, so a rerun skips listeners that already succeeded.
 */
package pl.cyromex.priap;

import java.io.Serializable;
import java.util.List;

import org.slf4j.*;
import org.springframework.core.GenericTypeResolver;

import pl.cyromex.priap.api.*;
import pl.cyromex.priap.dto.PriapMessage;

public class SimplePriapSession implements EventDispatcher {

    private static final Logger log = LoggerFactory.getLogger(SimplePriapSession.class);

    private final MessagingAdapter adapter;

    private final List<EventListener> listeners;

    private final String applicationName;

    public SimplePriapSession(MessagingAdapter adapter, List<EventListener> listeners, String applicationName) {
        this.adapter = adapter;
        this.listeners = listeners;
        this.applicationName = applicationName;
    }

    @Override
    public void dispatch(Serializable event) {
        adapter.send(new PriapMessage(applicationName, event));
    }

    public void rerunFromHospital() {
        adapter.runFromHospital();
    }

    public void listen() {
        // The loop never returns, so it needs its own thread; a RuntimeException from receiving or
        // mapping is logged and the loop carries on.
        while (true) {
            try {
                PriapMessage message = adapter.receive();
                if (message != null) {
                    process(message);
                }
            } catch (RuntimeException e) {
                log.error("Event passed over", e);
            }
        }
    }

    private void process(PriapMessage message) {
        for (EventListener listener : listeners) {
            Class<?> type = listener.getClass();
            if (GenericTypeResolver.resolveTypeArgument(type, EventListener.class) == message.getContent().getClass()
                    && (message.getInvokeOn() == null || message.getInvokeOn().contains(type))) {
                try {
                    listener.process(message.getContent());
                } catch (RuntimeException e) {
                    log.error("Event sent to hospital", e);
                    adapter.sendToHospital(message.withInvokeOn(List.of(type)));
                }
            }
        }
    }
}
