/*
 * Contract for public-key ciphers: encrypt takes a key string, but decrypt does not.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

public abstract interface PublicKeyInt
{
  public abstract String encrypt(String plainText, String key);
  
  public abstract String decrypt(String cipherText);
  
  public abstract void printKey();
}
