/*
 * Reads and writes bit flags held either in boolean arrays or in 64-bit long words, and converts
 * between the two. Boolean-array methods check indexes against the array length. Long-word methods
 * check bits against 0 to 63 and shift 1L to that position. The numbered variants handle bits
 * 64-127, 128-191 or 192-255 kept in separate words by subtracting that word's offset. The
 * conversions put array index i into bit i mod 64 of word i / 64, and the string forms map each
 * flag to '1' or '0'.
 */
package com.syratec.util;

import com.syratec.constants.client.LogConstants;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FlagsUtil {

	public static final char BIT_ON  = '1';
	public static final char BIT_OFF = '0';

	/**
	 * The bound of 64 is the number of bits in a long.
	 */
	private static void checkValue(int bit) {
	    checkValue(bit, 64);
    }

	/**
	 * Accepts 0 through maxLen - 1 and throws IllegalArgumentException otherwise, so bad indexes
	 * fail before any array access or shift.
	 */
	private static void checkValue(int bit, int maxLen) {
        if (bit < 0 || bit >= maxLen) {
            throw new IllegalArgumentException(LogConstants.LOG_FLAG_BIT_ZERO_SIXTYTHREE);
        }
    }

	public static boolean isSet(boolean[] flags, int flag) {
	    checkValue(flag, flags.length);
	    return flags[flag];
	}

	public static boolean isNotSet(boolean[] flags, int flag) {
	    return !isSet(flags, flag);
	}

	/**
	 * Stops at the first clear flag; with no indexes it returns true.
	 */
	public static boolean isSetAll(boolean[] flags, int... indexes) {
		for (int i : indexes) {
			if (isNotSet(flags, i)) {
				return false;
			}
		}
		return true;
	}

	public static void set(boolean[] flags, int flag) {
	    set(flags, flag, true);
	}

	public static void unset(boolean[] flags, int flag) {
	    set(flags, flag, false);
	}

	public static void set(boolean[] flags, int flag, boolean enable) {
	    checkValue(flag, flags.length);
	    flags[flag] = enable;
	}

	public static void setFlags(boolean[] flags, boolean enable, int... bits) {
	    for (int bit : bits) {
	        set(flags, bit, enable);
        }
    }

    /**
     * Rounds up to whole words: 70 flags need 2 longs, the first holding flags 0-63 and the second
     * flags 64-69 in its low six bits.
     */
    public static long[] castFlags(boolean[] flags) {
        int arraySize = flags.length / 64;
        if (flags.length % 64 != 0) {
            arraySize++;
        }
        long[] result = new long[arraySize];
        int index = 0, arrayIndex = 0;
        long value = 0L;
        for (boolean flag : flags) {
            value = set(value, index++, flag);
            if (index == 64) {
                result[arrayIndex++] = value;
                value = 0L;
                index = 0;
            }
        }
        // store the trailing partial word
        if (index != 0) {
            result[arrayIndex] = value;
        }
        return result;
    }

    public static boolean[] castFlags(long[] flagsArray) {
        // Always yields a multiple of 64 entries, so 70 flags packed and unpacked come back as
        // 128, the extra ones false.
        boolean[] result = new boolean[flagsArray.length * 64];
        int index = 0;
        for (long flags : flagsArray) {
            for (int bit = 0; bit < 64; bit++) {
                result[index++] = isSet(flags, bit);
            }
        }
        return result;
    }

    public static boolean[] createFlags(int size, int... bits) {
        boolean[] flags = new boolean[size];
        for (int bit : bits) {
            set(flags, bit);
        }
        return flags;
    }

    /**
     * ORs the arrays position by position into one array as long as the longest; shorter arrays
     * leave later positions alone, and passing no arrays gives an empty result.
     */
    public static boolean[] mergeFlags(/*not null*/boolean[]... set){
    	int len = 0;
    	for( boolean[] element : set )
    	{
    		int length = element.length;
			if( len < length )
    			len = length;
    	}
    	boolean[] res = new boolean[ len ];
    	for( boolean[] element : set )
    		for( int j = 0; j < element.length; j++  )
    			res[ j ] |= element[ j ];

		return res;
	}

	/**
	 * Works on a copy, so original is left unchanged; only positions present in both arrays are
	 * compared. Example: original 111 with unset 01 gives 101.
	 */
	public static boolean[] unset(/*not null*/boolean[] original, /*not null*/boolean[] unset){
    	boolean[] res = original.clone();
		int c = original.length < unset.length ? original.length : unset.length;
    	for( int i = 0; i< c; i++ )
    	{
    		if( unset[ i ] )
    			res[ i ] = false;
		}

		return res;
	}

    public static boolean isSet(long flags, int bit) {
        checkValue(bit);
        return (flags & (1L << bit)) != 0L;
    }

    public static boolean isSet2(long flags2, int bit) {
        if( bit < 64 || bit > 127 ) {
            throw new IllegalArgumentException(LogConstants.LOG_FLAG_BIT_ZERO_SIXTYTHREE);
        }
        // Bit 64 maps to bit 0 of the second word, and bit 127 to bit 63.
        return (flags2 & (1L << (bit-64))) != 0L;
    }

    public static boolean isSet3(long flags3, int bit) {
        if( bit < 128 || bit > 191 ) {
            throw new IllegalArgumentException(LogConstants.LOG_FLAG_BIT_ZERO_SIXTYTHREE);
        }
        return (flags3 & (1L << (bit-128))) != 0L;
    }

	public static boolean isSetAll(long flags, int... bits) {
		for (int bit : bits) {
			if (isNotSet(flags, bit)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Stops at the first set bit; with no bits it returns false.
	 */
	public static boolean isSetAny(long flags, int... bits) {
		for (int bit : bits) {
			if (isSet(flags, bit)) {
				return true;
			}
		}
		return false;
	}

    public static boolean isNotSet(long flags, int bit) {
        checkValue(bit);
        return (flags & (1L << bit)) == 0L;
    }
    
    public static long set(long flags, int bit) {
        checkValue(bit);
        return flags | (1L << bit);
    }
    
    public static long unset(long flags, int bit) {
        checkValue(bit);
        return flags & ~(1L << bit);
    }

	public static long set(long flags, int bit, boolean enable) {
		return enable ? set(flags, bit) : unset(flags, bit);
	}

	/**
	 * Bits outside 0-63 are skipped here rather than rejected, unlike set, which throws.
	 */
	public static long setFlags(long flags, boolean enable, int... bits) {
        for (int bit : bits) {
            if( bit < 0 || bit > 63 ) {
                continue;
            }
            flags = set(flags, bit, enable);
        }
        return flags;
    }

	public static long setFlags2(long flags, boolean enable, int... bits) {
        for (int bit : bits) {
            if( bit < 64|| bit > 127 ) {
                continue;
            }
            // Example: bit 70 sets or clears bit 6 of this word.
            flags = set(flags, bit - 64, enable);
        }
        return flags;
    }

	public static long setFlags3(long flags, boolean enable, int... bits) {
        for (int bit : bits) {
            if( bit < 128|| bit > 191 ) {
                continue;
            }
            flags = set(flags, bit - 128, enable);
        }
        return flags;
    }

	public static long setFlags4(long flags, boolean enable, int... bits) {
        for (int bit : bits) {
            if( bit < 192 || bit > 255 ) {
                continue;
            }
            flags = set(flags, bit - 192, enable);
        }
        return flags;
    }

    /**
     * Unlike the varargs version, nothing is skipped; any bit outside 0-63 makes set throw.
     */
    public static long setFlags(long flags, boolean enable, Integer[] bits) {
        for (int bit : bits) {
            flags = set(flags, bit, enable);
        }
        return flags;
    }

	/**
	 * Collects the positions 0 to 63 that hold a 1, e.g. 5L gives {0, 2}.
	 */
	public static Set<Integer> getSetFlags(long flags) {
		Set<Integer> result = new HashSet<>();
		for( int i = 0; i < 64; i++ ) {
			if ( isSet( flags, i ) ) {
                result.add( i );
			}
		}
		return result;
	}

    /**
     * Flips one bit: 5L toggled at bit 1 gives 7L.
     */
    public static long toggle(long flags, int bit) {
        return isSet(flags, bit) ? unset(flags, bit) : set(flags, bit);
    }

    public static long toggleFlags(long flags, int... bits) {
        for (int bit : bits) {
            flags = toggle(flags, bit);
        }
        return flags;
    }

    public static String asString(boolean[] bitSet) {
        StringBuilder b = new StringBuilder( bitSet.length );
        for( boolean bit : bitSet ) {
            b.append( bit ? '1' : '0' );
        }
        return b.toString();
    }

    /**
     * The result always has length entries; characters other than '1' count as clear, text beyond
     * length is ignored and positions with no character stay false. Example: "10x" with length 4
     * gives true, false, false, false.
     */
    public static boolean[] fromString(String str, int length){
        boolean[] bitSet = new boolean[length];
        Arrays.fill( bitSet, false );
        if( str != null ) {
            for ( int i = 0; i < Math.min( str.length(), bitSet.length ); i++ ) {
                bitSet[i] = str.charAt( i ) == FlagsUtil.BIT_ON;
            }
        }
        return bitSet;
    }
}
