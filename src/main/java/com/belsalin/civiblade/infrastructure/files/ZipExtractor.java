package com.belsalin.civiblade.infrastructure.files;

import java.io.IOException;
import java.nio.file.Path;

public class ZipExtractor {

	public void extract(String location, Path target) throws IOException {
		throw new UnsupportedOperationException("Not implemented yet");
	}
}
