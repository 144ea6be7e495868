/*
 * Unpacks a zip archive from disk into a target folder, streaming entries in order and overwriting
 * files that already exist.
 */
package com.belsalin.civiblade.infrastructure.files;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

	/**
	 * Unpacks every entry of the zip file at location, a path resolved against the working
	 * directory, under target.
	 */
	public void extract(String location, Path target) throws IOException {
		// A relative location resolves against the process working directory.
		try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(Paths.get(location)))) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				Path destination = target.resolve(entry.getName());
				if (entry.isDirectory()) {
					Files.createDirectories(destination);
				} else {
					// Parent folders are created because an archive may hold a file entry, such as
					// bin/java, with no entry for its directory.
					Files.createDirectories(destination.getParent());
					// Copying from the zip stream reads only the current entry's bytes and leaves
					// the stream open for the next entry.
					Files.copy(zip, destination, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
