// Stand-in for the probe framework's process properties: the pid file and the props file.
package com.ibm.tivoli.netcool.omnibus.probe;

public class OmnibusProperties extends ProbeProperties {

	public static final PropertyName PidFile = new PropertyName("PidFile");
	public static final PropertyName PropsFile = new PropertyName("PropsFile");

	public OmnibusProperties() {
		add(PidFile, "", "File that holds the process id while the probe runs. Blank: none.");
		add(PropsFile, "", "Properties file, lines of 'Name : value'; command-line options win over it.");
	}
}
