/*
 * Holds a 4-bit value as four Bit objects, most significant first, with bitwise logic, permutation
 * and conversions to string, int and long. It builds its bits from binary text itself through
 * Bit.constructFromChar. Longer input is cut after four characters, and shorter input goes to the
 * zero-padding helper. M methods mutate or expose the internal Bits; the others work on clones.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import edu.tallavex.yazdankhah.crypto.util.abstracts.DataTypeAbs;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;

/**
 * 
 * @description
 *  Nibble is 4bits
 * 
 *
 */

public final class Nibble extends DataTypeAbs {

	private Bit[] bitArr = new Bit[4];
	
	private Nibble(Bit[] bitArr){this.bitArr=bitArr;}

	/**
	 * Output bit i is input bit indices[i]; for example, indices {3,2,1,0} turn 0001 into 1000.
	 */
	public Nibble permutateM(int[] indices) {
		final String binStr = this.toBinStr();
		final StringBuilder sb = new StringBuilder(binStr.length());
		for (int i = 0; i < binStr.length(); i++)
			sb.append(binStr.charAt(indices[i]));
		this.bitArr = ConversionUtil.binStrToBitArr(sb.toString());
		return this;
	}

	public Nibble permutate(int[] indices) {
		return this.clone().permutateM(indices);
	}


	/**
	 * Characters beyond the first four are dropped, so "101101" becomes "1011". Any character
	 * other than '0' becomes a one bit.
	 */
	public static Nibble constructFromBinStr(String binStr){
		Bit[] bitArr = new Bit[4];
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		if(binStr.length() > 4)
			binStr = binStr.substring(0, 4);
		else if(binStr.length() < 4)
			binStr = StringUtil.rightPadWithZeros(binStr, 4);
		
		int index = 0;
		for(char c : binStr.toCharArray())
			bitArr[index++] = Bit.constructFromChar(c);
		return new Nibble(bitArr);
	}
	
	public static Nibble constructFromHexStr(String hexStr){
		return constructFromBinStr(ConversionUtil.hexStrToBinStr(hexStr));
	}
	
	@Override
	public String toBinStr() {
		StringBuilder binStrSb = new StringBuilder(4);
		for(Bit b : this.bitArr)
			binStrSb.append(b.toBinStr());
		return binStrSb.toString();
	}
	
	/**
	 * The bit string is read as unsigned base 2, so 1011 gives 11 and four bits give results from
	 * 0 to 15.
	 */
	public int toInteger(){
		return Integer.parseInt(this.toBinStr(), 2);
	}
	
	public Bit bitAtM(int index){
		return this.bitArr[index];
	}
	
	public Bit bitAt(int index){
		return this.bitArr[index].clone();
	}

	@Override
	public Nibble clone() {
		Bit[] cloned = new Bit[4];
		int index = 0;
		for(Bit b : this.bitArr)
			cloned[index++] = b.clone();
		return new Nibble(cloned);
	}

	/**
	 * Each Bit of this flips in place where the matching Bit of in is 1. bitAt hands over a clone,
	 * so in is not changed even when in is this, which yields 0000.
	 */
	public Nibble xorM(Nibble in) {
		int index = 0;
		for(Bit b : this.bitArr)
			b.xorM(in.bitAt(index++));
		return this;
	}

	public Nibble xor(Nibble in) {
		return this.clone().xorM(in);
	}

	public Nibble orM(Nibble in) {
		int index = 0;
		for(Bit b : this.bitArr)
			b.orM(in.bitAt(index++));
		return this;
	}

	public Nibble or(Nibble in) {
		return this.clone().orM(in);
	}
	
	public Nibble andM(Nibble in) {
		int index = 0;
		for(Bit b : this.bitArr)
			b.andM(in.bitAt(index++));
		return this;
	}

	public Nibble and(Nibble in) {
		return this.clone().andM(in);
	}

	/**
	 * Returns the live array, so writes to it change this Nibble.
	 */
	@Override
	public Bit[] toBitArrM(){
		return this.bitArr;
	}
	
	@Override
	public Bit[] toBitArr(){
		// Reads the array of a fresh clone, giving copies of every Bit.
		return this.clone().bitArr;
	}

	public long toLong() {
		return this.toInteger();
	}
}
