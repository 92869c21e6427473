/*
 * Exercises the 32-bit Word type. Words are built from hex strings (spaces allowed), binary
 * strings, UByte arrays and DByte pairs. The tests then apply rotations, shifts, bit-range
 * operations, logic operations and arithmetic mod 2^32. Methods ending in M change the receiver,
 * while their counterparts return a result and leave it unchanged, which several assertions check
 * by reading the receiver afterwards. Bit ranges count bit 0 as the leftmost bit, so range 24-31
 * is the last byte. Many tests only print through printAllFormat or printHexStr and pass unless an
 * exception is thrown.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All specific bit-level manipulations for Word method
 */
class WordTest {

    private static final Logger log = LoggerFactory.getLogger(WordTest.class);

    @Test
    void toLittleEndianFormatM() {
        String hexStr = "1234 5678";
        Word w0 = Word.constructFromHexStr(hexStr);
        w0.printAllFormat("w0");
        log.info("w0 in little-endian format = ["+w0.toLittleEndianFormat().toHexStr()+"]");
        // Byte order is reversed: 12 34 56 78 becomes 78 56 34 12.
        Assertions.assertEquals("78563412", w0.toLittleEndianFormat().toHexStr());
    }

    /**
     * Verify a passed "this" gets set correctly from inside a method
     * @param A the this being tested
     */
    void setMTestMethod(Word A) {
        Word w1 = Word.constructFromHexStr("8765 4321");
        w1.printAllFormat("w1");
        // setM writes into the object A refers to, so the caller's Word sees the new value even
        // though Java passes the reference by value.
        A.setM(w1);
        A.printAllFormat("A after setting inside test method");
    }

    @Test
    void setMCallMethodTest() {
        String hexStr = "1234 5678";
        Word w0 = Word.constructFromHexStr(hexStr);
        w0.printAllFormat("w0 before calling test method");
        setMTestMethod(w0);
        w0.printAllFormat("w0 after calling test method");
        // This holds only because setM changed the shared object inside setMTestMethod.
        Assertions.assertEquals("87654321", w0.toHexStr());
    }

    @Test
    void setM() {
        String hexStr = "1234 5678";
        Word w0 = Word.constructFromHexStr(hexStr);
        w0.printAllFormat("w0");

        Word w1 = Word.constructFromHexStr("8765 4321");
        w1.printAllFormat("w1");

        w0.setM(w1);
        w0.printAllFormat("w0 after setting");
        // Flipping w1 after the copy must not reach w0: the assertion shows setM copies the bits
        // instead of keeping w1 itself.
        w1.notM();
        Assertions.assertEquals("87654321", w0.toHexStr());
    }

    @Test
    void rotateRightNTimesM() {
        String hexStr = "1234 5678";
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);
        log.info("binStr = ["+binStr+"]");
        Word w0 = Word.constructFromBinStr(binStr);
        w0.printAllFormat("w0");

        // 0x12345678 >> 2 is 0x048d159e, and the two low bits of 0x78 are 00, so zeros wrap to the
        // top.
        w0.rotateRightM(2);
        w0.printAllFormat("Rotated right 2 times");
        Assertions.assertEquals("048d159e", w0.toHexStr());

