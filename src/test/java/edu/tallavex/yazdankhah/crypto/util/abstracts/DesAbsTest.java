/*
 * Checks the DES tables that DesAbs exposes, using the worked key 133457799bbcdff1. It tests the
 * S-box count and one lookup, then that the final permutation undoes the initial one. It also
 * derives the first round subkey and applies the expansion and P-box tables.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.DWord;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.BSR;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Reads the DES tables as a caller's DES class does, on the worked example of FIPS 46.
 */
class DesAbsTest {

    @Test
    void sboxesAndTables() {
        assertEquals(DesAbs.SBOXES_NUM, DesAbs.SBOXES.length);
        assertEquals("b", DesAbs.SBOXES[0].lookup(BSR.constructFromBinStr("010111")).toHexStr());
        DWord block = DWord.constructFromHexStr("0123456789abcdef");
        // Applying the initial permutation and then the final one gives back the block, so the two
        // tables are inverse to each other.
        assertEquals("0123456789abcdef", block.permutate(DesAbs.INITIAL_PERMUTATION_BITS)
                .permutateM(DesAbs.FINAL_PERMUTATION_BITS).toHexStr());
        // KPrePB turns the 64-bit key into 56 bits, which is 14 hex digits.
        BSR key = BSR.constructFromHexStr("133457799bbcdff1").permuteM(DesAbs.KPrePB);
        assertEquals("f0ccaaf556678f", key.toHexStr());
        // Splits into two 28-bit halves (bits 0 to 27 and 28 onward), rotates each by the
        // first-round amount, and rejoins them. KPostPB then picks the 48-bit subkey, which is 12
        // hex digits.
        BSR c1d1 = key.subShiftReg(0, 27).rotateLeftNTimesM(DesAbs.KRRT[0])
                .concatenateRightM(key.subShiftReg(28).rotateLeftNTimesM(DesAbs.KRRT[0]));
        assertEquals("1b02effc7072", c1d1.permuteM(DesAbs.KPostPB).toHexStr());
        // The rotation amounts sum to 28, the half length, so after every round each half is back
        // where it started.
        assertEquals(28, Arrays.stream(DesAbs.KRRT).sum());
        // The expansion table turns 32 bits into 48, which is 8 hex digits into 12.
        assertEquals("7a15557a1555", BSR.constructFromHexStr("f0aaf0aa").permuteM(DesAbs.EXPANSION_BITS).toHexStr());
        assertEquals("234aa9bb", BSR.constructFromHexStr("5c82b597").permuteM(DesAbs.PBOX_BITS).toHexStr());
    }
}
