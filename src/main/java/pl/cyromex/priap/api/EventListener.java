/*
 * Callback contract that receives events of type T through process.
 */
package pl.cyromex.priap.api;

public interface EventListener<T> {
    void process(T event);
}
