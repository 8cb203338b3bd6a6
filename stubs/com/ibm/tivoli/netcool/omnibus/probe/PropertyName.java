// Stand-in for the probe framework's property name: equal by name.
package com.ibm.tivoli.netcool.omnibus.probe;

public record PropertyName(String name) {
}
