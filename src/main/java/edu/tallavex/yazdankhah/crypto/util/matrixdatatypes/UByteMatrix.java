package edu.tallavex.yazdankhah.crypto.util.matrixdatatypes;

import edu.tallavex.yazdankhah.crypto.util.abstracts.MatrixAbs;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.ConversionUtil;
import edu.tallavex.yazdankhah.crypto.util.cipherutils.StringUtil;
import edu.tallavex.yazdankhah.crypto.util.primitivedatatypes.UByte;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A row x column matrix of UByte values.
 */
public final class UByteMatrix extends MatrixAbs
{
	private static final Logger log = LoggerFactory.getLogger(UByteMatrix.class);
	private UByte[][] ubyteArrArr;
	private int row;
	private int col;
	
	/**
	 * Sizes come from the array itself, which must have at least one row. col is read from row 0
	 * only. The array is stored, not copied, so constructFromUByteArr shares it with the caller.
	 */
	private UByteMatrix(UByte[][] ubyteArrArr)
	{
		this.ubyteArrArr = ubyteArrArr;
		row = this.ubyteArrArr.length;
		col = this.ubyteArrArr[0].length;
	}
	
	/**
	 * Changes each element in place. On a size mismatch it logs, returns null and leaves this
	 * matrix unchanged.
	 */
	public UByteMatrix xorM(UByteMatrix inUbyteMatrix)
	{
		if (inUbyteMatrix.getRowSize() == row && inUbyteMatrix.getColSize() == col)
		{
			for (int i = 0; i < row; ++i)
			{
				for (int j = 0; j < col; ++j)
				{
					ubyteArrArr[i][j].xorM(inUbyteMatrix.ubyteAt(i, j));
				}
			}
			
			return this;
		}
		else
		{
			log.info("This object size:  " + row + " X " + col);
			log.info("Given object size: " + inUbyteMatrix.getRowSize() + " X " + inUbyteMatrix.getColSize());
			log.info("Both UByteMatrices should be the same saize.");
			
			return null;
		}
	}
	
	public UByteMatrix xor(UByteMatrix inUbyteMatrix)
	{
		return clone().xorM(inUbyteMatrix);
	}
	
	public static UByteMatrix constructFromUByteArr(UByte[][] ubyteMatrix)
	{
		return new UByteMatrix(ubyteMatrix);
	}
	
	/**
	 * Swaps the dimensions and re-derives row and col. Example: 2x3 becomes 3x2. The UByte objects
	 * are moved, not cloned.
	 */
	public UByteMatrix transposeM()
	{
		UByte[][] ubyteMatrix = new UByte[col][row];
		
		for (int i = 0; i < col; ++i)
			for (int j = 0; j < row; ++j)
				ubyteMatrix[i][j] = ubyteArrArr[j][i];
			
		ubyteArrArr = ubyteMatrix;
		row = ubyteArrArr.length;
		col = ubyteArrArr[0].length;
		
		return this;
	}
	
	public UByteMatrix transpose()
	{
		return clone().transposeM();
	}
	
	@Override
	public UByteMatrix clone()
	{
		// Calls clone() on every element, not only the outer arrays, so M-suffixed calls on the
		// copy do not reach into this matrix.
		UByte[][] cloned = new UByte[row][col];
		
		for (int i = 0; i < row; ++i)
			for (int j = 0; j < col; ++j)
				cloned[i][j] = ubyteArrArr[i][j].clone();
		
		return new UByteMatrix(cloned);
	}
	
	public int getRowSize()
	{
		return ubyteArrArr.length;
	}
	
	public int getColSize()
	{
		return ubyteArrArr[0].length;
	}
	
	/**
	 * 
	 * @param row - row size of the ubyteMatrix
	 * @param col - column size of the ubyteMatrix
	 * @param binStr - binStr, could be longer or shorter than required
	 * 				   If it is longer, it is truncated from right (trailing data is ignored)
	 * 				   If it is shorter, it is right padded with 0's (unset bits).
	 * @return the matrix filled row by row, or null if row or col is not positive
	 */
	public static UByteMatrix constructFromBinStrRowWise(int row, int col, String binStr)
	{
		// Separators are removed before truncating or padding so that only bits count toward row *
		// col * 8. Example: 2x2 needs 32 bits, so "1010_1010" is padded with 24 zeros.
		if (row > 0 && col > 0)
		{
			binStr = StringUtil.removeUnderscoreAndSpaceSeparator(binStr);
			binStr = StringUtil.rightTruncRightPadWithZeros(binStr, row * col * 8);
			
			UByte[][] ubyteMatrix = new UByte[row][col];
			int index = 0;
			
			for (int i = 0; i < row; ++i)
				for (int j = 0; j < col; ++j, index += 8)
					ubyteMatrix[i][j] = UByte.constructFromBinStr(binStr.substring(index, index + 8));
					
			return new UByteMatrix(ubyteMatrix);
		}
		else
		{
			log.info("row = " + row + "  col = " + col);
			log.info("Wrong row / column sizes!");
			
			return null;
		}
	}
	
