/*
 * Checks rotation of the 128-bit Quad, including rotation counts read from a bit range of a Word.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;

import lombok.extern.slf4j.Slf4j;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

@Slf4j
class QuadTest {

    @Test
    void rotateLeftBitRangeNTimesM_P_negateBitRange_P_rotateLeft() {
        int startBit = 25;
        int endBit = 31;

        String hexStrQ = "01234567890123456789012345678901";
        Quad q = Quad.constructFromHexStr(hexStrQ);
        q.printAllFormat("Quad 0");

        String hexStrW = "12345678";
        Word word = Word.constructFromHexStr(hexStrW);
        word.printAllFormat("word 0");

        word.printBitRange(startBit, endBit, "[25...31] word 0");

        // Bits 25 to 31 form a 7-bit count for the first rotation.
        int times = word.bitRangeToInteger(startBit, endBit);
        log.info("Times integer = [" + times + "]");
        q.rotateLeftM(times);
        q.printAllFormat("Quad 0 after rotate");

        // After the range is negated, the new count plus the old one must be a multiple of 128 for
        // the final assertion to hold, since two rotations of those sizes bring the Quad back to
        // its start.
        word.negateBitRangeMod2p32M(startBit,endBit);
        word.printAllFormat("word 0 after negate");

        word.printBitRange(startBit, endBit, "word 0 [25...31] after negate");

        times = word.bitRangeToInteger(startBit, endBit);
        log.info("Times integer = [" + times + "]");
        q.rotateLeftM(times);
        q.printAllFormat("Quad 0 after rotate");

        Assertions.assertEquals("01234567890123456789012345678901", q.toHexStr());
    }

    @Test
    void test(){
        String hexStr = "01234567890123456789012345678901";
        // The Quad is rebuilt from the binary form of the same hex text.
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);

        Quad q = Quad.constructFromBinStr(binStr);
        q.printBinStr("q0");

        // A 4-bit rotation moves each hex digit one place left and wraps the leading 0 to the end.
        q.rotateLeftM(4);
        q.printBinStr("q4");


    }
}
