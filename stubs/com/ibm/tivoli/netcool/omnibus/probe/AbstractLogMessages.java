// Stand-in for the probe framework's base of log message tables.
package com.ibm.tivoli.netcool.omnibus.probe;

public abstract class AbstractLogMessages {
}
