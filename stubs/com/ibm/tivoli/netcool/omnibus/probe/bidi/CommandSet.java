// Stand-in for the probe framework's set of remote commands.
package com.ibm.tivoli.netcool.omnibus.probe.bidi;

import java.util.ArrayList;
import java.util.List;

public class CommandSet {

	protected final List<Command> commands = new ArrayList<>();

	public List<Command> getCommands() {
		return commands;
	}
}
