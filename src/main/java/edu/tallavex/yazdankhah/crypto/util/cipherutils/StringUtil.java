package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import edu.tallavex.yazdankhah.crypto.util.abstracts.Const;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StringUtil implements Const
{
	private static final Logger log = LoggerFactory.getLogger(StringUtil.class);
	
	/**
	 * Pads with '0' until the length is congruent to residue mod mod. A string that already
	 * matches still gets a full block of mod zeros, so at least one zero is always added when
	 * residue is below mod. Example: length 12, residue 4, mod 8 gives 20.
	 */
	public static String strToCongruentToNModMRightPadZero(String str, int residue, int mod)
	{
		int size = str.length();
		int padSize;
		
		if ((size % mod) != residue)
		{
			// A negative gap wraps by one modulus. Example: length 15, mod 8, residue 4 gives 4 -
			// 7 = -3, then 5, so the length becomes 20.
			padSize = residue - ((size % mod));
			
			if (padSize < 0)
				padSize += mod;
		}
		else
			padSize = mod;
		
		str = StringUtil.rightPadWithZeros(str, size + padSize);
		
		return str;
	}

	/**
	 * This method will first right pad spaces to make the str dividable by n,
	 * then converts it to a String array with each element of n characters.
	 * @param text - text to convert to array of Strings
	 * @param n - number of chars in each location of resulting array
	 * @return - array of Strings with each location of n characters.
	 */
	public static String[] strToStrArr(String text, int n)
	{
		text = toDividableByNRightPadSpace(text, n);
		
		int arrSize = text.length() / n;
		String[] theArr = new String[arrSize];
		
		for (int i = 0, index = 0; i < arrSize; ++i, index += n)
			theArr[i] = text.substring(index, index + n);
		
		return theArr;
	}
	
	/**
	 * The result holds the same chars in a random order that can differ on every call.
	 */
	public static String shuffleStr(String str)
	{
		char[] charArr = str.toCharArray();
		
		ArrayUtils.shuffle(charArr);
		
		return String.valueOf(charArr);
	}
	
	/**
	 * makes string dividable by n by right
	 * padding the string with a specific character, c.
	 * 
	 * @param str - input string
	 * @param n - required divider
	 * @param c - the character that is used for padding.
	 * @return dividable string.
	 */
	public static String toDividableByNRightPadStr(String str, int n, char c)
	{
		int size = str.length();
		
		// An empty or already divisible string is returned unchanged. Example: length 10, n 8 pads
		// 6 chars to reach 16.
		if (size % n != 0)
		{
			int padSize = n - (size % n);
			
			str = StringUtil.rightPad(str, size + padSize, c);
		}
		
		return str;
	}
	
	/**
	 * makes string dividable by n by left
	 * padding the string with a specific character, c.
	 * 
	 * @param str - input string
	 * @param n - required divider
	 * @param c - the character that is used for padding.
	 * @return dividable string.
	 */
	public static String toDividableByNLeftPadStr(String str, int n, char c)
	{
		int size = str.length();
		
		if (size % n != 0)
		{
			int padSize = n - (size % n);
			
			str = StringUtil.leftPad(str, size + padSize, c);
		}
		
		return str;
	}
	
	public static String toDividableByNRightPadSpace(String str, int n)
	{
		return toDividableByNRightPadStr(str, n, ' ');
	}
	
	public static String toDividableByNRightPadZero(String str, int n)
	{
		return toDividableByNRightPadStr(str, n, '0');
	}
	
	public static String toDividableByNLeftPadZero(String str, int n)
	{
		return toDividableByNLeftPadStr(str, n, '0');
	}
	
	public static String rightTruncRightPadWithZeros(String str, int paddedSize)
	{
		if (str.length() == paddedSize)
			return str;
		else if (str.length() > paddedSize)
			return rightTrunc(str, paddedSize);
		else
			return rightPad(str, paddedSize, '0');
	}
	
	public static String rightTruncRightPadWithSpaces(String str, int paddedSize)
	{
		if (str.length() == paddedSize)
			return str;
		else if (str.length() > paddedSize)
			return rightTrunc(str, paddedSize);
		else
			return rightPad(str, paddedSize, ' ');
	}
	
	/**
	 * Keeps the last finalSize chars. Example: "abcdef" with 4 gives "cdef".
	 */
	public static String leftTrunc(String str, int finalSize)
	{
		if (str.length() <= finalSize)
			return str;
		else
			return str.substring(str.length() - finalSize);
	}
	
	/**
	 * Keeps the first finalSize chars. A shorter string is returned as is.
	 */
	public static String rightTrunc(String str, int finalSize)
	{
		if (str.length() <= finalSize)
			return str;
		else
			return str.substring(0, finalSize);
	}
	
	/**
	 * The guard keeps the format width at least 1. The spaces from format are turned into the pad
	 * char before str is joined, so spaces inside str are kept.
	 */
	public static String leftPad(String str, int finalSizeInChars, char padUsingThisChar)
	{
		if (str.length() >= finalSizeInChars)
			return str;
		else
			return (String.format("%" + (finalSizeInChars - str.length()) + "s", "")).replace(' ', padUsingThisChar) + str;
	}
	
	public static String rightPad(String str, int finalSizeInChars, char padUsingThisChar)
	{
		if (str.length() >= finalSizeInChars)
			return str;
		else
			return str + (String.format("%" + (finalSizeInChars - str.length()) + "s", "")).replace(' ', padUsingThisChar);
	}
	
	public static String leftTruncLeftPadWithZeros(String str ,int finalSizeChar)
	{
		if (str.length() == finalSizeChar)
			return str;
		else if (str.length() > finalSizeChar)
			return leftTrunc(str, finalSizeChar);
		else
			return leftPad(str, finalSizeChar, '0');
	}
	
	public static String rightTruncLeftPadWithZeros(String str ,int finalSizeChar)
	{
		if (str.length() == finalSizeChar)
			return str;
		else if (str.length() > finalSizeChar)
			return rightTrunc(str, finalSizeChar);
		else
			return leftPad(str, finalSizeChar, '0');
	}
	
	public static String rightPadWithZeros(String str ,int finalSizeChar)
	{
		return rightPad(str, finalSizeChar, '0');
	}
	
	public static String leftPadWithZeros(String str ,int finalSizeChar)
	{
		return leftPad(str, finalSizeChar, '0');
	}
	
	public static String rightPadStrWithSpace(String str, int sizeAfterPad)
	{
		if (str.length() >= sizeAfterPad)
			return str;
		else
			return str + String.format("%" + (sizeAfterPad - str.length()) + "s", "");
	}
	
	/**
	 * Rounds the length up to the next multiple of blockSize. Example: length 10, block 8 gives
	 * 16.
	 */
	public static String rightPadBlockStrWithSpc(String blockStr, int blockSize)
	{
		if (blockStr.length() % blockSize != 0)
		{
			int paddingSize = ((blockStr.length() / blockSize) + 1) * blockSize;

			blockStr = StringUtil.rightPadStrWithSpace(blockStr, paddingSize);
		}
		
		return blockStr;
	}

	public static String removeWhiteSpaces(String str)
	{
		return str.replaceAll("\\s+", "");
	}
	
	/**
	 * Digits and non-ASCII letters are dropped as well.
	 */
	public static String removeNonAlphabetLetters(String str)
	{
		return str.replaceAll("[^a-zA-Z]", "");
	}
	
	public static String removeUnderscoreAndSpaceSeparator(String str)
	{
		return removeWhiteSpaces(removeUnderscoreSeparator(str));
	}
	
	public static String removeUnderscoreSeparator(String str)
	{
		return str.replaceAll("_", "");
	}
	
	/**
	 * Inserts '_' every 4 chars, counted from the right end, so any short group is at the front.
	 * Example: "101101" gives "10_1101". str must not be empty, or the final charAt fails.
	 */
	public static String makeFormattedStr(String str)
	{
		StringBuilder sb = new StringBuilder();
		int strSize = str.length();
		
		for (int i = 0; i < strSize - 1; ++i)
		{
			if ((((strSize - 1) - i) % 4) != 0)
				sb.append(str.charAt(i));
			else
				sb.append(str.charAt(i) + "_");
		}
			
		// The last char is added outside the loop so the result never ends with '_'.
		sb.append(str.charAt(strSize - 1));
		
		return sb.toString();
	}
}
