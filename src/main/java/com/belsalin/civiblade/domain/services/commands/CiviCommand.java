/*
 * A named CLI command. The registry looks it up by name and runs it with the arguments that follow
 * that name.
 */
package com.belsalin.civiblade.domain.services.commands;

public interface CiviCommand {
	String getName();

	void execute(String[] args);
}
