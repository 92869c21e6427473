/*
 * Tests the shared behaviour of the bit data types that extend DataTypeAbs. It covers building
 * each type from text, numbers, binary or hex, reading values back, and the left-padded hex form.
 * It also checks the print family, whose log output LogCapture collects from System.err.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.LogCapture;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.DByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.DWord;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Nibble;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Quad;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.BSR;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.LFSR;

import org.junit.jupiter.api.Test;

class DataTypeAbsTest {

    @Test
    void buildAndReadBack() {
        // The test expects the integer 5 to produce a one bit, whose hex form is "1".
        assertEquals("1", Bit.constructFromInteger(5).toHexStr());
        assertEquals(10L, Nibble.constructFromBinStr("1010").toLong());
        UByte u = UByte.constructFromChar('A');
        assertEquals("41", u.toHexStr());
        assertEquals("1", u.rightNibble().toHexStr());
        assertEquals(0x1234L, DByte.constructFromHexStr("1234").toLong());
        assertEquals("abcd", Word.constructFromText("abcd").toText());
        assertEquals("0000000a", Word.constructFromLong(10).toHexStr());
        // The underscore in the input is only a separator and does not appear in the 16 hex digits
        // read back.
        assertEquals("0123456789abcdef", DWord.constructFromHexStr("01234567_89abcdef").toHexStr());
        // A one-bit binary string becomes a 128-bit Quad with that bit at the left end, so the hex
        // is 8 followed by 31 zeros.
        assertEquals("8" + "0".repeat(31), Quad.constructFromBinStr("1").toHexStr());
        assertEquals("616263", BSR.constructFromText("abc").toHexStr());
        assertEquals(0x91L, LFSR.constructFromHexStr("91", new int[]{0}).toLong());
    }

    @Test
    void hexPadsBitsOnTheLeft() {
        // Five bits are left padded to 00010010, which reads as "12".
        assertEquals("12", BSR.constructFromBinStr("10010").toHexStr());
        // Twelve bits already form whole hex digits, so the leading zeros stay and the result is
        // "001", not "1".
        assertEquals("001", BSR.constructFromBinStr("0000_0000_0001").toHexStr());
    }

    @Test
    void printFamily() {
        BSR sr = BSR.constructFromBinStr("10010");
        String out = LogCapture.of(() -> {
            sr.printAllFormat("all");
            sr.printBinStr("bin");
            sr.printBinStrFormatted("binF");
            sr.printHexStr("hex");
            sr.printHexStrFormatted("hexF");
            sr.printBitRange(1, 3, "range");
            Bit.one().printAllFormat("bit");
        });
        assertTrue(out.contains("[10010]  [12] all"));
        assertTrue(out.contains("[10010] bin"));
        // makeFormattedStr groups from the right, giving "1_0010".
        assertTrue(out.contains("[1_0010] binF"));
        assertTrue(out.contains("[12] hex"));
        assertTrue(out.contains("[12] hexF"));
        // Both ends are inclusive, so bits 1 to 3 of "10010" are "001".
        assertTrue(out.contains("[001] range"));
        // A single bit shows the same "1" in both binary and hex.
        assertTrue(out.contains("[1]  [1] bit"));
    }
}
