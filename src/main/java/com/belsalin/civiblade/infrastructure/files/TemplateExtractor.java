package com.belsalin.civiblade.infrastructure.files;

import java.io.IOException;
import java.nio.file.Path;

public class TemplateExtractor {

	public void extractTo(String version, Path target) throws IOException {
		throw new UnsupportedOperationException("Not implemented yet");
	}
}
