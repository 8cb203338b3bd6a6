/*
 * Acts as the Camel error processor that GlfProbeClientRouteBuilder installs on each probe client
 * route. It reads the exception Camel stored on the exchange and picks a branch by its type.
 * Depending on the branch, it raises a ProbeWatch through EventService, writes a log entry at a
 * set level through LogService, and sends a DISCONNECT message through MessageService. The
 * branches are tested in order, so a throwable that matches several types takes the first one. The
 * general GlfEndpointException is tested only after the four specific GLF exception types.
 */
package com.ibm.tivoli.netcool.integrations.glf_java;

import com.ibm.tivoli.netcool.integrations.dslframework.comp.glf_stream.GlfEndpointException;
import com.ibm.tivoli.netcool.integrations.dslframework.comp.glf_stream.GlfFileContentReplacedException;
import com.ibm.tivoli.netcool.integrations.dslframework.comp.glf_stream.GlfFileDeletedException;
import com.ibm.tivoli.netcool.integrations.dslframework.comp.glf_stream.GlfRecoveryFileCorruptedException;
import com.ibm.tivoli.netcool.integrations.dslframework.comp.glf_stream.GlfRecoveryFileInaccessibleException;
import com.ibm.tivoli.netcool.omnibus.oidk.ProbeWatchMessages;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;
import com.ibm.tivoli.netcool.omnibus.probe.services.EventService;
import com.ibm.tivoli.netcool.omnibus.probe.services.LogService;
import com.ibm.tivoli.netcool.omnibus.probe.services.MessageService;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

public class GlfEndpointErrorHandler  implements Processor {

	private final MessageService msgService;
    private final LogService logger;
    private final EventService eventSender;
	
	/**
	 * Looks up the three services by name once, at construction. A service registered under one of
	 * these names with another type makes the cast fail here rather than during error handling.
	 */
	public GlfEndpointErrorHandler(ServiceProvider sp){
		 msgService = (MessageService) sp.getService("MessageService");
		 logger = (LogService) sp.getService("LogService");
		 eventSender = (EventService) sp.getService("EventService");
	}

	@Override
	public void process(Exchange ex) throws Exception {
		
		// When the exchange carries no caught exception, this is null. No instanceof test matches
		// null, so the catch-all branch runs.
		Throwable throwable = ex.getProperty(Exchange.EXCEPTION_CAUGHT,Throwable.class);
		
		if(throwable instanceof GlfFileDeletedException){
			//Log file deleted: raise ProbeWatch and disconnect
			eventSender.addProbeWatch(ProbeWatchMessages.FILE_DELETED);
			logger.log(LogService.LogLevel.ERROR, throwable, new String[] {throwable.getMessage()});
			msgService.sendMessage(MessageService.MessageType.DISCONNECT, throwable.getMessage());
		}
		else if (throwable instanceof GlfFileContentReplacedException){
			//Non-fatal: log file was truncated or overwritten and is re-opened
			eventSender.addProbeWatch(ProbeWatchMessages.FILE_TRUNC_OR_OVERWRITTEN);
			// Only this branch logs without the throwable and at INFO level. It also sends no
			// DISCONNECT, so reading carries on after the file is reopened.
			logger.log(LogService.LogLevel.INFO, new String[] {throwable.getMessage()});
		}
		else if (throwable instanceof GlfRecoveryFileCorruptedException){
			//Non-fatal: raise ProbeWatch and go on
			eventSender.addProbeWatch(ProbeWatchMessages.RECOVERY_FILE_CORRUPTED);
			logger.log(LogService.LogLevel.WARN, throwable, new String[] {throwable.getMessage()});
		}
		else if (throwable instanceof GlfRecoveryFileInaccessibleException){
			//Fatal: raise ProbeWatch and disconnect
			eventSender.addProbeWatch(ProbeWatchMessages.RECOVERY_FILE_NOT_ACCESSIBLE);
			logger.log(LogService.LogLevel.ERROR, throwable, new String[] {throwable.getMessage()});
			msgService.sendMessage(MessageService.MessageType.DISCONNECT, throwable.getMessage());
		}
		else if (throwable instanceof GlfEndpointException){
			//Any other exception thrown by the GLF camel component
			logger.log(LogService.LogLevel.ERROR, throwable, new String[] {throwable.getMessage()});
			// Unlike the specific branches above, this one raises no ProbeWatch. It only logs and
			// disconnects.
			msgService.sendMessage(MessageService.MessageType.DISCONNECT, throwable.getMessage());
		}
		else{
			//Catch-all for any other exception
			logger.log(LogService.LogLevel.ERROR, throwable, new String[] {"Unhandled exception at GLF endpoint"});
		}
	}
}
