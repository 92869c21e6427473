/*
 * Tests CSR, a register of characters built from text, through permutation, inverse permutation
 * and rotation. The permute, rotateRight and rotateLeft tests only print or log. permuteAndRotate
 * holds the assertions: it checks the exact results and that the source register's text stays
 * unchanged.
 */
package edu.tallavex.yazdankhah.crypto.util.shiftregisters;

import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class CSRTest {

  /**
   * The rotation tests have no assertions, so their results go to this logger through CSR's
   * toString.
   */
  private static final Logger log = LoggerFactory.getLogger(CSRTest.class);

  @Test
  void permute() {
    // region Input
    String text = "abcd";// Text from left
    // Each character becomes one cell, read from the left.
    CSR csr0 = CSR.constructFromText(text);
    // endregion Input
    // region Processing
    int[] newOrder = {3, 2, 0, 1};
    // Cell i of the result takes the character at input index newOrder[i]: 3, 2, 0, 1 picks d, c,
    // a, b.
    CSR csr1 = csr0.permute(newOrder);
    csr1.printText("Permuted");
    // endregion Processing
    // region Output
    CSR csr2 = csr1.inversePermute(newOrder);
    // Applying inversePermute with the same order puts every character back, restoring abcd.
    csr2.printText("Inverse Permuted");
    // endregion Output
    csr1.printText("csr1");
    csr0.printText("csr0");
  }

  @Test
  void rotateRight() {
    // region Input
    String text = "abcdefghijklmnopqrstuvwxyz";// Text from left
    CSR csr = CSR.constructFromText(text);
    // endregion Input

    // region Processing
    CSR csr1 = csr.rotateRight(1);
    // Rotations by 1 and 3 are logged for inspection only.
    log.info("Rotated Right: n = 1 : " + csr1);

    CSR csr3 = csr.rotateRight(3);
    log.info("Rotated Right: n = 3 : " + csr3);

    CSR csr0 = csr.rotateRight(0);
    log.info("Rotated Right: n = 0 : " + csr0);

    // Amounts 26 and 27 equal and exceed the 26-letter length. permuteAndRotate shows that such
    // amounts wrap by the length.
    CSR csr26 = csr.rotateRight(26);
    log.info("Rotated Right: n = 26 : " + csr26);

    CSR csr27 = csr.rotateRight(27);
    log.info("Rotated Right: n = 27 : " + csr27);
    // endregion Processing
  }

  @Test
  void rotateLeft() {
    // region Input
    String text = "abcdefghijklmnopqrstuvwxyz";// Text from left
    CSR csr = CSR.constructFromText(text);
    // endregion Input

    // region Processing
    CSR csr1 = csr.rotateLeft(1);
    log.info("Rotated Left: n = 1 : " + csr1);

    CSR csr3 = csr.rotateLeft(3);
    log.info("Rotated Left: n = 3 : " + csr3);

    CSR csr0 = csr.rotateLeft(0);
    log.info("Rotated Left: n = 0 : " + csr0);

    CSR csr26 = csr.rotateLeft(26);
    log.info("Rotated Left: n = 26 : " + csr26);

    CSR csr27 = csr.rotateLeft(27);
    log.info("Rotated Left: n = 27 : " + csr27);

    // endregion Processing
  }

  @Test
  void permuteAndRotate() {
    CSR csr = CSR.constructFromText("abcd");
    int[] order = {3, 2, 0, 1};
    CSR permuted = csr.permute(order);
    assertEquals("dcab", permuted.toString());
    assertEquals("abcd", permuted.inversePermute(order).toString());
    assertEquals("bcda", csr.rotateLeft(1).toString());
    // On four characters, 6 wraps to 6 mod 4 = 2, and rotating abcd right by 2 gives cdab.
    assertEquals("cdab", csr.rotateRight(6).toString());
    // None of the calls above changed csr.
    assertEquals("abcd", csr.toString());
    // charAt is zero-based, so index 2 of abcd is c.
    assertEquals('c', csr.charAt(2));
    assertArrayEquals("abcd".toCharArray(), csr.toCharArr());
  }
}
