/*
 * Checks that ClasspathPropertiesProvider rejects an unknown key with IllegalArgumentException and
 * a nonexistent resource path with IllegalStateException.
 */
package com.belsalin.civiblade.infrastructure.adapters.config;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertThrows;

class ClasspathPropertiesProviderTest {

	@Test
	void missingKeyAndMissingResourceThrow() {
		assertThrows(IllegalArgumentException.class, () -> new ClasspathPropertiesProvider().get("no.such.key"));
		assertThrows(IllegalStateException.class, () -> new ClasspathPropertiesProvider("template/ga999/gradle.properties"));
	}
}
