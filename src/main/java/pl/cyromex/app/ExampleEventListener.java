/*
 * Spring bean that takes ExampleEvent payloads through the EventListener contract and logs each
 * event's text at error level.
 */
package pl.cyromex.app;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import pl.cyromex.priap.api.EventListener;

@Component
public class ExampleEventListener implements EventListener<ExampleEvent> {

    private static final Logger log = LoggerFactory.getLogger(ExampleEventListener.class);

    @Override
    public void process(ExampleEvent event) {
        log.error(event.getText());
    }
}
