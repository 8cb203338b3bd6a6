// Stand-in for the probe framework's log message: a level and a format text.
package com.ibm.tivoli.netcool.omnibus.probe;

import com.ibm.tivoli.netcool.omnibus.probe.services.LogService;

public class LogMessage {

	public final LogService.LogLevel level;
	public final String text;

	public LogMessage(LogService.LogLevel level, String text) {
		this.level = level;
		this.text = text;
	}
}
