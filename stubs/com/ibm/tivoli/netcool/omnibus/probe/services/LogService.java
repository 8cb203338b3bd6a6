// Stand-in for the probe framework's log service: one line on stderr a call.
package com.ibm.tivoli.netcool.omnibus.probe.services;

import com.ibm.tivoli.netcool.omnibus.probe.LogMessage;

public class LogService {

	public enum LogLevel { DEBUG, INFO, WARN, ERROR }

	public void log(LogLevel level, String[] text) {
		log(level, null, text);
	}

	public void log(LogLevel level, Throwable t, String[] text) {
		System.err.println(level + " " + String.join(" ", text) + (t == null ? "" : ": " + t.getMessage()));
	}

	public void log(LogMessage message, Object... args) {
		log(message.level, new String[] { String.format(message.text, args) });
	}
}
