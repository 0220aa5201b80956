package com.syratec.util;

/**
 * Matches SQL LIKE patterns: % matches any run, _ matches one char, and a backslash before % or _
 * makes it literal. Example: "a%c" matches "ac" and "abc"; "a\%" matches only "a%".
 */
public final class SqlLikeParser
{
	private static boolean match(boolean caseInsensitive, String pattern, int pStartIdx, String matchValue, int mvStartIdx)
	{
		char[] subPattern = null;

		while (true)
		{
			// get sizes
			int patternLength = pattern.length() - pStartIdx;
			int matchValueLength = matchValue.length() - mvStartIdx;

			// all chars have matched
			if (0 >= patternLength)
			{
				return 0 >= matchValueLength;
			}

			// all other chars can be skipped
			if (pattern.regionMatches(pStartIdx, "%", 0, patternLength))
			{
				// True only when the rest is exactly "%". A longer rest makes regionMatches fail.
				return true;
			}

			// perfect match for a single char
			if (pattern.regionMatches(pStartIdx, "_", 0, patternLength))
			{
				// got no more chars to compare
				return matchValueLength == 1;
			}

			// no chars left to match the rest of the pattern
			if (0 >= matchValueLength)
			{
				return false;
			}

			// extract the next subpattern sequentially
			if (null == subPattern)
			{
				// Allocated once from the first remaining length. The remaining pattern only
				// shrinks, so the buffer fits every later subpattern.
				subPattern = new char[patternLength];
			}

			// get first char anyway
			int idx = 1;
			char c;
			// A subpattern is one char followed by literal chars up to the next unescaped % or _.
			subPattern[0] = pattern.charAt(pStartIdx++);

			// get sequence char by char
			boolean wildPerc = '%' == subPattern[0];
			boolean wildUnderScore = '_' == subPattern[0];

			while (pStartIdx < pattern.length())
			{
				c = pattern.charAt(pStartIdx);

				if ('_' == c || '%' == c)
				{
					// skip escaped
					if ('\\' == pattern.charAt(pStartIdx - 1))
					{
						// replace '\' by c
						subPattern[--idx] = c;
						idx++;
						pStartIdx++;
						continue;
					}

					// leave the cycle if found not escaped symbols
					break;
				}
				else
				{
					// get a sub char
					subPattern[idx++] = c;
					pStartIdx++;
				}
			}

			String subPatternStr;

			// wildcard?
			if (wildPerc)
			{
				// replace '%' by nothing
				idx--;

				// A bare % directly followed by _, such as "%_x". The tail is tried from every
				// start position, including the end of the value.
				if (0 == idx)
				{
					// got no more chars to compare
					// trying to move into subpattern values
					while (mvStartIdx + idx <= matchValue.length())
					{
						// check tail for a match
						if (match(caseInsensitive, pattern, pStartIdx, matchValue, mvStartIdx))
						{
							// all remain matchValue chars are consumed at the upper call
							return true;
						}

						mvStartIdx++;
					}

					return false;
				}

				// shift wildcard beginning by 1 char
				subPatternStr = new String(subPattern, 1, idx);

				// Backtracking: each position where the literal run after % occurs is tried until
				// the rest of the pattern also matches.
				while (mvStartIdx + idx <= matchValue.length())
				{
					if (matchValue.regionMatches(caseInsensitive, mvStartIdx, subPatternStr, 0, idx))
					{
						if (match(caseInsensitive, pattern, pStartIdx, matchValue, mvStartIdx + idx))
						{
							return true;
						}
					}

					mvStartIdx++;
				}

				// all mem was examined, no result
				return false;
			}
			else if (wildUnderScore)
			{
				// replace '_'
				idx--;

				subPatternStr = new String(subPattern, 1, idx);

				// A leading _ consumes exactly one value char; the value is known here to be
				// non-empty.
				mvStartIdx++;
			}
			else
			{
				subPatternStr = new String(subPattern, 0, idx);
			}

			// make sure there all sub str matches
			// got not enough chars to compare
			if (mvStartIdx + idx > matchValue.length())
			{
				return false;
			}

			if (matchValue.regionMatches(caseInsensitive, mvStartIdx, subPatternStr, 0, idx))
			{
				mvStartIdx += idx;
			}
			else
			{
				return false;
			}
		}
	}

	public static boolean match(String pattern, String matchValue)
	{
		return match(false, pattern, matchValue);
	}

	public static boolean match(boolean caseInsensitive, String pattern, String matchValue)
	{
		// handle null cases
		if (null == pattern)
		{
			// A null pattern matches only a null or empty value.
			return null == matchValue || 0 == matchValue.length();
		}

		if (null == matchValue)
		{
			return false;
		}

		// remove % doubles
		// also, check escaped
		int count = 0;

		for (int idx = 0; idx < pattern.length();)
		{
			// Collapses runs of unescaped %, e.g. "a%%%b" becomes "a%b", by cutting the previous %
			// and rechecking the same index.
			if ('%' == pattern.charAt(idx) && (0 == idx || '\\' != pattern.charAt(idx - 1)))
			{
				// starts duplicate % symbols
				if (2 == ++count)
				{
					count = 1;

					// cut current one
					pattern = pattern.substring(0, idx - 1) + pattern.substring(idx);

					// start over
					continue;
				}
			}
			else
			{
				count = 0;
			}

			idx++;
		}

		// start parse from beginning
		return match(caseInsensitive, pattern, 0, matchValue, 0);
	}
}