	/**
	 * 
	 * @param row - row size of the ubyteMatrix
	 * @param col - column size of the ubyteMatrix
	 * @param binStr - binStr, could be longer or shorter than required
	 * 				   If it is longer, it is truncated from right (trailing data is ignored)
	 * 				   If it is shorter, it is right padded with 0's (unset bits).
	 * @return the row-wise built matrix, transposed
	 */
	public static UByteMatrix constructFromBinStrColWise(int row, int col, String binStr)
	{
		// The result has col rows and row columns. Example: row 2, col 4 gives a 4x2 matrix whose
		// first column holds the first 4 bytes.
		return constructFromBinStrRowWise(row, col, binStr).transposeM();
	}
	
	public static UByteMatrix constructFromHexStrColWise(int row, int col, String hexStr)
	{
		return constructFromBinStrColWise(row, col, ConversionUtil.hexStrToBinStr(hexStr));
	}
	
	public static UByteMatrix constructFromHexStrRowWise(int row, int col, String hexStr)
	{
		return constructFromBinStrRowWise(row, col, ConversionUtil.hexStrToBinStr(hexStr));
	}
	
	/**
	 * The parameter shadows the field row. Rotates by one place: [a,b,c,d] becomes [b,c,d,a].
	 */
	private void rotateLeftRowAtM(int row)
	{
		UByte temp = ubyteArrArr[row][0];
		
		for (int i = 0; i < col - 1; ++i)
			ubyteArrArr[row][i] = ubyteArrArr[row][i + 1];
		
		ubyteArrArr[row][col - 1] = temp;
	}
	
	/**
	 * A right rotation by n equals a left rotation by col - n. Example: col 4, n 1 is left by 3. n
	 * is expected between 0 and col.
	 */
	public UByteMatrix rotateRightRowAtM(int row, int n)
	{
		return rotateLeftRowAtM(row, col - n);
	}
	
	public UByteMatrix rotateRightRowAt(int row, int n)
	{
		return clone().rotateRightRowAtM(row, n);
	}
	
	/**
	 * Runs n single-step rotations. Any multiple of col leaves the row unchanged.
	 */
	public UByteMatrix rotateLeftRowAtM(int row, int n)
	{
		for (int i = 0; i < n; ++i)
			rotateLeftRowAtM(row);
		
		return this;
	}
	
	public UByteMatrix rotateLeftRowAt(int row, int n)
	{
		return clone().rotateLeftRowAtM(row, n);
	}
	
	/**
	 * Returns the element's clone(). ubyteAtM returns the stored element, so changes to it show in
	 * the matrix.
	 */
	public UByte ubyteAt(int row, int col)
	{
		return ubyteArrArr[row][col].clone();
	}
	
	public UByte ubyteAtM(int row, int col)
	{
		return ubyteArrArr[row][col];
	}

	@Override
	public String toBinStrRowWise()
	{
		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < row; ++i)
			for (int j = 0; j < col; ++j)
				sb.append(ubyteArrArr[i][j].toBinStr());
		
		return sb.toString();
	}
	
	/**
	 * Reads column by column. Example: [[a,b],[c,d]] gives a c b d.
	 */
	public String toBinStrColWise()
	{
		return clone().transpose().toBinStrRowWise();
	}
	
	@Override
	public String toHexStrRowWise()
	{
		return ConversionUtil.binStrToHexStr(toBinStrRowWise());
	}
	
	public String toHexStrColWise()
	{
		return ConversionUtil.binStrToHexStr(toBinStrColWise());
	}
	
	/**
	 * One line per row, each value followed by a space, with CRLF line ends.
	 */
	public String toHexStrFormatted()
	{
		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < row; ++i)
		{
			for (int j = 0; j < col; ++j)
				sb.append(ubyteArrArr[i][j].toHexStr() + " ");
			
			sb.append("\r\n");
		}
		
		return sb.toString();
	}
	
	public void printHexStrFormatted(String debugMsg)
	{
		if (!"".equals(debugMsg) && debugMsg != null)
			log.info(debugMsg);
		
		log.info("Size = [" + getRowSize() + " X " + getColSize() + "]");
		log.info(toHexStrFormatted());
	}
	
	public void printHexStrFormatted()
	{
		printHexStrFormatted("");
	}
	
	public void printHexStrRowWise(String debugMsg)
	{
		if (!"".equals(debugMsg) && debugMsg != null)
			log.info(debugMsg);
		
		log.info("Size = [" + row + " X " + col + "]");
		log.info(toHexStrRowWise());
	}
	
	public void printHexStrRowWise()
	{
		printHexStrRowWise("");
	}
}
