/*
 * Base for commands that report failures through injected callbacks instead of throwing. The final
 * execute method calls the subclass's executeSafe and sends any CommandExecutionException message
 * to the error callback. Other exceptions still propagate. The class also lets a command run as a
 * Runnable with no arguments.
 */
package com.belsalin.civiblade.domain.models;

import com.belsalin.civiblade.domain.exceptions.CommandExecutionException;
import com.belsalin.civiblade.domain.services.commands.CiviCommand;

import java.util.function.Consumer;

public abstract class BaseCiviCommand implements CiviCommand, Runnable {

	private final Consumer<String> errorHandler;
	private final Consumer<String> logger;

	protected BaseCiviCommand(Consumer<String> errorHandler, Consumer<String> logger) {
		this.errorHandler = errorHandler;
		this.logger = logger;
	}

	@Override
	public final void execute(String[] args) {
		try {
			executeSafe(args);
		} catch (CommandExecutionException e) {
			// Only the message reaches the handler, so the wrapped cause is not passed on.
			errorHandler.accept(e.getMessage());
		}
	}

	protected abstract void executeSafe(String[] args) throws CommandExecutionException;

	protected void log(String msg) {
		// Every log line is prefixed with "[civiblade] ".
		logger.accept("[civiblade] " + msg);
	}

	@Override
	public void run() {
		execute(new String[0]);
	}
}
