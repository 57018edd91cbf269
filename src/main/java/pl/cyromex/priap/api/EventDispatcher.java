/*
 * Publishing entry point; any Serializable object can be passed as an event.
 */
package pl.cyromex.priap.api;

import java.io.Serializable;

public interface EventDispatcher {
    void dispatch(Serializable event);
}
