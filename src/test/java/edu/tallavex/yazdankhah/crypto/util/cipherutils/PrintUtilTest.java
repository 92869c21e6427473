/*
 * Exercises PrintUtil's console printers: int and byte arrays in hex, binary and decimal, UByte
 * arrays as joined hex, bit arrays, grouped binary strings and strings drawn in a box. The early
 * tests only print and fail only on an exception. arrayPrintersAndBox runs the printers inside
 * LogCapture.of and asserts on the captured text, which fixes the exact output formats.
 */
package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import edu.tallavex.yazdankhah.crypto.util.abstracts.Const;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PrintUtilTest {

    private static final Logger log = LoggerFactory.getLogger(PrintUtilTest.class);


    @Test
    void putStrInBox() {
        String text = "attack at down!";
        // The text is converted to a long binary string so the box printer is also tried on a much
        // longer input.
        String binStr = ConversionUtil.textToBinStr(text);

        PrintUtil.putStrInBox(text, "text in box");
        PrintUtil.putStrInBox(binStr, "binary string in box");
    }


    @Test
    void printIntArr() {
        int[] bitArr = new int[7];

        bitArr[1] = 5;
        bitArr[2] = 10;
        bitArr[3] = 15;
        bitArr[4] = 25;
        bitArr[5] = 120;
        bitArr[6] = 4454545;

        // Index 0 is never set and stays 0, because Java zero-fills new arrays, so each radix
        // printout starts with a zero element.
        PrintUtil.printIntArr(bitArr, Const.RADIX.HEX, "arr Hex");
        PrintUtil.printIntArr(bitArr, Const.RADIX.BIN, "arr Bin");
        PrintUtil.printIntArr(bitArr, Const.RADIX.DEC, "arr Dec");
    }


    @Test
    void printByteArr() {
        byte[] bitArr = new byte[6];

        bitArr[1] = 5;
        bitArr[2] = 10;
        bitArr[3] = 15;
        bitArr[4] = 25;
        bitArr[5] = 120;

        PrintUtil.printByteArr(bitArr, Const.RADIX.HEX, "arr Hex");
        PrintUtil.printByteArr(bitArr, Const.RADIX.BIN, "arr Bin");
        PrintUtil.printByteArr(bitArr, Const.RADIX.DEC, "arr Dec");
    }


    @Test
    void printUByteArrAsFormattedHexStr() {

        UByte[] bitArr = {
                UByte.constructFromHexStr("ab"),
                UByte.constructFromHexStr("cd"),
                UByte.constructFromHexStr("00"),
                UByte.constructFromHexStr("12")
        };
        // The same bytes are printed with an empty, a space and an underscore separator to compare
        // how the joined output looks.
        PrintUtil.printUByteArrFormatHexStr(bitArr, "");
        PrintUtil.printUByteArrFormatHexStr(bitArr, " ");
        PrintUtil.printUByteArrFormatHexStr(bitArr, "_");
    }


    @Test
    void printBitArr() {
        Bit[] bitArr = {
                Bit.constructFromBoolean(true),
                Bit.constructFromBoolean(false),
                Bit.constructFromBoolean(true),
                Bit.constructFromBoolean(true),
        };

        PrintUtil.printBitArrFormatted(bitArr);
    }


    @Test
    void putMtxContentInBox() {

    }

    @Test
    void arrayPrintersAndBox() {
        // Everything the printers emit inside this lambda is collected into one string, which the
        // contains checks below search.
        String out = LogCapture.of(() -> {
            PrintUtil.printIntArr(new int[]{1, -1}, Const.RADIX.HEX, "hex");
            PrintUtil.printIntArr(new int[]{1, 2}, Const.RADIX.DEC, "dec");
            PrintUtil.printIntArr(new int[]{3, 4}, "plain");
            PrintUtil.printByteArr(new byte[]{(byte) 0xff, 1}, Const.RADIX.HEX, "bytes");
            PrintUtil.printByteArr(new byte[]{5, (byte) 0x80}, Const.RADIX.BIN, "bin");
            PrintUtil.printUByteArrFormatHexStr(new UByte[]{UByte.constructFromHexStr("ab"), UByte.constructFromHexStr("cd")}, "_");
            PrintUtil.printWordArrAsText(ConversionUtil.textToWordArr("abcd"), "text");
            PrintUtil.printStrFormatted("101101", "formatted");
            PrintUtil.putStrInBox("ab");
        });
        // Hex ints are padded to eight digits, and -1 shows as its two's-complement form ffffffff.
        Assertions.assertTrue(out.contains("[00000001, ffffffff] hex"));
        Assertions.assertTrue(out.contains("[1, 2] dec"));
        Assertions.assertTrue(out.contains("[3, 4] plain"));
        // Bytes are padded to two hex digits, and the cast byte 0xff, which holds -1, prints as
        // ff.
        Assertions.assertTrue(out.contains("[ff, 01] bytes"));
        // Binary bytes are padded to eight bits, so (byte) 0x80, which is -128, prints as
        // 10000000.
        Assertions.assertTrue(out.contains("[00000101, 10000000] bin"));
        Assertions.assertTrue(out.contains("[ab_cd]"));
        Assertions.assertTrue(out.contains("[abcd] text"));
        // 101101 is grouped in fours counted from the right, giving 10_1101, and Size is the
        // length of the string, 6.
        Assertions.assertTrue(out.contains("[10_1101]  Size=6  formatted"));
        // In the box, each character sits in its own cell between │ borders.
        Assertions.assertTrue(out.contains("│a│b│"));
    }
}
