/*
 * Serves as the probe's process entry point. It holds a single lazily created Probe that keeps the
 * service provider, the runner and the PID file path between calls. main and startProbe both call
 * start, which builds the property set, creates and initialises a live or test service provider,
 * and stops early in info-only mode. Otherwise start creates the probe implementation, optionally
 * registers its commands, and runs it under a ProbeRunner. stopProbe calls stop, which shuts the
 * provider down. Both start and stop delete the PID file at the end.
 */
package com.ibm.tivoli.netcool.omnibus.oidk;

import com.ibm.integrations.probe.test.TestServiceProvider;
import com.ibm.tivoli.netcool.omnibus.probe.OmnibusProperties;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeInterface;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperties;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceException;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;
import com.ibm.tivoli.netcool.omnibus.probe.bidi.CommandServiceProperties;
import com.ibm.tivoli.netcool.omnibus.probe.framework.GenericProbeProperties;
import com.ibm.tivoli.netcool.omnibus.probe.framework.ProbeRunner;
import com.ibm.tivoli.netcool.omnibus.probe.ns.NSHeadServiceProvider;
import com.ibm.tivoli.netcool.omnibus.probe.services.CommandService;
import com.ibm.tivoli.netcool.omnibus.probe.services.LogService;
import com.ibm.tivoli.netcool.omnibus.probe.services.PropertyService;
import com.ibm.tivoli.oidk.ProbeImpl;

import java.io.File;
import java.util.Date;

public class Probe {

    private ProbeRunner runner = null;
    private ServiceProvider provider = null;
    private static Probe probe = null;
    private String pidFile = null;

    // option for starting in info-only mode
    public static boolean infoOnly = false;

    // prevent access to constructor
    private Probe() { ; }

    /**
     * Creates the singleton on first use. startProbe is synchronized on the class, while main and
     * stopProbe reach this method without that lock.
     */
    public static Probe getInstance() { 
        if (probe==null) {
            probe = new Probe();
        }
        return probe;
    }
    /**
     * Calls deletePid from finally, so the PID file is removed even when provider shutdown throws.
     */
    private void stop() {
      try {
        if (provider!=null) provider.shutdown();
      }
      catch(ServiceException se) {
        System.err.println("Probe failed to shutdown: "+se);
        if (se.getCause()!=null) System.err.println("Cause: "+se.getCause().getMessage());
        se.printStackTrace();

      }
      finally {
        deletePid();
      }
    }

    /**
     * Does nothing while pidFile is null, which is the case until start has read the PID file
     * property. The file is only deleted if it exists.
     */
    private void deletePid() {
        File f;
        if(pidFile!=null) {
            f = new File(pidFile);
            if (f.exists()) f.delete();
        }        
    }
    
    public static void stopProbe(String[] args) {
        Probe.getInstance().stop();
    }
    
    public synchronized static void startProbe(String[] args) {
        Probe.getInstance().start(args);
    }

    public static void main(String[] args) {
        Probe.getInstance().start(args);
    }
    
