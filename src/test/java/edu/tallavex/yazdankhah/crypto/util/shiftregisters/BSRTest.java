/*
 * Tests BSR, a register of bits built from hex or binary strings, and checks results with
 * toHexStr. Most tests pair an operation with its M-suffixed twin. The plain form returns a new
 * register and leaves the receiver's hex unchanged. The M form rewrites the receiver. Several
 * tests then set a bit on the source to show whether a result shares state with it. Bit[0] is the
 * leftmost bit of the hex string, and bit ranges and index lists count from there.
 */
package edu.tallavex.yazdankhah.crypto.util.shiftregisters;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.PrintUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class BSRTest {

  @Test
  void toArr() {
    // region Input
    // from bit[0] from right
    String hexStr = "01234567";
    // Each hex digit gives four bits, so "01234567" is a 32-bit register whose bit[0] is the most
    // significant bit, as the subShiftReg and setBitAtM asserts below confirm.
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    sr0.printAllFormat("sr0");
    assertEquals("01234567", sr0.toHexStr());
    // endregion Input

    // region Output
    BSR[] arr = sr0.toArr(2);
    // The pieces from toArr(2) are only printed; the split itself is asserted in
    // toArrByteAtAndSetBitAt.
    PrintUtil.printShiftRegArrAllFormats(arr);
    // endregion Output

  }

  @Test
  void xor() {
    String hexStr = "01";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    sr0.printAllFormat("sr0");
    assertEquals("01", sr0.toHexStr());
    hexStr = "03";
    BSR sr1 = BSR.constructFromHexStr(hexStr);
    sr1.printAllFormat("sr1");
    assertEquals("03", sr1.toHexStr());
    BSR sr2 = sr0.xor(sr1);
    sr2.printAllFormat("sr2 after xoring sr0 with sr1");
    // Bitwise 0001 XOR 0011 gives 0010, so the result reads 02.
    assertEquals("02", sr2.toHexStr());
    sr0.printAllFormat("sr0 after xoring sr0 with sr1");
    // xor builds its result in a new register, so sr0 still reads 01.
    assertEquals("01", sr0.toHexStr());
  }

  @Test
  void xorM() {
    String hexStr = "01";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    sr0.printAllFormat("sr0");
    assertEquals("01", sr0.toHexStr());
    hexStr = "03";
    BSR sr1 = BSR.constructFromHexStr(hexStr);
    sr1.printAllFormat("sr1");
    assertEquals("03", sr1.toHexStr());
    sr0.xorM(sr1);
    sr0.printAllFormat("sr0 after xoring with sr1");
    // xorM stores the XOR in sr0 itself, so no separate result register is needed.
    assertEquals("02", sr0.toHexStr());
  }

  @Test
  void subShiftRegM() {
    // region Input
    String hexStr = "01234567";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("01234567", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    sr0.subShiftRegM(7, 11);
    sr0.printAllFormat("<sr0> 7..11");
    // The range 7..11 is inclusive: in 0000 0001 0010 ..., bit 7 is the last 1 of the first byte
    // and bits 8..11 are 0010, so the five bits 10010 = 0x12 replace sr0's contents.
    assertEquals("12", sr0.toHexStr());
    // endregion Output

  }

  @Test
  void subShiftReg() {
    // region Input
    // from bit[0] from right
    String hexStr = "01234567";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("01234567", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    BSR sr1 = sr0.subShiftReg(7, 11);
    sr1.printAllFormat("sr1 = <sr0> 7..11");
    // Same five bits as the M variant, but sr0 keeps all 32 bits.
    assertEquals("12", sr1.toHexStr());
    sr0.setBitAtM(7, Bit.constructFromChar('0'));
    sr0.printAllFormat("sr0 after setting bit[7]=0");
    // Clearing bit 7, the lowest bit of the first byte, turns 01 into 00.
    assertEquals("00234567", sr0.toHexStr());
    sr1.printAllFormat("sr1 after setting bit[7]=0 of sr0");
    // sr1 is unaffected by the change to sr0, so subShiftReg copies bits rather than viewing sr0.
    assertEquals("12", sr1.toHexStr());
    // endregion Output

  }

  @Test
  void concatenateRight() {
    // region Input
    String hexStr = "001";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("001", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    hexStr = "2";
    BSR sr1 = BSR.constructFromHexStr(hexStr);
    assertEquals("2", sr1.toHexStr());
    sr1.printAllFormat("sr1");
    // endregion Input

    // region Output
    BSR sr2 = sr0.concatenateRight(sr1);
    sr0.printAllFormat("sr0 after concatenating sr1 to the right");
    sr2.printAllFormat("sr2 after concatenating sr1 to the right of sr0");
    assertEquals("001", sr0.toHexStr());
    // The 12 bits of "001" followed by the 4 bits of "2" give 16 bits, 0012, while sr0 keeps its
    // 12 bits.
    assertEquals("0012", sr2.toHexStr());
    // endregion Output
  }

  @Test
  void concatenateRightM() {
    // region Input
    String hexStr = "001";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("001", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    hexStr = "2";
    BSR sr1 = BSR.constructFromHexStr(hexStr);
    assertEquals("2", sr1.toHexStr());
    sr1.printAllFormat("sr1");
    // endregion Input

    // region Output
    sr0.concatenateRightM(sr1);
    sr0.printAllFormat("sr0 after concatenating sr1 to the right");
    // The M variant grows sr0 itself from 12 to 16 bits.
    assertEquals("0012", sr0.toHexStr());
    // endregion Output
  }

  @Test
  void rotateRightNTimes() {
    // region Input
    String hexStr = "001";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("001", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    BSR sr1 = sr0.rotateRightNTimes(7);
    sr0.printAllFormat("sr0 after rotating left 7 times");
    sr1.printAllFormat("sr1 after rotating sr0 left 7 times");
    assertEquals("001", sr0.toHexStr());
    // Rotating right by 7 on 12 bits moves the single 1 from index 11 to (11 + 7) mod 12 = 6,
    // giving 0000 0010 0000 = 020; sr0 is unchanged.
    assertEquals("020", sr1.toHexStr());
    // endregion Output
  }

  @Test
  void rotateRightNTimesM() {
    // region Input
    String hexStr = "001";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("001", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    sr0.rotateRightNTimesM(7);
    sr0.printAllFormat("sr0 after rotating left 7 times");
    // In-place form of the same rotation; sr0 ends at 020.
    assertEquals("020", sr0.toHexStr());
    // endregion Output
  }

  @Test
  void rotateLeftNTimes() {
    // region Input
    String hexStr = "001";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("001", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    BSR sr1 = sr0.rotateLeftNTimes(7);
    sr0.printAllFormat("sr0 after rotating left 7 times");
    sr1.printAllFormat("sr1 after rotating sr0 left 7 times");
    assertEquals("001", sr0.toHexStr());
    // Rotating left by 7 moves the 1 from index 11 to 11 - 7 = 4, giving 0000 1000 0000 = 080.
    assertEquals("080", sr1.toHexStr());
    // endregion Output
  }

  @Test
  void rotateLeftNTimesM() {
    // region Input
    String hexStr = "001";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("001", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    sr0.rotateLeftNTimesM(7);
    sr0.printAllFormat("sr0 after rotating left 7 times");
    // In-place left rotation; sr0 ends at 080.
    assertEquals("080", sr0.toHexStr());
    // endregion Output
  }

  @Test
  void shiftLeft() {
    // region Input
    // from bit[0] <PaddedBit> from right
    String hexStr = "01012531";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("01012531", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    BSR sr1 = sr0.shiftLeft(Bit.constructFromChar('1'));
    sr0.printAllFormat("sr0 after shifting right and pushing 1");
    sr1.printAllFormat("sr1 after shifting right and pushing 1 to sr0");
    assertEquals("01012531", sr0.toHexStr());
    // shiftLeft drops the leftmost bit and pushes the given bit in at the right end, keeping 32
    // bits: 0x01012531 shifted left is 0x02024a62, and the pushed 1 makes 02024a63.
    assertEquals("02024a63", sr1.toHexStr());
    // endregion Output
  }

  @Test
  void shiftLeftM() {
    // region Input
    // from bit[0] <PaddedBit> from right
    String hexStr = "01012531";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("01012531", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    sr0.shiftLeftM(Bit.constructFromChar('1'));
    sr0.printAllFormat("sr0 after shifting right and pushing 1");
    // The M variant produces the same 02024a63 inside sr0.
    assertEquals("02024a63", sr0.toHexStr());
    // endregion Output
  }

  @Test
  void shiftRight() {
    // region Input
    // from bit[0] <PaddedBit> from right
    String hexStr = "01012531";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("01012531", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    BSR sr1 = sr0.shiftRight(Bit.constructFromChar('1'));
    sr0.printAllFormat("sr0 after shifting right and pushing 1");
    sr1.printAllFormat("sr1 after shifting right and pushing 1 to sr0");
    assertEquals("01012531", sr0.toHexStr());
    // shiftRight drops the rightmost bit (a 1 here) and pushes the given bit in at index 0:
    // 0x01012531 shifted right is 0x00809298, and a top 1 makes 80809298.
    assertEquals("80809298", sr1.toHexStr());
    // endregion Output
  }

  @Test
  void shiftRightM() {
    // region Input
    // from bit[0] <PaddedBit> from right
    String hexStr = "01012531";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("01012531", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    sr0.shiftRightM(Bit.constructFromChar('1'));
    sr0.printAllFormat("sr0 after shifting right and pushing 1");
    // In-place form; sr0 itself becomes 80809298.
    assertEquals("80809298", sr0.toHexStr());
    // endregion Output
  }

  @Test
  void bitsAtM() {
    // region Input
    // from bit[0] <PaddedBit> from right
    String hexStr = "01012531";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("01012531", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    final int[] SELECTED_BITS = {7, 15, 23, 31};
    // permuteM keeps only the listed indices, in list order, so the register shrinks to four bits.
    sr0.permuteM(SELECTED_BITS);
    sr0.printAllFormat("sr0 after selected bits 7, 15, 23, 31");
    // Indices 7, 15, 23 and 31 are the lowest bits of bytes 01, 01, 25 and 31, all 1, giving 1111
    // = f.
    assertEquals("f", sr0.toHexStr());
    // endregion Output
  }

  @Test
  void bitsAt() {
    // region Input
    // from bit[0] <PaddedBit> from right
    String hexStr = "01012531";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("01012531", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    final int[] SELECTED_BITS = {7, 15, 23, 31};
    BSR sr1 = sr0.permute(SELECTED_BITS);
    sr0.printAllFormat("sr0 after selected bits 7, 15, 23, 31");
    sr1.printAllFormat("sr1 after selected bits 7, 15, 23, 31");
    assertEquals("01012531", sr0.toHexStr());
    // The source keeps its 32 bits while the selection is f.
    assertEquals("f", sr1.toHexStr());
    sr0.setBitAtM(7, Bit.constructFromChar('0'));
    sr0.printAllFormat("sr0 after changing bit[7]");
    sr1.printAllFormat("sr1 after changing bit[7] of sr0");
    assertEquals("00012531", sr0.toHexStr());
    // Clearing bit 7 of sr0 leaves sr1 at f, so permute copies the selected bits.
    assertEquals("f", sr1.toHexStr());
    // endregion Output
  }

  @Test
  void eliminateBitsAtM() {
    // region Input
    // from bit[0] <PaddedBit> from right
    String hexStr = "01012531";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("01012531", sr0.toHexStr());
    sr0.printAllFormat("sr0 Original");
    // endregion Input

    // region Output
    final int[] KEY_ELIMINATED_BITS = {7, 15, 23, 31};
    BSR sr1 = sr0.eliminateBitsAtM(KEY_ELIMINATED_BITS);
    // Removing the four indices leaves the top seven bits of each byte, 0000000 0000000 0010010
    // 0011000, which is 28 bits and reads as 0000918.
    assertEquals("0000918", sr0.toHexStr());
    assertEquals("0000918", sr1.toHexStr());
    sr0.printAllFormat("sr0 after eliminating bits 7, 15, 23, 31");
    sr1.printAllFormat("sr1 after eliminating bits 7, 15, 23, 31 of sr0");
    sr0.setBitAtM(0, Bit.constructFromChar('1'));
    // Setting bit 0 turns the leading digit into 8 in both registers, so the register returned by
    // eliminateBitsAtM shares state with sr0.
    assertEquals("8000918", sr0.toHexStr());
    assertEquals("8000918", sr1.toHexStr());
    sr0.printAllFormat("sr0 after changing bit[0]");
    sr1.printAllFormat("sr1 after changing bit[0] of sr0");
    // endregion Output
  }

  @Test
  void eliminateBitsAt() {
    // region Input
    // from bit[0] <PaddedBit> from right
    String hexStr = "01012531";
    BSR sr0 = BSR.constructFromHexStr(hexStr);
    assertEquals("01012531", sr0.toHexStr());
    sr0.printAllFormat("sr0");
    // endregion Input

    // region Output
    final int[] KEY_ELIMINATED_BITS = {7, 15, 23, 31};
    BSR sr1 = sr0.eliminateBitsAt(KEY_ELIMINATED_BITS);
    assertEquals("0000918", sr1.toHexStr());
    sr1.printAllFormat("sr1 after eliminating bits 7, 15, 23, 31");
    sr0.setBitAtM(0, Bit.constructFromChar('1'));
    // Here sr0 is the untouched 32-bit original, so bit 0 makes 81012531, while sr1 keeps 0000918
    // and is independent.
    assertEquals("81012531", sr0.toHexStr());
    sr0.printAllFormat("sr0 after changing bit[0]");
    assertEquals("0000918", sr1.toHexStr());
    sr1.printAllFormat("sr1 after changing bit[0] of sr0");
    // endregion Output
  }

  @Test
  void byteAt() {
    // region Input
    String hexStr = "01012531";
    BSR sr = BSR.constructFromHexStr(hexStr);
    sr.printAllFormat();
    // endregion Input

    // region Output
    UByte ub23 = sr.byteAt(23);
    // byteAt reads the 8 bits starting at the given index. From 24 that is exactly the last byte,
    // 31. From 25 the span reaches index 32, past the end, which toArrByteAtAndSetBitAt shows
    // reads as 0.
    ub23.printAllFormat("Byte from 23");
    UByte ub24 = sr.byteAt(24);
    ub24.printAllFormat("Byte from 24");
    UByte ub25 = sr.byteAt(25);
    ub25.printAllFormat("Byte from 25");
    // endregion Output
  }

  @Test
  void test() {
    // region Input
    // from bit[0] <PaddedBit> from right
    String hexStr = "61_52";
    // Hex input with an underscore is parsed and only printed.
    BSR sr = BSR.constructFromHexStr(hexStr);
    sr.printAllFormat();
    // endregion Input

    // region Output
    String valBinStr = "0100_0000";
    // Binary input, also underscore-grouped, is parsed and printed without any assertion.
    sr = BSR.constructFromBinStr(valBinStr);
    sr.printAllFormat();
    // endregion Output
  }

  @Test
  void toArrByteAtAndSetBitAt() {
    // "012" gives a 12-bit register: 0000 0001 0010.
    BSR sr = BSR.constructFromHexStr("012");
    // toArr returns null for 5, since 12 bits do not split evenly by 5.
    assertNull(sr.toArr(5));
    // The element at index 2 of the split reads 2.
    assertEquals("2", sr.toArr(3)[2].toHexStr());
    // Bits 4..11 are 0001 0010 = 0x12.
    assertEquals("12", sr.byteAt(4).toHexStr());
    // Only bits 8..11 (0010) exist, and the four missing bits read as 0, so the byte is 0010 0000
    // = 0x20.
    assertEquals("20", sr.byteAt(8).toHexStr());
    // Setting bit 0 gives 1000 0001 0010 = 812 in a new register.
    assertEquals("812", sr.setBitAt(0, Bit.one()).toHexStr());
    // setBitAt returned a copy, so the original is still 012.
    assertEquals("012", sr.toHexStr());
  }
}
