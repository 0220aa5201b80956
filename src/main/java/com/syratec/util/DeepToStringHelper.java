package com.syratec.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Helper class for deep representation objects as string.
 * It uses for log with package com.syratec.
 * It generate simple str like:
 *  com.syratec.agent.queue.picker.AgentQueueRankPickerAlgorithmSettings{id=2, created=1425396005414, modified=1425396005414, version=0, queue=com.syratec.agent.queue.Queue{id=2, created=1425396005357, modified=1425396005357, version=0, accountId=com.syratec.core.account.AccountId{id=1, name=Business One, profileId=1}, organizationId=com.syratec.agent.organization.OrganizationId{id=1, depth=10, name=Business Two, profileId=1, parentId=1}, name=LostCallsSinceThree, enabled=true, groupName=LostCallsSinceThree, descriptiveName=LostCallsSinceThree, browserPopUp=false, maxCallsPerAgent=1, timePeriod=0, sortByPriority=false, preserveCallOrder=false, pickerSettings=com.syratec.agent.queue.picker.AgentQueueRankPickerSettings{id=2, created=1425396005373, modified=1425396005373, version=1, queue=com.syratec.agent.queue.Queue_$$_javassist_1{id=2, created=1425396005357, modified=1425396005357, version=0, accountId=com.syratec.core.account.AccountId{id=1, name=Business One, profileId=1}, organizationId=com.syratec.agent.organization.OrganizationId{id=1, depth=10, name=Business Two, profileId=1, parentId=1}, name=LostCallsSinceThree, enabled=true, groupName=LostCallsSinceThree, descriptiveName=LostCallsSinceThree, browserPopUp=false, maxCallsPerAgent=1, timePeriod=0, sortByPriority=false, preserveCallOrder=false, pickerSettings=com.syratec.agent.queue.picker.AgentQueueRankPickerSettings@2},...
 *  
 * It doesn't uses for log of important error.
 * 
 */
@SuppressWarnings({ "PMD.CyclomaticComplexity", "PMD.StdCyclomaticComplexity", "PMD.ModifiedCyclomaticComplexity", "PMD.CyclomaticComplexity",
    "PMD.StdCyclomaticComplexity" })
public class DeepToStringHelper {

    public static enum SuppressOption {
        SUPPRESS_EMPTY_COLLECTION,
        SUPPRESS_NULL_VALUE_FOR_OBJECT,
        SUPPRESS_EMPTY_VALUE_FOR_INTERNAL_TYPE,
    }

    public static final Set<SuppressOption> SUPPRESS_ALL = new HashSet<SuppressOption>();

    static {
        SUPPRESS_ALL.addAll(Arrays.asList(SuppressOption.values()));
    }

    public static final int MAX_STRING_LENGTH = 4096;

    public static final int MAX_BYTE_ARRAY_LENGTH = 3070;

    /**
     * length of empty byte array compressed by zip
     */
    private static final int EMPTY_ZIP_BYTE_ARRAY_LENGTH = 11;
    
    private static final byte[] EMPTY_ZIP_CONTENT = new byte[] {120, -38, 123, -65, 123, 63, 0, 5, 5, 2, 106 };

    protected static final String PWD_REPLACEMENT = "****";

    protected static final int DEFAULT_DEEP_LEVEL = 2;

    protected static final int MAX_COLLECTION_SIZE = 10;

    protected static final String MORE_SYMBOL = "...";
    protected static final String OBJECT_PREFIX = "{";
    protected static final String OBJECT_SUFFIX = "}";
    protected static final String COLLECTIONS_PREFIX = "[";
    protected static final String COLLECTIONS_SUFFIX = "]";
    protected static final String SEPARATOR = ", ";
    protected static final String OBJECT_OPERATOR = "=";

    public static final class MaxLengthOfGeneratedStringException extends Exception {

        private static final long serialVersionUID = 6915362629001613279L;
    }

    protected static final class RecursionFoundedException extends Exception {

        private static final long serialVersionUID = -2205797261596451135L;
    }

    protected static final class LimitedStringBuilder {
        private final StringBuilder stringBuilder = new StringBuilder();
        private final int maxStringLength;

        LimitedStringBuilder(int maxStringLength) {
            this.maxStringLength = maxStringLength;
        }

        public LimitedStringBuilder append(String str) throws MaxLengthOfGeneratedStringException {
            if (str == null) {
                str = "null";
            }
            if (str.length() + stringBuilder.length() < maxStringLength) {
                stringBuilder.append(str);
                return this;
            }
            throw new MaxLengthOfGeneratedStringException();
        }

        public int length() {
            return stringBuilder.length();
        }

        @Override
        public String toString() {
            return stringBuilder.toString();
        }
    }

    // start state
    protected boolean isBeginNewObject = true;
    protected int currentDeepLevel;
    protected final int maxDeepLevel;
    protected final LimitedStringBuilder sb;
    protected Set<SuppressOption> suppressOption;
    protected int maxCollectionSize;
    protected List<Object> stack;

    // constructors
    public DeepToStringHelper() {
        this(null);
    }

    public DeepToStringHelper(Set<SuppressOption> suppressOption) {
        this(suppressOption, DEFAULT_DEEP_LEVEL, MAX_COLLECTION_SIZE, MAX_STRING_LENGTH);
    }


    public DeepToStringHelper(Set<SuppressOption> suppressOption, int maxDeepLevel, int maxCollectionSize, int maxStringLength) {
        this.maxDeepLevel = maxDeepLevel;
        this.stack = new ArrayList< Object>(maxDeepLevel + 1);
        if (suppressOption != null) {
            this.suppressOption = Collections.unmodifiableSet(suppressOption);
        }
        if (maxStringLength <= 0) {
            maxStringLength = MAX_STRING_LENGTH;
        }
        this.maxCollectionSize = maxCollectionSize;
        this.sb = new LimitedStringBuilder(maxStringLength);
    }


    public DeepToStringHelper append(Object object) throws MaxLengthOfGeneratedStringException {
        return appendObject(null, object, false);
    }


    public DeepToStringHelper append(String name, Object object) throws MaxLengthOfGeneratedStringException {
        if (isEmpty()) {
            isBeginNewObject = true;
        }
        return appendObject(name, object, false);
    }

    protected DeepToStringHelper appendObject(String name, Object object, boolean typeClassName) throws MaxLengthOfGeneratedStringException {
        if (object == null) {
            // do nothing
            return this;
        }

        Class<?> cls = object.getClass();
        if (cls == null) {
            // do nothing
            return this;
        }

        try {
            onNewDeepLevel(object);

            // for next objects include comma before that
            if (!isBeginNewObject) {
                sb.append(SEPARATOR);
            }
            if (name != null) {
                sb.append(name).append(OBJECT_OPERATOR);
            }
            if (typeClassName) {
                sb.append(object.getClass().getSimpleName());
            }
            sb.append(OBJECT_PREFIX);
            isBeginNewObject = true;

            // iterate the class of object and all its super classes to include their private fields
            for (; cls != null; cls = cls.getSuperclass()) {
                append(object, cls);
            }

            isBeginNewObject = false;
            sb.append(OBJECT_SUFFIX);
            onCompleteDeepLevel(object);
        } catch (RecursionFoundedException e) {
            sb.append(" Recursion for ");
            sb.append(object.toString());
        }

        return this;
    }

    protected boolean isSuppressEmptyCollection() {
        if (suppressOption != null && suppressOption.contains(SuppressOption.SUPPRESS_EMPTY_COLLECTION)) {
            return true;
        }
        return false;
    }

    protected boolean isSuppressNullObjectValue() {
        if (suppressOption != null && suppressOption.contains(SuppressOption.SUPPRESS_NULL_VALUE_FOR_OBJECT)) {
            return true;
        }
        return false;
    }


    protected boolean isSuppressEmptyInternalType() {
        if (suppressOption != null && suppressOption.contains(SuppressOption.SUPPRESS_EMPTY_VALUE_FOR_INTERNAL_TYPE)) {
            return true;
        }
        return false;
    }

    /**
     * Check value if it can be append to string.
     */
    protected boolean isPrintableValue(Field field, Object fieldValue) {
        boolean isPrintableValue = false;
        try {
            if (fieldValue == null) {
                if (!isSuppressNullObjectValue()) {
                    isPrintableValue = true;
                }
            } else if (fieldValue.getClass().isArray()) {
                if (!isSuppressEmptyCollection() || Array.getLength(fieldValue) > 0) {
                    isPrintableValue = true;
                }
            } else if (fieldValue instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) fieldValue;
                if (!isSuppressEmptyCollection() || map.size() > 0) {
                    isPrintableValue = true;
                }
            } else if (fieldValue instanceof Collection) {
                Collection<?> collection = (Collection<?>) fieldValue;
                if (!isSuppressEmptyCollection() || collection.size() > 0) {
                    isPrintableValue = true;

                }
            } else {
                if (field.getType().isPrimitive()) {
                    if (isSuppressEmptyInternalType()) {
                        Class<?> eClass = field.getType();
                        if (eClass == byte.class && ((fieldValue instanceof Byte) && (((Byte) fieldValue).byteValue() != 0))) {
                            isPrintableValue = true;
                        } else if (eClass == short.class && (fieldValue instanceof Short && ((Short) fieldValue).shortValue() != 0)) {
                            isPrintableValue = true;
                        } else if (eClass == int.class && (fieldValue instanceof Integer && ((Integer) fieldValue).intValue() != 0)) {
                            isPrintableValue = true;
                        } else if (eClass == long.class && (fieldValue instanceof Long && ((Long) fieldValue).longValue() != 0L)) {
                            isPrintableValue = true;
                        } else if (eClass == char.class && (fieldValue instanceof Character && ((Character) fieldValue).charValue() != '\u0000')) {
                            isPrintableValue = true;
                        } else if (eClass == float.class && (fieldValue instanceof Float && ((Float) fieldValue).floatValue() != 0.0F)) {
                            isPrintableValue = true;
                        } else if (eClass == double.class && (fieldValue instanceof Double && ((Double) fieldValue).doubleValue() != 0.0D)) {
                            isPrintableValue = true;
                        } else if (eClass == boolean.class && fieldValue instanceof Boolean && ((Boolean) fieldValue).booleanValue()) {
                            isPrintableValue = true;
                        }
                    } else {
                        isPrintableValue = true;
                    }
                } else {
                    isPrintableValue = true;
                }
            }
        } catch (Throwable t) {
            System.out.println(t + " - Unknown error when check field value " + field);
        }
        return isPrintableValue;
    }

    /**
     * Check field if it can appended in string.
     */
    protected boolean isPrintableField(Field field) {
        return (!Modifier.isStatic(field.getModifiers())) && (!field.isAnnotationPresent(FieldAppender.Ignore.class)) && (!field.isSynthetic());
    }

    /**
     * Works with our classes only.
     * Don't need't check current deep level
     */
    protected boolean isDeepToStringAllowed(Object fieldValue) {
        return fieldValue != null ? fieldValue.getClass().getName().startsWith("com.syratec") : false;
    }

    /**
     * Get value of {@code field} for object {@code obj}.
     *
     * @param field field to get value. It should be not null.
     * @param obj object need to read field's value. It can be null if {@code field} is static.
     * @return value of {@code field}.
     */
    protected Object getFieldValue(Field field, Object obj) {
        try {
            field.setAccessible(true);
            Object fieldValue = field.get(obj);
            if (field.isAnnotationPresent(FieldAppender.Pwd.class)) {
                fieldValue = passwordToString(fieldValue);
            }
            return fieldValue;
        } catch (IllegalAccessException e) {
            // shouldn't occur due to setAccessible(true) is already called above.
            return "can't read field value due to IllegalAccessException";
        }
    }

    protected boolean overridesToString(Class<?> cls) {
        try {
            final Method m = cls.getMethod("toString");
            return m.getDeclaringClass() != Object.class;
        } catch (Exception e) {

        }
        return false;
    }

    protected String passwordToString(Object password) {
        return (password == null) ? null : PWD_REPLACEMENT;
    }

    protected void onNewDeepLevel(Object obj) throws RecursionFoundedException {
        for (Object objectInStack : stack) {
            if (objectInStack == obj) {
                throw new RecursionFoundedException();
            }
        }
        currentDeepLevel++;
        stack.add(obj);
    }

    /**
     * Completion of the current level, after the object is appended to string
     * @param obj - it is field object, we complete its deep level
     */
    protected void onCompleteDeepLevel(Object obj) {
        if (stack.contains(obj)) {
            currentDeepLevel--;
            stack.remove(obj);
        }
    }


    // go through all declared fields of class {@param cls} for object {@param obj}
    protected DeepToStringHelper append(Object obj, Class<?> cls) throws MaxLengthOfGeneratedStringException {

        // iterate all declared fields of object include private.
        for (Field field : cls.getDeclaredFields()) {
            if (isPrintableField(field)) {
                Object fieldValue = getFieldValue(field, obj);
                if (isPrintableValue(field, fieldValue)) {
                    if (fieldValue == null) {
                        append(field.getName(), (String) null);
                    } else if (field.getType().isArray()) {
                        appendArray(field.getName(), fieldValue);
                    } else if (fieldValue instanceof Map) {
                        append(field.getName(), (Map<?, ?>) fieldValue);
                    } else if (fieldValue instanceof Collection) {
                        append(field.getName(), (Collection<?>) fieldValue);
                    } else if ((maxDeepLevel == currentDeepLevel || overridesToString(fieldValue.getClass())) && (!isDeepToStringAllowed(fieldValue))) {
                        append(field.getName(), fieldValue.toString());
                    }
                    else {
                        appendObject(field.getName(), fieldValue, true);
                    }
                }
            }
        } // end foreach field

        return this;
    }

    protected DeepToStringHelper append(String name, String fieldValue) throws MaxLengthOfGeneratedStringException {
        if (!isBeginNewObject) {
            // for next fields in same object include comma before that
            sb.append(SEPARATOR);
        } else {
            isBeginNewObject = false;
        }
        // for next objects into collection name is null
        if (name != null) {
            sb.append(name).append(OBJECT_OPERATOR);
        }
        sb.append(fieldValue);
        return this;
    }

    
    private abstract class ArrayIteratorBase<T> implements Iterator<T> {
        private final int size;
        private int position = 0;

        ArrayIteratorBase(Object array) {
            if (array.getClass().isArray()) {
                size = Array.getLength(array);
            } else {
                throw new IllegalArgumentException(array + " is not Array.");
            }
        }

        public boolean hasNext() {
            return position < size;
        }
        
        protected abstract T getElementAt(int idx);

        public T next() {
            if (position >= size) {
                throw new NoSuchElementException();
            }
            return getElementAt(position++);
        }

        public void remove() {
            throw new UnsupportedOperationException();

        }
    }

    private class ByteArrayIterator extends ArrayIteratorBase<String>  {

        private byte[] array;

        ByteArrayIterator(byte[] array) {
            super(array);
            this.array = array;
        }
        
        protected String getElementAt(int idx) {
            return String.valueOf(array[idx]);
        }
    }

    private class ShortIterator extends ArrayIteratorBase<String> {

        private short[] array;

        ShortIterator(short[] array) {
            super(array);
            this.array = array;
        }
        
        protected String getElementAt(int idx) {
            return String.valueOf(array[idx]);
        }
    }
    
    private class IntArrayIterator extends ArrayIteratorBase<String> {

        private int[] array;

        IntArrayIterator(int[] array) {
            super(array);
            this.array = array;
        }
        
        protected String getElementAt(int idx) {
            return String.valueOf(array[idx]);
        }
    }

    private class LongArrayIterator extends ArrayIteratorBase<String> {

        private long[] array;

        LongArrayIterator(long[] array) {
            super(array);
            this.array = array;
        }
        
        protected String getElementAt(int idx) {
            return String.valueOf(array[idx]);
        }
    }

    private class CharArrayIterator extends  ArrayIteratorBase<String> {

        private char[] array;

        CharArrayIterator(char[] array) {
            super(array);
            this.array = array;
        }
        
        protected String getElementAt(int idx) {
            return String.valueOf(array[idx]);
        }
    }

    
    private class FloatArrayIterator extends ArrayIteratorBase<String> {

        private float[] array;

        FloatArrayIterator(float[] array) {
          super(array);
          this.array = array;
        }
        
        protected String getElementAt(int idx) {
            return String.valueOf(array[idx]);
        }
    }

    private class DoubleArrayIterator extends ArrayIteratorBase<String> {

        private double[] array;

        DoubleArrayIterator(double[] array) {
            super(array);
            this.array = array;
        }

        protected String getElementAt(int idx) {
            return String.valueOf(array[idx]);
        }
    }

    private class BooleanArrayIterator extends ArrayIteratorBase<String> {

        private boolean[] array;

        BooleanArrayIterator(boolean[] array) {
            super(array);
            this.array = array;
        }

        protected String getElementAt(int idx) {
            return String.valueOf(array[idx]);
        }
    }

    private class ObjectIterator extends ArrayIteratorBase<Object> {

        private Object[] array;

        ObjectIterator(Object[] array) {
            super(array);
            this.array = array;
        }

        protected Object getElementAt(int idx) {
            return array[idx];
        }
    }

    public  DeepToStringHelper appendArray(String name, Object array)
            throws MaxLengthOfGeneratedStringException {
        if (array.getClass().isArray()) {
            DeepToStringHelper result;
            Class<?> type = array.getClass();
            if (type == byte[].class) {
                result = append(name, new ByteArrayIterator((byte[]) array));
            } else if (type == short[].class) {
                result = append(name, new ShortIterator((short[]) array));
            } else if (type == int[].class) {
                result = append(name, new IntArrayIterator((int[]) array));
            } else if (type == long[].class) {
                result = append(name, new LongArrayIterator((long[]) array));
            } else if (type == char[].class) {
                result = append(name, new CharArrayIterator((char[]) array));
            } else if (type == float[].class) {
                result = append(name, new FloatArrayIterator((float[]) array));
            } else if (type == double[].class) {
                result = append(name, new DoubleArrayIterator((double[]) array));
            } else if (type == boolean[].class) {
                result = append(name, new BooleanArrayIterator((boolean[]) array));
            } else {
                result = appendObjectIterator(name, new ObjectIterator((Object[]) array));
            }
            return result;
        }
        throw new IllegalArgumentException(array + " is not Array.");
    }

    public DeepToStringHelper append(String name, Collection<?> collection) throws MaxLengthOfGeneratedStringException {
        Iterator<?> iterator = null;
        if (collection != null) {
            iterator = collection.iterator();
        }
        return appendObjectIterator(name, iterator);
    }

    private DeepToStringHelper appendObjectIterator(String name, Iterator<?> iterator) throws MaxLengthOfGeneratedStringException {

        if (!isBeginNewObject) {
            // for next fields in same object include comma before that
            sb.append(SEPARATOR);
        }

        if (name != null) {
            sb.append(name).append(OBJECT_OPERATOR);
        }
        sb.append(COLLECTIONS_PREFIX);

        if (iterator != null) {
            isBeginNewObject = true;
            int numElements = 0;

            while (iterator.hasNext() && (numElements < maxCollectionSize)) {
                Object item = iterator.next();
                if (item == null) {
                    append((String) null, (String) null);
                } else if (isDeepToStringAllowed(item)) {
                    appendObject(null, item, false);
                } else {
                    append((String) null, item.toString());
                }

                numElements++;

                if (numElements >= maxCollectionSize && iterator.hasNext()) {
                    // mark skipped items
                    sb.append(MORE_SYMBOL);
                }
            }
            isBeginNewObject = false;
        }
        sb.append(COLLECTIONS_SUFFIX);

        return this;
    }

    private DeepToStringHelper append(String name, Iterator<String> iterator) throws MaxLengthOfGeneratedStringException {

        if (!isBeginNewObject) {
            // for next fields in same object include comma before that
            sb.append(SEPARATOR);
        }

        if (name != null) {
            sb.append(name).append(OBJECT_OPERATOR);
        }
        sb.append(COLLECTIONS_PREFIX);

        if (iterator != null) {
            isBeginNewObject = true;
            int numElements = 0;

            while (iterator.hasNext() && (numElements < maxCollectionSize)) {
                String item = iterator.next();
                if (item == null) {
                    append((String) null, (String) null);
                } else {
                    append((String) null, item);
                }

                numElements++;

                if (numElements >= maxCollectionSize && iterator.hasNext()) {
                    // mark skipped items
                    sb.append(MORE_SYMBOL);
                }
            }
            isBeginNewObject = false;
        }
        sb.append(COLLECTIONS_SUFFIX);

        return this;
    }

    public DeepToStringHelper append(String name, Map<?, ?> map) throws MaxLengthOfGeneratedStringException {
        return (map != null) ? append(name, map.entrySet()) : append(name, (Collection<?>)null);
    }

    public boolean isEmpty() {
        return sb.length() == 0;
    }

    @Override
    public String toString() {
        return sb.toString();
    }

    /**
     * Check if {@code compressed} is an empty byte array compressed by zip.
     * @param compressed
     * @return {@code true} if {@code compressed} is empty zip array
     */
    private static boolean isEmptyZip(byte[] compressed) {
        if (compressed == null) {
            return false;
        }
        return (compressed.length == EMPTY_ZIP_BYTE_ARRAY_LENGTH) && Arrays.equals(EMPTY_ZIP_CONTENT, compressed);
    }

    /**
     * Get {@code compressed} representation as string. The bytes of content encode to base64. 
     * Bytes more than {@linkplain com.syratec.util.DeepToStringHelper#MAX_BYTE_ARRAY_LENGTH} will reduce.
     * @param compressed
     * @return string representation of {@code compressed}
     */
    public static String encodeBase64WithEllipsis(byte[] compressed) {
        String encoded = "null";
        if (compressed != null && !isEmptyZip(compressed)) {
            if (compressed.length < MAX_BYTE_ARRAY_LENGTH) {
                encoded = Base64.encode(compressed);
            } else {
                encoded = Base64.encode(compressed, 0, MAX_BYTE_ARRAY_LENGTH - 1) + MORE_SYMBOL;
            }
        }
        return encoded;
    }
}
