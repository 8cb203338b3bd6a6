/*
 * Adapts the GLF log-file parser to the probe framework's lifecycle. init reads every setting
 * through the PropertyService, resolves the character set and may reload the java.util.logging
 * configuration. It then packs the log file, recovery file, clean-start flag and a GLFJavaParser
 * built from the seven Parser properties into a ProbeClientInfo. start turns that info into a
 * Camel context through GlfProbeClientFactory and starts it, so init must run first. shutdown
 * stops that context, and shutdown_probe handles the command of that name by sending a DISCONNECT
 * message.
 */
package com.ibm.tivoli.oidk;

import static com.ibm.tivoli.netcool.omnibus.oidk.ProbeSpecificProperties.*;

import com.ibm.tivoli.netcool.integrations.dslframework.base.DSLPropMap;
import com.ibm.tivoli.netcool.integrations.dslframework.stream.ProbeClientInfo;
import com.ibm.tivoli.netcool.integrations.glf_java.GLFJavaParser;
import com.ibm.tivoli.netcool.integrations.glf_java.GlfProbeClientFactory;
import com.ibm.tivoli.netcool.omnibus.oidk.LogMessages;
import com.ibm.tivoli.netcool.omnibus.oidk.ProbeCommandInterface;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeException;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeInterface;
import com.ibm.tivoli.netcool.omnibus.probe.PropertyName;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;
import com.ibm.tivoli.netcool.omnibus.probe.services.LogService;
import com.ibm.tivoli.netcool.omnibus.probe.services.MessageService;
import com.ibm.tivoli.netcool.omnibus.probe.services.PropertyService;

import org.apache.camel.CamelContext;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.logging.LogManager;

/**
 * The GLF probe: reads its properties, then runs the Camel context that tails the log file.
 */
public class ProbeImpl implements ProbeInterface, ProbeCommandInterface {

	/**
	 * provider and info are filled by init and read by start; context is set only by start and
	 * stays null until then.
	 */
	private ServiceProvider provider;
	private LogService logger;
	private ProbeClientInfo info;
	private CamelContext context;

	@Override
	public void init(ServiceProvider provider) throws ProbeException {
		this.provider = provider;
		logger = (LogService) provider.getService("LogService");
		PropertyService props = (PropertyService) provider.getService("PropertyService");

		String encoding = props.getStringProperty(EncodingStandard);
		Charset charset;
		try {
			// A blank EncodingStandard falls back to the JVM default. An unknown or illegal name
			// makes Charset.forName throw an IllegalArgumentException, since
			// UnsupportedCharsetException and IllegalCharsetNameException both extend it; it is
			// logged and ends init.
			charset = encoding.isBlank() ? Charset.defaultCharset() : Charset.forName(encoding);
		} catch (IllegalArgumentException e) {
			logger.log(LogMessages.ERROR_UNSUPPORTED_CHARACTER_SET, encoding);
			throw new ProbeException("Unsupported encoding: " + encoding, e);
		}

		String logConfig = props.getStringProperty(DSLLogConfig);
		// A blank DSLLogConfig leaves logging as it is; otherwise readConfiguration replaces the
		// whole LogManager configuration with the file's contents.
		if (!logConfig.isBlank()) {
			try (InputStream in = new FileInputStream(logConfig)) {
				LogManager.getLogManager().readConfiguration(in);
			} catch (IOException e) {
				throw new ProbeException("Unable to read logging configuration " + logConfig, e);
			}
		}

		// Keys are the PropertyName names, and every value stays a string, the numeric and boolean
		// ones included, for GLFJavaParser to interpret.
		DSLPropMap map = new DSLPropMap();
		for (PropertyName name : new PropertyName[] { ParserElementDelimiter, ParserIgnoreEmptyFields, ParserMaxEventSize,
				ParserNVPDelimiter, ParserQuoteCharacter, ParserReplaceStripCharWith, ParserStripCharacter }) {
			map.put(name.name(), props.getStringProperty(name));
		}
		// CleanStart goes through Boolean.parseBoolean, so only a case-insensitive "true" turns it
		// on; any other text, blank included, means false.
		info = new ProbeClientInfo(props.getStringProperty(LogFileName), charset, props.getStringProperty(RecoveryFile),
			Boolean.parseBoolean(props.getStringProperty(CleanStart)), new GLFJavaParser(provider, map));
	}

	@Override
	public void start() throws ProbeException {
		// Any failure while building or starting the context is logged and rethrown as a
		// ProbeException that wraps the cause.
		try {
			context = new GlfProbeClientFactory().createProbeClient(provider, info);
			context.start();
		} catch (Exception e) {
			logger.log(LogMessages.ERROR_START_CAMEL_CONTEXT_FAILED);
			throw new ProbeException("Error starting camel context", e);
		}
	}

	@Override
	public void shutdown() {
		// Does nothing when start never created a context, as when the factory threw.
		if (context != null) context.stop();
	}

	@Override
	public String shutdown_probe() {
		((MessageService) provider.getService("MessageService")).sendMessage(MessageService.MessageType.DISCONNECT, "shutdown_probe received");
		// The context is not stopped here; the method only sends the DISCONNECT message and
		// returns the reply text.
		return "Probe shutting down";
	}
}
