/*
 * Entry point that routes command-line arguments to commands. The first argument selects a command
 * by name from a registry shared for the life of the class. The remaining arguments are passed to
 * that command. With no arguments or "help", it lists the registered command names instead.
 * Unknown names and exceptions thrown by commands are logged at SEVERE level, not propagated.
 */
package com.belsalin.civiblade.infrastructure.cli;

import com.belsalin.civiblade.domain.services.commands.CiviCommand;

import java.util.Arrays;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import static com.belsalin.civiblade.common.Constants.HELP;

public final class CiviDispatcher {

	private static final Logger logger = Logger.getLogger(CiviDispatcher.class.getName());
	/**
	 * The registry is built once, when the class is initialised, by scanning ServiceLoader
	 * providers.
	 */
	private static final CommandRegistry registry = new CommandRegistry();

	private CiviDispatcher() {
	}

	public static void dispatch(String[] args) {
		// "help" matches in any letter case.
		if (args.length == 0 || HELP.equalsIgnoreCase(args[0])) {
			printHelp();
			return;
		}
		String commandName = args[0];
		// For ["init","ws","ga132"], the command name is "init" and commandArgs is ["ws","ga132"].
		// For ["init"], commandArgs is empty.
		String[] commandArgs = Arrays.copyOfRange(args, 1, args.length);
		Optional<CiviCommand> optionalCommand = registry.findByName(commandName);
		optionalCommand.ifPresent(command -> executeCommand(command, commandArgs));
		if (!optionalCommand.isPresent()) {
			logger.severe(() -> String.format("Unrecognized command: %s", commandName));
		}
	}

	private static void executeCommand(CiviCommand command, String[] args) {
		try {
			command.execute(args);
		} catch (Exception e) {
			logger.log(Level.SEVERE, String.format("Error while executing command: %s", command.getName()), e);
		}
	}

	private static void printHelp() {
		logger.info("Available commands:");
		for (CiviCommand cmd : registry.getAll()) {
			logger.info(" - " + cmd.getName());
		}
	}
}
