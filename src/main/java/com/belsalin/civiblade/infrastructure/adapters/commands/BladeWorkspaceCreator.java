/*
 * Creates a workspace by running Blade's init command in-process. The Liferay version is taken
 * from the root gradle.properties on the classpath. The base is the current directory and force
 * mode is on. Every failure, including a missing properties resource, comes out as one
 * WorkspaceCreationException with the cause attached.
 */
package com.belsalin.civiblade.infrastructure.adapters.commands;

import com.belsalin.civiblade.common.Constants;
import com.belsalin.civiblade.domain.exceptions.WorkspaceCreationException;
import com.belsalin.civiblade.domain.services.commands.WorkspaceCreator;
import com.liferay.blade.cli.BladeCLI;
import com.liferay.blade.cli.command.InitArgs;
import com.liferay.blade.cli.command.InitCommand;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

public class BladeWorkspaceCreator implements WorkspaceCreator {

	@Override
	public void create(String name) throws WorkspaceCreationException {
		try {
			BladeCLI blade = new BladeCLI();

			InitArgs initArgs = new InitArgs();
			initArgs.setName(name);
			initArgs.setBase(new File("."));
			// Force mode is on, so init is allowed even if the target folder already exists.
			initArgs.setForce(true);

			Properties props = new Properties();
			// This reads the classpath-root gradle.properties, not the versioned template one that
			// InitCiviCommand loads.
			try (InputStream in = getClass().getClassLoader().getResourceAsStream(Constants.GRADLE_PROPERTIES)) {
				if (in == null) {
					throw new WorkspaceCreationException("Could not find gradle.properties in classpath");
				}
				props.load(in);
			}

			// If the key is absent, getProperty returns null and null is passed to Blade.
			initArgs.setLiferayVersion(props.getProperty(Constants.LIFERAY_VERSION));

			InitCommand initCommand = new InitCommand();
			initCommand.setBlade(blade);
			initCommand.setArgs(initArgs);
			initCommand.execute();
		} catch (Exception e) {
			throw new WorkspaceCreationException("Failed to create workspace using Blade CLI", e);
		}
	}
}
