/*
 * Checked exception carrying a message and, through the second constructor, the underlying cause
 * that triggered it.
 */
package com.belsalin.civiblade.infrastructure.exceptions;

public class WorkspaceInitializationException extends Exception {

	public WorkspaceInitializationException(String message) {
		super(message);
	}

	public WorkspaceInitializationException(String message, Throwable cause) {
		super(message, cause);
	}
}
