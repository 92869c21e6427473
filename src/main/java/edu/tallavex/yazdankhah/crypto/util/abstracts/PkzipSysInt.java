package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

/**
 * PKZIP stream cipher system interface.
 */
public interface PkzipSysInt {

    /**
     * Held as a hex string rather than an int literal, so it needs parsing before use as a word.
     */
    public static final String CRC_CONST = "edb88320";
    /**
     * CRC takes a single UByte, and 8 matches the bit width of that byte.
     */
    public static final int CRC_ITERATION = 8;
    /**
     * Below 2^31, so the value fits in a signed int without overflow.
     */
    public static final int UPDATE_CONST = 134775813;

    /**
     * generates a key byte from the given key word
     * @param k2 the key word
     * @return UByte
     */
    UByte generateKey(Word k2);

    /**
     * updates the key words with the given byte
     * @param k0 first key word
     * @param k1 second key word
     * @param k2 third key word
     * @param typeU8 the byte used for the update
     */
    void update(Word k0, Word k1, Word k2, UByte typeU8);

    /**
     * computes the CRC of the given value
     * @param crc the current CRC word
     * @param val the byte value
     * @return the resulting CRC word
     */
    Word CRC(Word crc, UByte val);

    /**
     * Encrypts the given plain text and generates a cipher text
     * @param plainText string, the plain text to be encrypted
     * @return string, the cipher text
     */
    String encrypt(String plainText);

    /**
     * decrypts the given cipher text and generates a plain text
     * @param cipherStr string, the cipher text to be decrypted
     * @return string, the plain text
     */
    String decrypt(String cipherStr);

    /**
     * used to print the content of instantiated List of round keys ..
     * @param comment comment and description ...
     */
    void printKeyStreamList(String comment);
}
