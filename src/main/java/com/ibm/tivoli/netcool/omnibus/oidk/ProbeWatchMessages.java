/*
 * ProbeWatch constants that GlfEndpointErrorHandler raises through EventService.addProbeWatch, one
 * for each log or recovery file condition. Each pairs a type with a text. Only
 * RECOVERY_FILE_NOT_ACCESSIBLE is MAJOR, and the other three are INFORMATIONAL.
 */
package com.ibm.tivoli.netcool.omnibus.oidk;

import com.ibm.tivoli.netcool.omnibus.probe.AbstractProbeWatchMessages;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeWatch;

public class ProbeWatchMessages extends AbstractProbeWatchMessages {
 
    public static final ProbeWatch FILE_TRUNC_OR_OVERWRITTEN = new ProbeWatch(ProbeWatch.Type.INFORMATIONAL, "Log file truncated or overwritten: reopening");
    public static final ProbeWatch FILE_DELETED = new ProbeWatch(ProbeWatch.Type.INFORMATIONAL, "Log file disappeared: reading operation was aborted");
    public static final ProbeWatch RECOVERY_FILE_CORRUPTED = new ProbeWatch(ProbeWatch.Type.INFORMATIONAL, "Corrupted recovery file, proceeding with beginning of log file");
    public static final ProbeWatch RECOVERY_FILE_NOT_ACCESSIBLE = new ProbeWatch(ProbeWatch.Type.MAJOR, "Unable to read or write to recovery file");

}
