/*
 * Returns the configuration value stored under a key.
 */
package com.belsalin.civiblade.domain.services.config;

public interface ConfigurationProvider {
	String get(String key);
}
