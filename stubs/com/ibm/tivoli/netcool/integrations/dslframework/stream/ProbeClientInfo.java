// Stand-in for the DSL framework's description of one probe client: what to read and who parses it.
package com.ibm.tivoli.netcool.integrations.dslframework.stream;

import org.apache.camel.Processor;

import java.nio.charset.Charset;

public record ProbeClientInfo(String logFileName, Charset charset, String recoveryFile, boolean cleanStart, Processor parser) {
}
