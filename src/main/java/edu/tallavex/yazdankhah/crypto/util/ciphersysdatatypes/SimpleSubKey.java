/*
 * Holds a substitution-cipher key as a CSR of uppercase letters, built either from a shuffled
 * lowercase alphabet or from a caller's string, and turns it into lookup maps. Position i of the
 * key gives the cipher letter for the i-th letter of a to z. The encryption map sends plaintext
 * lowercase to ciphertext uppercase, and the decryption map reverses that pairing.
 */
package edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes;

import edu.tallavex.yazdankhah.crypto.util.abstracts.Const;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.CSR;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleSubKey implements Const {
	private static final Logger log = LoggerFactory.getLogger(SimpleSubKey.class);

	private CSR csr;

	private SimpleSubKey(CSR csr) {
		this.csr = csr;
	}

	/**
	 * Constructs a new random SubKey
	 * 
	 * @return a new instance
	 */
	public static SimpleSubKey constructRandomKey() {
		String randomAlphabet = StringUtil.shuffleStr("abcdefghijklmnopqrstuvwxyz");
		return new SimpleSubKey(CSR.constructFromText(randomAlphabet.toUpperCase()));
	}

	/**
	 * Constructs a new SubKey from the input string.
	 * 
	 * @param key
	 * @return a new instance
	 */
	public static SimpleSubKey constructFromStr(String key) {
		return new SimpleSubKey(CSR.constructFromText(key.toUpperCase()));
	}

	public void printText(String debugMsg) {
		csr.printText(debugMsg);
	}

	public void printText() {
		csr.printText();
	}

	/**
	 * Pairs 'a' with key position 0, 'b' with position 1 and so on, so with a key starting QWE,
	 * 'a' maps to 'Q' and 'c' to 'E'. Reads positions 0 to 25, so the key needs at least 26
	 * characters.
	 */
	public Map<Character, Character> constructEncryptionMap() {
		Map<Character, Character> map = new HashMap<Character, Character>();

		// generating the encryption map
		int index = 0;
		for (Character c : "abcdefghijklmnopqrstuvwxyz".toCharArray()) {

			map.put(c, Character.toUpperCase(csr.charAt(index++)));
		}

		return map;
	}

	public Map<Character, Character> constructDecryptionMap() {
		Map<Character, Character> map = new HashMap<Character, Character>();

		// generating the decryption map
		int index = 0;
		for (Character c : "abcdefghijklmnopqrstuvwxyz".toCharArray()) {

			// If the key repeats a letter, put overwrites the earlier entry, so only the later
			// lowercase letter is kept for it.
			map.put(Character.toUpperCase(csr.charAt(index++)), c);
		}

		return map;
	}

}
