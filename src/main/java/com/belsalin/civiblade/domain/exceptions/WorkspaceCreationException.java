/*
 * Checked exception with a message and an optional cause, so callers must catch or declare it.
 */
package com.belsalin.civiblade.domain.exceptions;

public class WorkspaceCreationException extends Exception {

	public WorkspaceCreationException(String message) {
		super(message);
	}

	public WorkspaceCreationException(String message, Throwable cause) {
		super(message, cause);
	}
}
