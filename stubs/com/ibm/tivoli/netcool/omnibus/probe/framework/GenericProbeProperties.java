// Stand-in for the probe framework's generic properties; the stand-in has none of their features.
package com.ibm.tivoli.netcool.omnibus.probe.framework;

import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperties;
import com.ibm.tivoli.netcool.omnibus.probe.PropertyName;

public class GenericProbeProperties extends ProbeProperties {

	public static final PropertyName DataBackupFile = new PropertyName("DataBackupFile");
	public static final PropertyName HeartbeatInterval = new PropertyName("HeartbeatInterval");
	public static final PropertyName Inactivity = new PropertyName("Inactivity");
	public static final PropertyName InitialResync = new PropertyName("InitialResync");
	public static final PropertyName MaxEventQueueSize = new PropertyName("MaxEventQueueSize");
	public static final PropertyName ResyncInterval = new PropertyName("ResyncInterval");
	public static final PropertyName RetryCount = new PropertyName("RetryCount");
	public static final PropertyName RetryInterval = new PropertyName("RetryInterval");
	public static final PropertyName RotateEndpoint = new PropertyName("RotateEndpoint");

	public GenericProbeProperties() {
		add(DataBackupFile, "", "File that buffers events while the event server is away.");
		add(HeartbeatInterval, 1, "Seconds between heartbeats to the event server.");
		add(Inactivity, 0, "Seconds without events after which the probe stops; 0: never.");
		add(InitialResync, "false", "Whether the probe resynchronises at start.");
		add(MaxEventQueueSize, 0, "Largest number of queued events; 0: no limit.");
		add(ResyncInterval, 0, "Seconds between resynchronisations; 0: none.");
		add(RetryCount, 0, "Reconnection attempts; 0: none.");
		add(RetryInterval, 0, "Seconds between reconnection attempts.");
		add(RotateEndpoint, "false", "Whether the probe tries the next endpoint on failure.");
	}
}
