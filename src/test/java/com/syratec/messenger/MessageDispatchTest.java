/*
 * Checks that messenger consumers read the type property of a JMS object message and call the
 * matching messenger method, with arguments taken from the other properties or from the message's
 * object. User-topic messages go through UserMessageConsumer's shared instance. A message carrying
 * InvocationParams names the method itself and is run only when its type matches the expected one.
 * Object-topic messages are decoded by an object update consumer added to a MessageConsumer keyed
 * on type. The messengers record each call in a list, which the assertions compare.
 */
package com.syratec.messenger;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.jms.ObjectTopic;
import com.syratec.cc.jms.UserTopic;
import com.syratec.cc.objects.ObjectType;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.messenger.objects.ObjectMessenger;
import com.syratec.messenger.objects.ObjectUpdateNotificationConsumer;
import com.syratec.messenger.user.UserMessageConsumer;
import com.syratec.messenger.user.UserMessengerAdapter;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import javax.jms.ObjectMessage;

import org.junit.jupiter.api.Test;

/** Messages of the user and object topics reach the messenger methods their type names. */
class MessageDispatchTest {

    /** A JMS object message holding the given properties and object. */
    private static ObjectMessage message(Serializable object, Object... props) {
        // Props alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < props.length; i += 2) {
            map.put((String) props[i], props[i + 1]);
        }
        return (ObjectMessage) Proxy.newProxyInstance(MessageDispatchTest.class.getClassLoader(),
                new Class<?>[] { ObjectMessage.class }, (proxy, method, args) -> {
                    // Every method other than getObject and propertyExists returns the property
                    // named by its first argument, so the typed property getters all read the map.
                    // Values must therefore be stored with the boxed type the getter returns, such
                    // as 9L for a long.
                    switch (method.getName()) {
                    case "getObject": return object;
                    case "propertyExists": return map.containsKey(args[0]);
                    default: return map.get(args[0]);
                    }
                });
    }

    @Test
    void userTopicMessagesAreDispatchedByType() throws Exception {
        List<String> calls = new ArrayList<>();
        UserMessengerAdapter messenger = new UserMessengerAdapter() {
            @Override
            public void forcedLogout(String to, String sessionId, int reason) {
                calls.add("logout " + to + " " + sessionId + " " + reason);
            }

            @Override
            public void setLoggerLevel(String to, String className, String level) {
                calls.add("level " + to + " " + className + " " + level);
            }
        };
        // The consumer is the shared instance returned by getInstance.
        MessageConsumer<com.syratec.messenger.user.UserMessenger> consumer = UserMessageConsumer.getInstance();

        assertTrue(consumer.consumeMessage(messenger, message(null, "type", UserTopic.MSG_FORCED_LOGOUT, "to", "jo", "sessionId", "s1", "reason", 3)));
        assertTrue(consumer.consumeMessage(messenger, message(null, "type", UserTopic.MSG_SET_LOG_LEVEL, "to", "jo", "LOG_CLASS_NAME", "a.B", "LOG_LEVEL", "DEBUG")));
        // An unknown type, 999, is not consumed, and the messenger is not called.
        assertFalse(consumer.consumeMessage(messenger, message(null, "type", 999)));
        assertEquals(Arrays.asList("logout jo s1 3", "level jo a.B DEBUG"), calls);

        // a message naming the method and its arguments calls it, when its type is the one expected
        InvocationParams call = new InvocationParams("forcedLogout", new Class<?>[] { String.class, String.class, int.class },
                new Object[] { "al", "s2", 4 });
        // The invocation runs only when the message's type equals the expected 1. With type 2 the
        // call returns false and adds nothing to calls.
        assertFalse(Consumer.consumeMessage(messenger, message(call, "type", 2), 1));
        assertTrue(Consumer.consumeMessage(messenger, message(call, "type", 1), 1));
        assertEquals("logout al s2 4", calls.get(2));
        // Three entries in all: the two dispatched messages and the one invocation.
        assertEquals(3, calls.size());
    }

    @Test
    void objectUpdatesAreUnzippedAndRemovalsPassTheIds() throws Exception {
        List<Object> seen = new ArrayList<>();
        ObjectMessenger messenger = new ObjectMessenger() {
            public void objectUpdated(Long domainId, ObjectType objectType, Collection<?> objects) {
                seen.add(domainId + " " + objectType + " " + objects.size() + " " + ((NamedIdObject<?>) objects.iterator().next()).getName());
            }

            public void objectRemoved(Long domainId, ObjectType objectType, Set<Long> ids) {
                seen.add(domainId + " " + objectType + " " + ids);
            }
        };
        // The first ObjectType constant is used, and the message carries it by name.
        ObjectType type = ObjectType.values()[0];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The update payload is a gzip-compressed, Java-serialized list, which the consumer is
        // expected to unzip and read back.
        try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(bytes))) {
            out.writeObject(new ArrayList<>(Arrays.asList(NamedIdObject.Factory.create(5L, "Sales"))));
        }
        // A consumer keyed on the type property, with one object update consumer added.
        MessageConsumer<ObjectMessenger> consumer = new MessageConsumer<>("type");
        consumer.addConsumer(new ObjectUpdateNotificationConsumer.Consumer<>());

        // An update for domain 9 carrying one named object, 5 Sales. objectUpdated should see a
        // collection of one.
        consumer.consumeMessage(messenger, message(bytes.toByteArray(), "type", ObjectTopic.OBJECT_UPDATE, "action", ObjectTopic.ACTION_UPDATE, "domainId", 9L,
                "objectType", type.name()));
        // A removal carries the ids as a sorted set of 5 and 6, which reach objectRemoved in that
        // order.
        consumer.consumeMessage(messenger, message(new java.util.TreeSet<>(Arrays.asList(5L, 6L)), "type", ObjectTopic.OBJECT_UPDATE,
                "action", ObjectTopic.ACTION_REMOVE, "domainId", 9L, "objectType", type.name()));

        // Both calls reach the messenger in order: the update with its object's name, then the
        // removal with its ids.
        assertEquals(Arrays.asList("9 " + type + " 1 Sales", "9 " + type + " [5, 6]"), seen);
    }
}
