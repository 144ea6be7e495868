/*
 * Unchecked exception that always wraps a cause, so callers need not declare it.
 */
package com.belsalin.civiblade.infrastructure.exceptions;

public class ConfigurationLoadException extends RuntimeException {

	public ConfigurationLoadException(String message, Throwable cause) {
		super(message, cause);
	}
}
