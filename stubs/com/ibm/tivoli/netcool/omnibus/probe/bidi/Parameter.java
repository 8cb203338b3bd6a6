// Stand-in for the probe framework's command parameter; this probe's commands take none.
package com.ibm.tivoli.netcool.omnibus.probe.bidi;

public class Parameter {
}
