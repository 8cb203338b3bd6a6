// Stand-in for the event server: each event and ProbeWatch message is one line on stdout.
package com.ibm.tivoli.netcool.omnibus.probe.services;

import com.ibm.tivoli.netcool.omnibus.probe.ProbeWatch;

import java.util.Map;

public class EventService {

	public void addProbeWatch(ProbeWatch watch) {
		System.out.println("ProbeWatch [" + watch.type + "] " + watch.text);
	}

	public void sendEvent(Map<String, String> event) {
		System.out.println("Event " + event);
	}
}
