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
  /**
   * The 80 steps split into groups of 20 give four groups, matching the four entries of K.
   */
  protected static final int SHA1_PARTITION = 20;
  private static final Word K0;
  private static final Word K1;
  private static final Word K2;
  private static final Word K3;
  /**
   * K[0] to K[3], one constant per group of 20 steps.
   */
  protected static final Word[] K;
  
  static
  {
    int[][] permutation = new int[4][];int[] round0 = new int[16];round0[1] = 1;round0[2] = 2;round0[3] = 3;round0[4] = 4;round0[5] = 5;round0[6] = 6;round0[7] = 7;round0[8] = 8;round0[9] = 9;round0[10] = 10;round0[11] = 11;round0[12] = 12;round0[13] = 13;round0[14] = 14;round0[15] = 15;permutation[0] = round0;int[] round1 = new int[16];round1[0] = 1;round1[1] = 6;round1[2] = 11;round1[4] = 5;round1[5] = 10;round1[6] = 15;round1[7] = 4;round1[8] = 9;round1[9] = 14;round1[10] = 3;round1[11] = 8;round1[12] = 13;round1[13] = 2;round1[14] = 7;round1[15] = 12;permutation[1] = round1;int[] round2 = new int[16];round2[0] = 5;round2[1] = 8;round2[2] = 11;round2[3] = 14;round2[4] = 1;round2[5] = 4;round2[6] = 7;round2[7] = 10;round2[8] = 13;round2[10] = 3;round2[11] = 6;round2[12] = 9;round2[13] = 12;round2[14] = 15;round2[15] = 2;permutation[2] = round2;int[] round3 = new int[16];round3[1] = 7;round3[2] = 14;round3[3] = 5;round3[4] = 12;round3[5] = 3;round3[6] = 10;round3[7] = 1;round3[8] = 8;round3[9] = 15;round3[10] = 6;round3[11] = 13;round3[12] = 4;round3[13] = 11;round3[14] = 2;round3[15] = 9;permutation[3] = round3;PERMUTATION = permutation;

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
  
  /**
   * Java runs static blocks in source order, so these values are set after PERMUTATION and K.
   */
  static
  {
    A_INIT = Word.constructFromHexStr("6745 2301");
    B_INIT = Word.constructFromHexStr("efcd ab89");
    C_INIT = Word.constructFromHexStr("98ba dcfe");
    D_INIT = Word.constructFromHexStr("1032 5476");
    E_INIT = Word.constructFromHexStr("c3d2 e1f0");
  }
  
  /**
   * The xor form equals the usual or form, because the two terms never have the same bit set.
   */
  public static Word ch(Word B, Word C, Word D)
  {
    return B.and(C).xor(B.not().and(D));
  }
  
  public static Word parity(Word B, Word C, Word D)
  {
    return B.xor(C).xor(D);
  }
  
  /**
   * The xor of the three pair terms gives majority. With two bits set exactly one pair is 1; with
   * all three set, three ones xor to 1.
   */
  public static Word maj(Word B, Word C, Word D)
  {
    return B.and(C).xor(B.and(D)).xor(C.and(D));
  }
  
  /**
   * Pads like MD4 and MD5, but writes the bit length across all 64 bits, big-endian, and converts
   * everything with binStrToWordArr. A 24-bit input becomes 448 plus 64 bits, giving 512 bits.
   */
  public static Word[] toSHA1WordArr(String text)
  {
    String binStr = ConversionUtil.textToBinStr(text);
    
    int origSize = binStr.length();
    
    binStr = new StringBuilder(String.valueOf(binStr)).append("1").toString();
    
    binStr = StringUtil.strToCongruentToNModMRightPadZero(binStr, 448, 512);
    
    // append the original message length as a 64-bit big-endian value
    binStr = new StringBuilder(String.valueOf(binStr)).append(
      StringUtil.leftPadWithZeros(Integer.toBinaryString(origSize), 64)).toString();
    
    // The string length is a multiple of 512 bits, so the result holds SHA1_BLOCK_SIZE_WORDS words
    // per block.
    Word[] wordArr = ConversionUtil.binStrToWordArr(binStr);
    
    return wordArr;
  }
}
