/*
 * Abstracts the broker operations priap needs. Receive is marked @Nullable, so callers must handle
 * a null result.
 */
package pl.cyromex.priap;

import org.springframework.lang.Nullable;

import pl.cyromex.priap.dto.PriapMessage;

public interface MessagingAdapter {

    void initExchange();

    void declareQueueWithHospitalAndBindToExchange();

    @Nullable
    PriapMessage receive();

    void send(PriapMessage message);

    void sendToHospital(PriapMessage message);

    void runFromHospital();
}
