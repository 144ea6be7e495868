/*
 * Shared string constants for the whole tool. They include command names, system property keys,
 * gradle.properties keys, classpath resource names, workspace-relative tool directories and the
 * version identifiers that the selector returns. The version identifiers also form template
 * resource paths such as "template/ga125/gradle.properties". Constructing the class is prevented,
 * so it only serves static imports.
 */
package com.belsalin.civiblade.common;

public final class Constants {
	public static final String CIVIBLADE = "civiblade";
	public static final String BLADE = "blade";
	public static final String BLADE_CLI = "Blade CLI";
	public static final String GRADLEW = "gradlew";
	public static final String CIVIBLADE_CMD = "civiblade.cmd";
	public static final String BLADE_CMD = "blade.cmd";
	public static final String INIT = "init";
	public static final String HELP = "help";
	public static final String JAR = "jar";
	public static final String TEMPLATE = "template";
	public static final String RESOURCE_PATH_SEPARATOR = "/";
	public static final String OPCION_1 = "1";
	public static final String OPCION_2 = "2";
	public static final String TRUE = "true";
	public static final String FALSE = "false";
	public static final String ECHO_OFF = "@echo off";
	/**
	 * This is a String.format pattern. With the argument "init" it produces java -jar
	 * "%~dp0civiblade.jar" init %* followed by the platform line separator, because %% collapses
	 * to a single %.
	 */
	public static final String JAVA_JAR = "java -jar \"%%~dp0civiblade.jar\" %s %%*%n";
	public static final String BELSALIN_WORKSPACE = "belsalin-workspace";	
	/**
	 * This is a system property name. WorkspaceInitializer compares its value with CIVIBLADE to
	 * decide whether to extract the template and tools.
	 */
	public static final String CIVIBLADE_PROGRAM = "civiblade.program";
	public static final String BLADE_CHECK_UPDATE = "blade.check.update";
	public static final String GRADLE_PROPERTIES = "gradle.properties";
	public static final String LIFERAY_VERSION = "civiblade.liferay.version";
	/**
	 * Keys 94–95 are read from the versioned gradle.properties. Their values are archive locations
	 * handed to ZipExtractor.
	 */
	public static final String BLADE_LOCATION = "civiblade.blade";
	public static final String JDK_LOCATION = "civiblade.jdk";
	/**
	 * Paths 96–97 are relative and are resolved beneath the workspace folder as extraction
	 * targets.
	 */
	public static final String JAVA_TOOLS_DIR = "tools/java";
	public static final String BLADE_TOOLS_DIR = "tools/blade";
	public static final String GA125 = "ga125";
	public static final String GA132 = "ga132";
	
	
	private Constants() {
	}
}
