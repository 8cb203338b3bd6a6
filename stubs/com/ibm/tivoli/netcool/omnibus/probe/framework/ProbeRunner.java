// Stand-in for the probe framework's runner: pid file, start, wait for DISCONNECT, shut down.
package com.ibm.tivoli.netcool.omnibus.probe.framework;

import com.ibm.tivoli.netcool.omnibus.probe.OmnibusProperties;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeInterface;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;
import com.ibm.tivoli.netcool.omnibus.probe.services.MessageService;
import com.ibm.tivoli.netcool.omnibus.probe.services.PropertyService;

import java.nio.file.Files;
import java.nio.file.Path;

public class ProbeRunner {

	private final ProbeInterface probe;
	private final ServiceProvider provider;

	public ProbeRunner(ProbeInterface probe, ServiceProvider provider) {
		this.probe = probe;
		this.provider = provider;
	}

	public void run() throws Exception {
		String pidFile = ((PropertyService) provider.getService("PropertyService")).getStringProperty(OmnibusProperties.PidFile);
		if (!pidFile.isEmpty()) Files.writeString(Path.of(pidFile), ProcessHandle.current().pid() + "\n");
		probe.start();
		((MessageService) provider.getService("MessageService")).awaitDisconnect();
		probe.shutdown();
		provider.shutdown();
	}

	public void shutdown() {
		probe.shutdown();
	}
}
