/*
 * Creates a workspace with the given name, and signals failure with WorkspaceCreationException.
 */
package com.belsalin.civiblade.domain.services.commands;

import com.belsalin.civiblade.domain.exceptions.WorkspaceCreationException;

public interface WorkspaceCreator {
	void create(String name) throws WorkspaceCreationException;
}
