/*
 * Holds text as a row by col grid of chars, filled row by row, and reorders whole columns or rows
 * by an index array before reading the grid back as text. Methods ending in M replace this
 * object's grid and return it; the others clone first, so this object is left as it was. The
 * inverse methods invert the array with GeneralUtil, then apply the forward method. Construction
 * returns null on sizes below 1 or text that is too short.
 */
package edu.tallavex.yazdankhah.crypto.util.matrixdatatypes;

import edu.tallavex.yazdankhah.crypto.util.cipherutils.GeneralUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CharMatrix
{
	private static final Logger log = LoggerFactory.getLogger(CharMatrix.class);
	
	private char[][] charArrArr;
	private int row;
	private int col;
	
	private CharMatrix(int row, int col, char[][] charArrArr)
	{
		this.row = row;
		this.col = col;
		this.charArrArr = charArrArr;
	}
	
	@Override
	public CharMatrix clone()
	{
		char[][] tempArrArr = new char[row][col];
		
		for (int i = 0; i < row; ++i)
			for (int j = 0; j < col; ++j)
				tempArrArr[i][j] = charArrArr[i][j];
		
		return new CharMatrix(row, col, tempArrArr);
	}
	
	/**
	 * Text longer than row * col is accepted and its extra chars are ignored: row 2, col 3,
	 * "abcdefg" gives rows "abc" and "def".
	 */
	public static CharMatrix constructFromText(int row, int col, String text)
	{
		if (row > 0 && col > 0)
		{
			if (text.length() < row * col)
			{
				log.info("row = " + row + "  col = " + col + " row * col = " + row * col + " text size = " + text.length());
				log.info("Wrong text size!");
				
				return null;
			}
			
			char[] tempArr = text.toCharArray();
			char[][] tempArrArr = new char[row][col];
			int index = 0;
			
			for (int i = 0; i < row; ++i)
				for (int j = 0; j < col; ++j)
					tempArrArr[i][j] = tempArr[index++];
			
			return new CharMatrix(row, col, tempArrArr);
		}
		else
		{
			log.info("row = " + row + "  col = " + col);
			log.info("Wrong row / column sizes!");
			
			return null;
		}
	}
	
	/**
	 * colsPerm[k] is the destination of source column k: {2, 0, 1} turns row "abc" into "bca".
	 * Each index 0..col-1 must appear once; a repeated one leaves some column as '\0'.
	 */
	public CharMatrix permuteColsM(int[] colsPerm)
	{
		char[][] tempArrArr = new char[row][col];
		int sourceCol = 0;
		
		for (int destCol : colsPerm)
			copyCol(sourceCol++, destCol, tempArrArr);
		
		// A new grid is needed because copying in place would overwrite columns not yet moved.
		charArrArr = tempArrArr;
		
		return this;
	}
	
	private void copyCol(int sourceCol, int destCol, char[][] destMatrix)
	{
		for (int i = 0; i < row; ++i)
			destMatrix[i][destCol] = charArrArr[i][sourceCol];
	}
	
	public CharMatrix permuteCols(int[] colsPerm)
	{
		return clone().permuteColsM(colsPerm);
	}
	
	public CharMatrix permuteRows(int[] rowsPerm)
	{
		return clone().permuteRowsM(rowsPerm);
	}
	
	/**
	 * Unlike columns, rowsPerm[k] is the source row written to row k: {2, 0, 1} gives rows r2, r0,
	 * r1.
	 */
	public CharMatrix permuteRowsM(int[] rowsPerm)
	{
		char[][] tempArrArr = new char[row][col];
		int destRow = 0;
		
		for (int sourceRow : rowsPerm)
			copyRow(sourceRow, destRow++, tempArrArr);
		
		charArrArr = tempArrArr;
		
		return this;
	}
	
	public CharMatrix inversePermuteColsM(int[] colsInvPerm)
	{
		return permuteColsM(GeneralUtil.inversePermutation(colsInvPerm));
	}
	
	public CharMatrix inversePermuteCols(int[] colsInvPerm)
	{
		return clone().inversePermuteColsM(colsInvPerm);
	}
	
	public CharMatrix inversePermuteRowsM(int[] rowsInvPerm)
	{
		return permuteRowsM(GeneralUtil.inversePermutation(rowsInvPerm));
	}
	
	public CharMatrix inversePermuteRows(int[] rowsInvPerm)
	{
		return clone().inversePermuteRowsM(rowsInvPerm);
	}
	
	private void copyRow(int sourceRow, int destRow, char[][] destMatrix)
	{
		for (int i = 0; i < col; ++i)
			destMatrix[destRow][i] = charArrArr[sourceRow][i];
	}
	
	/**
	 * Reads row by row, matching constructFromText, so an unpermuted matrix returns the first row
	 * * col chars of its text.
	 */
	public String toText()
	{
		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < row; ++i)
			for (int j = 0; j < col; ++j)
				sb.append(charArrArr[i][j]);
		
		return sb.toString();
	}
	
	public void printMatrix(String msg)
	{
		StringBuilder sb = new StringBuilder();
		
		if (!"".equals(msg))
			sb.append("\n****** " + msg + " ******");
		
		sb.append("\nSize = [" + row + " X " + col + "]\n");
		
		for (int i = 0; i < row; ++i)
		{
			for (int j = 0; j < col; ++j)
				sb.append(charArrArr[i][j] + " ");
			
			sb.append("\n");
		}
		
		sb.append("\n");
		
		log.info(sb.toString());
	}
}
