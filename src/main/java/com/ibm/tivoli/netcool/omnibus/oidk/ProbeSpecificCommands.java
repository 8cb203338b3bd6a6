/*
 * Command set holding one command, shutdown_probe, which takes no parameters and has a String
 * result. Probe.start registers it with the probe target when commands are available.
 */
package com.ibm.tivoli.netcool.omnibus.oidk;

import com.ibm.tivoli.netcool.omnibus.probe.bidi.Command;
import com.ibm.tivoli.netcool.omnibus.probe.bidi.CommandSet;
import com.ibm.tivoli.netcool.omnibus.probe.bidi.Parameter;

public class ProbeSpecificCommands extends CommandSet {
    
    private final Command shutdown_probeCommand;
    
    public ProbeSpecificCommands(){
                     
        shutdown_probeCommand = new Command("shutdown_probe","Shutdown the probe", String.class, new Parameter[] {
	 	});
        commands.add(shutdown_probeCommand);
        
    }

}
