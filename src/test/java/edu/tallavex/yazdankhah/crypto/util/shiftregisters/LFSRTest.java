/*
 * Tests LFSR, a bit register built from a binary or hex string plus tap positions. stepM advances
 * the state and returns the bit that leaves the right end, while step reports that bit without
 * moving. getOutput hands back a detached copy of the output bit, and getOutputM hands back the
 * register's own bit.
 */
package edu.tallavex.yazdankhah.crypto.util.shiftregisters;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class LFSRTest {
  @Test
  void stepM() {
    final int[] TAP_POSITIONS = {4, 5, 7};
    // ... 2^7  2^6  2^5  2^4  2^3  2^2  2^1  2^0 ↲ 2^-1
    String valBinStr = "1001_0001";
    // The underscore in the binary string only groups digits; the register holds 8 bits, 10010001.
    LFSR sr = LFSR.constructFromBinStr(valBinStr, TAP_POSITIONS);
    sr.printAllFormat("Initial");
    // stepM both advances the register and returns the output bit, which is why the state is
    // printed before and after.
    Bit b = sr.stepM();
    sr.printAllFormat("After Step");
    b.printAllFormat("Output bit");
  }

  @Test
  void getOutputM() {
    LFSR sr = LFSR.constructFromBinStr("10010001", new int[]{4, 5, 7});
    sr.getOutput().notM();
    // Inverting the result of getOutput leaves the register at 10010001, so the returned Bit is a
    // copy.
    Assertions.assertEquals("10010001", sr.toBinStr());
    sr.getOutputM().notM();
    // Inverting the result of getOutputM flips the register's own last bit from 1 to 0.
    Assertions.assertEquals("10010000", sr.toBinStr());
  }

  @Test
  void getOuput() {
    final int[] TAP_POSITIONS = {4, 5, 7};
    // ... 2^7  2^6  2^5  2^4  2^3  2^2  2^1  2^0 ↲ 2^-1
    String valBinStr = "1001_0001";
    LFSR sr = LFSR.constructFromBinStr(valBinStr, TAP_POSITIONS);
    sr.printAllFormat("Initial");
    sr.printTaps("Initial");
    sr.getOutput().printAllFormat();
    sr.stepM();
    sr.printAllFormat("Step 1");
    sr.getOutput().printAllFormat();
  }

  @Test
  void test() {
    final int[] TAP_POSITIONS = {4, 5, 7};
    // ... 2^7  2^6  2^5  2^4  2^3  2^2  2^1  2^0 ↲ 2^-1
    String valBinStr = "1001_0001";
    LFSR sr = LFSR.constructFromBinStr(valBinStr, TAP_POSITIONS);
    sr.printAllFormat("Initial");
    sr.printTaps("Initial");
    sr.stepM();
    sr.printAllFormat("Step 1");
  }

  @Test
  void keystream() {
    LFSR sr = LFSR.constructFromHexStr("91", new int[]{4, 5, 7});
    // step returns the current rightmost bit, 1, and leaves the state at 91.
    Assertions.assertTrue(sr.step().isOne());
    Assertions.assertEquals("91", sr.toHexStr());
    Assertions.assertTrue(sr.stepM().isOne());
    // stepM drops the rightmost 1 and shifts the rest right. The new leftmost 1 equals the XOR of
    // the bits at indices 4, 5 and 7 of 10010001, which are 0, 0 and 1.
    Assertions.assertEquals("11001000", sr.toBinStr());
    // The new rightmost bit of 11001000 is 0, so the next output is zero.
    Assertions.assertTrue(sr.getOutput().isZero());
    sr.printTaps("taps");
  }
}