    /**
     * Sets up properties and then the provider. A DuplicateException while merging properties
     * returns before any provider exists. Any later exception is reported to stderr, then to the
     * log service if available, and then the runner and provider are shut down.
     */
    private void start(String[] args){
        
        // set the info-only flag if user needs to view the help, version, etc.
        if (args.length>0) infoOnly = args[0].indexOf("//")==0;
        
        for (String arg : args) {
            if(arg.equals("-help") || arg.equals("-version") || arg.equals("-dumpprops")) {
                infoOnly = true;
            }
        }
                
		// Override defaults for generic properties the probe does not use.
        GenericProbeProperties p = new GenericProbeProperties();    
		p.get(GenericProbeProperties.DataBackupFile).setStringValue ("");
		p.get(GenericProbeProperties.HeartbeatInterval).setIntegerValue (0);
		p.get(GenericProbeProperties.Inactivity).setIntegerValue (0);
		p.get(GenericProbeProperties.InitialResync).setStringValue ("false");
		p.get(GenericProbeProperties.MaxEventQueueSize).setIntegerValue (0);
		p.get(GenericProbeProperties.ResyncInterval).setIntegerValue (0);
		p.get(GenericProbeProperties.RetryCount).setIntegerValue (0);
		p.get(GenericProbeProperties.RetryInterval).setIntegerValue (0);
		p.get(GenericProbeProperties.RotateEndpoint).setStringValue ("false");

        // decide if command responder will be enabled
        boolean commandsAvailable = ProbeCommandInterface.class.getMethods().length!=0;
    
        ProbeProperties pp = new ProbeSpecificProperties();
            try {
                // putAll into the probe-specific set throws DuplicateException if a generic
                // property shares a name with one defined in ProbeSpecificProperties.
                pp.putAll(p);
                if (commandsAvailable) {
                    CommandServiceProperties c = new CommandServiceProperties();
                    // create command port property if commands are available
                    c.get(CommandServiceProperties.CommandPort).setIntegerValue (6970);
                    c.get(CommandServiceProperties.CommandPortLimit).setIntegerValue (10);
                    pp.putAll(c);
                }
            }
            catch (ProbeProperties.DuplicateException de) {
                System.err.println("Duplicate property defined: "+de.getMessage() );
                return;
            }
        
		String v = "Unversioned";
		String d = (new Date()).toString();
		
		try {
			// Reads the static fields of Version from the default package by reflection. If the
			// class or a field is missing, the catch keeps "Unversioned" and the current time.
			v = (String) Class.forName("Version").getDeclaredField("version").get(null);
			d = (String) Class.forName("Version").getDeclaredField("date").get(null);
		} catch (Exception e) {
			// No Version class
		}
		try {  
		    // An unset runtype counts as "live", and the match ignores case. Any other value, such
		    // as "test", selects TestServiceProvider.
		    if (System.getProperty("runtype","live").equalsIgnoreCase("live"))
		        provider = new NSHeadServiceProvider("glf_java", v+"\nJar Build Date: "+d,"",pp,args);
		    else
		        provider = new TestServiceProvider("glf_java", v+"\nJar Build Date: "+d,"",pp,args);
		    provider.init();
            // Returns after init but before pidFile is read, so deletePid in finally deletes
            // nothing on an info-only first run.
            if (infoOnly) return;
		    // The path is saved on the singleton so that stop, or the finally block, can delete
		    // the file later.
		    pidFile = ((PropertyService) provider.getService("PropertyService")).getStringProperty(OmnibusProperties.PidFile);
		    
		    ProbeInterface pi = new ProbeImpl();
            if (commandsAvailable)
                ((CommandService)provider.getService("CommandService")).registerTarget(pi,new ProbeSpecificCommands());
		    pi.init(provider);
		    runner = new ProbeRunner(pi,provider);

		    runner.run();
		}
		catch (Exception e) {
			System.err.println("The Probe encountered an error: "+e.getMessage());
			if (e.getCause()!=null) System.err.println("Cause: "+e.getCause().getMessage());
		    e.printStackTrace();
            // The stderr report above is always printed. The log entry is only written when the
            // provider was built and offers a LogService.
            if (provider!=null && provider.getService("LogService")!=null)
            {
                ((LogService) provider.getService("LogService")).
                    log(LogService.LogLevel.ERROR, new String[] { "Probe failed: "+e.getMessage()});
                if (e.getCause()!=null) ((LogService) provider.getService("LogService")).
                    log(LogService.LogLevel.ERROR, new String[] { "Cause: "+e.getCause().getMessage()});
         	}
			// Provider is still null here if its constructor failed.
			if (runner!=null) runner.shutdown();
			try {
				if (provider!=null) provider.shutdown();
			} catch (ServiceException se) {
			  	System.err.println("Probe failed to shutdown: "+se);
                if (se.getCause()!=null) System.err.println("Cause: "+se.getCause().getMessage());
			  	se.printStackTrace();
			  	
			}			
		}
		finally {
		    // Runs after run returns or after the catch block finishes.
		    deletePid();
		}
		
    }

}
