/*
 * Base for classical substitution ciphers; it builds a character map from two CSR objects.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.shiftregisters.CSR;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SimpleSubAbs
  implements Const, ClassicalCipherSysInt
{
  private static final Logger log = LoggerFactory.getLogger(SimpleSubAbs.class);
  
  /**
   * Pairs each character of csr1 with the character of csr2 at the same index. If csr1 repeats a
   * character, the later pairing replaces the earlier one in the map.
   */
  protected static Map<Character, Character> makeLookupTable(CSR csr1, CSR csr2)
  {
    Map<Character, Character> tempMap = new HashMap<>();
    int index = 0;
    for (char c : csr1.toCharArr())
    {
      tempMap.put(c, csr2.charAt(index++));
    }
    return tempMap;
  }
}
