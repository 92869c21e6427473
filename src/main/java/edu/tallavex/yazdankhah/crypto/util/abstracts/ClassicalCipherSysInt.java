package edu.tallavex.yazdankhah.crypto.util.abstracts;

/**
 * Classical (character based) cipher system interface.
 */
public interface ClassicalCipherSysInt {

    /**
     * Encrypts the given plain text and generates a cipher text
     * @param plainText string, the plain text to be encrypted
     * @return string, the cipher text
     */
    String encrypt(String plainText);

    /**
     * decrypts the given cipher text and generates a plain text
     * @param cipherText string, the cipher text to be decrypted
     * @return string, the plain text
     */
    String decrypt(String cipherText);
}
