package edu.tallavex.yazdankhah.crypto.util.matrixdatatypes;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

import lombok.extern.slf4j.Slf4j;
import org.junit.jupiter.api.Test;

@Slf4j
public class LookupTableTest {

    @Test
    void lookupM() {
        // Create a sample hex string and construct a LookupTable
        String hexStr = "23 34 45 10 01 55";
        int size = 3; // Size of the lookup table
        // Six byte values are given for a table of size 3, and the entries are only printed here,
        // not asserted.
        LookupTable lookupTable = LookupTable.constructFromHexStr(size, hexStr);
        lookupTable.printHexStrFormatted();

        // Test lookupM with a valid hex index address
        UByte ub0 = UByte.constructFromHexStr("02");
        ub0.printHexStr("ub0 = 02");
        // lookUp returns the entry, which is reassigned to ub0 so that the next print shows the
        // looked-up value rather than the address.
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

    void constructFromHexStr() {
        // Create a sample hex string and construct a LookupTable
        String hexStr = "23 34 45 10 01 55";
        int size = 3; // Size of the lookup table
        LookupTable lookupTable = LookupTable.constructFromHexStr(size, hexStr);
        lookupTable.printHexStrFormatted();
    }
}
