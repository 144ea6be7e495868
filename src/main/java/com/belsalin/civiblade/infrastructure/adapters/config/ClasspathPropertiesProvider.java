/*
 * A ConfigurationProvider backed by a properties resource that is loaded from the classpath once,
 * at construction. A lookup either returns a stored value or throws, so callers never receive
 * null.
 */
package com.belsalin.civiblade.infrastructure.adapters.config;

import com.belsalin.civiblade.domain.services.config.ConfigurationProvider;
import com.belsalin.civiblade.infrastructure.exceptions.ConfigurationLoadException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Properties;

import static com.belsalin.civiblade.common.Constants.GRADLE_PROPERTIES;

public class ClasspathPropertiesProvider implements ConfigurationProvider {
	private final Properties properties = new Properties();

	/**
	 * This loads the root gradle.properties. A missing resource's IllegalStateException is caught
	 * by the broad catch and rethrown as ConfigurationLoadException.
	 */
	public ClasspathPropertiesProvider() {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(GRADLE_PROPERTIES)) {
			if (Objects.nonNull(in)) {
				properties.load(in);
			} else {
				throw new IllegalStateException("gradle.propertiesnot found in classpath");
			}
		} catch (Exception e) {
			throw new ConfigurationLoadException("Error loading gradle.properties from classpath", e);
		}
	}

	/**
	 * Only IOException is caught here. If the resource is missing, for example
	 * "template/ga999/gradle.properties", the IllegalStateException escapes unwrapped.
	 */
	public ClasspathPropertiesProvider(String resourcePath) {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if (Objects.nonNull(in)) {
				properties.load(in);
			} else {
				throw new IllegalStateException("gradle.properties not found in classpath: " + resourcePath);
			}
		} catch (IOException e) {
			throw new ConfigurationLoadException("Error loading gradle.properties from classpath: " + resourcePath, e);
		}
	}

	@Override
	public String get(String key) {
		String value = properties.getProperty(key);
		// An absent key, for example "civiblade.jdk" missing from the file, throws
		// IllegalArgumentException.
		if (Objects.isNull(value)) {
			throw new IllegalArgumentException("Key not found in gradle.properties : " + key);
		}
		return value;
	}
}
