/*
 * Exercises the 4-bit Nibble by printing it after construction from hex or binary strings, after
 * cloning, after xor in both forms, and after changes made through bits taken from it. Most cases
 * print rather than assert, so the logged lines are what show whether a change reached the nibble.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import lombok.extern.slf4j.Slf4j;
import org.junit.jupiter.api.Test;

@Slf4j
class NibbleTest {

    @Test
    void testtoBitArr_toBitArrM() {
        String hexStr = "A";
        Nibble n0 = Nibble.constructFromHexStr(hexStr);
        n0.printAllFormat("n0");

        Bit[] bitArr = n0.toBitArr();
        Bit b0 = bitArr[0];
        // Xoring a bit with itself always clears it, so any change in n0 shows that the array
        // shares bits with it.
        b0.xorM(b0);
        n0.printAllFormat("n0 after changing the b[0]");

        // The same change is made through toBitArrM, for comparison with the plain toBitArr above.
        bitArr = n0.toBitArrM();
        Bit b2 = bitArr[2];
        b2.xorM(b2);
        n0.printAllFormat("n0 after mutable changing the b[2]");
    }

    @Test
    void testxor_xorM() {
        String hexStr = "A";
        Nibble n0 = Nibble.constructFromHexStr(hexStr);
        n0.printAllFormat("n0");

        Nibble n2 = n0.clone();
        n2.printAllFormat("n2 is n0's clone");

        // n0 xor its equal clone is 0; the plain result is dropped, so only the xorM below should
        // zero n0.
        n0.xor(n2);
        n0.printAllFormat("n0 xor with itself");
        n0.xorM(n2);
        n0.printAllFormat("n0 xorM with itself");
    }

    @Test
    void testManyAspect() {
        String hexStr = "A";
        Nibble n0 = Nibble.constructFromHexStr(hexStr);
        n0.printAllFormat("n0");

        // Logs three conversions of the same value, 0xA, so they can be compared.
        log.info("toBinStr [" + n0.toBinStr() + "]");
        log.info("toHexStr [" + n0.toHexStr() + "]");
        log.info("toInteger [" + n0.toInteger() + "]");

        hexStr = "BB";
        // "BB" has two hex digits, more than four bits; what the nibble keeps is only printed.
        Nibble n2 = Nibble.constructFromHexStr(hexStr);
        n2.printAllFormat("n2");

        // n0 is still A here; xorM then combines it with n2 in place.
        n0.xor(n2);
        n0.printAllFormat("n0 xor");
        n0.xorM(n2);
        n0.printAllFormat("n0 xorM");
    }

    @Test
    void testclone() {
        String hexStr = "A";
        Nibble n0 = Nibble.constructFromHexStr(hexStr);
        n0.printAllFormat("n0");

        Nibble n2 = n0.clone();
        n2.printAllFormat("n2 is n0's clone");

        // The bit comes from the clone, so printing n0 next shows whether the clone shares state
        // with it.
        Bit b2 = n2.bitAtM(0);
        b2.xorM(Bit.constructFromChar('1'));
        n0.printAllFormat("n0");
        n2.printAllFormat("n2 bitAtM xorM");
    }

    @Test
    void testbitAt_bitAtM() {
        String hexStr = "A";
        Nibble n0 = Nibble.constructFromHexStr(hexStr);
        n0.printAllFormat("n0");

        // bitAt and bitAtM are used the same way and xor with 1 flips a bit, so any difference
        // between the two prints comes from whether the bit is tied to n0.
        Bit b0 = n0.bitAt(0);
        b0.xorM(Bit.constructFromChar('1'));
        n0.printAllFormat("n0 bitAt xorM");

        Bit b1 = n0.bitAtM(0);
        b1.xorM(Bit.constructFromChar('1'));
        n0.printAllFormat("n0 bitAtM xorM");
    }

    void testconstructFromHexStr() {
        String hexStr = "A";
        Nibble n0 = Nibble.constructFromHexStr(hexStr);
        n0.printAllFormat("n0");

        hexStr = "";
        Nibble n1 = Nibble.constructFromHexStr(hexStr);
        n1.printAllFormat("n1");

        hexStr = "BB";
        Nibble n2 = Nibble.constructFromHexStr(hexStr);
        n2.printAllFormat("n2");

        hexStr = "h";
        Nibble n3 = Nibble.constructFromHexStr(hexStr);
        n3.printAllFormat("n3");
    }

    @Test
    void testconstructFromBinStr() {
        String binStr = "0111";
        Nibble n0 = Nibble.constructFromBinStr(binStr);
        n0.printAllFormat();

        // Inputs of one bit, no bits and eight bits test lengths other than four; the results are
        // only printed.
        binStr = "1";
        Nibble n1 = Nibble.constructFromBinStr(binStr);
        n1.printAllFormat();

        binStr = "";
        Nibble n2 = Nibble.constructFromBinStr(binStr);
        n2.printAllFormat();

        binStr = "10001011";
        Nibble n3 = Nibble.constructFromBinStr(binStr);
        n3.printAllFormat();
    }
}
