/*
 * Base for RC4-style ciphers that produce a UByte per generateKey call and work over a 256-entry
 * array.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

public abstract class Rc4SysAbs
{
  protected static final int RC4_ARRAY_SIZE = 256;
  
  public abstract UByte generateKey();
  
  public abstract String encrypt(String plainText);
  
  public abstract String decrypt(String cipherText);
}
