/*
 * Declares the probe's commands; start enables the command port only when this interface has
 * methods.
 */
package com.ibm.tivoli.netcool.omnibus.oidk;

import com.ibm.tivoli.netcool.omnibus.probe.ProbeException;

public interface ProbeCommandInterface {
    public String shutdown_probe() throws ProbeException;
}
