/*
 * Turns JMS messages of type 1000 into object update or removal calls on an ObjectMessenger.
 * consumeMessage reads the int "action" property and dispatches on it. Action 0 goes to
 * objectUpdated, which reads the domain and type properties and unpacks a collection payload that
 * is either GZIP-compressed serialized bytes or a plain object. Action 1 reads a set of removed
 * IDs straight from the object body. Any other action is logged and dropped without a messenger
 * call.
 */
package com.syratec.messenger.objects;

import com.syratec.cc.objects.ObjectType;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.messenger.SingleMessageConsumer;
import com.syratec.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Collection;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public class ObjectUpdateNotificationConsumer {

	public static final int MSG_TYPE = 1000;

	public static final class Consumer<T extends ObjectMessenger> implements SingleMessageConsumer<T> {

		private static final Logger LOG = new Logger(Consumer.class);

		@Override
		public int getMessageType() {
			return MSG_TYPE;
		}

		@Override
		public void consumeMessage(T messenger, Message message) throws JMSException {
			int action = message.getIntProperty("action");
			switch (action) {
			case 0: // object updated
				objectUpdated(messenger, message);
				break;
			case 1: // objects removed
				// The cast requires an ObjectMessage; any other message kind fails with
				// ClassCastException before the messenger is called.
				ObjectMessage objectMessage = (ObjectMessage) message;
				ObjectType objectType = ObjectType.valueOf(message.getStringProperty("objectType"));
				Long domainId = message.getLongProperty("domainId");
				@SuppressWarnings("unchecked")
				Set<Long> ids = (Set<Long>) objectMessage.getObject();
				messenger.objectRemoved(domainId, objectType, ids);
				break;
			default:
				LOG.warn("unknown action in ObjectTopic.MSG_OBJECT_UPDATE: " + action);
				break;
			}
		}

		private void objectUpdated(T messenger, Message message) throws JMSException {

			Long domainId = message.getLongProperty("domainId");
			ObjectType type = ObjectType.valueOf(message.getStringProperty("objectType"));

			ObjectMessage objectMessage = (ObjectMessage) message;
			Collection<NamedIdObject<Long>> objects;
			// Compression is assumed when the flag is missing, so only an explicit
			// compressedPayload=false selects the plain branch; for example, a message without the
			// property is decoded as gzipped bytes.
			if (!message.propertyExists("compressedPayload") || message.getBooleanProperty("compressedPayload")) {
				// The body must be a byte[] holding a GZIP stream of a Java-serialized collection;
				// try-with-resources closes both streams on success or failure.
				try (GZIPInputStream gzis = new GZIPInputStream(new ByteArrayInputStream((byte[]) objectMessage.getObject()));
						ObjectInputStream ois = new ObjectInputStream(gzis)) {
					@SuppressWarnings("unchecked")
					Collection<NamedIdObject<Long>> payload = (Collection<NamedIdObject<Long>>) ois.readObject();
					objects = payload;
				} catch (Exception e) {
					// Any failure, such as a wrong body type, corrupt GZIP data or an unknown
					// serialized class, is rethrown unchecked, so objectUpdated is not called.
					throw new RuntimeException("Failed to uncompress payload", e);
				}
			} else {
				@SuppressWarnings("unchecked")
				Collection<NamedIdObject<Long>> payload = (Collection<NamedIdObject<Long>>) objectMessage.getObject();
				objects = payload;
			}
			messenger.objectUpdated(domainId, type, objects);
		}

	}
}
