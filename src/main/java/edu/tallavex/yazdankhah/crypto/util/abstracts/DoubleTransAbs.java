/*
 * Declares an abstract base that joins the Const and ClassicalCipherSysInt types and adds only a
 * class logger.
 */
package edu.tallavex.yazdankhah.crypto.util.abstracts;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DoubleTransAbs implements Const, ClassicalCipherSysInt {

    private static final Logger log = LoggerFactory.getLogger(DoubleTransAbs.class);
}
