/*
 * Checks the constants and static helpers that the FEAL, TEA, PKZIP and ORYX bases offer a
 * caller's cipher. It also checks that MatrixAbs derives row-wise hex from a subclass's row-wise
 * binary string.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

import org.junit.jupiter.api.Test;

/**
 * The constants and helpers that the FEAL, TEA, PKZIP, ORYX and matrix bases give a caller's cipher.
 */
class FealAbsTest {

    @Test
    void feal() {
        UByte n1 = UByte.constructFromInteger(200);
        UByte n2 = UByte.constructFromInteger(100);
        // 200 + 100 = 300, and 300 mod 256 = 44 = 00101100. Rotating left by 2 gives 10110000 =
        // b0. S1 adds one more, so 45 gives b4.
        assertEquals("b0", FealAbs.S0(n1, n2).toHexStr());
        assertEquals("b4", FealAbs.S1(n1, n2).toHexStr());
        // n1 still reads c8, so S0 and S1 leave their inputs unchanged.
        assertEquals("c8", n1.toHexStr());
    }

    @Test
    void teaPkzipOryxAndMatrixBases() {
        // The expected value is (√5 − 1) · 2^31, truncated to a long.
        assertEquals((long) ((Math.sqrt(5) - 1) * (1L << 31)), TeaAbs.DELTA_WORD.toLong());
        assertEquals(PkzipSysInt.CRC_CONST, PkzipAbs.CRC_CONST_WORD.toHexStr());
        assertEquals(PkzipSysInt.UPDATE_CONST, PkzipAbs.UPDATE_CONST_WORD.toLong());
        assertEquals(3L, PkzipAbs.THREE_WORD.toLong());
        assertArrayEquals(OryxSysInt.X_TAPS, OryxSysAbs.X_TAPS);
        assertArrayEquals(OryxSysInt.A0_TAPS, OryxSysAbs.A0_TAPS);
        assertArrayEquals(OryxSysInt.A1_TAPS, OryxSysAbs.A1_TAPS);
        assertArrayEquals(OryxSysInt.B_TAPS, OryxSysAbs.B_TAPS);
        // An anonymous subclass supplies only toBinStrRowWise. toHexStrRowWise ignores the
        // underscore and reads 00011010 as "1a".
        MatrixAbs matrix = new MatrixAbs() {
            @Override
            public String toBinStrRowWise() {
                return "0001_1010";
            }
        };
        assertEquals("1a", matrix.toHexStrRowWise());
    }
}
