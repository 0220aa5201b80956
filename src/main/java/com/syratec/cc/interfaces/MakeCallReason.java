package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * MakeCallReason
 */
public final class MakeCallReason implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The Enum Type.
	 */
	public enum Type {
		/**
		 * The NONE.
		 */
		NONE,
		/**
		 * The CALLBACK.
		 */
		CALLBACK,
		/**
		 * The PREVIEW.
		 */
		PREVIEW,
		/**
		 * The VM RETURN.
		 */
		VM_RETURN,
		/**
		 * The QUEUE CALLBACK.
		 */
		QUEUE_CALLBACK,
		/**
		 * The MISSED CALL.
		 */
		MISSED_CALL
	};

	/**
	 * Shared instance returned by none(). There is no equals override or readResolve, so a
	 * deserialized NONE is a separate object; test it with getType(), not ==.
	 */
	private static final MakeCallReason noneReason = new MakeCallReason();

	/**
	 * Tagged union: type selects the one payload field that is set, and all the others are null.
	 * For NONE every payload is null.
	 */
	private final Type type;

	private final Callback callback;
	private final Preview preview;
	private final VMReturn vmReturn;
	private final QueueCallback queueCallback;
	private final MissedCallReturn missedCallReturn;

	public static final class Callback implements Serializable {

		private final CallbackValue callback;

		public Callback(final CallbackValue callback) {
			this.callback = callback;
		}

		public CallbackValue getCallbackValue() {
			return callback;
		}

		public Long getID() {
			// A null CallbackValue gives a null ID rather than an exception, and toString then
			// prints "ID:null".
			return callback != null ? callback.getId() : null;
		}

		@Override
		public String toString() {
			return "ID:" + (getID() != null ? getID().toString() : "null");
		}
	}

	/**
	 * The Class BaseIDReason.
	 */
	public static abstract class BaseIDReason implements Serializable {
		private final String ID;

		protected BaseIDReason(final String ID) {
			this.ID = ID;
		}
		
		/**
		 * Gets the id.
		 * 
		 * @return the id
		 */
		public String getID() {
			return ID;
		}

		@Override
		public String toString() {
			// A null ID prints as "ID:null" through string concatenation.
			return "ID:" + getID();
		}
	}

	public static final class MissedCallReturn implements Serializable {
		private final long cdrSessionId;
		public MissedCallReturn(long id) {
			this.cdrSessionId = id;
		}
		public long getCDRSessionId() {
			return this.cdrSessionId;
		}
		@Override
		public String toString() {
			return "MissedCallReturn [cdrSessionId=" + cdrSessionId + "]";
		}
	}

	/**
	 * The Class Preview.
	 */
	public static final class Preview extends BaseIDReason {
		
		/**
		 * Instantiates a new preview.
		 * 
		 * @param previewID
		 *            the preview id
		 */
		public Preview(final String previewID) {
			super(previewID);
		}
	}

	/**
	 * The Class VMReturn.
	 */
	public static final class VMReturn extends BaseIDReason {
		
		/**
		 * Instantiates a new vM return.
		 * 
		 * @param voicemailID
		 *            the voicemail id
		 */
		public VMReturn(final String voicemailID) {
			super(voicemailID);
		}
	}

	/**
	 * The Class QueueCallback.
	 */
	public static final class QueueCallback extends BaseIDReason {
		private final String dnis;

		/**
		 * Instantiates a new queue callback.
		 * 
		 * @param parentTaskId
		 *            the parent task id
		 * @param dnis
		 *            the dnis
		 */
		public QueueCallback(final String parentTaskId, final String dnis) {
			super(parentTaskId);
			this.dnis = dnis;
		}

		/**
		 * Gets the dnis.
		 * 
		 * @return the dnis
		 */
		public String getDnis() {
			return dnis;
		}

		@Override
		public String toString() {
			// Example: parent task "t1" with DNIS "100" prints "ID:t1; DNIS:100".
			return super.toString() + "; DNIS:" + getDnis();
		}
	}

	/**
	 * Callback make call reason.
	 *
	 * @param callback the callback
	 * @return make call reason
	 */
	public static MakeCallReason callback(final CallbackValue callback) {
		return new MakeCallReason(new Callback(callback));
	}
	
	/**
	 * Preview.
	 *
	 * @param previewId
	 * the preview ID
	 * @return Preview - make call reason.
	 */
	public static MakeCallReason preview(final String previewId) {
		return new MakeCallReason(new Preview(previewId));
	}

	/**
	 * Voicemail return.
	 *
	 * @param voicemailId the voicemail id
	 * @return make call reason
	 */
	public static MakeCallReason vmReturn(final String voicemailId) {
		return new MakeCallReason(new VMReturn(voicemailId));
	}
	
	/**
	 * Queue callback make call reason.
	 *
	 * @param parentTaskId the parent task id
	 * @param dnis         the dnis
	 * @return make call reason
	 */
	public static MakeCallReason queueCallback(final String parentTaskId, final String dnis) {
		return new MakeCallReason(new QueueCallback(parentTaskId, dnis));
	}

	/**
	 * Return missed call.
	 *
	 * @param parentId the parent id
	 * @return make call reason
	 */
	public static MakeCallReason returnMissedCall(long parentId) {
		return new MakeCallReason(new MissedCallReturn(parentId));
	}

	/**
	 * None.
	 *
	 * @return make call reason
	 */
	public static MakeCallReason none() {
		// Always the same instance, while the other factories build a new object on each call.
		return noneReason;
	}

	/**
	 * Every constructor must assign all six final fields, so each one nulls the unused payloads
	 * explicitly. A new reason type needs a field here and in every constructor.
	 */
	private MakeCallReason() {
		this.type = Type.NONE;

		// initialize all fields to null
		this.callback = null;
		this.preview = null;
		this.vmReturn = null;
		this.queueCallback = null;
		this.missedCallReturn = null;
	}

	private MakeCallReason(final Callback callback) {
		this.type = Type.CALLBACK;

		this.callback = callback;

		// initialize all fields to null
		this.preview = null;
		this.vmReturn = null;
		this.queueCallback = null;
		this.missedCallReturn = null;
	}

	private MakeCallReason(final Preview preview) {
		this.type = Type.PREVIEW;

		this.preview = preview;

		// initialize all fields to null
		this.callback = null;
		this.vmReturn = null;
		this.queueCallback = null;
		this.missedCallReturn = null;
	}

	private MakeCallReason(final VMReturn vmReturn) {
		this.type = Type.VM_RETURN;

		this.vmReturn = vmReturn;

		// initialize all fields to null
		this.callback = null;
		this.preview = null;
		this.queueCallback = null;
		this.missedCallReturn = null;
	}

	private MakeCallReason(final QueueCallback queueCallback) {
		this.type = Type.QUEUE_CALLBACK;

		this.queueCallback = queueCallback;

		// initialize all fields to null
		this.callback = null;
		this.preview = null;
		this.vmReturn = null;
		this.missedCallReturn = null;
	}

	private MakeCallReason(final MissedCallReturn missedCallReturn) {
		this.type = Type.MISSED_CALL;

		this.missedCallReturn = missedCallReturn;

		// initialize all fields to null
		this.queueCallback = null;
		this.callback = null;
		this.preview = null;
		this.vmReturn = null;
	}

	/**
	 * Gets the type.
	 * 
	 * @return the type
	 */
	public Type getType() {
		return type;
	}

	public Callback getCallback() {
		return callback;
	}

	/**
	 * Gets the preview.
	 * 
	 * @return the preview
	 */
	public Preview getPreview() {
		return preview;
	}

	/**
	 * Gets the vM return.
	 * 
	 * @return the vM return
	 */
	public VMReturn getVMReturn() {
		return vmReturn;
	}

	/**
	 * Gets the queue callback.
	 * 
	 * @return the queue callback
	 */
	public QueueCallback getQueueCallback() {
		return queueCallback;
	}

	public MissedCallReturn getMissedCallReturn() {
		return missedCallReturn;
	}

	/**
	 * Used only by toString. NONE maps to the word Empty, giving "NONE (Empty)", and a preview
	 * with ID 7 gives "PREVIEW (ID:7)".
	 */
	private Object getReason() {
		switch (type) {
		case NONE:
			return "Empty"; // present better for logs
		case CALLBACK:
			return callback;
		case PREVIEW:
			return preview;
		case VM_RETURN:
			return vmReturn;
		case QUEUE_CALLBACK:
			return queueCallback;
		case MISSED_CALL:
			return missedCallReturn;
		default:
		}
		// Reached only for a type added to the enum without a case above.
		return null;
	}

	@Override
	public String toString() {
		return getType() + " (" + getReason() + ")";
	}

	public boolean isPreview() {
		return type == Type.PREVIEW;
	}

	public boolean isVMReturn() {
		return type == Type.VM_RETURN;
	}

	public boolean isQueueCallback() {
		return type == Type.QUEUE_CALLBACK;
	}

	public boolean isMissedCallReturn() {
		return type == Type.MISSED_CALL;
	}
	
	/**
	 * If the parent task id related to this make call reason, or null if not
	 * related to a task.
	 * 
	 * @return the parent task id
	 */
	public String getParentTaskId() {
		// Only the string-ID reasons carry a parent task id; NONE, CALLBACK and MISSED_CALL return
		// null. For a queue callback this is parentTaskId, not the DNIS.
		switch (type) {
		case PREVIEW:
			return preview.getID();
		case VM_RETURN:
			return vmReturn.getID();
		case QUEUE_CALLBACK:
			return queueCallback.getID();
	    case NONE:
	    case CALLBACK:
	    case MISSED_CALL:
		default:
		}
		return null;
	}
}
