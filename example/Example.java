/*
 * Shows a caller using the library in three ways, printing each result. First it builds a
 * substitution cipher on SimpleSubAbs: two lookup maps are made once in the constructor, and
 * encrypt and decrypt just push text through one map or the other. Next it applies byteSub,
 * shiftRow and mixColumn to an AES state. Last it builds a 4 by 16 DES S-box from hex and looks up
 * one six-bit input.
 */
import edu.tallavex.yazdankhah.crypto.util.abstracts.AesAbs;
import edu.tallavex.yazdankhah.crypto.util.abstracts.ClassicalCipherSysInt;
import edu.tallavex.yazdankhah.crypto.util.abstracts.SimpleSubAbs;
import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.AesState;
import edu.tallavex.yazdankhah.crypto.util.ciphersysdatatypes.SBox;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.BSR;
import edu.tallavex.yazdankhah.crypto.util.shiftregisters.CSR;

import java.util.Map;

/**
 * A caller's use of the library: its own substitution cipher, one AES step and one DES S-box
 * lookup.
 */
public class Example {

    /**
     * A simple substitution cipher as a caller writes it on SimpleSubAbs.
     */
    static class SimpleSub extends SimpleSubAbs {
        /**
         * Built from the alphabet and then the key. The decryption table is built from the same
         * two registers in swapped order, so each table undoes the other.
         */
        private final Map<Character, Character> encryptionTable;
        private final Map<Character, Character> decryptionTable;

        /**
         * The key is read as text with one substitute per alphabet position. The example key is a
         * full 26-letter lowercase arrangement.
         */
        SimpleSub(String key) {
            CSR alphabet = CSR.constructFromText("abcdefghijklmnopqrstuvwxyz");
            CSR keyCsr = CSR.constructFromText(key);
            encryptionTable = makeLookupTable(alphabet, keyCsr);
            decryptionTable = makeLookupTable(keyCsr, alphabet);
        }

        @Override
        public String encrypt(String plainText) {
            // Both directions share substitute and differ only in the table passed, so neither
            // call changes any state.
            return substitute(plainText, encryptionTable);
        }

        @Override
        public String decrypt(String cipherText) {
            return substitute(cipherText, decryptionTable);
        }

        private static String substitute(String text, Map<Character, Character> table) {
            StringBuilder sb = new StringBuilder();
            for (char c : text.toCharArray()) {
                // getOrDefault copies any character that is not a table key unchanged. So the
                // spaces in "attack at dawn" survive encryption and decryption.
                sb.append(table.getOrDefault(c, c));
            }
            return sb.toString();
        }
    }

    /**
     * Four groups of 16 two-digit hex values, read by SBox.constructFromHexStr with 4 rows and 16
     * columns.
     */
    private static final String DES_S_BOX_1_HEX_STR =
            "0e 04 0d 01 02 0f 0b 08 03 0a 06 0c 05 09 00 07" +
            "00 0f 07 04 0e 02 0d 01 0a 06 0c 0b 09 05 03 08" +
            "04 01 0e 08 0d 06 02 0b 0f 0c 09 07 03 0a 05 00" +
            "0f 0c 08 02 04 09 01 07 05 0b 03 0e 0a 00 06 0d";

    public static void main(String[] args) {
        // Held as ClassicalCipherSysInt, so main sees only encrypt and decrypt. The assignment
        // compiles only because SimpleSub is one.
        ClassicalCipherSysInt cipher = new SimpleSub("qwertyuiopasdfghjklzxcvbnm");
        String cipherText = cipher.encrypt("attack at dawn");
        System.out.println("substitution: attack at dawn -> " + cipherText + " -> " + cipher.decrypt(cipherText));

        // The state and the mix matrix are both given as 32 hex digits in four groups of eight, so
        // mixColumn takes its matrix as another AesState.
        AesState state = AesState.constructFromHexStr("876e46a6 f24ce78c 4d904ad8 97ecc395");
        AesState mixMatrix = AesState.constructFromHexStr("02010103 03020101 01030201 01010302");
        // Each of the three steps is called on the same state variable, and each printed result is
        // the returned object shown in hex.
        System.out.println("AES byteSub:   " + state.byteSub(AesAbs.AES_SBOX).toHexStr());
        System.out.println("AES shiftRow:  " + state.shiftRow().toHexStr());
        System.out.println("AES mixColumn: " + state.mixColumn(mixMatrix).toHexStr());

        SBox sBox1 = SBox.constructFromHexStr(4, 16, DES_S_BOX_1_HEX_STR);
        // The lookup input is a six-bit register built from a binary string, and the looked-up
        // value is printed in hex.
        System.out.println("DES S-box 1:   010111 -> " + sBox1.lookup(BSR.constructFromBinStr("010111")).toHexStr());
    }
}
