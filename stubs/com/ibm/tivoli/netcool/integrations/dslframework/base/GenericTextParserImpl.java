// Stand-in for the DSL framework's text parser: splits one line into tokens and sends them as one event.
package com.ibm.tivoli.netcool.integrations.dslframework.base;

import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;
import com.ibm.tivoli.netcool.omnibus.probe.services.EventService;
import com.ibm.tivoli.netcool.omnibus.probe.services.LogService;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenericTextParserImpl implements Processor {

	private final EventService eventService;
	private final LogService logger;
	private final String strip;
	private final String replaceStripWith;
	private final Pattern delimiter;
	private final boolean ignoreEmptyFields;
	private final String nvpDelimiter;
	private final int maxEventSize;

	public GenericTextParserImpl(ServiceProvider serviceProvider, DSLPropMap map) {
		eventService = (EventService) serviceProvider.getService("EventService");
		logger = (LogService) serviceProvider.getService("LogService");
		strip = map.get("ParserStripCharacter");
		replaceStripWith = Matcher.quoteReplacement(map.get("ParserReplaceStripCharWith"));
		String quote = map.get("ParserQuoteCharacter");
		String q = Pattern.quote(quote);
		// A delimiter counts only where an even number of quote marks follows it, that is outside quotes.
		delimiter = Pattern.compile(quote.isEmpty() ? map.get("ParserElementDelimiter")
			: "(?:" + map.get("ParserElementDelimiter") + ")(?=(?:[^" + q + "]*" + q + "[^" + q + "]*" + q + ")*[^" + q + "]*$)");
		ignoreEmptyFields = Boolean.parseBoolean(map.get("ParserIgnoreEmptyFields"));
		nvpDelimiter = map.get("ParserNVPDelimiter");
		maxEventSize = Integer.parseInt(map.get("ParserMaxEventSize"));
	}

	@Override
	public void process(Exchange exchange) {
		String line = exchange.getIn().getBody(String.class);
		int size = line.getBytes().length;
		if (size > maxEventSize) {
			logger.log(LogService.LogLevel.DEBUG, new String[] { "Line of " + size + " bytes discarded: ParserMaxEventSize is " + maxEventSize });
			return;
		}
		if (!strip.isEmpty()) line = line.replaceAll(strip, replaceStripWith);
		Map<String, String> event = new LinkedHashMap<>();
		int place = 0;
		for (String token : delimiter.split(line, -1)) {
			if (token.isEmpty() && ignoreEmptyFields) continue;
			place++;
			int nvp = nvpDelimiter.isEmpty() ? -1 : token.indexOf(nvpDelimiter);
			if (nvp < 0) event.put("Token" + place, token);
			else event.put(token.substring(0, nvp), token.substring(nvp + nvpDelimiter.length()));
		}
		if (!event.isEmpty()) eventService.sendEvent(event);
	}
}