        // Rotating by 4 moves the last hex digit e to the front: e048d159.
        w0.rotateRightM(4);
        w0.printAllFormat("Rotated right 4 more times");
        Assertions.assertEquals("e048d159", w0.toHexStr());
    }

    @Test
    void rotateLeftNTimesM() {
        String hexStr = "1234 5678";
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);
        log.info("binStr = ["+binStr+"]");
        Word w0 = Word.constructFromBinStr(binStr);
        w0.printAllFormat("w0");

        // 0x12345678 << 2 is 0x48d159e0, and the two top bits that wrap are 00; a further 4 moves
        // the leading 4 to the end: 8d159e04.
        w0.rotateLeftM(2);
        w0.printAllFormat("Rotated left 2 times");
        Assertions.assertEquals("48d159e0", w0.toHexStr());

        w0.rotateLeftM(4);
        w0.printAllFormat("Rotated left 4 more times");
        Assertions.assertEquals("8d159e04", w0.toHexStr());
    }

    @Test
    void or() {
        Word w0 = Word.constructFromHexStr("0123 0001");
        w0.printAllFormat("w0");
        Word w1 = Word.constructFromHexStr("3210 ffab");
        w1.printAllFormat("w1");
        // Not asserted; bitwise OR gives 0x3333ffab.
        w0.orM(w1);
        w0.printAllFormat("w0 = w0 OR w1");
    }

    @Test
    void subtractMod2p32M() {
        Word word0 = Word.constructFromHexStr("ffffffff");
        word0.printAllFormat("word0");
        Word word1 = Word.constructFromHexStr("00000002");
        word1.printAllFormat("word1");
        // word1 becomes 2 - 0xffffffff mod 2^32 = 3, the value modularArithmetic asserts for the
        // returning form.
        word1.subtractMod2p32M(word0);
        word1.printAllFormat("word1 - word2");
    }

    @Test
    void twosComplementM() {
        Word u1 = Word.constructFromHexStr("00 00 00 0d");
        u1.printAllFormat("u1");
        // Two's complement is 2^32 minus the value: 0x100000000 - 0x0d = 0xfffffff3, and
        // 0x100000000 - 0x57000000 = 0xa9000000.
        u1.twosComplementM();
        u1.printAllFormat("u1 after two's complement");
        Assertions.assertEquals("fffffff3", u1.toHexStr());

        Word u2 = Word.constructFromHexStr("57 00 00 00");
        u2.printAllFormat("u2");
        u2.twosComplementM();
        u2.printAllFormat("u2 after two's complement");
        Assertions.assertEquals("a9000000", u2.toHexStr());
    }

    @Test
    void constructFromUByteArr() {
        UByte u0 = UByte.constructFromHexStr("01");
        UByte u1 = UByte.constructFromHexStr("12");
        UByte u2 = UByte.constructFromHexStr("45");
        UByte u3 = UByte.constructFromHexStr("57");
        UByte[] ubyteArr = {u0, u1, u2, u3};
        // Only printed; the byte order chosen for the Word is not asserted here.
        Word w0 = Word.constructFromUByteArr(ubyteArr);
        w0.printAllFormat("w0");
    }

    @Test
    void constructFromTwoDBytes() {
        DByte db0 = DByte.constructFromHexStr("0123");
        DByte db1 = DByte.constructFromHexStr("4567");
        Word word = Word.constructFromTwoDBytes(db0, db1);
        Assertions.assertEquals("01234567", word.toHexStr());
        word.printAllFormat("word 0");
        // The check after db0.not() shows the built word is not altered through db0.
        db0.not();
        Assertions.assertEquals("01234567", word.toHexStr());
        word.printAllFormat("word 0 after db0.not()");
    }

    @Test
    void left_right_DByteM() {
        String hexStr0 = "12345678";
        Word word0 = Word.constructFromHexStr(hexStr0);
        word0.printAllFormat("word 0");

        // leftDByteM returns a DByte that writes through to word0's first 16 bits, so notM on it
        // turns 0x1234 into 0xedcb inside word0 as well.
        DByte db0 = word0.leftDByteM();
        db0.printAllFormat("mutable left db0");
        db0.notM();
        Assertions.assertEquals("edcb", db0.toHexStr());
        db0.printAllFormat("mutable left db0 after not");
        word0.printAllFormat("word 0 after not of left half");
        Assertions.assertEquals("edcb5678", word0.toHexStr());

        // The right half behaves the same: ~0x5678 = 0xa987, giving edcba987.
        DByte db1 = word0.rightDByteM();
        db1.printAllFormat("mutable right db1");
        db1.notM();
        Assertions.assertEquals("a987", db1.toHexStr());
        db1.printAllFormat("mutable right db0 after not");
        word0.printAllFormat("word 0 after not of right half");
        Assertions.assertEquals("edcba987", word0.toHexStr());
    }

    @Test
    void add_P_negate_P_addMod2p32M2() {
        // 0001 0010 0011 0100 0101 0110 0111 1000 + 1110 1101 1100 1011 1010 1001 1000 1000
        String hexStr0 = "12345678";
        Word word0 = Word.constructFromHexStr(hexStr0);
        word0.printAllFormat("word 0");

        String hexStr1 = "edcba988";
        Word word1 = Word.constructFromHexStr(hexStr1);
        word1.printAllFormat("word 1");

        // 0x12345678 + 0xedcba988 = 0x100000000, which wraps to 0 mod 2^32.
        word0.addMod2p32M(word1);
        word0.printAllFormat("word 0 + word 1");

        Assertions.assertEquals(0L, word0.toLong());

        // Negating gives 2^32 - 0xedcba988 = 0x12345678, so adding it to 0 restores the starting
        // value.
        word1.negateMod2p32M();
        word1.printAllFormat("negate of word 1");
        word0.addMod2p32M(word1);
        word0.printAllFormat("word 0 - word 1");

        Assertions.assertEquals("12345678", word0.toHexStr());
    }

    @Test
    void toLong() {
        String hexStr0 = "12345678";
        Word word0 = Word.constructFromHexStr(hexStr0);
        word0.printAllFormat("word 0");
        log.info("toLong = "+ word0.toLong());
        // 0x12345678 read as a long is 305419896.
        Assertions.assertEquals(0x12345678L, word0.toLong());
    }

    @Test
    void negateBitRangeMod2p32M() {
        String hexStr = "123456ff";
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);
        log.info("binStr = ["+binStr+"]");
        Word word = Word.constructFromBinStr(binStr);
        word.printAllFormat("word 0");

        // Range 24-31 is the last byte ff. By the rule asserted in shiftsBitRangesAndByteRotation,
        // where 0x78 becomes 0x88, a range is negated modulo its own width, so ff becomes 01. The
        // next call turns bits 0-7, 0x12, into 0x100 - 0x12 = 0xee.
        word.negateBitRangeMod2p32M(24, 31);
        word.printAllFormat("negate of word 0, bits 24-31");

        word.negateBitRangeMod2p32M(0, 7);
        word.printAllFormat("negate of word 0, bits 0-7");
    }

    @Test
    void negateMod2p32M() {
        String hexStr = "edcba988";
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);
        Word word = Word.constructFromBinStr(binStr);
        word.printAllFormat("word 0");

        // 2^32 - 0xedcba988 = 0x12345678; negating again restores edcba988.
        word.negateMod2p32M();
        word.printAllFormat("negate of word 0");

        word.negateMod2p32M();
        word.printAllFormat("negate negate of word 0");
    }

    @Test
    void rotateLeftBitRangeNTimesM() {
        String hexStr = "12345678";
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);
        log.info("binStr = ["+binStr+"]");
        Word w0 = Word.constructFromBinStr(binStr);
        w0.printAllFormat("w0");
        // Bits 0-6 are the top seven bits of 0x12, 0001001; rotating them left 2 gives 0100100, so
        // the first byte becomes 0x48. Rotating 5 more makes 7 steps in a 7-bit range, which
        // brings back 12345678.
        w0.rotateLeftBitRangeNTimesM(0, 6, 2);
        w0.printAllFormat("0 - 6 Rotated 2 times");
        w0.rotateLeftBitRangeNTimesM(0, 6, 5);
        w0.printAllFormat("0 - 6 Rotated 4 times");
    }

    @Test
    void bitRange() {
        String hexStr = "12345678";
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);
        log.info("binStr = ["+binStr+"]");
        Word word = Word.constructFromBinStr(binStr);
        word.printBinStrFormatted("word");
        // Bits 0-3 are the first hex digit, 1; bits 27-31 are the low five bits of 0x78, 11000,
        // which is 24.
        log.info("Range: 0-3 = ["+word.bitRangeToInteger(0, 3)+"]");
        log.info("Range: 27-31 = ["+word.bitRangeToInteger(27, 31)+"]");
    }

    @Test
    void add() {
        String hexStr = "89abcdef";
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);
        Word word = Word.constructFromBinStr(binStr);
        word.printAllFormat("word  = ");

        Word word2 = Word.constructFromHexStr("9e3779b9");
        word2.printAllFormat("word2 = ");

        // Not asserted; 0x89abcdef + 0x9e3779b9 = 0x127e347a8, and dropping the carry out of the
        // top bit leaves 0x27e347a8.
        word.addMod2p32M(word2);
        word.printAllFormat("Res   = ");
    }

    @Test
    void bitShiftRight() {

        String hexStr = "00f123f1";
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);
        System.out.println("binStr = ["+binStr+"]");
        Word word = Word.constructFromBinStr(binStr);
        word.printBinStr("binStr = ");
        // The expected result for this input, 003c48fc, is asserted in
        // shiftsBitRangesAndByteRotation.
        word.shiftRightM(2);
        word.printBinStr("binStr = ");
    }

    @Test
    void bitShiftLeft() {

        String hexStr = "00f123f1";
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);
        System.out.println("binStr = ["+binStr+"]");
        Word word = Word.constructFromBinStr(binStr);
        word.printBinStr("binStr = ");
        // The shift count equals the word width; the result is only printed.
        word.shiftLeftM(32);
        word.printBinStr("binStr = ");
    }

    @Test
    void constructFromBinStr() {
        String hexStr = "f123f1";
        // Only six hex digits, 24 bits, are passed; the printed hex shows how constructFromBinStr
        // handles the short input.
        String binStr = ConversionUtil.hexStrToBinStr(hexStr);
        System.out.println("binStr = ["+binStr+"]");
        Word word = Word.constructFromBinStr(binStr);
        word.printHexStr("w1 = ");
    }

    @Test
    void printHexStr() {
        String hexStr = "0123ffab";
        Word word = Word.constructFromHexStr(hexStr);
        word.printHexStr();
        word.printHexStr("w1 = ");
    }

    @Test
    void toHexStr() {
        String hexStr = "0123ffab";
        Word word = Word.constructFromHexStr(hexStr);
        word.printHexStr();
        System.out.println("word.toHexStr() = ["+word.toHexStr()+"]");
    }

    @Test
    void xor() {
        Word w0 = Word.constructFromHexStr("01234567");
        w0.printHexStr();
        Word w1 = Word.constructFromHexStr("89abcdef");
        w1.printHexStr();
        // xor returns a new Word that is not kept, so w0 still reads 01234567.
        w0.xor(w1);
        w0.printHexStr("w0 after xor");
        Assertions.assertEquals("01234567", w0.toHexStr());
    }

    @Test
    void xorM() {
        Word w0 = Word.constructFromHexStr("01234567");
        w0.printHexStr();
        Word w1 = Word.constructFromHexStr("89abcdef");
        w1.printHexStr();
        // Each digit pair differs only in the 8 bit (0^8, 1^9, up to 7^f), so the result is
        // 88888888.
        w0.xorM(w1);
        w0.printHexStr("w0 after xorM");
        Assertions.assertEquals("88888888", w0.toHexStr());

    }

    @Test
    void rotateLeftByteM() {
        String hexStr = "0123ffab";
        Word word = Word.constructFromHexStr(hexStr);
        word.printHexStr();
        // The first byte moves to the end: 0123ffab becomes 23ffab01, the same move asserted on
        // 00f123f1 below.
        word.rotateLeftByteM();
        word.printHexStr();
    }

    @Test
    void shiftsBitRangesAndByteRotation() {
        Word w = Word.constructFromHexStr("00f123f1");
        // Right by 2 gives 003c48fc; left by 8 drops the leading 00 and fills the end with zeros.
        // Both return new Words, so w reads 00f123f1 until rotateLeftByteM changes it in place.
        Assertions.assertEquals("003c48fc", w.shiftRight(2).toHexStr());
        Assertions.assertEquals("f123f100", w.shiftLeft(8).toHexStr());
        Assertions.assertEquals("00f123f1", w.toHexStr());
        Assertions.assertEquals("f123f100", w.rotateLeftByteM().toHexStr());
        Assertions.assertEquals("f123f100", w.toHexStr());
        Word r = Word.constructFromHexStr("12345678");
        // Bit 0 is the leftmost bit, so range 24-31 is the last byte, 0x78.
        Assertions.assertEquals(0x78, r.bitRangeToInteger(24, 31));
        // Range 0-7 is the byte 0x12; rotating 00010010 left once gives 00100100, or 0x24.
        Assertions.assertEquals("24345678", r.rotateLeftBitRangeNTimes(0, 7, 1).toHexStr());
        // The last byte is negated mod 256: 0x100 - 0x78 = 0x88.
        Assertions.assertEquals("12345688", r.negateBitRangeMod2p32(24, 31).toHexStr());
        // None of the returning forms changed r.
        Assertions.assertEquals("12345678", r.toHexStr());
    }

    @Test
    void modularArithmetic() {
        Word a = Word.constructFromHexStr("ffffffff");
        Word b = Word.constructFromHexStr("00000002");
        // 0xffffffff is -1 mod 2^32, so -1 + 2 = 1, 2 - (-1) = 3, and both its square and its
        // negation are 1.
        Assertions.assertEquals("00000001", a.addMod2p32(b).toHexStr());
        Assertions.assertEquals("00000003", b.subtractMod2p32(a).toHexStr());
        Assertions.assertEquals("00000001", a.multiplyMod2p32(a).toHexStr());
        Assertions.assertEquals("00000001", a.negateMod2p32().toHexStr());
        Assertions.assertEquals("ffffffff", a.toHexStr());
        Word le = Word.constructFromHexStr("ff000000");
        // Both operands are read with their bytes reversed: ff000000 is 0xff and 01000000 is 1.
        // Their sum, 0x100, is written back reversed as 00010000.
        Assertions.assertEquals("00010000", le.addMod2p32LittleEndian(Word.constructFromHexStr("01000000")).toHexStr());
    }
}
