/*
 * End-to-end tests that feed argument arrays to CiviDispatcher.dispatch. They assert on the files
 * created relative to the working directory and on log records captured from the application's
 * root logger. A handler is attached before each test and removed after it, and the program
 * property is cleared. Created workspaces are not deleted, so each test uses its own workspace
 * name.
 */
package com.belsalin.civiblade.infrastructure.cli;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.belsalin.civiblade.common.Constants.CIVIBLADE_PROGRAM;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs commands as the start does, through CiviDispatcher and the registered commands, in the
 * surefire working directory.
 */
class CiviDispatcherTest {
	/**
	 * Records from loggers in child packages reach this logger's handlers through
	 * java.util.logging parent propagation.
	 */
	private static final Logger appLogger = Logger.getLogger("com.belsalin.civiblade");
	/**
	 * JUnit makes a new instance per test by default, so the list starts empty for each test.
	 */
	private final List<LogRecord> records = new ArrayList<>();
	private final Handler handler = new Handler() {
		@Override
		public void publish(LogRecord logRecord) {
			records.add(logRecord);
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};

	@BeforeEach
	void addHandler() {
		appLogger.addHandler(handler);
	}

	@AfterEach
	void removeHandlerAndProperty() {
		appLogger.removeHandler(handler);
		// Clearing the property keeps the civiblade mode set by one test from switching later
		// tests out of the default mode.
		System.clearProperty(CIVIBLADE_PROGRAM);
	}

	private boolean logged(Level level, String message) {
		// Matches the unformatted message text and exact level, so a message with parameters must
		// be compared as its raw pattern.
		return records.stream().anyMatch(r -> r.getLevel().equals(level) && r.getMessage().equals(message));
	}

	@Test
	void initCreatesBladeWorkspaceInDefaultMode() throws Exception {
		CiviDispatcher.dispatch(new String[] {"init", "ws1", "ga132"});

		Path ws = Paths.get("ws1");
		assertTrue(Files.exists(ws.resolve("settings.gradle")));
		assertTrue(Files.exists(ws.resolve("gradlew")));
		// In default mode the written product stays ga125 even though ga132 was requested, and no
		// tools folder is added.
		assertTrue(Files.readString(ws.resolve("gradle.properties")).contains(
				"liferay.workspace.product=portal-7.4-ga125"));
		assertFalse(Files.exists(ws.resolve("tools")));
		assertTrue(logged(Level.INFO, "[civiblade] Belsalin workspace created successfully with version: ga132"));
	}

	@Test
	void initReportsUsageAndUnknownVersion() {
		// Four arguments exceed the name plus optional version, so only the usage message is
		// expected.
		CiviDispatcher.dispatch(new String[] {"init", "a", "b", "c"});
		assertTrue(logged(Level.SEVERE, "Use: civiblade init <name> [version]"));

		CiviDispatcher.dispatch(new String[] {"init", "ws3", "ga999"});
		assertTrue(logged(Level.SEVERE, "Failed to initialize workspace"));
		// An unknown version must fail before any workspace folder is left behind.
		assertFalse(Files.exists(Paths.get("ws3")));
	}

	/**
	 * Writes a zip under dist/ in the working directory with one entry whose content is its name.
	 */
	private static void writeZip(String zipName, String entry) throws Exception {
		Files.createDirectories(Paths.get("dist"));
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(Paths.get("dist", zipName)))) {
			zip.putNextEntry(new ZipEntry(entry));
			// Each entry's content equals its name, so an assertion can check both where it landed
			// and what it holds.
			zip.write(entry.getBytes());
		}
	}

	@Test
	void initInCiviBladeModeAddsTemplateJdkAndBlade() throws Exception {
		// These archives in dist are the ones civiblade mode is expected to unpack: jdk into
		// tools/java and blade into tools/blade.
		writeZip("jdk.zip", "bin/java");
		writeZip("blade.zip", "lib/blade.jar");
		System.setProperty(CIVIBLADE_PROGRAM, "civiblade");
		CiviDispatcher.dispatch(new String[] {"init", "ws4", "ga132"});

		Path ws = Paths.get("ws4");
		assertTrue(Files.readString(ws.resolve("gradle.properties")).contains(
				"liferay.workspace.product=portal-7.4-ga132"));
		assertEquals("bin/java", Files.readString(ws.resolve("tools/java/bin/java")));
		assertEquals("lib/blade.jar", Files.readString(ws.resolve("tools/blade/lib/blade.jar")));
		// The extracted gradlew must be marked executable.
		assertTrue(Files.isExecutable(ws.resolve("gradlew")));
	}

	@Test
	void initInCiviBladeModeFailsOnMissingZip() throws Exception {
		writeZip("jdk.zip", "bin/java");
		// An earlier test may have left blade.zip in the shared dist folder, so it is removed to
		// force the failure.
		Files.deleteIfExists(Paths.get("dist", "blade.zip"));
		System.setProperty(CIVIBLADE_PROGRAM, "civiblade");
		CiviDispatcher.dispatch(new String[] {"init", "ws5", "ga132"});
		assertTrue(logged(Level.SEVERE, "Failed to initialize workspace"));
	}

	@Test
	void unknownCommandIsReported() {
		CiviDispatcher.dispatch(new String[] {"frob"});
		assertTrue(logged(Level.SEVERE, "Unrecognized command: frob"));
	}
}
