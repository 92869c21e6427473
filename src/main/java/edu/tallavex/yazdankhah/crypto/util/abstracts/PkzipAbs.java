/*
 * Base for a PKZIP-style stream cipher whose subclasses implement the key update, the CRC step and
 * key-byte generation over shared constants. KEY_SIZE_BITS of 96 equals three 32-bit words,
 * matching the k0, k1 and k2 passed to update. The constant Words are built once when the class
 * loads.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Word;

public abstract class PkzipAbs
{
  private static final String CRC_CONST_HEX = "edb88320";
  private static final long UPDATE_CONST_LONG = 134775813L;
  protected static final int KEY_SIZE_BITS = 96;
  protected static final int CRC_ITERATION = 8;
  protected static final int KEY_GENERATION_SHIFTS = 8;
  /**
   * The Word forms of CRC_CONST_HEX and UPDATE_CONST_LONG.
   */
  protected static final Word CRC_CONST_WORD = Word.constructFromHexStr(CRC_CONST_HEX);
  protected static final Word UPDATE_CONST_WORD = Word.constructFromLong(UPDATE_CONST_LONG);
  protected static final Word THREE_WORD = Word.constructFromLong(3L);
  
  public abstract UByte generateKey(Word k2);
  
  public abstract void update(Word k0, Word k1, Word k2, UByte typeU8);
  
  public abstract void CRC(Word crc, UByte val);
  
  public abstract String encrypt(String plainText);
  
  public abstract String decrypt(String cipherText);
}
