/*
 * Builds a name-to-command index from all CiviCommand providers found by ServiceLoader, and
 * answers lookups ignoring letter case.
 */
package com.belsalin.civiblade.infrastructure.cli;

import com.belsalin.civiblade.domain.services.commands.CiviCommand;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;

public class CommandRegistry {
	private final Map<String, CiviCommand> commandMap = new HashMap<>();

	public CommandRegistry() {
		ServiceLoader.load(CiviCommand.class).forEach(command -> {
			// Keys are lowercased. If two providers share a name, the one loaded later replaces
			// the earlier one.
			commandMap.put(command.getName().toLowerCase(), command);
		});

	}

	public Optional<CiviCommand> findByName(String name) {
		// Lowercasing the query makes "INIT" and "init" find the same command.
		return Optional.ofNullable(commandMap.get(name.toLowerCase()));
	}

	public Collection<CiviCommand> getAll() {
		return commandMap.values();
	}
}
