/*
 * Holds the SHA-1 constants, round functions and padding used by extending classes. Its two static
 * blocks run in text order when the class loads. The first sets PERMUTATION and the four round
 * constants, and the second sets the five start values A_INIT to E_INIT. toSHA1WordArr yields a
 * word count that is a multiple of SHA1_BLOCK_SIZE_WORDS.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Sha1Abs
  implements Const
{
  private static final Logger log = LoggerFactory.getLogger(Sha1Abs.class);
  protected static final int[][] PERMUTATION;
  protected static final int SHA1_STEPS = 80;
  protected static final int SHA1_PARTITION = 20;
  private static final Word K0;
  private static final Word K1;
  private static final Word K2;
  private static final Word K3;
  /**
   * Four constants, one for each of the SHA1_STEPS / SHA1_PARTITION = 80 / 20 partitions; dividing
   * a step index by 20 picks one, so step 45 gives index 2.
   */
  protected static final Word[] K;
  
  static
  {
    PERMUTATION = new int[][] {
      {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
      {1, 6, 11, 0, 5, 10, 15, 4, 9, 14, 3, 8, 13, 2, 7, 12},
      {5, 8, 11, 14, 1, 4, 7, 10, 13, 0, 3, 6, 9, 12, 15, 2},
      {0, 7, 14, 5, 12, 3, 10, 1, 8, 15, 6, 13, 4, 11, 2, 9} };

    K0 = Word.constructFromHexStr("5a82 7999");
    K1 = Word.constructFromHexStr("6ed9 eba1");
    K2 = Word.constructFromHexStr("8f1b bcdc");
    K3 = Word.constructFromHexStr("ca62 c1d6");
    K = new Word[] { K0, 
      K1, 
      K2, 
      K3 };
  }
  
  protected static final int SHA1_RESIDUE = 448;
  protected static final int SHA1_MODULUS = 512;
  protected static final int SHA1_BLOCK_SIZE_WORDS = 16;
  protected static final Word A_INIT;
  protected static final Word B_INIT;
  protected static final Word C_INIT;
  protected static final Word D_INIT;
  protected static final Word E_INIT;
  private static final int ORIGINAL_MESSAGE_SIZE_BITS = 64;
  
  static
  {
    A_INIT = Word.constructFromHexStr("6745 2301");
    B_INIT = Word.constructFromHexStr("efcd ab89");
    C_INIT = Word.constructFromHexStr("98ba dcfe");
    D_INIT = Word.constructFromHexStr("1032 5476");
    E_INIT = Word.constructFromHexStr("c3d2 e1f0");
  }
  
  public static Word ch(Word B, Word C, Word D)
  {
    // The two AND terms never share a set bit, so joining them with XOR gives the same selection
    // as OR.
    return B.and(C).xor(B.not().and(D));
  }
  
  public static Word parity(Word B, Word C, Word D)
  {
    return B.xor(C).xor(D);
  }
  
  public static Word maj(Word B, Word C, Word D)
  {
    // Where all three bits are 1, the three terms XOR to 1; where exactly two are 1, only one term
    // is set. Each result bit is therefore 1 when at least two inputs are 1.
    return B.and(C).xor(B.and(D)).xor(C.and(D));
  }
  
  public static Word[] toSHA1WordArr(String text)
  {
    String binStr = ConversionUtil.textToBinStr(text);
    
    int origSize = binStr.length();
    
    binStr = binStr + "1";
    
    binStr = StringUtil.strToCongruentToNModMRightPadZero(binStr, SHA1_RESIDUE, SHA1_MODULUS);
    
    // append the original message length as a 64-bit big-endian value
    binStr = binStr + StringUtil.leftPadWithZeros(Integer.toBinaryString(origSize), ORIGINAL_MESSAGE_SIZE_BITS);
    
    // The whole string, length included, goes through the plain conversion rather than the
    // little-endian one; a 24-bit text pads to 448 bits, gains 64 length bits and becomes 16
    // words.
    Word[] wordArr = ConversionUtil.binStrToWordArr(binStr);
    
    return wordArr;
  }
}
