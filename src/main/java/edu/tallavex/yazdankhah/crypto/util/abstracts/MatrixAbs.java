/*
 * Gives matrix subclasses a hex view for free: toHexStrRowWise converts whatever binary string
 * toBinStrRowWise returns, so the two outputs always describe the same content.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MatrixAbs implements Const {
    private static final Logger log = LoggerFactory.getLogger(MatrixAbs.class);

    public abstract String toBinStrRowWise();

    public String toHexStrRowWise() {
        return ConversionUtil.binStrToHexStr(toBinStrRowWise());
    }

}
