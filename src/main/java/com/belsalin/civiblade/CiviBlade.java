/*
 * Program entry point that hands the raw command-line arguments, unchanged, to
 * CiviDispatcher.dispatch.
 */
package com.belsalin.civiblade;

import com.belsalin.civiblade.infrastructure.cli.CiviDispatcher;

public final class CiviBlade {

	private CiviBlade() {
	}

	public static void main(String[] args) {
		CiviDispatcher.dispatch(args);
	}
}
