package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

/**
 * Oryx stream cipher system interface.
 */
public interface OryxSysInt {

    /**
     * Tap positions of the Oryx state register X, from low to high bit positions.
     * Index 0 is left as zero.
     */
    public static int[] X_TAPS = buildXTaps();

    /**
     * Tap positions of register A0, from low to high bit positions.
     * Index 0 is left as zero.
     */
    public static int[] A0_TAPS = buildA0Taps();

    /**
     * Tap positions of register A1, from low to high bit positions.
     * Index 0 is left as zero.
     */
    public static int[] A1_TAPS = buildA1Taps();

    /**
     * Tap positions of register B, from low to high bit positions.
     * Index 0 is left as zero.
     */
    public static int[] B_TAPS = buildBTaps();

    /**
     * Tap positions are stored in ascending order and every one is at most 31. A change to a
     * register's tap count must also change the array size here.
     */
    static int[] buildXTaps() {
        // Sized 11+1 so the eleven taps sit at 1-based indices 1..11. Index 0 keeps the default 0
        // and is not a tap.
        int[] xTaps = new int[11+1];

         xTaps[1] = 4;


        xTaps[2] = 5;


        xTaps[3] = 8;

          xTaps[4] = 9;
          xTaps[5] = 10;

        xTaps[6] = 13;

          xTaps[7] = 15;

        xTaps[8] = 17;
          xTaps[9] = 18;

        xTaps[10] = 27;

        xTaps[11] = 31;

        return xTaps;
     }

    static int[] buildA0Taps() {
        // Sized 13+1 for thirteen taps at indices 1..13. Index 0 stays 0.
        int[] a0Taps = new int[13+1];

          a0Taps[1] = 1;
        a0Taps[2] = 3;
          a0Taps[3] = 4;
        a0Taps[4] = 6;
          a0Taps[5] = 7;
        a0Taps[6] = 9;
          a0Taps[7] = 10;
          a0Taps[8] = 11;
          a0Taps[9] = 15;
          a0Taps[10] = 21;
          a0Taps[11] = 22;
          a0Taps[12] = 25;
          a0Taps[13] = 31;

        return a0Taps;
     }

    static int[] buildA1Taps() {
        // Sized 15+1 for fifteen taps at indices 1..15. Index 0 stays 0.
        int[] a1Taps = new int[15+1];

          a1Taps[1] = 1;

          a1Taps[2] = 6;
          a1Taps[3] = 7;
          a1Taps[4] = 8;
          a1Taps[5] = 9;
          a1Taps[6] = 10;

        a1Taps[7] = 12;

        a1Taps[8] = 16;

        a1Taps[9] = 21;
          a1Taps[10] = 22;
          a1Taps[11] = 23;
          a1Taps[12] = 24;
          a1Taps[13] = 25;
          a1Taps[14] = 26;

        a1Taps[15] = 31;

        return a1Taps;
    }

    static int[] buildBTaps() {
        // Sized 8+1 for eight taps at indices 1..8. Index 0 stays 0, so a loop over taps starts at
        // 1.
        int[] bTaps = new int[8+1];

          bTaps[1] = 2;


          bTaps[2] = 5;

                bTaps[3] = 14;
                bTaps[4] = 15;

                bTaps[5] = 19;
                bTaps[6] = 20;

                bTaps[7] = 30;
                bTaps[8] = 31;

        return bTaps;
    }

    /**
     * generates a key based on the state of the machine and its values and changes
     * @return UByte
     */
    UByte generateKey();

    /**
     * runs the encryption process
     * @param plainText string, the plain text to be encrypted
     * @return string, the cipher text
     */
    String encrypt(String plainText);

    /**
     * runs the decryption process
     * @param cipherText string, the cipher text to be decrypted
     * @return string, the plain text
     */
    String decrypt(String cipherText);

    /**
     * used to print the content of instantiated List of keys ..
     * @param comment comment and description ...
     */
    void printKeyStreamList(String comment);


}
