/*
 * Immutable serializable event holding a single text value, dispatched by Main at startup.
 */
package pl.cyromex.app;

import java.io.Serializable;

class ExampleEvent implements Serializable{
    public String getText() {
        return this.text;
    }

    private final String text;

    public ExampleEvent(String text) {
        this.text = text;
    }
}
