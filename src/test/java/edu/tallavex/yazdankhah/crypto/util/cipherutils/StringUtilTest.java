/*
 * Exercises StringUtil's padding, truncation, block-splitting, filtering and shuffling helpers,
 * along with ConversionUtil's char-to-bits step. The chained tests feed each result into the next
 * call and only log it, so their output has to be read by eye. The congruence test and
 * padTruncateAndBlocks fix exact outputs with assertions, and those are the cases that fail when
 * behaviour changes.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import java.util.Arrays;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class StringUtilTest {

    /**
     * Some cases print with System.out instead, so their output goes to the console and not
     * through this logger.
     */
    private static final Logger log = LoggerFactory.getLogger(StringUtilTest.class);


    /**
     * Worked numbers with N = 5 and M = 7: length 3 grows to 5, length 6 grows to 12, and length
     * 5, though already congruent to 5, still grows to 12, as the assertions require.
     */
    @Test
    void toCongruentToNModMRightPadZero() {
        final int N = 5;
        final int M = 7;

        String str = "101";
        str = StringUtil.strToCongruentToNModMRightPadZero(str, N, M);
        log.info("padded string = [" + str + "]");
        Assertions.assertEquals("10100", str);

        str = "11110";
        str = StringUtil.strToCongruentToNModMRightPadZero(str, N, M);
        log.info("padded string = [" + str + "]");
        Assertions.assertEquals("111100000000", str);

        str = "100001";
        str = StringUtil.strToCongruentToNModMRightPadZero(str, N, M);
        log.info("padded string = [" + str + "]");
        // Length 6 leaves remainder 6 mod 7, and the next length with remainder 5 is 12, so six
        // zeros are appended.
        Assertions.assertEquals("100001000000", str);

    }


    /**
     * The result is random on each call and is only logged.
     */
    @Test
    void shuffleStr() {
        String str = "I am a student!";
        // No order is asserted here; the sorted-characters check in padTruncateAndBlocks is what
        // shows that shuffling keeps exactly the same characters.
        str = StringUtil.shuffleStr(str);
        log.info("shuffledStr = [" + str + "]");
    }


    @Test
    void removeNonAlphabetLetters() {
        String str = "I am a student!";

        // The assertion in padTruncateAndBlocks shows that digits and hyphens are dropped and
        // letter case is kept; how the spaces and the final '!' come out is read from this log.
        str = StringUtil.removeNonAlphabetLetters(str);
        log.info("removeNonAlphabetLetters = [" + str + "]");
    }


    /**
     * Each call takes the previous result, not the original seven characters, so later steps
     * depend on earlier ones; the same holds in the pad and trunc tests below.
     */
    @Test
    void rightTrunc() {
        String str = "1234567";

        // The targets are equal to the length (7), larger (9), smaller (4) and zero, so the log
        // shows how each case is handled.
        str = StringUtil.rightTrunc(str, 7);
        log.info("rightTrunc str7 = [" + str + "]");

        str = StringUtil.rightTrunc(str, 9);
        log.info("rightTrunc str7 to 9 = [" + str + "]");

        str = StringUtil.rightTrunc(str, 4);
        log.info("rightTrunc str7 to 4 = [" + str + "]");

        str = StringUtil.rightTrunc(str, 0);
        log.info("rightTrunc str7 to 0 = [" + str + "]");
    }


    @Test
    void leftTrunc() {
        String str = "1234567";

        // This uses the same target sequence as rightTrunc, so the two logs can be compared line
        // by line to see which end each method keeps.
        str = StringUtil.leftTrunc(str, 7);
        log.info("leftTrunc str7 = [" + str + "]");

        str = StringUtil.leftTrunc(str, 9);
        log.info("leftTrunc str7 to 9 = [" + str + "]");

        str = StringUtil.leftTrunc(str, 4);
        log.info("leftTrunc str7 to 4 = [" + str + "]");

        str = StringUtil.leftTrunc(str, 0);
        log.info("leftTrunc str7 to 0 = [" + str + "]");
    }


    @Test
    void rightPad() {
        String str = "1234567";
        final char pad = '0';

        str = StringUtil.rightPad(str, 7, pad);
        log.info("rightPad str7 = [" + str + "]");

        str = StringUtil.rightPad(str, 9, pad);
        log.info("rightPad str7 to 9 = [" + str + "]");

        str = StringUtil.rightPad(str, 12, pad);
        log.info("rightPad str7 to 12 = [" + str + "]");

        // A target of 0 is below the current length, so this step shows what padding does when no
        // padding is needed.
        str = StringUtil.rightPad(str, 0, pad);
        log.info("rightPad str7 to 0 = [" + str + "]");
    }

    @Test
    void leftPad() {
        String str = "1234567";
        final char pad = '0';

        // Same targets as rightPad; per padTruncateAndBlocks, the left variant puts the pad
        // characters in front, e.g. "101" to 7 gives "0000101".
        str = StringUtil.leftPad(str, 7, pad);
        log.info("leftPad str7 = [" + str + "]");

        str = StringUtil.leftPad(str, 9, pad);
        log.info("leftPad str7 to 9 = [" + str + "]");

        str = StringUtil.leftPad(str, 12, pad);
        log.info("leftPad str7 to 12 = [" + str + "]");

        str = StringUtil.leftPad(str, 0, pad);
        log.info("leftPad str7 to 0 = [" + str + "]");
    }

    @Test
    void strToDividableByNStr() {
        String text;

        // Lengths 9, 1, 3 and 0 cover inputs that need 3, 3, 1 and no characters to reach a
        // multiple of 4; the empty string already has length 0.
        text = "123456789";
        text = StringUtil.toDividableByNRightPadStr(text, 4, '0');
        log.info("text 0 = [" + text + "]");

        text = "1";
        text = StringUtil.toDividableByNRightPadStr(text, 4, '0');
        log.info("text 1 = [" + text + "]");

        text = "123";
        text = StringUtil.toDividableByNRightPadStr(text, 4, '0');
        log.info("text 123 = [" + text + "]");


        text = "";
        text = StringUtil.toDividableByNRightPadStr(text, 4, '0');
        log.info("text empty = [" + text + "]");
    }

    @Test
    void leftTrimPadWithZeros() {
        String str = "123456789";

        // The chain starts from nine characters, so the first call shortens the string and the
        // later ones lengthen it again.
        str = StringUtil.rightTruncLeftPadWithZeros(str, 7);
        log.info("str7 = [" + str + "]");

        // Per the assertion at the end, truncation keeps the leftmost characters ("abcdef" to 4
        // gives "abcd"), so the first call left "1234567".
        str = StringUtil.rightTruncLeftPadWithZeros(str, 9);
        log.info("str7 to 9 = [" + str + "]");

        str = StringUtil.rightTruncLeftPadWithZeros(str, 12);
        log.info("str7 to 12 = [" + str + "]");

        str = StringUtil.rightTruncLeftPadWithZeros(str, 0);
        log.info("str7 to 0 = [" + str + "]");
    }

    @Test
    void rightTruncRightPadWithZeros() {
        String str = "123456789";

        // By the matching assertion ("abcdef" to 4 gives "abcd"), this first call keeps the
        // leading "1234567".
        str = StringUtil.rightTruncRightPadWithZeros(str, 7);
        log.info("str7 = [" + str + "]");

        str = StringUtil.rightTruncRightPadWithZeros(str, 9);
        log.info("str7 to 9 = [" + str + "]");

        str = StringUtil.rightTruncRightPadWithZeros(str, 12);
        log.info("str7 to 12 = [" + str + "]");

        str = StringUtil.rightTruncRightPadWithZeros(str, 0);
        log.info("str7 to 0 = [" + str + "]");
    }

    @Test
    void rightPadStrWithSpace() {
        String str = "123456789";

        // The brackets around the printed value make any trailing spaces visible.
        str = StringUtil.rightPadStrWithSpace(str, 12);
        System.out.println("str = [" + str + "]");
    }

    /**
     * A char gives exactly eight bits here, as the assertion requires, which is two hex digits.
     */
    final void severalStringAsspects() {
        char ch = 'a';

        String bitStr = ConversionUtil.charToBinStr(ch);
        System.out.println("bitStr  = [" + bitStr + "]");
        // makeFormattedStr groups digits in fours from the right with underscores, as "101101"
        // becoming "10_1101" shows, so eight bits come out as two groups of four.
        System.out.println("bitStr  = [" + StringUtil.makeFormattedStr(bitStr) + "]");

        Assertions.assertEquals(bitStr.length(), 8);

        String hexStr = ConversionUtil.binStrToHexStr(bitStr);
        System.out.println("hexStr  = [" + StringUtil.makeFormattedStr(hexStr) + "]");

        // The formatted form of the bits, not the raw bit string, is passed in, so the log shows
        // how binStrToHexStr takes that input.
        String hexStr2 = ConversionUtil.binStrToHexStr(StringUtil.makeFormattedStr(bitStr));
        System.out.println("hexStr2  = [" + StringUtil.makeFormattedStr(hexStr2) + "]");
    }

    @Test
    void padTruncateAndBlocks() {
        // Three characters padded to 7 need four zeros, placed before the value here and after it
        // on the next line.
        Assertions.assertEquals("0000101", StringUtil.leftPadWithZeros("101", 7));
        Assertions.assertEquals("1010000", StringUtil.rightPadWithZeros("101", 7));
        // The left-trunc variant keeps the rightmost characters and pads on the left, so "ab"
        // becomes "00ab".
        Assertions.assertEquals("cdef", StringUtil.leftTruncLeftPadWithZeros("abcdef", 4));
        Assertions.assertEquals("00ab", StringUtil.leftTruncLeftPadWithZeros("ab", 4));
        Assertions.assertEquals("abcd", StringUtil.rightTruncRightPadWithZeros("abcdef", 4));
        Assertions.assertEquals("ab  ", StringUtil.rightTruncRightPadWithSpaces("ab", 4));
        Assertions.assertEquals("abcd", StringUtil.rightTruncLeftPadWithZeros("abcdef", 4));
        Assertions.assertEquals("001", StringUtil.toDividableByNLeftPadZero("1", 3));
        // Length 10 rounds up to the next multiple of 8, which is 16, so six underscores are
        // appended.
        Assertions.assertEquals("1234567890______", StringUtil.toDividableByNRightPadStr("1234567890", 8, '_'));
        Assertions.assertEquals("ab  ", StringUtil.rightPadBlockStrWithSpc("ab", 4));
        Assertions.assertEquals("10_1101", StringUtil.makeFormattedStr("101101"));
        // An underscore, a space and a tab are all removed, leaving only the letters.
        Assertions.assertEquals("abcd", StringUtil.removeUnderscoreAndSpaceSeparator("a_b c\td"));
        Assertions.assertEquals("abC", StringUtil.removeNonAlphabetLetters("a1b-C"));
        // Five characters split into blocks of 3 give "abc" and "de", and the short last block is
        // padded with a space to full width.
        Assertions.assertArrayEquals(new String[]{"abc", "de "}, StringUtil.strToStrArr("abcde", 3));
        char[] shuffled = StringUtil.shuffleStr("abcdef").toCharArray();
        // Sorting both sides turns the random shuffle into a fixed result, so the check passes
        // only if the characters are a permutation of the input.
        Arrays.sort(shuffled);
        Assertions.assertEquals("abcdef", String.valueOf(shuffled));
    }
}
