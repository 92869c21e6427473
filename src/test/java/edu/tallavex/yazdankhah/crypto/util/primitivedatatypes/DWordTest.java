/*
 * Tests DWord, a 64-bit value built from two 32-bit words. The cases cover swapping its halves,
 * bit permutation by index tables, and rotation across the word boundary. A reversal table also
 * checks permutation on every width from Nibble up to the 128-bit Quad. Methods ending in M change
 * the receiver, while the Nibble check shows that plain permutate leaves its receiver unchanged.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import java.util.stream.IntStream;

import lombok.extern.slf4j.Slf4j;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

@Slf4j
class DWordTest {

    @Test
    void swapWordsM() {
        Word w0 = Word.constructFromHexStr("01234567");
        Word w1 = Word.constructFromHexStr("89abcdef");
        DWord dw = DWord.constructFrom2Words(w0, w1);
        dw.printHexStr("dw original");
        Assertions.assertEquals("0123456789abcdef", dw.toHexStr());
        // Swapping the two 32-bit halves twice restores the original order.
        dw.swapWordsM();
        dw.printHexStr("dw after swaping words");
        Assertions.assertEquals("89abcdef01234567", dw.toHexStr());
        dw.swapWordsM();
        dw.printHexStr("dw after swaping again");
        Assertions.assertEquals("0123456789abcdef", dw.toHexStr());
    }

    /**
     * Zero-based index tables for the DES initial and final permutations; the test below shows
     * that applying the second table after the first gives back the input.
     */
    final static int[] DES_INITIAL_PERMUTATION_BITS = new int[]{
            57, 49, 41, 33, 25, 17, 9, 1,
            59, 51, 43, 35, 27, 19, 11, 3,
            61, 53, 45, 37, 29, 21, 13, 5,
            63, 55, 47, 39, 31, 23, 15, 7,
            56, 48, 40, 32, 24, 16, 8, 0,
            58, 50, 42, 34, 26, 18, 10, 2,
            60, 52, 44, 36, 28, 20, 12, 4,
            62, 54, 46, 38, 30, 22, 14, 6
    };

    // Final permutation bits for DES
    final static int[] DES_FINAL_PERMUTATION_BITS = new int[]{
            39, 7, 47, 15, 55, 23, 63, 31,
            38, 6, 46, 14, 54, 22, 62, 30,
            37, 5, 45, 13, 53, 21, 61, 29,
            36, 4, 44, 12, 52, 20, 60, 28,
            35, 3, 43, 11, 51, 19, 59, 27,
            34, 2, 42, 10, 50, 18, 58, 26,
            33, 1, 41, 9, 49, 17, 57, 25,
            32, 0, 40, 8, 48, 16, 56, 24
    };

    @Test
    void permutateM() {
        Word w0 = Word.constructFromHexStr("01234567");
        Word w1 = Word.constructFromHexStr("01234567");
        DWord dw = DWord.constructFrom2Words(w0, w1);
        dw.printHexStr("dw original");
        Assertions.assertEquals("0123456701234567", dw.toHexStr());

        // dw is changed in place, so the next permutation starts from this scrambled value.
        dw.permutateM(DES_INITIAL_PERMUTATION_BITS);
        dw.printHexStr("dw after initial permutation");
        Assertions.assertEquals("cc00ccff00aa00aa", dw.toHexStr());

        dw.permutateM(DES_FINAL_PERMUTATION_BITS);
        dw.printHexStr("dw after final permutation");
        Assertions.assertEquals("0123456701234567", dw.toHexStr());

    }

    @Test
    void constructFromTwoWords() {
        Word w0 = Word.constructFromHexStr("01234567");
        Word w1 = Word.constructFromHexStr("01234567");

        DWord dw = DWord.constructFrom2Words(w0, w1);
        dw.printAllFormat("dw 0");

        // The result of not is discarded; the assertion checks that dw still reads both original
        // words.
        w0.not();
        Assertions.assertEquals("0123456701234567", dw.toHexStr());
        dw.printAllFormat("dw 0 after w0.not()");
    }

    /**
     * Builds the reversal table for a width: size 4 gives {3, 2, 1, 0}, so the first and last bits
     * trade places.
     */
    private static int[] reversed(int size) {
        return IntStream.range(0, size).map(i -> size - 1 - i).toArray();
    }

    @Test
    void permutateReversesEveryWidth() {
        Nibble n = Nibble.constructFromBinStr("0001");
        // Every width moves the lone lowest bit to the top, so 0001 becomes 1000, hex 8, and each
        // wider result is 8 followed by zeros; the next line shows n itself is still 1.
        Assertions.assertEquals("8", n.permutate(reversed(4)).toHexStr());
        Assertions.assertEquals("1", n.toHexStr());
        Assertions.assertEquals("80", UByte.constructFromHexStr("01").permutateM(reversed(8)).toHexStr());
        Assertions.assertEquals("8000", DByte.constructFromHexStr("0001").permutate(reversed(16)).toHexStr());
        Assertions.assertEquals("80000000", Word.constructFromLong(1).permutate(reversed(32)).toHexStr());
        Assertions.assertEquals("8" + "0".repeat(15), DWord.constructFromHexStr("0".repeat(15) + "1").permutate(reversed(64)).toHexStr());
        Assertions.assertEquals("8" + "0".repeat(31), Quad.constructFromHexStr("0".repeat(31) + "1").permutate(reversed(128)).toHexStr());
    }

    @Test
    void rotateLeftCrossesWords() {
        DWord dw = DWord.constructFromHexStr("80000000 00000001");
        // Rotation treats all 64 bits as one ring: the top bit of the first word wraps to the
        // bottom and the low 1 moves up, giving 3, whereas rotating each word alone would give
        // 0000000100000002.
        Assertions.assertSame(dw, dw.rotateLeftM(1));
        Assertions.assertEquals("0000000000000003", dw.toHexStr());
    }
}
