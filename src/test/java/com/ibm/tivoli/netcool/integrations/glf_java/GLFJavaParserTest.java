/*
 * Checks, one property at a time, how GLFJavaParser turns a line into an event. The parse helper
 * builds a map with a space delimiter, empty fields ignored, a 4098-byte limit and the other four
 * blank. Trailing name and value pairs override those defaults. It runs the parser on an exchange
 * whose body is the line and returns what reached standard output.
 */
package com.ibm.tivoli.netcool.integrations.glf_java;

import static org.junit.Assert.assertEquals;

import com.ibm.tivoli.netcool.integrations.dslframework.base.DSLPropMap;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperties;
import com.ibm.tivoli.netcool.omnibus.probe.ns.NSHeadServiceProvider;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.apache.camel.Exchange;
import org.apache.camel.impl.DefaultCamelContext;
import org.apache.camel.support.DefaultExchange;
import org.junit.Test;

public class GLFJavaParserTest {

	private String parse(String line, String... props) {
		DSLPropMap map = new DSLPropMap();
		for (String name : new String[] { "ParserNVPDelimiter", "ParserQuoteCharacter", "ParserReplaceStripCharWith", "ParserStripCharacter" }) map.put(name, "");
		map.put("ParserElementDelimiter", " ");
		map.put("ParserIgnoreEmptyFields", "true");
		map.put("ParserMaxEventSize", "4098");
		// props holds name, value pairs; an odd count would throw ArrayIndexOutOfBoundsException
		// when it reads the missing value.
		for (int i = 0; i < props.length; i += 2) map.put(props[i], props[i + 1]);
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.out is swapped inside try/finally, so a parser that throws cannot leave later
		// tests writing into this buffer.
		System.setOut(new PrintStream(out, true));
		try {
			Exchange exchange = new DefaultExchange(new DefaultCamelContext());
			exchange.getIn().setBody(line);
			new GLFJavaParser(new NSHeadServiceProvider("t", "", "", new ProbeProperties(), new String[0]), map).process(exchange);
		} finally {
			System.setOut(stdout);
		}
		// Trimming turns "no event printed" into an empty string, which the empty-line and
		// over-size cases expect.
		return out.toString().trim();
	}

	@Test
	public void appliesTheParserProperties() {
		// The two spaces make an empty field between a and b. It is dropped because
		// ParserIgnoreEmptyFields is true; the false case below keeps it as an empty Token2.
		assertEquals("Event {Token1=a, Token2=b}", parse("a  b"));
		assertEquals("", parse(""));
		assertEquals("Event {Token1=a, Token2=b, Token3=c}", parse("a|b\tc", "ParserElementDelimiter", "[ |\t]"));
		assertEquals("Event {Token1=x, Token2=\"q r\", Token3=y}", parse("x \"q r\" y", "ParserQuoteCharacter", "\""));
		// Stripping the | joins a and b into the single token ab.
		assertEquals("Event {Token1=ab, Token2=c}", parse("a|b c", "ParserStripCharacter", "[|]"));
		assertEquals("Event {Token1=a, Token2=b}", parse("a|b", "ParserStripCharacter", "[|]", "ParserReplaceStripCharWith", " "));
		assertEquals("Event {Token1=a, Token2=, Token3=b}", parse("a  b", "ParserIgnoreEmptyFields", "false"));
		// A name and value token is keyed by its name yet still uses up a place, so y becomes
		// Token3, not Token2.
		assertEquals("Event {Token1=x, host=db1, Token3=y}", parse("x host=db1 y", "ParserNVPDelimiter", "="));
		// "abcdef" is 6 bytes, over the limit of 5, so the line is dropped and nothing is printed.
		assertEquals("", parse("abcdef", "ParserMaxEventSize", "5"));
	}
}
