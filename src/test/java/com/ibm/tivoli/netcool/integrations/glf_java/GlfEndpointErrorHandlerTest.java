/*
 * Feeds GlfEndpointErrorHandler an exchange whose EXCEPTION_CAUGHT property holds a given
 * exception, and returns what reached standard error. A GlfEndpointException is logged with its
 * message and followed by a DISCONNECT message. Any other exception is only logged as unhandled.
 */
package com.ibm.tivoli.netcool.integrations.glf_java;

import static org.junit.Assert.assertEquals;

import com.ibm.tivoli.netcool.integrations.dslframework.comp.glf_stream.GlfEndpointException;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperties;
import com.ibm.tivoli.netcool.omnibus.probe.ns.NSHeadServiceProvider;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.apache.camel.Exchange;
import org.apache.camel.impl.DefaultCamelContext;
import org.apache.camel.support.DefaultExchange;
import org.junit.Test;

public class GlfEndpointErrorHandlerTest {

	private String handle(Exception e) throws Exception {
		PrintStream stderr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// System.err is restored in finally, so the capture ends even when process throws.
		System.setErr(new PrintStream(err, true));
		try {
			Exchange exchange = new DefaultExchange(new DefaultCamelContext());
			exchange.setProperty(Exchange.EXCEPTION_CAUGHT, e);
			new GlfEndpointErrorHandler(new NSHeadServiceProvider("t", "", "", new ProbeProperties(), new String[0])).process(exchange);
		} finally {
			System.setErr(stderr);
		}
		return err.toString();
	}

	@Test
	public void otherFailuresAreLoggedAndOnlyGlfOnesDisconnect() throws Exception {
		// The expected text is the whole of standard error, so any extra output from the handler
		// fails the test.
		assertEquals("ERROR read failed: read failed\nINFO DISCONNECT: read failed\n", handle(new GlfEndpointException("read failed")));
		assertEquals("ERROR Unhandled exception at GLF endpoint: oops\n", handle(new IllegalStateException("oops")));
	}
}
