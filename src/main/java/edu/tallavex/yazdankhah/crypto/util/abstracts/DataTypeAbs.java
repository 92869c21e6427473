package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.Bit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the bit based data types. A subclass supplies its bits, and the hex form and the print
 * family are built on toBinStr.
 */
public abstract class DataTypeAbs {
    private static final Logger log = LoggerFactory.getLogger(DataTypeAbs.class);

    public abstract String toBinStr();

    public abstract Bit[] toBitArr();

    public abstract Bit[] toBitArrM();

    /**
     * The bits are left padded with zeros to whole hex digits, so 10010 gives "12".
     */
    public String toHexStr() {
        return ConversionUtil.binStrToHexStr(StringUtil.toDividableByNLeftPadZero(this.toBinStr(), 4));
    }

    public void printAllFormat(String debugMsg) {
        log.info("[" + this.toBinStr() + "]  [" + this.toHexStr() + "] " + debugMsg);
    }

    public void printAllFormat() {
        printAllFormat("");
    }

    public void printBinStr(String debugMsg) {
        log.info("[" + this.toBinStr() + "] " + debugMsg);
    }

    public void printBinStr() {
        printBinStr("");
    }

    public void printBinStrFormatted(String debugMsg) {
        log.info("[" + StringUtil.makeFormattedStr(this.toBinStr()) + "] " + debugMsg);
    }

    public void printHexStr(String debugMsg) {
        log.info("[" + this.toHexStr() + "] " + debugMsg);
    }

    public void printHexStr() {
        printHexStr("");
    }

    public void printHexStrFormatted(String debugMsg) {
        log.info("[" + StringUtil.makeFormattedStr(this.toHexStr()) + "] " + debugMsg);
    }

    /**
     * Both ends are inclusive, so (25, 31) prints 7 bits.
     */
    public void printBitRange(int startBit, int endBit, String debugMsg) {
        log.info("[" + this.toBinStr().substring(startBit, endBit + 1) + "] " + debugMsg);
    }
}
