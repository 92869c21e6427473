/*
 * Exercises AesState, the 16-byte AES state, through its constructors, conversions and round
 * steps. Hex input fills the state column by column, so byte i lands in row i % 4 of column i / 4;
 * the shift-row and word checks below depend on that layout. Some tests only print states for
 * inspection, while roundSteps and constructionsAndConversions pin results with assertions. The
 * test messages call the M variants mutable and the others immutable, and roundSteps checks at its
 * end that the immutable calls left their receiver as it was.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import edu.tallavex.yazdankhah.crypto.util.abstracts.AesAbs;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.PrintUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Quad;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AesStateTest {
    //--------------**************************LOGGER**************************-----------------
    private static final Logger log = LoggerFactory.getLogger(AesStateTest.class);


    // for testing matrix multiplication
    private static String AES_MIX_COLUMN_ENCRYPTION =
            "02 01 01 03 03 02 01 01 01 03 02 01 01 01 03 02";

    /**
     * Read column-wise, this string gives the inverse matrix with first row 0E 0B 0D 09, just as
     * the encryption string above gives first row 02 03 01 01.
     */
    private static String AES_MIX_COLUMN_DECRYPTION =
            "0E 09 0D 0B 0B 0E 09 0D 0D 0B 0E 09 09 0D 0B 0E";



    @Test
    void toWordArrColWiseM() {
        // Bytes 00 to 0f in order, so each printed cell shows where its input byte was placed.
        String hexStr = "00 01 02 03 04 05 06 07 08 09 0a 0b 0c 0d 0e 0f";
        AesState s0 = AesState.constructFromHexStr(hexStr);
        s0.printHexStrFormatted("s0");
        Word[] wordArr = s0.toWordArr();
        PrintUtil.printWordArrAllFormats(wordArr);
        // After notM on the last word, s0 is printed again, so the log shows whether the words
        // from toWordArr share bytes with s0.
        wordArr[3].notM();
        s0.printHexStrFormatted("s0 after negating the word[3]");
    }

    void mixColumnM() {
        // ************************** Encryption Mix-Column related Business **********************************
        AesState aesState = AesState.constructFromHexStr(AES_MIX_COLUMN_ENCRYPTION);
        aesState.printHexStrFormatted("aesState1");
        String hexStr0 = "876e46a6f24ce78c4d904ad897ecc395";
        AesState aesState0 = AesState.constructFromHexStr(hexStr0);
        aesState0.printHexStrFormatted("aesState0");
        aesState0.mixColumnM(aesState);
        aesState0.printHexStrFormatted("aesState0 after mixColumnM with aesState");
        aesState0.printHexStrRowWise();
        Assertions.assertEquals("4740a34c37d4709f94e43a42eda5a6bc", aesState0.toHexStr());
        // ************************** Decryption Mix-Column related Business **********************************
        aesState = AesState.constructFromHexStr(AES_MIX_COLUMN_DECRYPTION);
        aesState.printHexStrFormatted("aesState for decryption");
        aesState0.mixColumnM(aesState);
        aesState0.printHexStrFormatted("aesState0 after mixColumnM with aesState for decryption");
        Assertions.assertEquals("87f24d976e4c90ec46e74ac3a68cd895", aesState0.toHexStr());
    }

    void multiplyGF2To8M() {
        String hexStr0 = "876e46a6f24ce78c4d904ad897ecc395";
        AesState aesState0 = AesState.constructFromHexStr(hexStr0);
        aesState0.printHexStrFormatted("aesState0");
        AesState aesState1 = AesState.constructFromHexStr(AES_MIX_COLUMN_DECRYPTION);
        aesState1.printHexStrFormatted("aesState1");
        aesState1.multiplyGF2To8M(aesState0);
        aesState1.printHexStrFormatted("aesState1 after multiplyGF2To8M with aesState0");
        AesState aesState2 = AesState.constructFromHexStr(AES_MIX_COLUMN_DECRYPTION);
        aesState2.printHexStrFormatted("aesState2");
        aesState2.multiplyGF2To8M(aesState1);
        aesState2.printHexStrFormatted("aesState2 after multiplyGF2To8M with aesState1");
        Assertions.assertEquals("87f24d976e4c90ec46e74ac3a68cd895", aesState2.toHexStr());
    }

    @Test
    void shiftRow() {
        // With this input, the printed result shows row r rotated left by r positions.
        String hexStr = "00 01 02 03 04 05 06 07 08 09 0a 0b 0c 0d 0e 0f";
        AesState s0 = AesState.constructFromHexStr(hexStr);
        s0.printHexStrFormatted("s0");
        s0.shiftRowM();
        s0.printHexStrFormatted("s0 after mutable AES shift-row");

        AesState s1 = AesState.constructFromHexStr(hexStr);
        s1.printHexStrFormatted("s1");
        s1.shiftRow();
        s1.printHexStrFormatted("s1 after immutable AES shift-row");
    }

    @Test
    void byteSub() {

        AesState s0 = AesState.constructFromHexStr(AES_MIX_COLUMN_ENCRYPTION);
        s0.printHexStrFormatted("s0");
        // AES_SBOX maps each byte to its substitute, and byteSubM writes the results into s0.
        s0.byteSubM(AesAbs.AES_SBOX);
        s0.printHexStrFormatted("s0 after mutable byte substitution");

        // the following one is the immutable version
        AesState s1 = AesState.constructFromHexStr(AES_MIX_COLUMN_ENCRYPTION);
        s1.printHexStrFormatted("s1");
        s1.byteSub(AesAbs.AES_SBOX);
        s1.printHexStrFormatted("s1 after immutable byte substitution");
    }


    @Test
    void constructFromHexStrColWise() {
        AesState s0 = AesState.constructFromHexStr(AES_MIX_COLUMN_ENCRYPTION);
        s0.printHexStrFormatted("s0");
    }

    @Test
    void roundSteps() {
        // This is 0x00, 0x53 and then 14 zero bytes; the S-box maps 00 to 63 and 53 to ed, so the
        // expected value is 63ed followed by 63 fourteen times.
        AesState s = AesState.constructFromHexStr("0053" + "00".repeat(14));
        Assertions.assertEquals("63ed" + "63".repeat(14), s.byteSub(AesAbs.AES_SBOX).toHexStr());
        AesState seq = AesState.constructFromHexStr("000102030405060708090a0b0c0d0e0f");
        // Column 0 after the shift takes row 0 from column 0 (00), row 1 from column 1 (05), row 2
        // from column 2 (0a) and row 3 from column 3 (0f), giving 00050a0f.
        Assertions.assertEquals("00050a0f04090e03080d02070c01060b", seq.shiftRow().toHexStr());
        // invShiftRowM on the shifted copy restores the original byte order.
        Assertions.assertEquals("000102030405060708090a0b0c0d0e0f", seq.shiftRow().invShiftRowM().toHexStr());
        // Spaces inside the hex string are accepted and do not change the bytes.
        AesState state = AesState.constructFromHexStr("876e46a6 f24ce78c 4d904ad8 97ecc395");
        AesState matrix = AesState.constructFromHexStr(AES_MIX_COLUMN_ENCRYPTION);
        Assertions.assertEquals("473794ed40d4e4a5a3703aa64c9f42bc", state.mixColumn(matrix).toHexStr());
        // The round key is XORed in, so a state added to itself gives sixteen zero bytes.
        Assertions.assertEquals("00".repeat(16), state.addRoundKey(state).toHexStr());
        // state still holds its input, which shows that mixColumn and addRoundKey returned new
        // states.
        Assertions.assertEquals("876e46a6f24ce78c4d904ad897ecc395", state.toHexStr());
    }

    @Test
    void constructionsAndConversions() {
        String hex = "000102030405060708090a0b0c0d0e0f";
        AesState s = AesState.constructFromHexStr(hex);
        Word[] words = s.toWordArr();
        // Words follow columns, so the last word holds the last four input bytes.
        Assertions.assertEquals("0c0d0e0f", words[3].toHexStr());
        Assertions.assertEquals(hex, AesState.constructFromWordArr(words).toHexStr());
        // An array with only one word is rejected with null rather than an exception.
        Assertions.assertNull(AesState.constructFromWordArr(new Word[]{words[0]}));
        Assertions.assertEquals(hex, AesState.constructFromQuad(Quad.constructFromHexStr(hex)).toHexStr());
        Assertions.assertEquals(hex, AesState.constructFromBinStr(s.toBinStr()).toHexStr());
        // The 22-character text needs 2 blocks of 16 bytes.
        AesState[] arr = ConversionUtil.textToAesStateArr("attack at dawn, attack");
        Assertions.assertEquals(2, arr.length);
        // Converting back keeps the padding: 32 - 22 = 10 trailing spaces.
        Assertions.assertEquals("attack at dawn, attack" + " ".repeat(10), ConversionUtil.aesStateArrToText(arr));
        Assertions.assertEquals(hex + hex, ConversionUtil.aesStateArrToHexStr(ConversionUtil.hexStrToAesStateArr(hex + hex)));
    }
}
