/*
 * Sets up a new workspace folder in three steps, and wraps every failure in one exception type.
 * First the injected WorkspaceCreator builds the folder under the working directory. The code then
 * checks that the folder exists. Only when the program is running as civiblade does it add more:
 * it extracts the versioned template, makes gradlew executable, and unpacks two archives into
 * tools subfolders. The archive locations come from the injected ConfigurationProvider.
 */
package com.belsalin.civiblade.application.usecases;

import com.belsalin.civiblade.domain.services.commands.WorkspaceCreator;
import com.belsalin.civiblade.domain.services.config.ConfigurationProvider;
import com.belsalin.civiblade.infrastructure.exceptions.WorkspaceInitializationException;
import com.belsalin.civiblade.infrastructure.files.TemplateExtractor;
import com.belsalin.civiblade.infrastructure.files.ZipExtractor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Logger;

import static com.belsalin.civiblade.common.Constants.BLADE_LOCATION;
import static com.belsalin.civiblade.common.Constants.BLADE_TOOLS_DIR;
import static com.belsalin.civiblade.common.Constants.CIVIBLADE;
import static com.belsalin.civiblade.common.Constants.CIVIBLADE_PROGRAM;
import static com.belsalin.civiblade.common.Constants.GRADLEW;
import static com.belsalin.civiblade.common.Constants.JAVA_TOOLS_DIR;
import static com.belsalin.civiblade.common.Constants.JDK_LOCATION;

public class WorkspaceInitializer {
	private static final Logger logger = Logger.getLogger(WorkspaceInitializer.class.getName());
	private final ConfigurationProvider config;
	private final WorkspaceCreator creator;
	private final TemplateExtractor templateExtractor;
	private final ZipExtractor zipExtractor;

	public WorkspaceInitializer(ConfigurationProvider config, WorkspaceCreator creator,
			TemplateExtractor templateExtractor, ZipExtractor zipExtractor) {
		this.config = config;
		this.creator = creator;
		this.templateExtractor = templateExtractor;
		this.zipExtractor = zipExtractor;
	}

	/**
	 * Any exception in the try, including the missing-directory one thrown below, reaches one of
	 * the two catch clauses and is wrapped again. A missing configuration key, for example,
	 * surfaces as "Unexpected failure during workspace creation".
	 */
	public void initWorkspace(String folderName, String version) throws WorkspaceInitializationException {
		try {
			creator.create(folderName);
			// This resolves against the working directory, the same base that
			// BladeWorkspaceCreator passes to Blade, so it points at the folder just created.
			Path belsalinDir = Paths.get(".", folderName);

			if (!Files.exists(belsalinDir)) {
				throw new WorkspaceInitializationException("Workspace directory does not exist");
			}

			// When the civiblade.program system property is unset, it defaults to "blade". The
			// extraction steps then run only if it is set to exactly "civiblade".
			if (CIVIBLADE.equals(System.getProperty(CIVIBLADE_PROGRAM, "blade"))) {
				templateExtractor.extractTo(version, belsalinDir);
				// This runs after the template is extracted, so a gradlew placed by the template
				// is already on disk.
				makeGradlewExecutable(belsalinDir);
				zipExtractor.extract(config.get(JDK_LOCATION), belsalinDir.resolve(JAVA_TOOLS_DIR));
				zipExtractor.extract(config.get(BLADE_LOCATION), belsalinDir.resolve(BLADE_TOOLS_DIR));
			}
		} catch (IOException e) {
			throw new WorkspaceInitializationException("Error initializing workspace", e);
		} catch (Exception e) {
			throw new WorkspaceInitializationException("Unexpected failure during workspace creation", e);
		}
	}

	/**
	 * The step is best effort. If gradlew is absent, nothing happens. If setExecutable fails, a
	 * warning is logged and initialization continues.
	 */
	private void makeGradlewExecutable(Path belsalinDir) {
		Path gradlew = belsalinDir.resolve(GRADLEW);
		if (Files.exists(gradlew) && !gradlew.toFile().setExecutable(true)) {
			logger.warning("Could not make gradlew executable");
		}
	}
}
