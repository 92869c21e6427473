/*
 * Tests ConversionUtil's conversions among text, hex and binary strings, BigInteger, primitive
 * arrays, and the Bit, UByte, Word, Quad, AesState and BSR types. Many methods only log or print
 * results for inspection. textHexAndBinaryRoundTrips and widthsNullsAndNumbers assert exact
 * values, covering how text is padded out to whole blocks, the nulls returned for inputs that
 * don't divide evenly, and truncation to a bit width.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.AesState;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Quad;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.BSR;

import java.math.BigInteger;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ConversionUtilTest {
    //--------------**************************LOGGER**************************-----------------
    private static final Logger log = LoggerFactory.getLogger(ConversionUtilTest.class);

    @Test
    void binStrToWordArrLittleEndian() {

        String hexStr = "3200f0a1"; // read back as a little-endian word
        log.info("hexStr = [" + hexStr + "]");

        // The method takes a binary string, so the hex is first expanded to 32 bits.
        Word[] arr = ConversionUtil.binStrToWordArrLittleEndian(ConversionUtil.hexStrToBinStr(hexStr));

        PrintUtil.printWordArrAllFormats(arr);

        // The bytes 32 00 f0 a1 reversed into little-endian order give a1 f0 00 32.
        Assertions.assertEquals("a1f00032", arr[0].toHexStr());
    }

    @Test
    void misc() {

        String text = "5c86222dea1c190c";
        log.info("text  = [" + text + "]");

        // Radix 16 parses the text as a positive value. toString(16) drops leading zeros, so this
        // text prints back unchanged only because it starts with 5.
        BigInteger block = new BigInteger(text, 16);

        log.info("block  = [" + block.toString(16) + "]");
    }

    @Test
    void textToBigIntegerToText() {

        //1 - convert plain text to big integer
        String text = "attack at dawn";
        log.info("text  = [" + text + "]");
        // The characters' bytes become the digits of one BigInteger.
        BigInteger block = ConversionUtil.textToBigInteger(text);
        log.info("block  = [" + block + "]");


        //2- reverse back to plain text
        int maxBitLength = 128; // maximum bit length of the block
        // "attack at dawn" is 14 characters, or 112 bits, and fits inside the 128-bit limit.
        // trim() strips any padding at or below a space that the conversion adds, so the
        // comparison sees only the original text.
        String textR = ConversionUtil.bigIntegerToText(block, maxBitLength).trim();

        log.info("textR  = [" + textR + "]");


        Assertions.assertEquals("attack at dawn", textR);
    }




    @Test
    void bigIntegerToBinStrHexStr() {

        // bigInteger to binaryStr
        BigInteger e = new BigInteger("23");
        // 23 is 10111 in binary, so the 31-bit form carries 26 leading zeros.
        String binStr = ConversionUtil.bigIntegerToBinStr(e, 31);
        // bigIntegerToHexStr takes its width in bits, as the assertion on 23 with width 8 giving
        // "17" in widthsNullsAndNumbers shows.
        PrintUtil.printStrFormatted(binStr, "binStr");


        // bigInteger to hexStr
        String hexStr = ConversionUtil.bigIntegerToHexStr(e, 4);
        // 23 is 17 in hex.
        PrintUtil.printStrFormatted(hexStr, "hexStr");


    }


    @Test
    void longArr() {

        long[] w = {12, 25, 45, 89};

        // The array goes through a hex string and back, and both arrays are printed column by
        // column for comparison.
        PrintUtil.printLongArrColumnwise(w, "w");

        //to hexStr
        String hexStr = ConversionUtil.longArrToHexStr(w);
        log.info(hexStr);

        //to long[]
        long[] w1 = ConversionUtil.hexStrToLongArr(hexStr);

        PrintUtil.printLongArrColumnwise(w1, "w1");


        // The round trip long[] -> hex string -> long[] must return the same values in the same
        // order.
        Assertions.assertEquals(true, Check.isTwoLongArrEqual(w, w1));

    }

    @Test
    void longArrWithNegativeRoundTrip() {
        // The round trip must keep the sign, so -1 has to come back as -1 and not as a large
        // positive value.
        long[] w = {-1L, 5L};
        Assertions.assertArrayEquals(w, ConversionUtil.hexStrToLongArr(ConversionUtil.longArrToHexStr(w)));
    }

    @Test
    void textToAesStateArr() {

        // With 16 bytes per AES state, 20 characters fill arr[0] and put the remaining 4 into
        // arr[1].
        String text = "abcdefghijklmnopqrst"; // more than 16 character long
        AesState[] arr = ConversionUtil.textToAesStateArr(text);
        arr[0].printHexStrFormatted("arr[0]");
        arr[1].printHexStrFormatted("arr[1]");
    }

    @Test
    void textToQuadArr() {

        // Exactly 16 characters, so only arr[0] is read.
        String text = "abcdefghijklmnop"; // only 16 char
        // A Quad carries 16 characters, so this text fills exactly one Quad.
        Quad[] arr = ConversionUtil.textToQuadArr(text);
        arr[0].printAllFormat();
    }


    @Test
    void integerToBinStr() {
        // Seven in 8 bits keeps its value, padded with leading zeros.
        log.info("7-8  = [" + ConversionUtil.integerToBinStr(7, 8) + "]");
        // 15 needs 4 bits (1111) but only 3 are requested.
        log.info("15-3 = [" + ConversionUtil.integerToBinStr(15, 3) + "]");
        // Zero at width 8 is printed to check that an all-zero result keeps its full width.
        log.info("0-8  = [" + ConversionUtil.integerToBinStr(0, 8) + "]");
        // A width of 0 is the edge case for a nonzero value.
        log.info("2-0  = [" + ConversionUtil.integerToBinStr(2, 0) + "]");
    }


    @Test
    void textToWordArr() {

        String plaintext = "attack at dawn";
        // The 14 characters are padded with two spaces to 16, which is four Words of four
        // characters each.
        Word[] plaintextWordArr = ConversionUtil.textToWordArr(plaintext);
        PrintUtil.printWordArrAsText(plaintextWordArr);
        PrintUtil.printWordArrAllFormats(plaintextWordArr);

        // No encryption happens here. The hex string is just the padded plaintext's bytes, and
        // hexStrToWordArr reads it back into Words.
        String cipherHexStr = ConversionUtil.wordArrToHexStr(plaintextWordArr);
        log.info("cipherHexStr = [" + cipherHexStr + "]");

        Word[] ciphertextWordArr = ConversionUtil.hexStrToWordArr(cipherHexStr);

        PrintUtil.printWordArrAsText(ciphertextWordArr);
    }

    @Test
    void textToBitArr() {
        String text = "abc";
        // Each Bit holds one binary digit of the text's bytes.
        Bit[] bitArr = ConversionUtil.textToBitArr(text);
        PrintUtil.printBitArrFormatted(bitArr);
    }

    @Test
    void TextToUByteList() {

        String text = "abc";
        // Gives one UByte per character. The "_" passed to the printer separates the bytes in its
        // output.
        UByte[] arr = ConversionUtil.textToUByteArr(text);
        PrintUtil.printUByteArrFormatHexStr(arr, "_");
    }

    @Test
    void HexStrToUByteArr() {
        String text = "abc";
        // Each ASCII character becomes two hex digits, so "abc" becomes 616263.
        String hexStr = ConversionUtil.textToHexStr(text);
        log.info("hexStr = [" + hexStr + "]");
        UByte[] arr = ConversionUtil.hexStrToUByteArr(hexStr);
        PrintUtil.printUByteArrFormatHexStr(arr, "_");
    }

    @Test
    void binStrToUByteArray() {
        // Six hex digits give 24 bits, which is three UBytes.
        String hexStr = "f123f1";
        String bitStr = ConversionUtil.hexStrToBinStr(hexStr);
        log.info("bitStr = [" + bitStr + "]");

        // Every 8 bits of the 24-bit string become one UByte.
        UByte[] uByteArr = ConversionUtil.binStrToUByteArr(bitStr);
        PrintUtil.printUByteArrFormatHexStr(uByteArr, "_");
    }

    @Test
    void BitStrToChars() {

        String chars = "abcd";
        String bitStr = ConversionUtil.textToBinStr(chars);
        log.info("bitStr  = [" + bitStr + "]");

        // binStrToText reverses textToBinStr, so the log should show "abcd" again.
        String charStr = ConversionUtil.binStrToText(bitStr);
        log.info("charStr  = [" + charStr + "]");
    }

    @Test
    void HexStrToText() {

        String text = "abcd";
        // The formatted form is passed straight into hexStrToText. So this shows whether
        // hexStrToText accepts the separators that makeFormattedStr adds.
        String hexStr = StringUtil.makeFormattedStr(ConversionUtil.textToHexStr(text));
        log.info("text = [" + text + "]");
        log.info("Hex  = [" + hexStr + "]");
        String rebuildText = ConversionUtil.hexStrToText(hexStr);
        log.info("rebuildText  = [" + rebuildText + "]");
    }

    void binStrToHexStr() {


        // 30 bits, with a 2-bit leading group. The groups 11 / 0010 / 0000 / 0000 / 1111 / 0000 /
        // 1010 / 0001 give 3 2 0 0 f 0 a 1, with spaces ignored.
        String binStr = "11 0010 0000 0000 1111 0000 1010 0001";
        log.info("BinStr = [" + binStr + "]");

        String hexStr = ConversionUtil.binStrToHexStr(binStr);
        log.info("hexStr = [" + hexStr + "]");
        Assertions.assertEquals("3200f0a1", hexStr);

    }

    @Test
    void textHexAndBinaryRoundTrips() {
        String text = "attack at dawn";
        String hex = ConversionUtil.textToHexStr(text);
        // Each byte is the ASCII code of a character, for example 61 for 'a' and 20 for the space.
        Assertions.assertEquals("61747461636b206174206461776e", hex);
        Assertions.assertEquals(text, ConversionUtil.hexStrToText(hex));
        Assertions.assertEquals(text, ConversionUtil.binStrToText(ConversionUtil.textToBinStr(text)));
        Assertions.assertEquals(text, ConversionUtil.bitArrToText(ConversionUtil.textToBitArr(text)));
        Assertions.assertEquals(text, ConversionUtil.ubyteArrToText(ConversionUtil.textToUByteArr(text)));
        Assertions.assertEquals(hex, ConversionUtil.ubyteArrToHexStr(ConversionUtil.hexStrToUByteArr(hex)));
        // Word, DWord, Quad and the CSR array with argument 4 all pad the 14 characters with
        // spaces to 16, so the text comes back with two trailing spaces.
        Assertions.assertEquals(text + "  ", ConversionUtil.wordArrToText(ConversionUtil.textToWordArr(text)));
        Assertions.assertEquals(text + "  ", ConversionUtil.dwordArrToText(ConversionUtil.textToDWordArr(text)));
        Assertions.assertEquals(text + "  ", ConversionUtil.quadArrToText(ConversionUtil.textToQuadArr(text)));
        Assertions.assertEquals(text + "  ", ConversionUtil.csrArrToText(ConversionUtil.textToCsrArr(text, 4)));
        // Two extra 0x20 bytes make 16 bytes, a whole number of Words, DWords and Quads, so each
        // hex round trip is exact.
        String hex32 = hex + "2020";
        Assertions.assertEquals(hex32, ConversionUtil.wordArrToHexStr(ConversionUtil.hexStrToWordArr(hex32)));
        Assertions.assertEquals(hex32, ConversionUtil.dwordArrToHexStr(ConversionUtil.hexStrToDWordArr(hex32)));
        Assertions.assertEquals(hex32, ConversionUtil.quadArrToHexStr(ConversionUtil.hexStrToQuadArr(hex32)));
        Assertions.assertEquals(hex32, ConversionUtil.bitArrToHexStr(ConversionUtil.binStrToBitArr(ConversionUtil.hexStrToBinStr(hex32))));
        // With 64-bit blocks, 8 characters go in each block, so 14 characters need two blocks. The
        // second block is filled out with two zero bytes, which show up as "\0\0" in the text and
        // as "0000" in the hex.
        BigInteger[] blocks = ConversionUtil.textToBigIntegerArr(text, 64);
        Assertions.assertEquals(text + "\0\0", ConversionUtil.bigIntegerArrToText(blocks, 64));
        Assertions.assertEquals(hex + "0000", ConversionUtil.bigIntegerArrToHexStr(blocks, 64));
        Assertions.assertArrayEquals(blocks, ConversionUtil.hexStrToBigIntegerArr(hex + "0000", 64));
    }

    @Test
    void widthsNullsAndNumbers() {
        // Three bits don't make a whole hex digit, so the result is null.
        Assertions.assertNull(ConversionUtil.binStrToHexStr("101"));
        // The underscore is ignored, and 0001 1010 gives 1a.
        Assertions.assertEquals("1a", ConversionUtil.binStrToHexStr("0001_1010"));
        Assertions.assertEquals("17", ConversionUtil.bigIntegerToHexStr(BigInteger.valueOf(23), 8));
        // Only the low 3 bits of 15 (1111) are kept, giving 111.
        Assertions.assertEquals("111", ConversionUtil.integerToBinStr(15, 3));
        // Each int becomes 8 hex digits: 12 is 0000000c, and -1 is its two's-complement form
        // ffffffff.
        Assertions.assertEquals("0000000cffffffff", ConversionUtil.intArrToHexStr(new int[]{12, -1}));
        // Each byte becomes 2 hex digits, with -1 shown as ff.
        Assertions.assertEquals("ff01", ConversionUtil.byteArrToHexStr(new byte[]{-1, 1}));
        // The 20-bit string yields a single element.
        Assertions.assertEquals(1, ConversionUtil.binStrToDByteArr("1".repeat(20)).length);
        Assertions.assertEquals("10", ConversionUtil.shiftRegArrToBinStr(BSR.constructFromBinStr("10").toArr(2)));
        Word[] words = ConversionUtil.hexStrToWordArr("00000001".repeat(6));
        // The second argument is the number of words in a row. Six words don't split into rows of
        // 4, so the result is null, while rows of 3 give 2 rows.
        Assertions.assertNull(ConversionUtil.wordArrToWordMatrix(words, 4));
        Assertions.assertEquals(2, ConversionUtil.wordArrToWordMatrix(words, 3).length);
        // The same six words as bits, split into rows of 2, give 3 rows.
        Assertions.assertEquals(3, ConversionUtil.binStrToWordMatrix(ConversionUtil.wordArrToBinStr(words), 2).length);
        // The conversion keeps the sign of a negative long.
        Assertions.assertEquals(BigInteger.valueOf(-5), ConversionUtil.longToBigInteger(-5));
    }
}
