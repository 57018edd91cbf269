/*
 * Connects the messaging interface to RabbitMQ through one fanout exchange named "priap", a
 * per-application queue bound to it, and a side queue with a ".hospital" suffix for failed
 * messages. The exchange and queues must be declared before send or receive is used, and every
 * payload passes through the mapper in both directions.
 */
package pl.cyromex.priap;

import org.springframework.amqp.core.*;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

import pl.cyromex.priap.dto.PriapMessage;

public class RabbitMessagingAdapter implements MessagingAdapter {

    private final FanoutExchange exchange = new FanoutExchange("priap");

    private final RabbitTemplate template;

    private final AmqpAdmin admin;

    private final PriapMessageMapper mapper;

    private final String queue;

    private final String hospital;

    public RabbitMessagingAdapter(RabbitTemplate template, AmqpAdmin admin, PriapMessageMapper mapper, String queue) {
        this.template = template;
        this.admin = admin;
        this.mapper = mapper;
        this.queue = queue;
        // For queue "test" the side queue is "test.hospital"; it is never bound to the exchange,
        // so only sendToHospital fills it.
        this.hospital = queue + ".hospital";
    }

    @Override
    public void initExchange() {
        admin.declareExchange(exchange);
    }

    @Override
    public void declareQueueWithHospitalAndBindToExchange() {
        admin.declareQueue(new Queue(queue));
        admin.declareQueue(new Queue(hospital));
        admin.declareBinding(BindingBuilder.bind(new Queue(queue)).to(exchange));
    }

    @Override
    public PriapMessage receive() {
        Message message = template.receive(queue, 1000);
        return message == null ? null : (PriapMessage) mapper.map(message.getBody());
    }

    @Override
    public void send(PriapMessage message) {
        // A fanout exchange ignores the empty routing key and copies the message to every bound
        // queue.
        template.send(exchange.getName(), "", new Message(mapper.map(message)));
    }

    @Override
    public void sendToHospital(PriapMessage message) {
        template.send("", hospital, new Message(mapper.map(message)));
    }

    @Override
    public void runFromHospital() {
        // The count is read once, so messages reaching the side queue during the loop wait for the
        // next run; each is moved back unchanged.
        for (int left = admin.getQueueInfo(hospital).getMessageCount(); left > 0; left--) {
            template.send("", queue, template.receive(hospital));
        }
    }
}
