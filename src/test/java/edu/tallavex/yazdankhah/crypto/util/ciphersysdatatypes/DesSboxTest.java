/*
 * Checks one lookup in the first DES S-box against a value worked out by hand; the table is built
 * from hex as 4 rows of 16 entries.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import edu.tallavex.yazdankhah.crypto.util.shiftregisters.BSR;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Tests for the DES S-box.
 */
class DesSboxTest {

    private static final String S_BOX_0_HEX_STR =
            "0e 04 0d 01 02 0f 0b 08 03 0a 06 0c 05 09 00 07" +
            "00 0f 07 04 0e 02 0d 01 0a 06 0c 0b 09 05 03 08" +
            "04 01 0e 08 0d 06 02 0b 0f 0c 09 07 03 0a 05 00" +
            "0f 0c 08 02 04 09 01 07 05 0b 03 0e 0a 00 06 0d";

    @Test
    void lookup() {

        SBox sb0 = SBox.constructFromHexStr(4, 16, S_BOX_0_HEX_STR);
        sb0.printHexStrFormatted("sb0 initial");
        BSR sr6 = BSR.constructFromBinStr("010111");
        sr6.printBinStrFormatted("sr6");
        // The expected b matches row 01 (the outer bits) and column 1011 = 11 (the middle bits);
        // row 1, column 11 of the table is 0b.
        BSR sr4 = sb0.lookup(sr6);
        sr4.printHexStr("sr4 looked up value");
        Assertions.assertEquals("b", sr4.toHexStr());
    }
}
