/*
 * Boots the application under the name "test" and checks, through spied listeners of ExampleEvent,
 * both normal delivery and the side-queue path for a listener that throws only on its first call.
 */
package pl.cyromex.app;

import static org.mockito.Mockito.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.bean.override.mockito.MockitoSpyBean;

import pl.cyromex.priap.SimplePriapSession;
import pl.cyromex.priap.api.EventListener;

@SpringBootTest(classes = {Main.class, MainTest.FailingOnceListener.class}, properties = "spring.application.name=test")
class MainTest {

    static class FailingOnceListener implements EventListener<ExampleEvent> {
        int calls;

        @Override
        public void process(ExampleEvent event) {
            // Post-increment means the check sees 0 only on the first call, so only that call
            // throws.
            if (calls++ == 0) {
                throw new IllegalStateException();
            }
        }
    }

    @MockitoSpyBean
    ExampleEventListener exampleEventListener;

    @MockitoSpyBean
    FailingOnceListener failingOnceListener;

    @Autowired
    Main main;

    @Autowired
    SimplePriapSession session;

    @Test
    void dispatchedEventReachesListener() throws Exception {
        main.run();
        verify(exampleEventListener, timeout(5000)).process(refEq(new ExampleEvent("XD")));
    }

    @Test
    void failedEventRerunsOnlyOnFailedListener() {
        session.dispatch(new ExampleEvent("last"));
        verify(exampleEventListener, timeout(5000)).process(refEq(new ExampleEvent("last")));
        // Clears earlier calls so later checks see only what follows; the "last" dispatch has
        // already used up FailingOnceListener's single failure.
        clearInvocations(exampleEventListener, failingOnceListener);
        new FooService(session).foo();
        verify(failingOnceListener, timeout(5000)).process(refEq(new ExampleEvent("XD")));
        // after(1000).never() waits the whole second before checking, so a late call still fails
        // the test.
        verify(exampleEventListener, after(1000).never()).process(any());
    }
}
