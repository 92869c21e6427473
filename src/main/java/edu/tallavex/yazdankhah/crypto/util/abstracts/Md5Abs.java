/*
 * Holds the constants, round functions and message padding used by MD5 implementations that extend
 * it. The static initializer parses the hex strings in K_STR into the 4-by-16 table K and sets the
 * start values A_INIT to D_INIT. K[round][step], ROTATE_TIMES[round][step] and
 * PERMUTATION[round][step] line up across the 64 steps. toMD5WordArr pads text into a word count
 * that is a multiple of MD5_BLOCK_SIZE_WORDS, with the bit length in the last two words.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Md5Abs
  implements Const
{
  private static final Logger log = LoggerFactory.getLogger(Md5Abs.class);
  
  /**
   * Left rotation amounts per [round][step]; each round cycles through its own four values, so
   * step 5 of round 0 uses 12.
   */
  protected static final int[][] ROTATE_TIMES = {
    {7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22}, 
    {5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20}, 
    {4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23}, 
    {6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21} };
  protected static final int[][] PERMUTATION;
  /**
   * Holds the round constants as hex text, one row per round and one entry per step; the static
   * initializer parses them into K.
   */
  private static final String[][] K_STR = {
    {
      "d76aa478", "e8c7b756", "242070db", "c1bdceee", 
      "f57c0faf", "4787c62a", "a8304613", "fd469501", 
      "698098d8", "8b44f7af", "ffff5bb1", "895cd7be", 
      "6b901122", "fd987193", "a679438e", "49b40821" }, 
    {
      "f61e2562", "c040b340", "265e5a51", "e9b6c7aa", 
      "d62f105d", "02441453", "d8a1e681", "e7d3fbc8", 
      "21e1cde6", "c33707d6", "f4d50d87", "455a14ed", 
      "a9e3e905", "fcefa3f8", "676f02d9", "8d2a4c8a" }, 
    {
      "fffa3942", "8771f681", "6d9d6122", "fde5380c", 
      "a4beea44", "4bdecfa9", "f6bb4b60", "bebfbc70", 
      "289b7ec6", "eaa127fa", "d4ef3085", "04881d05", 
      "d9d4d039", "e6db99e5", "1fa27cf8", "c4ac5665" }, 
    {
      "f4292244", "432aff97", "ab9423a7", "fc93a039", 
      "655b59c3", "8f0ccc92", "ffeff47d", "85845dd1", 
      "6fa87e4f", "fe2ce6e0", "a3014314", "4e0811a1", 
      "f7537e82", "bd3af235", "2ad7d2bb", "eb86d391" } };
  

  protected static final int MD5_ROUNDS = 4;
  

  protected static final int MD5_STEPES = 16;
  

  /**
   * Created here with null slots. The static initializer must come after this declaration and
   * after K_STR, because its loop writes into K and reads K_STR.
   */
  protected static final Word[][] K = new Word[MD5_ROUNDS][MD5_STEPES];
  protected static final int MD5_RESIDUE = 448;
  protected static final int MD5_MODULUS = 512;
  protected static final int MD5_BLOCK_SIZE_WORDS = 16;
  protected static final Word A_INIT;
  protected static final Word B_INIT;
  protected static final Word C_INIT;
  protected static final Word D_INIT;
  private static final int ORIGINAL_MESSAGE_SIZE_BITS = 64;
  
  /**
   * Round 1 visits 1,6,11,0,5,..., round 2 visits 5,8,11,14,1,4,7,10,13,0,..., and round 3 starts
   * 0,7,14,5.
   */
  static
  {
    // message word order for each of the four rounds
    PERMUTATION = new int[][] {
      {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
      {1, 6, 11, 0, 5, 10, 15, 4, 9, 14, 3, 8, 13, 2, 7, 12},
      {5, 8, 11, 14, 1, 4, 7, 10, 13, 0, 3, 6, 9, 12, 15, 2},
      {0, 7, 14, 5, 12, 3, 10, 1, 8, 15, 6, 13, 4, 11, 2, 9} };
    // Parses all 64 constants. K_STR must have MD5_ROUNDS rows of MD5_STEPES entries, or the
    // indexing goes out of bounds.
    for (int idx = 0; idx < MD5_ROUNDS; idx++) {
      for (int jdx = 0; jdx < MD5_STEPES; jdx++) {
        K[idx][jdx] = Word.constructFromHexStr(K_STR[idx][jdx]);
      }
    }
    A_INIT = Word.constructFromHexStr("6745 2301");
    B_INIT = Word.constructFromHexStr("efcd ab89");
    C_INIT = Word.constructFromHexStr("98ba dcfe");
    D_INIT = Word.constructFromHexStr("1032 5476");
  }
  
  public static Word f(Word B, Word C, Word D)
  {
    // Bitwise selection: takes C's bit where B is 1 and D's bit where B is 0.
    return B.and(C).or(B.not().and(D));
  }
  
  public static Word g(Word B, Word C, Word D)
  {
    // Selection driven by D instead of B: takes B's bit where D is 1 and C's bit where D is 0;
    // B=1010, C=0101, D=1100 gives 1001.
    return B.and(D).or(C.and(D.not()));
  }
  
  public static Word h(Word B, Word C, Word D)
  {
    // Bitwise parity of the three inputs.
    return B.xor(C).xor(D);
  }
  
  public static Word i(Word B, Word C, Word D)
  {
    // Computes C XOR (B OR NOT D). Where D's bit is 0, the OR yields 1 and the result bit is the
    // inverse of C's; where it is 1, the result is B XOR C.
    return D.not().or(B).xor(C);
  }
  
  public static Word[] toMD5WordArr(String text)
  {
    String binStr = ConversionUtil.textToBinStr(text);
    
    // Bit length of the text, recorded before the marker bit is added.
    int origSize = binStr.length();
    
    binStr = binStr + "1";
    
    // Pads to 448 mod 512 bits so that the 64-bit length field completes a 512-bit block.
    binStr = StringUtil.strToCongruentToNModMRightPadZero(binStr, MD5_RESIDUE, MD5_MODULUS);
    
    Word[] dataArr = ConversionUtil.binStrToWordArrLittleEndian(binStr);
    
    binStr = convertStringSizeToMD5BinStr(origSize);
    
    // Uses the plain conversion, unlike the data: the count lands in the first word and zero in
    // the second.
    Word[] msgSizeArr = ConversionUtil.binStrToWordArr(binStr);
    
    Word[] res = new Word[dataArr.length + msgSizeArr.length];
    System.arraycopy(dataArr, 0, res, 0, dataArr.length);
    System.arraycopy(msgSizeArr, 0, res, dataArr.length, msgSizeArr.length);
    
    return res;
  }
  
  public static String convertStringSizeToMD5BinStr(int origSize)
  {
    // Puts the 32-bit count first and 32 zero bits after it, for a 64-bit field.
    String binStr = Integer.toBinaryString(origSize);
    binStr = StringUtil.leftPadWithZeros(binStr, 32);
    binStr = StringUtil.rightPadWithZeros(binStr, ORIGINAL_MESSAGE_SIZE_BITS);
    return binStr;
  }
}
