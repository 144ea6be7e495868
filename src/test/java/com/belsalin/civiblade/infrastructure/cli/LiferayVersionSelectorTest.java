/*
 * Feeds canned console input to LiferayVersionSelector and checks the chosen version. Option 1
 * gives ga125, option 2 gives ga132 after trimming, and any other answer falls back to ga125.
 */
package com.belsalin.civiblade.infrastructure.cli;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LiferayVersionSelectorTest {
	/**
	 * The real stdin is saved so that each test's replacement can be undone afterwards.
	 */
	private final InputStream stdin = System.in;

	@AfterEach
	void restoreStdin() {
		System.setIn(stdin);
	}

	private String answer(String input) {
		// The selector reads from System.in, so the stream is swapped before every call: for
		// example " 2 \n" yields ga132, "x\n" yields ga125.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		return LiferayVersionSelector.selectVersion();
	}

	@Test
	void optionsChooseVersionAndAnythingElseFallsBackToGa125() {
		assertEquals("ga125", answer("1\n"));
		assertEquals("ga132", answer(" 2 \n"));
		assertEquals("ga125", answer("x\n"));
	}
}
