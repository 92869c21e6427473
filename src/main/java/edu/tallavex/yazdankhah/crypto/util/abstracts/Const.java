package edu.tallavex.yazdankhah.crypto.util.abstracts;

/**
 * Constants shared by the classes that implement it.
 */
public interface Const {

    /**
     * The radix in which PrintUtil writes the elements of an array.
     */
    enum RADIX {
        HEX, BIN, DEC
    }
}
