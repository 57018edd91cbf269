/*
 * Converts between Serializable objects and byte arrays, one overload per direction.
 */
package pl.cyromex.priap;

import java.io.Serializable;

public interface PriapMessageMapper {
    byte[] map(Serializable object);

    Serializable map(byte[] bytes);
}
