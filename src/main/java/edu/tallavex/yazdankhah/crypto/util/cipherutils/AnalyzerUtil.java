package edu.tallavex.yazdankhah.crypto.util.cipherutils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnalyzerUtil {
	private static final Logger log = LoggerFactory.getLogger(AnalyzerUtil.class);

	/**
	 * Returns the percentages of different characters in a text file.
	 * 
	 * @param fileAbsolutePath
	 * @return a map with key = character, value = percentage of occurrence
	 */
	public static Map<Character, Double> getLettersPercentagesFromFile(String fileAbsolutePath) {
		String str = FileUtil.fileToStr(fileAbsolutePath);

		return getLettersPercentages(str);
	}

	/**
	 * Returns the counts of different characters in a text file
	 * 
	 * @param fileAbsolutePath
	 * @return a map with key = character, value = number of occurrence
	 */
	public static Map<Character, Integer> getLettersCountsFromFile(String fileAbsolutePath) {

		String str = FileUtil.fileToStr(fileAbsolutePath);

		return getLettersCounts(str);
	}

	public static Map<Character, Integer> getLettersCounts(String str) {
		// Lower-casing first makes 'A' and 'a' count under one key.
		str = StringUtil.removeNonAlphabetLetters(str).toLowerCase();

		Map<Character, Integer> map = new HashMap<Character, Integer>();

		for (Character c : str.toCharArray()) {
			Integer count = map.get(Character.toLowerCase(c));
			if (count == null) {
				map.put(Character.toLowerCase(c), 1);
			} else {
				map.put(Character.toLowerCase(c), count + 1);
			}
		}

		return map;
	}

	public static Map<Character, Double> getLettersPercentages(String str) {
		Map<Character, Integer> map = getLettersCounts(str);

		// Input with no letters gives an empty map and total 0. The loop then never runs, so no
		// division by zero happens and an empty map is returned.
		int total = findTotal(map);

		log.info(total + "");

		Map<Character, Double> mapPerc = new HashMap<Character, Double>();

		for (Character c : map.keySet()) {
			// The cast comes before the division so integer division does not truncate. For
			// example, 3 of 12 letters gives 25.0.
			double perc = (double) map.get(c) / total * 100.0;
			mapPerc.put(c, perc);
		}

		return mapPerc;
	}

	private static int findTotal(Map<Character, Integer> map) {
		int total = 0;
		for (Integer i : map.values()) {
			total += i;
		}

		return total;
	}

}
