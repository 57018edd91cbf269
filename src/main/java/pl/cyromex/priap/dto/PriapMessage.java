/*
 * Serializable envelope holding an origin string, the event content and an optional invokeOn class
 * list.
 */
package pl.cyromex.priap.dto;

import java.io.Serializable;
import java.util.List;

public class PriapMessage implements Serializable {

    private final String origin;

    private final Serializable content;

    private final List<Class> invokeOn;

    public String getOrigin() {
        return origin;
    }

    public Serializable getContent() {
        return content;
    }

    public List<Class> getInvokeOn() {
        return invokeOn;
    }

    public PriapMessage(String origin, Serializable content) {
        this.origin = origin;
        this.content = content;
        // The two-argument constructor leaves invokeOn null, so getInvokeOn callers must handle
        // null.
        this.invokeOn = null;
    }

    public PriapMessage(String origin, Serializable content, List<Class> invokeOn) {
        this.origin = origin;
        this.content = content;
        this.invokeOn = invokeOn;
    }

    /**
     * Compares lists by reference. Passing the same instance returns this; any other list, even an
     * equal one, gives a new message that shares origin and content.
     */
    public PriapMessage withInvokeOn(List<Class> invokeOn) {
        return this.invokeOn == invokeOn ? this : new PriapMessage(this.origin, this.content,
                invokeOn);
    }
}
