/*
 * Converts messages to bytes and back with Java serialization through Spring AMQP's
 * SerializationUtils, so the two map methods undo each other.
 */
package pl.cyromex.priap;

import java.io.Serializable;

import org.springframework.amqp.utils.SerializationUtils;

public class SimplePriapMessageMapper implements PriapMessageMapper {

    @Override
    public byte[] map(Serializable object) {
        return SerializationUtils.serialize(object);
    }

    @Override
    public Serializable map(byte[] bytes) {
        return (Serializable) SerializationUtils.deserialize(bytes);
    }
}
