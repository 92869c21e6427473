package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An internal class for saving and logging stepwise states and key schedules of
 * the encryption and decryption methods. Each saved entry holds the previous
 * block, the key and the resulting block of one step.
 */
public class Step {
	private static final Logger log = LoggerFactory.getLogger(Step.class);
	/**
	 * Entries are kept in insertion order, and save() finds them by that position, not by their
	 * stepNo.
	 */
	List<StepData> encList = new ArrayList<>();

	/**
	 * The constructor is private, so instances come only from initialize().
	 */
	private Step() {
	}

	/**
	 * Create an empty object for saving the states and key schedules.
	 * 
	 * @return a Step object.
	 */
	public static Step initialize() {
		return new Step();
	}

	/**
	 * Save the previous state of a step in this data structure.
	 * 
	 * @param previousBlockStr
	 *            state-per-step bits in string format
	 * @param keyNum
	 *            the step number
	 */
	public void savePrevious(String previousBlockStr, int keyNum) {
		// This adds a half-filled entry whose block and key stay null. The print methods show
		// "null" for them until save() fills them in.
		encList.add(new StepData(keyNum, previousBlockStr, null, null));
	}

	/**
	 * Save the corresponding key schedule and state in this data structure.
	 * <p>
	 * Note that the previous state must have been saved in this object before
	 * by savePrevious().
	 * 
	 * @param blockStr
	 *            state-per-step bits in string format
	 * @param keyStr
	 *            the key schedule of the step in string format
	 * @param keyNum
	 *            the index of the saved entry
	 */
	public void save(String blockStr, String keyStr, int keyNum) {

		// keyNum is used as a list index, so it must equal the insertion position of the matching
		// savePrevious call. If no entry exists at that index, get throws
		// IndexOutOfBoundsException. Numbering savePrevious calls from 0 in call order keeps the
		// two aligned.
		StepData step = encList.get(keyNum);
		step.setBlockStr(blockStr);
		step.setKeyStr(keyStr);
	}

	/**
	 * A debug method for printing the saved data in the [[Step]] object in
	 * reverse order of the insertion order: from the last inserted element to
	 * the first one.
	 * 
	 * @param debugMsg
	 *            a debug message
	 */
	public void printReverse(String debugMsg) {
		log.info("\n\n" + debugMsg + "\n");
		for (int i = encList.size() - 1; i >= 0; --i) {
			StepData data = encList.get(i);
			log.info("[" + data.getPreviousBlockStr() + "]  " + "["
					+ data.getKeyStr() + "]  " + "[" + data.getBlockStr()
					+ "]  " + "stepNum = " + data.stepNo);

		}

	}

	/**
	 * A debug method for printing the saved data in the [[Step]] object in the
	 * order of insertion time: the first inserted element to the last one.
	 * 
	 * @param debugMsg
	 *            a debug message
	 */
	public void print(String debugMsg) {
		log.info("\n\n" + debugMsg + "\n");
		for (int i = 0; i < encList.size(); ++i) {
			StepData data = encList.get(i);
			log.info("[" + data.getPreviousBlockStr() + "]  " + "["
					+ data.getKeyStr() + "]  " + "[" + data.getBlockStr()
					+ "]  " + "stepNum = " + data.stepNo);

		}
	}

	/**
	 * Print the {@code stepNo}-th entry of the saved data in the [[Step]] object.
	 * 
	 * @param stepNo
	 *            a non-negative integer
	 * @param debugMsg
	 *            a debug message
	 */
	public void print(int stepNo, String debugMsg) {
		// stepNo here is a list index, not the stored stepNo field. An index out of range throws
		// IndexOutOfBoundsException.
		StepData data = encList.get(stepNo);
		log.info("[" + data.getPreviousBlockStr() + "]  " + "["
				+ data.getKeyStr() + "]  " + "[" + data.getBlockStr() + "]  "
				+ "stepNum = " + data.stepNo + " " + debugMsg);

	}

	/**
	 * This is a mutable holder whose equals and hashCode read its mutable fields. An entry changed
	 * after being placed in a hash-based collection can no longer be found there.
	 */
	@Data
	@AllArgsConstructor
	static class StepData {
		int stepNo = 0;
		String previousBlockStr;
		String blockStr;
		String keyStr;
	}
}
