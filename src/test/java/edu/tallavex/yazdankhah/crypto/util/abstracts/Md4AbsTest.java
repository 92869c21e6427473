/*
 * Tests how "abc" becomes message words for MD4, MD5 and SHA-1, and checks the round functions on
 * fixed words. B is all ones in its upper half and all zeros in its lower half, so each expected
 * result splits into two easy halves.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

import org.junit.jupiter.api.Test;

/**
 * The message words and round functions of MD4, MD5 and SHA-1 on "abc".
 */
class Md4AbsTest {

    /**
     * After "abc" comes the 0x80 pad byte. In little-endian word order these four bytes read
     * 80636261. The 24-bit length, 0x18, sits in word 14.
     */
    private static final String MD_ABC = "80636261" + "00000000".repeat(13) + "00000018" + "00000000";
    private static final Word B = Word.constructFromHexStr("ffff0000");
    private static final Word C = Word.constructFromHexStr("12345678");
    private static final Word D = Word.constructFromHexStr("9abcdef0");

    @Test
    void messageWords() {
        assertEquals(MD_ABC, ConversionUtil.wordArrToHexStr(Md4Abs.toMD4WordArr("abc")));
        assertEquals(MD_ABC, ConversionUtil.wordArrToHexStr(Md5Abs.toMD5WordArr("abc")));
        // SHA-1 reads bytes big-endian, so the first word is 61626380 and the length goes in the
        // last word.
        assertEquals("61626380" + "00000000".repeat(14) + "00000018",
                ConversionUtil.wordArrToHexStr(Sha1Abs.toSHA1WordArr("abc")));
        // 56 characters leave no room in 64 bytes for the pad byte and the 8-byte length, so a
        // second block is added, giving 32 words.
        assertEquals(32, Md4Abs.toMD4WordArr("a".repeat(56)).length);
    }

    @Test
    void roundFunctions() {
        // With B = ffff0000, the choice takes C's upper half and D's lower half, giving 1234def0.
        assertEquals("1234def0", Md4Abs.f(B, C, D).toHexStr());
        // Majority: the upper half is C OR D, 1234 | 9abc = 9abc. The lower half is C AND D, 5678
        // & def0 = 5670.
        assertEquals("9abc5670", Md4Abs.g(B, C, D).toHexStr());
        assertEquals("77778888", Md4Abs.h(B, C, D).toHexStr());
        assertEquals("1234def0", Md5Abs.f(B, C, D).toHexStr());
        // (B AND D) OR (C AND NOT D): the upper half is 9abc, and the lower half is 5678 & 210f =
        // 0008.
        assertEquals("9abc0008", Md5Abs.g(B, C, D).toHexStr());
        assertEquals("77778888", Md5Abs.h(B, C, D).toHexStr());
        // C XOR (B OR NOT D): the upper half is 1234 ^ ffff = edcb, and the lower half is 5678 ^
        // 210f = 7777.
        assertEquals("edcb7777", Md5Abs.i(B, C, D).toHexStr());
        assertEquals("1234def0", Sha1Abs.ch(B, C, D).toHexStr());
        assertEquals("77778888", Sha1Abs.parity(B, C, D).toHexStr());
        assertEquals("9abc5670", Sha1Abs.maj(B, C, D).toHexStr());
        // B is unchanged after every call, so the round functions do not modify their arguments.
        assertEquals("ffff0000", B.toHexStr());
    }
}
