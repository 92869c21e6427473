/*
 * Exercises the unsigned byte type UByte. Values are built from hex strings, ints or longs, then
 * changed by mutating operations (names ending in M) or their returning counterparts, and checked
 * through toHexStr. Most tests also log each step through printAllFormat or printHexStr. Several
 * only print and assert nothing, so they pass unless an exception is thrown. Each test builds its
 * own values, so no state is shared between tests.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.PrintUtil;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All specific bit-level manipulations for the most primitive byte data type
 */
class UByteTest {
    /**
     * Used only by myJavaTests.
     */
    private static final Logger log = LoggerFactory.getLogger(UByteTest.class);

    /**
     * No test, just my own code
     */
    @Test
    void myJavaTests() {
        // binary and bitwise operations on Java ints
        int xx = 0x23;
        log.info(Integer.toBinaryString(xx)+" xx");
        // 0x23 is 100011, so shifting left 2 gives 10001100 and both right shifts give 1000; for a
        // positive int, >> and >>> agree.
        log.info(Integer.toBinaryString(xx << 2)+" xx << 2");
        log.info(Integer.toBinaryString(xx >> 2)+" xx >> 2");
        log.info(Integer.toBinaryString(xx >>> 2)+" xx >>> 2");

        // yy is -35, so toBinaryString shows all 32 bits of its two's complement; >> copies the
        // sign bit into the top while >>> fills with zeros, giving a shorter string.
        int yy = -xx;
        log.info(Integer.toBinaryString(yy)+" yy");
        log.info(Integer.toBinaryString(yy << 2)+" yy << 2");
        log.info(Integer.toBinaryString(yy >> 2)+" yy >> 2");
        log.info(Integer.toBinaryString(yy >>> 2)+" yy >>> 2");
    }

    @Test
    void twosComplementM() {
        UByte u1 = UByte.constructFromHexStr("57");
        u1.printAllFormat("u1");
        // 0x57 is 87 and 256 - 87 = 169 = 0xa9; likewise 0x01 becomes 256 - 1 = 0xff.
        u1.twosComplementM();
        u1.printAllFormat("u1 after two's complement");
        Assertions.assertEquals("a9", u1.toHexStr());

        UByte u2 = UByte.constructFromHexStr("01");
        u2.printAllFormat("u2");
        u2.twosComplementM();
        u2.printAllFormat("u2 after two's complement");
        Assertions.assertEquals("ff", u2.toHexStr());
    }

    @Test
    void subtractMod256M() {
        UByte u1 = UByte.constructFromHexStr("ff");
        u1.printAllFormat("u1 = ff");
        UByte u2 = UByte.constructFromHexStr("02");
        u2.printAllFormat("u2 = 02");
        // The receiver u2 is changed in place and also returned, which lets the print chain on; 2
        // - 255 = -253, and -253 + 256 = 3.
        u2.subtractMod256M(u1).printAllFormat("u2 = 02 - ff");
        Assertions.assertEquals("03", u2.toHexStr());
    }

    @Test
    void addMod256M() {
        UByte u1 = UByte.constructFromHexStr("ff");
        u1.printAllFormat("u1 = ff");
        UByte u2 = UByte.constructFromHexStr("02");
        u2.printAllFormat("u2 = 02");
        // 255 + 2 = 257, and 257 mod 256 = 1.
        u1.addMod256M(u2).printAllFormat("u1 = ff + 02");
        Assertions.assertEquals("01", u1.toHexStr());
    }

    @Test
    void multiplyGF256() {
        UByte u1 = UByte.constructFromHexStr("57");
        u1.printHexStr();
        UByte u2 = UByte.constructFromHexStr("83");
        u2.printHexStr();
        // Unlike addMod256M, this is a product in GF(2^8), so it does not follow integer
        // multiplication; 0x57 times 0x83 gives 0xc1.
        UByte res = u1.multiplyGF2To8(u2);
        res.printHexStr();
        Assertions.assertEquals("c1", res.toHexStr());
        // Addition in GF(2^8) is xor: 0x57 + 0x83 gives 0xd4.
        Assertions.assertEquals("d4", u1.addGF2To8(u2).toHexStr());
    }

