/*
 * Checked exception with a message and an optional cause, so callers must catch or declare it.
 */
package com.belsalin.civiblade.domain.exceptions;

public class CommandExecutionException extends Exception {

	public CommandExecutionException(String message) {
		super(message);
	}

	public CommandExecutionException(String message, Throwable cause) {
		super(message, cause);
	}
}
