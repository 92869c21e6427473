/*
 * Base for modular simple-substitution ciphers. When the class loads, it fills two inverse tables
 * between lowercase letters and 0 to 25.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SimpleSubModAbs
  implements Const, CipherSysInt
{
  private static final Logger log = LoggerFactory.getLogger(SimpleSubModAbs.class);
  /**
   * 26, the number of entries in each table.
   */
  protected static final int ENGLISH_ALPHABET_SIZE_CHARS = "abcdefghijklmnopqrstuvwxyz".length();
  protected static final Map<Character, Integer> SIMPLE_SUB_CHAR_TO_INT_TABLE = new HashMap<>();
  protected static final Map<Integer, Character> SIMPLE_SUB_INT_TO_CHAR_TABLE = new HashMap<>();
  
  static
  {
    // Both loops start index at 0, so 'a' maps to 0 and back and 'c' to 2 and back; characters
    // outside a to z have no entry, and get returns null for them.
    int index = 0;
    for (char c : "abcdefghijklmnopqrstuvwxyz".toCharArray())
    {
      SIMPLE_SUB_CHAR_TO_INT_TABLE.put(c, index++);
    }
    index = 0;
    for (char c : "abcdefghijklmnopqrstuvwxyz".toCharArray())
    {
      SIMPLE_SUB_INT_TO_CHAR_TABLE.put(index++, c);
    }
  }
}
