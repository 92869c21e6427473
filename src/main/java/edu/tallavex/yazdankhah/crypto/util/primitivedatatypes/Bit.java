/*
 * Wraps one boolean as a bit value with boolean logic and text and number conversions. Methods
 * ending in M change this object and return it so calls can chain. The others work on a clone or
 * build a new Bit, leaving the receiver unchanged. Instances come only from the static factories,
 * since the constructor is private.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import edu.tallavex.yazdankhah.crypto.util.abstracts.DataTypeAbs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * @description
 *  Bit is a primitive datatype. This is to show a single 1 or 0 value
 * 
 * 
 */

public final class Bit extends DataTypeAbs {
	private static final Logger log = LoggerFactory.getLogger(Bit.class);

	private boolean val;

	private Bit(boolean val) {
		this.val = val;
	}

	/**
	 * Exclusive or is false exactly when both values match, so equality is its negation. b must
	 * not be null.
	 */
	public boolean equal(Bit b) {
		if (this.val ^ b.val)
			return false;
		else
			return true;
	}

	@Override
	public Bit clone() {
		return new Bit(this.val);
	}

	/**
	 * Clones first so the flip in notM lands on the copy and this bit keeps its value.
	 */
	public Bit not() {
		return this.clone().notM();
	}

	public Bit notM() {
		this.val = !this.val;
		return this;
	}

	public boolean isZero() {
		return !this.val;
	}

	public boolean isOne() {
		return this.val;
	}

	public static Bit zero() {
		return new Bit(false);
	}

	public static Bit one() {
		return new Bit(true);
	}
	
	@Override	
	public void printAllFormat(final String debugMsg){
	        log.info("[" + this.toBinStr() + "]  [" + this.toBinStr() + "] " +  debugMsg);
	}
	
	@Override
        public void printHexStr(final String debugMsg){
                log.info("[" + this.toBinStr() + "] " +  debugMsg); 
        }
	
	@Override
        public void printHexStrFormatted(final String debugMsg){
	        this.printHexStr(debugMsg);
	}

	public static Bit constructFromBoolean(boolean c) {
		if (c)
			return new Bit(true);
		else
			return new Bit(false);
	}

	/**
	 * Only zero maps to a zero bit; any other value, including negatives such as -3, gives a one
	 * bit.
	 */
	public static Bit constructFromInteger(int c) {
		if(c==0)
			return new Bit(false);
		else
			return new Bit(true);
	}

	/**
	 * Only the character '0' gives a zero bit. Every other character, such as '1', 'x' or a space,
	 * gives a one bit.
	 */
	public static Bit constructFromChar(char c) {
		if (c == '0')
			return new Bit(false);
		else
			return new Bit(true);
	}


	/**
	 * Changes this bit in place; in is only read, so in may be this, which leaves a zero bit.
	 */
	public Bit xorM(Bit in) {
		this.val = this.val ^ in.val;
		return this;
	}

	public Bit xor(Bit in) {
		return (this.val ^ in.val) ? new Bit(true) : new Bit(false);
	}

	public Bit andM(Bit in) {
		this.val = this.val & in.val;
		return this;
	}

	public Bit and(Bit in) {
		return (this.val & in.val) ? new Bit(true) : new Bit(false);
	}

	public Bit orM(Bit in) {
		this.val = this.val | in.val;
		return this;
	}

	public Bit or(Bit in) {
		return (this.val | in.val) ? new Bit(true) : new Bit(false);
	}

	@Override
	public String toString(){
		return (this.val)? "1":"0";		
	}
	
	@Override
	public String toBinStr() {
		return this.toString();
	}

	public long toLong() {
		return this.val ? 1L : 0L;
	}

	/**
	 * Even the M variant wraps a new Bit holding the same value, so the array element is never
	 * this object.
	 */
	@Override
	public Bit[] toBitArrM() {
		Bit[] bitArr = { new Bit(this.val) };
		return bitArr;
	}

	@Override
	public Bit[] toBitArr() {
		return this.clone().toBitArrM();
	}
}
