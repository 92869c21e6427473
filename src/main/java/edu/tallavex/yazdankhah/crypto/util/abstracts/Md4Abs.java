/*
 * Holds the constants, round functions and message padding shared by MD4 implementations that
 * extend it. ROTATE_TIMES, PERMUTATION and K are all indexed by round first, so row r of each
 * table goes with round r. toMD4WordArr turns text into a word array whose length is a multiple of
 * MD4_BLOCK_SIZE_WORDS. The array starts from the chaining values A_INIT to D_INIT, and its final
 * two words carry the bit length.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Md4Abs
  implements Const
{
  private static final Logger log = LoggerFactory.getLogger(Md4Abs.class);
  
  /**
   * Left shift amounts indexed [round][step]. Each row repeats one four-value cycle, so step s
   * uses the same amount as step s mod 4; for example, step 6 of round 1 uses 9.
   */
  protected static final int[][] ROTATE_TIMES = {
    {3, 7, 11, 19, 3, 7, 11, 19, 3, 7, 11, 19, 3, 7, 11, 19}, 
    {3, 5, 9, 13, 3, 5, 9, 13, 3, 5, 9, 13, 3, 5, 9, 13}, 
    {3, 9, 11, 15, 3, 9, 11, 15, 3, 9, 11, 15, 3, 9, 11, 15} };
  protected static final int[][] PERMUTATION;
  protected static final int MD4_RESIDUE = 448;
  protected static final int MD4_MODULUS = 512;
  protected static final int MD4_BLOCK_SIZE_WORDS = 16;
  protected static final Word A_INIT;
  protected static final Word B_INIT;
  protected static final Word C_INIT;
  protected static final Word D_INIT;
  private static final Word K0;
  private static final Word K1;
  private static final Word K2;
  /**
   * Holds one additive constant per round, indexed like the rows of ROTATE_TIMES; because K0 is
   * zero, the first round adds nothing.
   */
  protected static final Word[] K;
  private static final int ORIGINAL_MESSAGE_SIZE_BITS = 64;
  
  /**
   * Every round starts at message word 0. Round 1 visits 0,4,8,12,1,5,..., and round 2 visits
   * 0,8,4,12,2,10,...
   */
  static
  {
    // message word order for each of the three rounds
    PERMUTATION = new int[][] {
      {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
      {0, 4, 8, 12, 1, 5, 9, 13, 2, 6, 10, 14, 3, 7, 11, 15},
      {0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11, 7, 15} };

    A_INIT = Word.constructFromHexStr("6745 2301");
    B_INIT = Word.constructFromHexStr("efcd ab89");
    C_INIT = Word.constructFromHexStr("98ba dcfe");
    D_INIT = Word.constructFromHexStr("1032 5476");
    

    K0 = Word.constructFromHexStr("0000 0000");
    K1 = Word.constructFromHexStr("5a82 7999");
    K2 = Word.constructFromHexStr("6ed9 eba1");
    
    K = new Word[] { K0, 
      K1, 
      K2 };
  }
  
  public static Word f(Word B, Word C, Word D)
  {
    // Bitwise selection: where B has a 1 the result takes C's bit, elsewhere D's; B=1100, C=1010,
    // D=0110 gives 1010.
    return B.and(C).or(B.not().and(D));
  }
  
  public static Word g(Word B, Word C, Word D)
  {
    // Bitwise majority: each result bit is 1 where at least two of B, C and D have a 1.
    return B.and(C).or(B.and(D)).or(C.and(D));
  }
  
  public static Word h(Word B, Word C, Word D)
  {
    // Bitwise parity: each bit is 1 where an odd number of the three inputs have a 1.
    return B.xor(C).xor(D);
  }
  
  public static Word[] toMD4WordArr(String text)
  {
    String binStr = ConversionUtil.textToBinStr(text);
    
    // Bit length of the unpadded message, taken before the marker bit and the padding change
    // binStr.
    int origSize = binStr.length();
    
    binStr = binStr + "1";
    
    // Zero-fills to a length of 448 mod 512, which leaves exactly 64 bits of the last block for
    // the length; a 24-bit text becomes 25 bits and then 448, or 14 words.
    binStr = StringUtil.strToCongruentToNModMRightPadZero(binStr, MD4_RESIDUE, MD4_MODULUS);
    
    Word[] dataArr = ConversionUtil.binStrToWordArrLittleEndian(binStr);
    
    binStr = convertStringSizeToMD4BinStr(origSize);
    
    // The length string goes through the plain conversion, not the little-endian one used for the
    // data. The first word holds the bit count and the second is zero, so 14 data words plus these
    // 2 fill one 16-word block.
    Word[] msgSizeArr = ConversionUtil.binStrToWordArr(binStr);
    
    Word[] res = new Word[dataArr.length + msgSizeArr.length];
    System.arraycopy(dataArr, 0, res, 0, dataArr.length);
    System.arraycopy(msgSizeArr, 0, res, dataArr.length, msgSizeArr.length);
    
    return res;
  }
  
  public static String convertStringSizeToMD4BinStr(int origSize)
  {
    // The binary form of an int never exceeds 32 bits, so the count fills the first half and 32
    // zero bits follow; origSize 24 gives 27 zeros, 11000, then 32 zeros.
    String binStr = Integer.toBinaryString(origSize);
    binStr = StringUtil.leftPadWithZeros(binStr, 32);
    binStr = StringUtil.rightPadWithZeros(binStr, ORIGINAL_MESSAGE_SIZE_BITS);
    return binStr;
  }
}
