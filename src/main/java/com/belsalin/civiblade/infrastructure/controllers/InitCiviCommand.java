/*
 * The init command. It parses up to two arguments, a workspace name and a version, falling back to
 * a default name and an interactive version prompt. It then loads that version's template
 * gradle.properties and passes it, with the creator and extractor, to WorkspaceInitializer. Every
 * failure becomes a CommandExecutionException, which BaseCiviCommand logs as SEVERE.
 */
package com.belsalin.civiblade.infrastructure.controllers;

import com.belsalin.civiblade.application.usecases.WorkspaceInitializer;
import com.belsalin.civiblade.domain.exceptions.CommandExecutionException;
import com.belsalin.civiblade.domain.models.BaseCiviCommand;
import com.belsalin.civiblade.domain.services.commands.WorkspaceCreator;
import com.belsalin.civiblade.domain.services.config.ConfigurationProvider;
import com.belsalin.civiblade.infrastructure.adapters.commands.BladeWorkspaceCreator;
import com.belsalin.civiblade.infrastructure.adapters.config.ClasspathPropertiesProvider;
import com.belsalin.civiblade.infrastructure.cli.LiferayVersionSelector;
import com.belsalin.civiblade.infrastructure.files.TemplateExtractor;
import com.belsalin.civiblade.infrastructure.files.ZipExtractor;

import java.util.logging.Level;
import java.util.logging.Logger;

import static com.belsalin.civiblade.common.Constants.BELSALIN_WORKSPACE;
import static com.belsalin.civiblade.common.Constants.INIT;

public class InitCiviCommand extends BaseCiviCommand {

	private static final Logger logger = Logger.getLogger(InitCiviCommand.class.getName());
	private final WorkspaceCreator creator;
	private final ZipExtractor zipExtractor;

	/**
	 * Used by ServiceLoader.
	 */
	public InitCiviCommand() {
		// Wires the real Blade-based creator and a fresh ZipExtractor. The other constructor
		// accepts substitutes.
		this(new BladeWorkspaceCreator(), new ZipExtractor());
	}

	public InitCiviCommand(WorkspaceCreator creator, ZipExtractor zipExtractor) {
		// Errors go to the logger at SEVERE level and progress messages at INFO.
		super(msg -> logger.log(Level.SEVERE, msg), msg -> logger.log(Level.INFO, msg));
		this.creator = creator;
		this.zipExtractor = zipExtractor;
	}

	@Override
	public String getName() {
		return INIT;
	}

	@Override
	protected void executeSafe(String[] args) throws CommandExecutionException {
		// Three or more arguments are rejected before anything is created.
		if (args.length > 2) {
			throw new CommandExecutionException("Use: civiblade init <name> [version]");
		}

		// With no arguments, the name is "belsalin-workspace" and the version is prompted. With
		// ["ws"], only the version is prompted. With ["ws","ga132"], there is no prompt.
		String name = args.length >= 1 ? args[0] : BELSALIN_WORKSPACE;
		String version = args.length == 2 ? args[1] : LiferayVersionSelector.selectVersion();

		try {
			// A version given on the command line is not checked against the menu options. If its
			// template resource does not exist, the constructor fails, and that failure is wrapped
			// below.
			ConfigurationProvider versionedConfig = new ClasspathPropertiesProvider(
					"template/" + version + "/gradle.properties");
			TemplateExtractor templateExtractor = new TemplateExtractor();

			WorkspaceInitializer initializer = new WorkspaceInitializer(versionedConfig, creator, templateExtractor,
					zipExtractor);

			initializer.initWorkspace(name, version);
			log("Belsalin workspace created successfully with version: " + version);
		} catch (Exception e) {
			// Only this message reaches the error handler. The underlying cause stays inside the
			// exception.
			throw new CommandExecutionException("Failed to initialize workspace", e);
		}
	}
}
