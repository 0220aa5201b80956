package com.syratec.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.LoggerFactory;

public final class MathSetAlgorithms {
	private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(MathSetAlgorithms.class);

	private MathSetAlgorithms() {
	}

	/**
	 * Returns a set of arrays as the cartesian product of two sets (of arrays)
	 * Nulls and empty arrays are handled as ordinary objects
	 * 
	 * @param c1
	 *            set of arrays to use in cartesian products
	 * @param c2
	 *            set of arrays to use in cartesian products
	 * @return a set of arrays as the cartesian product of two sets (of arrays)
	 * @throws IllegalArgumentException
	 *             if any argument is null
	 */
	public static Collection<Object[]> cartesianProduct(Collection<Object[]> c1, Collection<Object[]> c2) {
		LOG.debug("Preparing cartesian product of array collections");

		// The result has c1.size() * c2.size() rows, with c1 as the outer loop. Each row is the o1
		// values followed by the o2 values, e.g. {[a]} x {[1],[2]} -> [a,1], [a,2]. If either
		// collection is empty, the result is empty. The initial capacity is only a sizing hint.
		if (c1 != null && c2 != null) {
			Collection<Object[]> c3 = new ArrayList<>(c1.size() + c2.size());
			for (Object[] o1 : c1) {
				for (Object[] o2 : c2) {
					Object[] o3 = new Object[o1.length + o2.length];
					for (int i = 0; i < o1.length; i++) {
						o3[i] = o1[i];
					}
					for (int i = 0; i < o2.length; i++) {
						o3[o1.length + i] = o2[i];
					}
					c3.add(o3);
				} // c2
			} // c1
			return c3;
		} else {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
	}

	/**
	 * Returns a set of arrays as the cartesian product of two sets (of arrays) using map. Map is array with 2D arrays
	 * inside. First element of internal array for each index shows whether to take object from c1 (when 1) or from c2
	 * (when2). Second element - index in source array (from c1 or c2). In result array new object from map.lenth is
	 * created. For each index in map value taken regular way. Nulls and empty arrays are handled as ordinary objects
	 * 
	 * @param c1
	 *            set of arrays to use in cartesian products
	 * @param c2
	 *            set of arrays to use in cartesian products
	 * @return a set of arrays as the cartesian product of two sets (of arrays)
	 * @throws IllegalArgumentException
	 *             if any argument is null
	 */
	public static Collection<Object[]> cartesianProduct(Collection<Object[]> c1, Collection<Object[]> c2, int[][] map) {
		if (c1 != null && c2 != null && map != null) {
			final int debugMapSizeLimit = 100;
			if (map.length > debugMapSizeLimit) {
				LOG.debug("Preparing cartesian product of array collections using map");
			} else {
				LOG.debug("Preparing cartesian product of array collections using map: {}", Arrays.deepToString(map));
			}
			// Only the shape, the source selector and a non-negative index are checked up front.
			// The upper bound is checked per row because arrays may differ in length.
			for (int i = 0; i < map.length; i++) {
				if (map[i].length != 2 || (map[i][0] != 1 && map[i][0] != 2) || map[i][1] < 0) {
					throw new IllegalArgumentException("map filled incorrectly");
				}
			}

			Collection<Object[]> c3 = new ArrayList<>(c1.size() + c2.size());

			for (Object[] o1 : c1) {
				for (Object[] o2 : c2) {
					Object[] o3 = new Object[map.length];
					for (int i = 0; i < map.length; i++) {
						// Example: map {{2,0},{1,1}} with o1 = [a,b] and o2 = [x] gives [x,b].
						Object[] oTmp = map[i][0] == 2 ? o2 : o1;
						// Index 2 on a two-element array fails. The throw discards any rows built
						// so far.
						if (map[i][1] + 1 > oTmp.length) {
							throw new IllegalArgumentException("map filled incorrectly");
						}
						o3[i] = oTmp[map[i][1]];
					}
					c3.add(o3);
				} // c2
			} // c1
			return c3;
		} else {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
	}

	/**
	 * Maximum number of Boolean columns that permuteBoolean() will permute.
	 */
	static final byte MAX_NUMBER_OF_PERMUTATION_SET_COLUMNS = 30;

	private static final String MAX_NUMBER_OF_PERMUTATION_SET_COLUMNS_EXCEEDED_MSG = "The number of permutation set columns cannot exceed " + MAX_NUMBER_OF_PERMUTATION_SET_COLUMNS + " (currently %s)";

	private static final String NON_POSITIVE_NUMBER_OF_PERMUTATION_SET_COLUMNS_MSG = "The number of permutation set columns should be positive (currently %s)";

	/**
	 * Returns a permutation set for {@code numberOfColumns} of Boolean values. Each combination of Boolean values occurs
	 * exactly once.
	 *
	 * For example, permuteBoolean(2) returns { [false, false], [true, false], [false, true], [true, true] }
	 *
	 * @param numberOfColumns the number of columns (of Boolean values) to permute; must be between 1 and
	 * {@link #MAX_NUMBER_OF_PERMUTATION_SET_COLUMNS} (inclusive), with a permutation set of 2^{@code numberOfColumns}
	 * elements being returned
	 *
	 * @return a permutation set for {@code numberOfColumns} of Boolean values
	 *
	 * @throws IllegalArgumentException if {@code numberOfColumns} is not a positive number or exceeds
	 * {@link #MAX_NUMBER_OF_PERMUTATION_SET_COLUMNS}
	 */
	public static Boolean[][] permuteBoolean(final int numberOfColumns) {
		if (numberOfColumns <= 0) {
			throw new IllegalArgumentException(String.format(NON_POSITIVE_NUMBER_OF_PERMUTATION_SET_COLUMNS_MSG, numberOfColumns));
		} else if (numberOfColumns > MAX_NUMBER_OF_PERMUTATION_SET_COLUMNS) {
			throw new IllegalArgumentException(String.format(MAX_NUMBER_OF_PERMUTATION_SET_COLUMNS_EXCEEDED_MSG, numberOfColumns));
		} else {
			// The cap of 30 keeps 1 << n a positive int. 1 << 30 = 1073741824 rows, while 1 << 31
			// would be negative.
			final int numberOfRows = (1 << numberOfColumns);
			final Boolean[][] permutationSet = new Boolean[numberOfRows][numberOfColumns];
			for (int rowIdx = 0; rowIdx < numberOfRows; rowIdx++) {
				for (int columnIdx = 0; columnIdx < numberOfColumns; columnIdx++) {
					// Column c is true when bit c of the row index is set, so for n = 2 row 1 is
					// [true, false].
					permutationSet[rowIdx][columnIdx] = ((rowIdx & (1 << columnIdx)) != 0);
				}
			}
			return permutationSet;
		}
	}
}
