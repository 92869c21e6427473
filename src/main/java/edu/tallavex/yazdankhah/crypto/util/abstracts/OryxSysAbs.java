/*
 * Base for a cipher system built on four fixed bit-position lists, each within 0 to 31, which
 * subclasses read as shared static tables. Implementations supply generateKey, returning a UByte;
 * encrypt and decrypt between strings; and printKeyStreamList for showing the key stream.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

public abstract class OryxSysAbs
{
  protected static final int[] X_TAPS;
  protected static final int[] A0_TAPS;
  protected static final int[] A1_TAPS;
  protected static final int[] B_TAPS;
  
  /**
   * Each tap list starts with 0 and ascends to 31. X_TAPS holds 12 taps, A0 14, A1 16 and B 9.
   */
  static
  {
    X_TAPS = new int[] {0, 4, 5, 8, 9, 10, 13, 15, 17, 18, 27, 31};
    
    A0_TAPS = new int[] {0, 1, 3, 4, 6, 7, 9, 10, 11, 15, 21, 22, 25, 31};
    
    A1_TAPS = new int[] {0, 1, 6, 7, 8, 9, 10, 12, 16, 21, 22, 23, 24, 25, 26, 31};
    
    B_TAPS = new int[] {0, 2, 5, 14, 15, 19, 20, 30, 31};
  }
  
  public abstract UByte generateKey();
  
  public abstract String encrypt(String plainText);
  
  public abstract String decrypt(String cipherText);
  
  public abstract void printKeyStreamList(String comment);
}
