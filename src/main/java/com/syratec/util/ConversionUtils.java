package com.syratec.util;

/**
 * Type convertor contracts and the plain bi-convertors built from a pair of convertors, used by
 * {@link TypeConvertors} and {@link SystemPropertiesOrganizer}.
 */
public final class ConversionUtils {
    private ConversionUtils() {
    }

    /** Converts a value of SourceType into DestType. */
    public interface TypeConvertor<SourceType, DestType> {
        DestType convert(SourceType value) throws TypeConvertException;
    }

    /** A convertor that tells its source and destination types. */
    public interface TypeInformingConvertor<SourceType, DestType> extends TypeConvertor<SourceType, DestType> {
        Class<SourceType> getSourceType();

        Class<DestType> getDestType();
    }

    /** A pair of informing convertors, forward and back. */
    public interface TypeInformingBiConvertor<SourceType, DestType> {
        TypeInformingConvertor<SourceType, DestType> getForward();

        TypeInformingConvertor<DestType, SourceType> getBackward();
    }

    /** A pair of convertors, forward and back. */
    public static class SimpleTypeBiConvertor<SourceType, DestType> {
        private final TypeConvertor<SourceType, DestType> forward;
        private final TypeConvertor<DestType, SourceType> backward;

        public SimpleTypeBiConvertor(TypeConvertor<SourceType, DestType> forward,
                TypeConvertor<DestType, SourceType> backward) {
            this.forward = forward;
            this.backward = backward;
        }

        public TypeConvertor<SourceType, DestType> getForward() {
            return forward;
        }

        public TypeConvertor<DestType, SourceType> getBackward() {
            return backward;
        }
    }

    /** A pair of informing convertors, forward and back. */
    public static class SimpleTypeInformingBiConvertor<SourceType, DestType> implements
            TypeInformingBiConvertor<SourceType, DestType> {
        private final TypeInformingConvertor<SourceType, DestType> forward;
        private final TypeInformingConvertor<DestType, SourceType> backward;

        public SimpleTypeInformingBiConvertor(TypeInformingConvertor<SourceType, DestType> forward,
                TypeInformingConvertor<DestType, SourceType> backward) {
            this.forward = forward;
            this.backward = backward;
        }

        public TypeInformingConvertor<SourceType, DestType> getForward() {
            return forward;
        }

        public TypeInformingConvertor<DestType, SourceType> getBackward() {
            return backward;
        }
    }

    /** A value that cannot be converted from one type to the other. */
    public static class TypeConvertException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public TypeConvertException(Class<?> sourceType, Class<?> destType, Object value) {
            super("Cannot convert " + (sourceType == null ? null : sourceType.getSimpleName()) + " value '" + value
                    + "' to " + (destType == null ? null : destType.getSimpleName()));
        }
    }
}
