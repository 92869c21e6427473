/*
 * Holds a 128-bit value as four Words, with index 0 leftmost in the binary string. It supports
 * per-Word table lookup, left rotation, bit permutation, xor and conversions. Binary, hex and
 * Word-array input all funnel into constructFromBinStr, which strips separators and fits the
 * string to width 128. Methods ending in M change this Quad or expose its Words; the others
 * operate on a clone.
 */
package edu.tallavex.yazdankhah.crypto.util.primitivedatatypes;

import edu.tallavex.yazdankhah.crypto.util.abstracts.DataTypeAbs;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;
import edu.tallavex.yazdankhah.crypto.util.matrixdatatypes.LookupTable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Quad extends DataTypeAbs {
	private static final Logger log = LoggerFactory.getLogger(Quad.class);
	
	/**
	 * clone, xorM and toBitArrM walk this array, and setWordAtM may replace any slot in it.
	 */
	private Word[] wordArr = new Word[4];
	
	private Quad(Word[] wordArr){this.wordArr=wordArr;}
	
	private Word[] getWordArr(){
		return this.wordArr;
	}
	
	/**
	 * A Quad built from "0" serves as the holder. Each of its Words is replaced by the lookup
	 * result of the Word at the same index here.
	 */
	public Quad lookUp(LookupTable lookupTable){
		Quad tempQuad = Quad.constructFromBinStr("0");
		int index = 0;
		for(Word w: this.wordArr){
			tempQuad.setWordAtM(w.lookUp(lookupTable), index++);
		}
		return tempQuad;
	}
		
	/**
	 * Stores w itself without cloning, so later changes to w show up in this Quad. index must be
	 * within the array.
	 */
	public void setWordAtM(Word w, int index){
		this.wordArr[index] = w;
	}

	public Quad permutateM(int[] indices){
		String binStr = this.toBinStr();
		StringBuilder sb = new StringBuilder(binStr.length());
		for(int i=0; i<binStr.length(); i++)
			sb.append(binStr.charAt(indices[i]));
		this.wordArr = ConversionUtil.binStrToWordArr(sb.toString());
		return this;
	}
	
	public Quad permutate(int[] indices){
		return this.clone().permutateM(indices);
	}
	
	/**
	 * Same rotation as in DWord, over 128 bits; times 8 moves the first two hex digits to the end.
	 * A times value outside 0 to the length makes substring throw.
	 */
	public Quad rotateLeftM(int times){
        String binStr = this.toBinStr();
        binStr = binStr.substring(times) + binStr.substring(0, times);
		this.wordArr = ConversionUtil.binStrToWordArr(binStr);
		return this;
	}
	
	public Quad xorM(Quad in){
		for(int i=0; i<this.wordArr.length; i++)
			this.wordArr[i].xorM(in.wordArr[i]);
		return this;
	}
	
	public Quad xor(Quad in){
		return this.clone().xorM(in);
	}
	
	/**
	 * Rebuilds from the Words' binary text, so the new Quad does not hold the caller's array.
	 */
	public static Quad constructFromWordArr(Word[] wordArr){
		return Quad.constructFromBinStr(ConversionUtil.wordArrToBinStr(wordArr));
	}
	
	public static Quad constructFromHexStr(String hexStr){
		return Quad.constructFromBinStr(ConversionUtil.hexStrToBinStr(hexStr));
	}
	
	public static Quad constructFromBinStr(String binStr){
		binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
		binStr = StringUtil.rightTruncRightPadWithZeros(binStr, 128);
		return new Quad(ConversionUtil.binStrToWordArr(binStr));
	}
	
	public Word wordAtM(int index){
		return this.wordArr[index];
	}
	
	public Word wordAt(int index){
		return this.wordArr[index].clone();
	}
	
	public Word[] toWordArrM(){
		return this.wordArr;
	}
		
	/**
	 * Returns the clone's array, so the caller receives copies of the four Words.
	 */
	public Word[] toWordArr(){
		return this.clone().getWordArr();
	}
	
	@Override
	public Quad clone(){
		Word[] cloned = new Word[4];
		int index = 0;
		for(Word w : this.wordArr)
			cloned[index++] = w.clone();
		return new Quad(cloned);
	}
	
	@Override
	public String toBinStr(){
		StringBuilder sb = new StringBuilder();
		for(Word w : this.wordArr)
			sb.append(w.toBinStr());
		return sb.toString(); 
	}

	@Override
	public Bit[] toBitArr(){
		return this.clone().toBitArrM();
	}
	
	/**
	 * Sized for 128 bits from four 32-bit Words. The Bits come directly from each Word's
	 * toBitArrM.
	 */
	@Override
	public Bit[] toBitArrM(){
		Bit[] bitArr = new Bit[128];
		int index = 0;
		for(Word w : this.wordArr)
			for(Bit b : w.toBitArrM())
				bitArr[index++] = b;
		return bitArr;
	}
}
