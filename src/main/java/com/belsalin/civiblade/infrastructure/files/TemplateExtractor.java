/*
 * Copies a versioned template tree out of the classpath onto disk. extractTo finds the template
 * folder as a classpath resource. It then picks a file system to walk: a zip file system when the
 * resource is inside a jar, otherwise the default one. copyTree then mirrors every regular file
 * under the target.
 */
package com.belsalin.civiblade.infrastructure.files;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Iterator;
import java.util.stream.Stream;

import static com.belsalin.civiblade.common.Constants.JAR;
import static com.belsalin.civiblade.common.Constants.RESOURCE_PATH_SEPARATOR;
import static com.belsalin.civiblade.common.Constants.TEMPLATE;

public class TemplateExtractor {

	/**
	 * Copies every classpath resource under template/&lt;version&gt;/ into target, keeping the
	 * relative paths and replacing files that are there, whether the classpath is a folder or the
	 * jar.
	 */
	public void extractTo(String version, Path target) throws IOException {
		String folder = TEMPLATE + RESOURCE_PATH_SEPARATOR + version;
		try {
			URI uri = getClass().getClassLoader().getResource(folder).toURI();
			// A jar: URI cannot be walked with Paths.get, so a zip file system is opened for it;
			// try-with-resources closes it once copying ends.
			if (JAR.equals(uri.getScheme())) {
				try (FileSystem jar = FileSystems.newFileSystem(uri, Collections.emptyMap())) {
					// The folder is looked up by its name inside the jar file system, not through
					// the URI.
					copyTree(jar.getPath(folder), target);
				}
			} else {
				copyTree(Paths.get(uri), target);
			}
		} catch (URISyntaxException e) {
			throw new IOException("Invalid template location: " + folder, e);
		}
	}

	private void copyTree(Path source, Path target) throws IOException {
		try (Stream<Path> paths = Files.walk(source)) {
			// Only regular files are copied; directories come back through the parents of their
			// files, so empty folders are not reproduced.
			Iterator<Path> files = paths.filter(Files::isRegularFile).iterator();
			while (files.hasNext()) {
				Path file = files.next();
				// Relativizing and going through toString lets a jar path be resolved against a
				// default-filesystem target; for example template/ga132/gradle/wrapper/x becomes
				// target/gradle/wrapper/x.
				Path destination = target.resolve(source.relativize(file).toString());
				Files.createDirectories(destination.getParent());
				Files.copy(file, destination, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
