/*
 * Stand-in for the contact-centre server's remote agent session (CCAgentSession), which is not in
 * this tree. It is plain and in memory: it answers each getter with the value it was given for it
 * (an empty collection, or nothing, when none was given), keeps the callbacks and CRM records it is
 * given, and records every other operation the agent performs, in order. It serializes as a
 * reference to the live session of this process, as a remote session handed out by the session
 * provider does.
 */
package com.syratec.cc.spi;

import com.syratec.cc.interfaces.CCAgentSession;
import com.syratec.cc.interfaces.CallbackValue;
import com.syratec.inf.interfaces.CRMCursor;
import com.syratec.inf.interfaces.CRMLookupResult;
import com.syratec.inf.interfaces.CRMRecordValue;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class CCAgentSessionImpl implements InvocationHandler, Serializable {

    private static final long serialVersionUID = 1L;

    private static final Map<String, CCAgentSessionImpl> SESSIONS = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1);

    private final String sessionId;
    private final transient Map<String, Object> values = new ConcurrentHashMap<>();
    private final transient Map<Long, CallbackValue> callbacks = Collections.synchronizedMap(new LinkedHashMap<>());
    private final transient Map<Long, CRMRecordValue> records = Collections.synchronizedMap(new LinkedHashMap<>());
    private final transient List<List<Object>> operations = Collections.synchronizedList(new ArrayList<>());
    private volatile transient boolean loggedOut;

    private CCAgentSessionImpl(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Opens a session of this process under the given id.
     */
    public static CCAgentSessionImpl open(String sessionId) {
        CCAgentSessionImpl impl = new CCAgentSessionImpl(sessionId);
        impl.values.put("getSessionId", sessionId);
        SESSIONS.put(sessionId, impl);
        return impl;
    }

    public CCAgentSession getSession() {
        return (CCAgentSession) Proxy.newProxyInstance(CCAgentSession.class.getClassLoader(),
                new Class<?>[] { CCAgentSession.class }, this);
    }

    /**
     * Gives the value a getter answers; for a getter with an argument (getTopic) the key is
     * "name:argument".
     */
    public CCAgentSessionImpl give(String getter, Object value) {
        values.put(getter, value);
        return this;
    }

    /**
     * The operations performed so far, each as its name followed by its arguments.
     */
    public List<List<Object>> getOperations() {
        synchronized (operations) {
            return new ArrayList<>(operations);
        }
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    private Object readResolve() {
        CCAgentSessionImpl live = SESSIONS.get(sessionId);
        if (live != null)
            return live;
        CCAgentSessionImpl closed = new CCAgentSessionImpl(sessionId);
        closed.loggedOut = true;
        return closed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        Object[] a = args != null ? args : new Object[0];
        if (method.getDeclaringClass() == Object.class) {
            switch (name) {
                case "equals": return proxy == a[0];
                case "hashCode": return sessionId.hashCode();
                default: return "CCAgentSession[" + sessionId + "]";
            }
        }
        if (loggedOut)
            throw new RemoteException("Session " + sessionId + " is closed");

        switch (name) {
            case "getServerUtcTimeMillis":
                return System.currentTimeMillis();
            case "getCallbacks": {
                // With a time range, the callbacks due in it.
                List<CallbackValue> found = new ArrayList<>();
                synchronized (callbacks) {
                    for (CallbackValue callback : callbacks.values())
                        if (a.length == 0 || callback.getDueDate() >= (Long) a[0] && callback.getDueDate() <= (Long) a[1])
                            found.add(new CallbackValue(callback));
                }
                return found;
            }
            case "addCallback": {
                CallbackValue callback = new CallbackValue((CallbackValue) a[0]);
                callback.setId(IDS.getAndIncrement());
                callbacks.put(callback.getId(), callback);
                return callback.getId();
            }
            case "updateCallback":
                callbacks.put(((CallbackValue) a[0]).getId(), new CallbackValue((CallbackValue) a[0]));
                return null;
            case "removeCallback":
                callbacks.remove(((CallbackValue) a[0]).getId());
                return null;
            case "addCRMRecord":
            case "updateCRMRecord": {
                CRMRecordValue record = (CRMRecordValue) ((CRMRecordValue) a[0]).clone();
                if (record.getRecordID() == null)
                    record.setRecordID(IDS.getAndIncrement());
                records.put(record.getRecordID(), record);
                return record;
            }
            case "lookupCustomer":
                return records.get(a[0]);
            case "getCRMRecords": {
                List<CRMRecordValue> found = new ArrayList<>();
                for (long id : (long[]) a[0])
                    if (records.containsKey(id))
                        found.add(records.get(id));
                return found.toArray(new CRMRecordValue[0]);
            }
            case "lookupCustomers":
                return lookupCustomers(Collections.singleton(null), (String) a[0], (CRMCursor) a[1], (Integer) a[2]);
            case "lookupCustomersByCriteria":
                return lookupCustomers(((Map<Object, Map<String, String>>) a[0]).values(), null, (CRMCursor) a[1], (Integer) a[2]);
            case "removeCustomer":
                records.remove(a[0]);
                return null;
            case "logout":
            case "logoutUnchecked":
                operations.add(operation(name, a));
                loggedOut = true;
                SESSIONS.remove(sessionId);
                return null;
            default:
                break;
        }

        String key = a.length == 1 && name.startsWith("get") ? name + ":" + a[0] : name;
        if (values.containsKey(key))
            return values.get(key);
        if (!name.startsWith("get") && !name.startsWith("is"))
            operations.add(operation(name, a));
        return empty(method.getReturnType());
    }

    /**
     * The records that match one of the criteria (each a set of field values that must all be
     * equal), or with no criteria, whose fields hold the value; a page at a time, the cursor being
     * where the page starts.
     */
    private CRMLookupResult lookupCustomers(Collection<Map<String, String>> criteria, String value, CRMCursor cursor,
            int maxReturned) {
        List<CRMRecordValue> found = new ArrayList<>();
        synchronized (records) {
            for (CRMRecordValue record : records.values())
                for (Map<String, String> criterion : criteria)
                    if (criterion == null ? record.getFields().stream().anyMatch(f -> value != null && value.equals(record.getField(f)))
                            : criterion.entrySet().stream().allMatch(e -> e.getValue().equals(record.getField(e.getKey())))) {
                        found.add(record);
                        break;
                    }
        }
        int from = cursor != null ? (int) cursor.getPosition() : 0;
        int to = Math.min(found.size(), from + maxReturned);
        boolean more = to < found.size();
        return new CRMLookupResult(new ArrayList<>(found.subList(Math.min(from, to), to)),
                more ? new CRMCursor(to) : null, more);
    }

    private static List<Object> operation(String name, Object[] args) {
        List<Object> operation = new ArrayList<>();
        operation.add(name);
        operation.addAll(Arrays.asList(args));
        return operation;
    }

    private static Object empty(Class<?> type) {
        if (type == boolean.class)
            return false;
        if (type == void.class || !type.isPrimitive() && !type.isArray()
                && !type.isAssignableFrom(ArrayList.class) && !type.isAssignableFrom(HashSet.class)
                && !type.isAssignableFrom(HashMap.class) && !type.isAssignableFrom(TreeMap.class))
            return null;
        if (type.isArray())
            return Array.newInstance(type.getComponentType(), 0);
        if (type.isPrimitive())
            return type == long.class ? 0L : type == int.class ? 0 : type == double.class ? 0.0
                    : type == float.class ? 0f : type == short.class ? (short) 0 : type == byte.class ? (byte) 0 : '\0';
        if (type.isAssignableFrom(ArrayList.class))
            return new ArrayList<>();
        if (type.isAssignableFrom(HashSet.class))
            return new HashSet<>();
        if (type.isAssignableFrom(HashMap.class))
            return new HashMap<>();
        return new TreeMap<>();
    }
}
