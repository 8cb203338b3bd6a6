/*
 * Catalogue of log message constants. Each pairs a fixed log level with a text, and two of the
 * texts contain a %s placeholder. The level comes from the first constructor argument, not from
 * the ERROR_ or INFO_ prefix of the constant's name.
 */
package com.ibm.tivoli.netcool.omnibus.oidk;

import com.ibm.tivoli.netcool.omnibus.probe.AbstractLogMessages;
import com.ibm.tivoli.netcool.omnibus.probe.LogMessage;
import com.ibm.tivoli.netcool.omnibus.probe.services.LogService;

public class LogMessages extends AbstractLogMessages {

	public static final LogMessage ERROR_GLF_ENDPOINT_UNHANDLED_FAILURE = new LogMessage(LogService.LogLevel.WARN, "Unhandled exception at GLF endpoint");
	public static final LogMessage ERROR_UNSUPPORTED_CHARACTER_SET = new LogMessage(LogService.LogLevel.ERROR, "The encoding: %s is not supported");
	public static final LogMessage ERROR_START_CAMEL_CONTEXT_FAILED = new LogMessage(LogService.LogLevel.ERROR, "Error starting camel context");
	public static final LogMessage ERROR_OPEN_LOG_FILE_FAILED = new LogMessage(LogService.LogLevel.ERROR, "Unable to open file stream");
	/**
	 * Although the name starts with ERROR_, this message is defined at DEBUG level.
	 */
	public static final LogMessage ERROR_PROCESS_FILE_STREAM_FAILED = new LogMessage(LogService.LogLevel.DEBUG, "Unable to process stream content");
	public static final LogMessage ERROR_LOG_FILE_DELETED = new LogMessage(LogService.LogLevel.ERROR, "File %s was deleted");
	public static final LogMessage INFO_FILE_REOPEN_NEEDED  =new LogMessage(LogService.LogLevel.INFO, "File is truncated or overwritten, thus it needs to be re-opened");
}
