package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

public abstract class OryxSysAbs
{
  protected static final int[] X_TAPS;
  protected static final int[] A0_TAPS;
  protected static final int[] A1_TAPS;
  protected static final int[] B_TAPS;
  
  /**
   * Each tap list starts with 0 because index 0 keeps Java's default value, and every list ascends
   * to 31. X_TAPS is {0,4,5,8,9,10,13,15,17,18,27,31}, 12 taps; A0 holds 14, A1 16 and B 9.
   */
  static
  {
    int[] xTaps = new int[12];xTaps[1] = 4;xTaps[2] = 5;xTaps[3] = 8;xTaps[4] = 9;xTaps[5] = 10;xTaps[6] = 13;xTaps[7] = 15;xTaps[8] = 17;xTaps[9] = 18;xTaps[10] = 27;xTaps[11] = 31;X_TAPS = xTaps;
    
    int[] a0Taps = new int[14];a0Taps[1] = 1;a0Taps[2] = 3;a0Taps[3] = 4;a0Taps[4] = 6;a0Taps[5] = 7;a0Taps[6] = 9;a0Taps[7] = 10;a0Taps[8] = 11;a0Taps[9] = 15;a0Taps[10] = 21;a0Taps[11] = 22;a0Taps[12] = 25;a0Taps[13] = 31;A0_TAPS = a0Taps;
    
    int[] a1Taps = new int[16];a1Taps[1] = 1;a1Taps[2] = 6;a1Taps[3] = 7;a1Taps[4] = 8;a1Taps[5] = 9;a1Taps[6] = 10;a1Taps[7] = 12;a1Taps[8] = 16;a1Taps[9] = 21;a1Taps[10] = 22;a1Taps[11] = 23;a1Taps[12] = 24;a1Taps[13] = 25;a1Taps[14] = 26;a1Taps[15] = 31;A1_TAPS = a1Taps;
    
    int[] bTaps = new int[9];bTaps[1] = 2;bTaps[2] = 5;bTaps[3] = 14;bTaps[4] = 15;bTaps[5] = 19;bTaps[6] = 20;bTaps[7] = 30;bTaps[8] = 31;B_TAPS = bTaps;
  }
  
  public abstract UByte generateKey();
  
  public abstract String encrypt(String plainText);
  
  public abstract String decrypt(String cipherText);
  
  public abstract void printKeyStreamList(String comment);
}
