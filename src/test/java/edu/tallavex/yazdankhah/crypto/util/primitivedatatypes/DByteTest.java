/*
 * Shows the difference between bitAtM, whose bit stays tied to the DByte, and bitAt, whose bit
 * does not.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import lombok.extern.slf4j.Slf4j;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

@Slf4j
class DByteTest {

    @Test
    void bitAtM(){
        String hexStr = "1234";
        DByte db0 = DByte.constructFromHexStr(hexStr);
        db0.printAllFormat("db0");

        // Bit 0 is the most significant bit: flipping it turns the leading digit 1 (0001) into 9
        // (1001).
        Bit b0 = db0.bitAtM(0);
        b0.notM();
        Assertions.assertEquals("9234",db0.toHexStr());
        db0.printAllFormat("db0 after bitAtM(0) and notM of bit 0");
        db0 = DByte.constructFromHexStr(hexStr);
        Bit b1 = db0.bitAt(1);
        b1.notM();
        Assertions.assertEquals("1234",db0.toHexStr());
        db0.printAllFormat("db0 after bitAt(1) and notM of bit 1");
    }
}
