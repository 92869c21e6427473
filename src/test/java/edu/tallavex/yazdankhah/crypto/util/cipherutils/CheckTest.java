/*
 * Tests the argument validators in Check, each of which returns quietly on good input and throws
 * on bad input. The tests therefore pair passing calls with throwing ones. isPrime and
 * isTwoLongArrEqual return booleans instead, and are asserted directly.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class CheckTest {

    @Test
    void indexOK() {
        // Valid indices run from 0 to size - 1. So 2 passes for size 3, while 3 and -1 throw
        // IndexOutOfBoundsException.
        Assertions.assertDoesNotThrow(() -> Check.indexOK(2, 3));
        Assertions.assertThrows(IndexOutOfBoundsException.class, () -> Check.indexOK(3, 3));
        Assertions.assertThrows(IndexOutOfBoundsException.class, () -> Check.indexOK(-1, 3));
    }


    void testcheckHexStrOK() throws Exception {
        // Passes the empty string to hexStrOK as an edge case.
        String hexStr = "";
        Check.hexStrOK(hexStr);

    }

    @Test
    void validation() throws Exception {
        // Underscores are accepted as separators in both hex and binary strings.
        Check.hexStrOK("ff_00");
        Check.binStrOK("1010_0001");
        Check.bitOK('1');
        // A shift count equal to the width passes, while one more (5 for width 4) throws.
        Check.shiftTimesOK(4, 4);
        Check.rangeOK(0, 4, 4);
        // With a bound, each selected index must be below it: 0 and 3 pass for 4, and 4 throws. In
        // the one-argument form, 5 passes but -1 throws.
        Check.selectionOK(new int[]{0, 3}, 4);
        Check.selectionOK(new int[]{5});
        // assertThrows with Exception.class accepts any subtype, so these lines check only that
        // the call throws, not which exception it throws.
        Assertions.assertThrows(Exception.class, () -> Check.hexStrOK("fg"));
        Assertions.assertThrows(Exception.class, () -> Check.hexStrOK(null));
        Assertions.assertThrows(Exception.class, () -> Check.binStrOK("102"));
        Assertions.assertThrows(Exception.class, () -> Check.bitOK('2'));
        Assertions.assertThrows(Exception.class, () -> Check.shiftTimesOK(5, 4));
        Assertions.assertThrows(Exception.class, () -> Check.rangeOK(3, 2, 4));
        Assertions.assertThrows(Exception.class, () -> Check.selectionOK(new int[]{4}, 4));
        Assertions.assertThrows(Exception.class, () -> Check.selectionOK(new int[]{-1}));
        Assertions.assertTrue(Check.isPrime(1759));
        // 1761 is 3 × 587 and therefore composite, while 1759 is prime.
        Assertions.assertFalse(Check.isPrime(1761));
        Assertions.assertTrue(Check.isTwoLongArrEqual(new long[]{1, 2}, new long[]{1, 2}));
        Assertions.assertFalse(Check.isTwoLongArrEqual(new long[]{1, 2}, new long[]{1, 3}));
        // Arrays of different lengths compare unequal in either order, and the call does not
        // throw.
        Assertions.assertFalse(Check.isTwoLongArrEqual(new long[]{1}, new long[]{1, 2}));
        Assertions.assertFalse(Check.isTwoLongArrEqual(new long[]{1, 2}, new long[]{1}));
    }
}