    @Test
    void notM() {
        String hexStr = "43";
        UByte ub = UByte.constructFromHexStr(hexStr);
        ub.printAllFormat("ub as UByte");
        // not() returns its result and leaves ub at 0x43, while notM flips ub in place: 01000011
        // becomes 10111100, that is 0xbc.
        ub.not();
        Assertions.assertEquals("43", ub.toHexStr());

        ub.printAllFormat("negated ub as UByte");
        ub.notM();
        Assertions.assertEquals("bc", ub.toHexStr());

        ub.printAllFormat("Mutable negated ub as UByte");
    }


    /**
     * Each rotation is all shift-left by one bit
     */
    @Test
    void rotateLeftNTimesM() {
        String hexStr = "43";
        UByte ub = UByte.constructFromHexStr(hexStr);
        ub.printAllFormat("43 as UByte");

        ub.rotateLeftM(0);
        Assertions.assertEquals("43", ub.toHexStr());
        ub.printAllFormat("0 times mutable rotate-left");

        // Rotating 01000011 left by 3 moves the top bits 010 to the bottom: 00011010, or 0x1a.
        ub.rotateLeftM(3);
        Assertions.assertEquals("1a", ub.toHexStr());
        ub.printAllFormat("3 times mutable rotate-left");

        // A negative count turns the other way, so -3 undoes the previous step and restores 0x43.
        ub.rotateLeftM(-3);
        Assertions.assertEquals("43", ub.toHexStr());
        ub.printAllFormat("-3 times mutable rotate-left");
    }

    /**
     * Each rotation is all shift-right by one bit
     */
    @Test
    void rotateRightNTimesM() {
        String hexStr = "43";
        UByte ub = UByte.constructFromHexStr(hexStr);
        ub.printAllFormat("43 as UByte");

        ub.rotateRightM(0);
        Assertions.assertEquals("43", ub.toHexStr());
        ub.printAllFormat("0 times rotate-right");

        // The low bits 011 wrap to the top: 01000011 becomes 01101000, or 0x68.
        ub.rotateRightM(3);
        Assertions.assertEquals("68", ub.toHexStr());
        ub.printAllFormat("3 times rotate-right");

        ub.rotateRightM(-3);
        Assertions.assertEquals("43", ub.toHexStr());
        ub.printAllFormat("-3 times rotate-right");
    }

    @Test
    void constructFromLong() {
        long l = 0x12345678L;
        PrintUtil.printLongToBinStr(l, "0x12345678L");

        // No assertion here; the byte built from a long wider than a byte, from a small long and
        // from zero is only printed.
        UByte ub = UByte.constructFromLong(l);
        ub.printAllFormat("0x12345678L as UByte");

        l = 0x08L;
        PrintUtil.printLongToBinStr(l, "0x8L");

        ub = UByte.constructFromLong(l);
        ub.printAllFormat("0x8L as UByte");

        l = 0x0L;
        PrintUtil.printLongToBinStr(l, "0x0L");

        ub = UByte.constructFromLong(l);
        ub.printAllFormat("0x0L as UByte");

    }

    @Test
    void printBinStrFormatted() {
        UByte ub = UByte.constructFromInteger(4);
        ub.printBinStrFormatted("Formatted binary string");

        ub = UByte.constructFromInteger(0xFE);
        ub.printBinStrFormatted("Formatted binary string");
    }

    @Test
    void getNibbles() {

        // leftNibble()
        UByte u1 = UByte.constructFromHexStr("f5");
        // Both nibbles of f5 are only printed, not asserted.
        u1.printHexStr();
        Nibble n1 = u1.leftNibble();
        n1.printHexStr();

        // rightNibble()
        Nibble n2 = u1.rightNibble();
        n2.printHexStr();
    }



    @Test
    void xor() {
        UByte b1 = UByte.constructFromHexStr("25");
        b1.printBinStr();
        UByte b2 = UByte.constructFromHexStr("f1");
        b2.printBinStr();
    }
}
