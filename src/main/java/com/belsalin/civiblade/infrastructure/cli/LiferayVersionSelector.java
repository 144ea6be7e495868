/*
 * Asks on standard input which Liferay version to use. It maps menu choice 1 or 2 to a version
 * identifier and falls back to the first version for any other input.
 */
package com.belsalin.civiblade.infrastructure.cli;

import java.util.Scanner;
import java.util.logging.Logger;

import static com.belsalin.civiblade.common.Constants.GA125;
import static com.belsalin.civiblade.common.Constants.GA132;
import static com.belsalin.civiblade.common.Constants.OPCION_1;
import static com.belsalin.civiblade.common.Constants.OPCION_2;

public final class LiferayVersionSelector {

	private static final Logger logger = Logger.getLogger(LiferayVersionSelector.class.getName());

	private LiferayVersionSelector() {
		throw new UnsupportedOperationException("This class should not be instantiated");
	}

	public static String selectVersion() {
		Scanner scanner = new Scanner(System.in);
		logger.info("Select the Liferay version:");
		logger.info("1. 7.4-ga125");
		logger.info("2. 7.4-ga132");
		logger.info("> ");
		// Surrounding spaces are trimmed, so " 2 " selects GA132. If standard input has no line,
		// nextLine throws NoSuchElementException.
		String input = scanner.nextLine().trim();
		scanner.close();
		if (OPCION_1.equals(input)) {
			return GA125;
		} else if (OPCION_2.equals(input)) {
			return GA132;
		} else {
			// Empty or unrecognised input, such as "3", takes this default branch.
			logger.warning("Invalid option. Using '7.4-ga125' as default");
			return GA125;
		}
	}
}
