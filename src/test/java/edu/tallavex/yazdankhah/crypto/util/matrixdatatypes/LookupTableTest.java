/*
 * Builds lookup tables from space-separated hex bytes and checks byte substitution, both through
 * LookupTable.lookUp and through the lookUp methods of UByte, Word and Quad. The two hex digits of
 * an address byte pick the entry, and wider values are substituted one byte at a time.
 */
package edu.tallavex.yazdankhah.crypto.util.matrixdatatypes;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Quad;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

import lombok.extern.slf4j.Slf4j;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

@Slf4j
public class LookupTableTest {

    @Test
    void lookupM() {
        // Create a sample hex string and construct a LookupTable
        String hexStr = "23 34 45 10 01 55";
        int size = 3; // Size of the lookup table
        LookupTable lookupTable = LookupTable.constructFromHexStr(size, hexStr);
        lookupTable.printHexStrFormatted();

        // Test lookupM with a valid hex index address
        UByte ub0 = UByte.constructFromHexStr("02");
        ub0.printHexStr("ub0 = 02");
        // The looked-up byte replaces ub0; it is printed, not asserted.
        ub0 = lookupTable.lookUp(ub0);
        ub0.printHexStr("ub0 after lookupM");
    }

    void lookup() {
        String hexStr = "23 34 45 10 01 55";
        int size = 3;
        LookupTable lookupTable = LookupTable.constructFromHexStr(size, hexStr);
        lookupTable.printHexStrFormatted();

        lookupTable.lookUp(UByte.constructFromHexStr("02")).printHexStr("address 02");
        lookupTable.lookUp(UByte.constructFromHexStr("11")).printHexStr("address 11");
        lookupTable.lookUp(UByte.constructFromHexStr("22")).printHexStr("address 22");
        lookupTable.lookUp(UByte.constructFromHexStr("33")).printHexStr("address 33");
    }

    @Test
    void constructFromHexStr() {
        // Create a sample hex string and construct a LookupTable
        String hexStr = "23 34 45 10 01 55";
        int size = 3; // Size of the lookup table
        LookupTable lookupTable = LookupTable.constructFromHexStr(size, hexStr);
        lookupTable.printHexStrFormatted();
    }

    @Test
    void lookUpOnEveryType() {
        // Entries of this size-2 table are laid out in order, so address "11" picks entry 1 x 2 +
        // 1 = 3, which is 0d, and "10" picks entry 2, which is 0c.
        LookupTable table = LookupTable.constructFromHexStr(2, "0a 0b 0c 0d");
        Assertions.assertEquals("0d", table.lookUp(UByte.constructFromHexStr("11")).toHexStr());
        Assertions.assertEquals("0c", UByte.constructFromHexStr("10").lookUp(table).toHexStr());
        Word w = Word.constructFromHexStr("00011011");
        // Each byte of the word is substituted on its own, so 00, 01, 10 and 11 map to 0a, 0b, 0c
        // and 0d; the next assertion shows the source word is unchanged.
        Assertions.assertEquals("0a0b0c0d", w.lookUp(table).toHexStr());
        Assertions.assertEquals("00011011", w.toHexStr());
        // A Quad made of four such words maps the same way in every word.
        Assertions.assertEquals("0a0b0c0d".repeat(4), Quad.constructFromHexStr("00011011".repeat(4)).lookUp(table).toHexStr());
    }
}
